/*
 * A FrameAttack that shows the logo animation fully opaque.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.dorlenex.tpmazembe.game.Assets;

public class Logo extends FrameAttack {

    public Logo() {
        frame = Assets.instance.logo.logo;
        alpha = 1f;
    }
}
