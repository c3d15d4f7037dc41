/*
 * A Cloud-style animated image that plays the game-over animation.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.dorlenex.tpmazembe.game.Assets;

// ONLY IMAGE NO SOUND
public class GameOverSplash extends Cloud {

    public GameOverSplash() {
        land = Assets.instance.gameover.gameover;
    }

}
