/*
 * Checks the rules that the job tests rest on, using the same headless start: every animation
 * finds all its frames in the atlases, the shot bar charges, falls and spends its force, its
 * centred origin sits where expected, and the score stops at zero.
 */
package com.dorlenex.tpmazembe.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector2;
import com.dorlenex.tpmazembe.game.objets.Shotbar;
import org.junit.Test;

/** The rules that the jobs rest on, where a fault would hide. */
public class GameRulesTest extends GameHarness {

    @Test
    public void everyAnimationFindsAllItsFramesInTheAtlases() {
        // The start is needed here only so that create loads Assets.instance.
        start(1);
        Assets a = Assets.instance;
        Animation[] animations = {a.player.standing, a.player.kick, a.player.head, a.player.knee,
                a.ball.ball, a.clouds.land, a.land.land, a.jauge.jauge, a.obstacle.low,
                a.obstacle.middle, a.obstacle.high, a.frame.frame, a.shadow.shadow, a.logo.logo,
                a.gameover.gameover, a.generic.generic, a.intro.intro, a.background.black};
        for (Animation animation : animations) {
            for (Object frame : animation.getKeyFrames()) assertNotNull(frame);
        }
    }

    @Test
    public void theShotBarChargesToFullHeightAndFallsWhenReleased() {
        start(1);
        Shotbar bar = new Shotbar();
        bar.setSprite(new Vector2(0.2f, 0.1f), new Vector2(0, 0.2f), new Vector2(-1.5f, -2.0f));
        float force = bar.shotStrength;
        // Each of sixty charges must raise the strength, and together they bring the height to
        // about 1.0, within 0.025.
        for (int i = 0; i < 60; i++) {
            bar.increaseHigher();
            assertTrue(bar.shotStrength > force);
            force = bar.shotStrength;
        }
        assertEquals(1.0f, bar.getHigher(), 0.025f);
        bar.decreaseHigher();
        // One release puts the strength back to FORCE and lowers the height from about 1.0 to 0.8.
        assertEquals(bar.FORCE, bar.shotStrength, 0f);
        assertEquals(0.8f, bar.getHigher(), 0.025f);
        for (int i = 0; i < 10; i++) bar.decreaseHigher();
        assertEquals(0f, bar.getHigher(), 0f);
        // Each shot takes 0.01 off the force; an exhausted force starts again from FORCE.
        assertEquals(0.19f, bar.velocity(), 1e-6f);
        // At 0.01 a shot, the force would run out within about nineteen shots, so forty positive
        // values prove that it restarts.
        for (int i = 0; i < 40; i++) assertTrue(bar.velocity() > 0f);
    }

    @Test
    public void theOriginSetToTheMiddleIsTheSpritesCentre() {
        start(1);
        Shotbar bar = new Shotbar();
        bar.setSprite(new Vector2(0.2f, 0.1f), new Vector2(0, 0.2f), new Vector2(-1.5f, -2.0f));
        bar.setOriginToMiddle();
        // These are half of the 0.2 by 0.1 size given to setSprite.
        assertEquals(0.1f, bar.getSprite().getOriginX(), 1e-6f);
        assertEquals(0.05f, bar.getSprite().getOriginY(), 1e-6f);
    }

    @Test
    public void theScoreNeverGoesBelowZero() {
        start(1);
        controller.score = 1;
        controller.makePlayerLose();
        // The second loss finds the score already at 0 and must leave it there.
        controller.makePlayerLose();
        assertEquals(0, controller.score);
    }
}
