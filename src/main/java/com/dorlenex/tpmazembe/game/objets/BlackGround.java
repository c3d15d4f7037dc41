/*
 * A Cloud-style animated image that plays the black background animation.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.dorlenex.tpmazembe.game.Assets;

// ONLY IMAGE NO SOUND
public class BlackGround extends Cloud {

    public BlackGround() {
        land = Assets.instance.background.black;
    }

}
