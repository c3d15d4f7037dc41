/*
 * A Cloud-style animated image that plays the generic splash animation.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.dorlenex.tpmazembe.game.Assets;

// ONLY IMAGE NO SOUND
public class GenericSplash extends Cloud {

    public GenericSplash() {
        land = Assets.instance.generic.generic;
    }

}
