/*
 * A Cloud-style animated image that plays the intro splash animation.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.dorlenex.tpmazembe.game.Assets;

// ONLY IMAGE NO SOUND
public class IntroSplash extends Cloud {

    public IntroSplash() {
        land = Assets.instance.intro.intro;
    }

}
