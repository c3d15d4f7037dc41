/*
 * Drives the game for the libGDX backend. Create fills the shared Assets, then builds the
 * controller and a renderer tied to it. Each render advances the controller by the frame's delta
 * time, clears to black and draws. Pause and resume only toggle the controller's pause flag, and
 * dispose stops the music before freeing the renderer and the assets.
 */
package com.dorlenex.tpmazembe;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.ScreenUtils;
import com.dorlenex.tpmazembe.game.Assets;
import com.dorlenex.tpmazembe.game.WorldController;
import com.dorlenex.tpmazembe.game.WorldRenderer;

/**
 * Classe appelée par le backend : charge les assets, puis fait tourner le controleur et le rendu
 * à chaque frame.
 */
public class TPMazembeMain implements ApplicationListener {

    private WorldController worldController;
    private WorldRenderer worldRenderer;

    @Override
    public void create() {
        Assets.instance.init(new AssetManager());
        // Le controleur se déclare lui-même comme InputProcessor.
        worldController = new WorldController();
        worldRenderer = new WorldRenderer(worldController);
    }

    @Override
    public void render() {
        // The update runs before the draw so that each frame shows the state just computed.
        worldController.update(Gdx.graphics.getDeltaTime());
        ScreenUtils.clear(0, 0, 0, 1);
        worldRenderer.render();
    }

    @Override
    public void resize(int width, int height) {
        worldRenderer.resize(width, height);
    }

    @Override
    public void pause() {
        worldController.pause = true;
    }

    @Override
    public void resume() {
        worldController.pause = false;
    }

    @Override
    public void dispose() {
        worldController.pleaseStopTheMusic();
        worldRenderer.dispose();
        Assets.instance.dispose();
    }
}
