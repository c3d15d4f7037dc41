package com.dorlenex.tpmazembe.game;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.dorlenex.tpmazembe.TPMazembeMain;
import java.nio.IntBuffer;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.mockito.ArgumentCaptor;
import org.mockito.stubbing.Answer;

/**
 * Runs the game as the backend does, on libGDX's headless backend with OpenGL mocked: the main
 * listener gets create, resize and one render per frame, and touches go to the WorldController
 * that it registers as input processor.
 */
public abstract class GameHarness {

    static {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1; // no loop of its own: the tests call render
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        Answer<Void> status = invocation -> {
            ((IntBuffer) invocation.getArgument(2)).put(0, 1);
            return null;
        };
        doAnswer(status).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
        doAnswer(status).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
        Gdx.gl = Gdx.gl20 = gl;
    }

    protected TPMazembeMain game;
    protected WorldController controller;

    /** Starts a new game with an empty high score and a seeded random, as far as create and resize. */
    protected void start(long seed) {
        Gdx.app.getPreferences("TPMazembeSuperfan.prefs").clear();
        Gdx.app.getPreferences("TPMazembeSuperfan.prefs").flush();
        MathUtils.random.setSeed(seed);
        Gdx.input = mock(Input.class);
        game = new TPMazembeMain();
        game.create();
        game.resize(480, 640);
        ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
        verify(Gdx.input).setInputProcessor(processor.capture());
        controller = (WorldController) processor.getValue();
    }

    @After
    public void stop() {
        if (game != null) game.dispose();
    }

    protected void frames(int count) {
        for (int i = 0; i < count; i++) game.render();
    }

    protected void press() {
        controller.touchDown(240, 320, 0, Input.Buttons.LEFT);
    }

    protected void release() {
        controller.touchUp(240, 320, 0, Input.Buttons.LEFT);
    }

    /** Renders until the condition holds, at most max frames; fails past that. */
    protected void framesUntil(BooleanSupplier condition, int max) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("still waiting after " + max + " frames", i < max);
            game.render();
        }
    }

    protected void tap() {
        press();
        release();
    }

    /** Intro and credits, then the release that opens tutorial 1. */
    protected void toFirstTutorial() {
        frames(320);
        tap();
    }
}
