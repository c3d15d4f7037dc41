package com.dorlenex.tpmazembe.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.dorlenex.tpmazembe.game.WorldController.SCREEN;
import org.junit.Test;

/** One test a job of the game, played through the main listener and the touches it receives. */
public class GameJobsTest extends GameHarness {

    @Test
    public void introLasts320FramesThenAReleaseOnTheCreditsOpensTutorial1() {
        start(1);
        frames(319);
        tap();
        assertEquals(SCREEN.INTRO, controller.ecran);
        frames(1);
        assertEquals(SCREEN.GENERIC, controller.ecran);
        press();
        assertEquals(SCREEN.GENERIC, controller.ecran);
        release();
        assertEquals(SCREEN.TUTO_01, controller.ecran);
    }

    @Test
    public void tutorial1CountsOneKickPerTapAndMovesOnAt50() {
        start(1);
        toFirstTutorial();
        for (int kick = 1; kick < 50; kick++) {
            press();
            frames(2); // a tap lasts a few frames
            release();
            assertEquals(kick, controller.kicking);
            frames(24); // the ball goes up and lands again
        }
        assertEquals(SCREEN.TUTO_01, controller.ecran);
        press();
        frames(1);
        assertEquals(SCREEN.TUTO_02, controller.ecran);
    }

    @Test
    public void tutorial2CountsEachChargePast03OnceAndMovesOnAt50() {
        start(1);
        toFirstTutorial();
        controller.ecran = SCREEN.TUTO_02;
        press();
        frames(200); // one long charge counts once
        assertTrue(controller.getForce() > 0.3f);
        release();
        frames(1);
        assertEquals(0.2f, controller.getForce(), 1e-6f);
        for (int charge = 2; charge < 50; charge++) {
            press();
            frames(30);
            release();
            frames(1);
        }
        assertEquals(SCREEN.TUTO_02, controller.ecran);
        press();
        frames(30);
        assertEquals(SCREEN.TUTO_03, controller.ecran);
    }

    @Test
    public void kneeThenHeadMeetTheBallThenTheEndCountsDown400Frames() {
        start(1);
        toFirstTutorial();
        controller.ecran = SCREEN.TUTO_03;
        controller.kneeing = 49;
        press();
        frames(1);
        release();
        frames(6); // the kick sends the ball above the knee
        press();
        frames(10); // the knee meets it on its way down
        assertEquals(SCREEN.TUTO_04, controller.ecran);
        release();
        frames(2); // the knee sent it up to the head
        controller.heading = 49;
        press();
        frames(1);
        assertEquals(SCREEN.END, controller.ecran);
        release();
        frames(399);
        assertEquals(SCREEN.END, controller.ecran);
        frames(1);
        assertEquals(SCREEN.GAME, controller.ecran);
    }

    @Test
    public void theLogoGivesABallAndThreePointsTheLowFrameCostsABallOrTheGame() {
        start(20); // the first obstacle's logo is low enough to meet the ball at rest
        controller.ecran = SCREEN.GAME;
        framesUntil(() -> controller.truescore > 0, 200);
        assertEquals(1, controller.score);
        assertEquals(3, controller.truescore);
        frames(1); // its low frame, met in the same pass, costs nothing: its logo was touched
        assertEquals(1, controller.score);
        // A later low frame costs that ball, the next one ends the game.
        framesUntil(() -> controller.score == 0, 1000);
        assertEquals(SCREEN.GAME, controller.ecran);
        framesUntil(() -> controller.ecran != SCREEN.GAME, 1000);
        assertEquals(SCREEN.GAMEOVER, controller.ecran);
        assertEquals(3, controller.truescore);
    }

    @Test
    public void gameOverStoresOnlyABetterScoreAndRestartsAfter160Frames() {
        start(20);
        controller.ecran = SCREEN.GAME;
        framesUntil(() -> controller.ecran == SCREEN.GAMEOVER, 1000);
        assertEquals(3, controller.getHighScore());
        assertTrue(controller.record);
        frames(158);
        tap();
        assertEquals(SCREEN.GAMEOVER, controller.ecran);
        frames(1);
        MathUtils.random.setSeed(1); // a second game that meets no logo
        tap();
        assertEquals(SCREEN.GAME, controller.ecran);
        assertEquals(0, controller.score);
        assertEquals(0, controller.truescore);
        framesUntil(() -> controller.ecran == SCREEN.GAMEOVER, 1000);
        frames(1);
        assertEquals(3, controller.getHighScore());
        assertFalse(controller.record);
    }

    @Test
    public void pauseHoldsTheScreenAndResizeKeepsTheWorld5UnitsTall() {
        start(1);
        frames(319);
        game.pause();
        frames(10);
        assertEquals(SCREEN.INTRO, controller.ecran);
        game.resume();
        frames(1);
        assertEquals(SCREEN.GENERIC, controller.ecran);
        game.resize(1080, 1920);
        frames(1); // the credits draw with the world camera only
        Matrix4 projection = controller.spriteBatch.getProjectionMatrix();
        assertEquals(2f / 5f, projection.val[Matrix4.M11], 1e-6f);
        assertEquals(2f / (5f / 1920 * 1080), projection.val[Matrix4.M00], 1e-6f);
    }
}
