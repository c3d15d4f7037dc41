/*
 * Draws the world each frame and then a text and icon overlay chosen by the controller's current
 * screen, and it also moves the player through the tutorial screens. The constructor's init
 * creates the SpriteBatch, gives it to the controller, and sets up a 5-unit world camera and a
 * Y-flipped GUI camera. render draws the world first and then, for GAME, TUTO_01 to TUTO_04 and
 * END, the HUD, or only the score for GAMEOVER. The HUD code changes worldController.ecran itself,
 * so screen flow depends on these per-frame calls and on the fields timeout, succes and firstTime,
 * which persist between frames.
 */
package com.dorlenex.tpmazembe.game;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Disposable;

// * methode init()
// * methode render()
// * methode resize(int width, int height)
// * methode dispose()

public class WorldRenderer implements  Disposable
                                    {

    private OrthographicCamera camera;
    private OrthographicCamera cameraGUI;
    private SpriteBatch batch;
    private WorldController worldController;

    /**
     * Frames left on the END screen; it is decremented once per HUD frame and never restored here,
     * so the countdown runs only once.
     */
    int timeout    = 400;
    /**
     * Number of counted strong presses in tutorial 2; 50 are needed to move on.
     */
    int succes     = 0;
    /**
     * Edge flag: true while the force stays at or above the threshold, so a held press counts only
     * once.
     */
    Boolean firstTime = false;


    public WorldRenderer(WorldController worldController) {
        this.worldController = worldController;

        init();
    }


    private void init() {
        batch = new SpriteBatch();

        // The controller receives the same batch, because its action() draws between this class's
        // begin and end calls.
        worldController.applyBatch(batch);

        camera = new OrthographicCamera(5.0f, 5.0f);
        camera.position.set(0, 0, 0);
        camera.update();
        cameraGUI = new OrthographicCamera(480.0f, 640.0f);
        cameraGUI.position.set(0, 0, 0);
        // With Y pointing down, GUI coordinates start at the top-left, which is why text at y 600
        // to 620 sits near the bottom of a 640-high view.
        cameraGUI.setToOrtho(true); // Flip Y in GUI
        cameraGUI.update();
    }


  public void render () {

    //GAME
    //Rendering OF the game on screen
    renderTestObjects();

      // Any screen not listed here or in the GAMEOVER test gets only the world drawing.
      if(   worldController.ecran == WorldController.SCREEN.GAME ||
            worldController.ecran == WorldController.SCREEN.TUTO_01 ||
            worldController.ecran == WorldController.SCREEN.TUTO_02 ||
            worldController.ecran == WorldController.SCREEN.TUTO_03 ||
            worldController.ecran == WorldController.SCREEN.TUTO_04 ||
            worldController.ecran == WorldController.SCREEN.END )  {
            renderGui(batch);
        }


      if(worldController.ecran == WorldController.SCREEN.GAMEOVER)
          renderGuiJust4Score(batch);

   }


    private void renderTestObjects() {
        worldController.cameraHelper.applyTo(camera);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        // on dessine tout
        worldController.action();

        batch.end();
    }

    public void resize(int width, int height) {

        // World height stays 5 units and width follows the aspect ratio: a 480x640 window gives
        // 5/640*480 = 3.75 units.
        camera.viewportWidth = (5.0f / height) * width;
        camera.update();

        cameraGUI.viewportHeight = 640.0f;
        // The GUI keeps 640 units of height; for 480x640 the width is 480 and the camera centre
        // becomes (240, 320), so GUI coordinates run from 0 to the width.
        cameraGUI.viewportWidth = (640.0f / height) * width;
        cameraGUI.position.set(cameraGUI.viewportWidth / 2, cameraGUI.viewportHeight / 2, 0);
        cameraGUI.update();
    }


    private void renderGuiScore(SpriteBatch batch ) {

        float x = -15;
        float y = 10;
        // The negative Y scale flips the region back upright under the Y-down GUI camera; the
        // 220-unit image drawn at 0.35 scale is about 77 units wide.
        batch.draw(Assets.instance.ball.design, x, y, 50, 50, 220, 220, 0.35f, -0.35f, 0);
        Assets.instance.fonts.defaultBig.draw(batch, "" + worldController.score, x + 110, y + 10);
        Assets.instance.fonts.defaultBig.draw(batch, "Shot", x + 40, y + 420);

        if(worldController.ecran == WorldController.SCREEN.GAME)
            Assets.instance.fonts.defaultNormal.draw(batch, "Score : " + worldController.truescore, 10, 600);


        else if(worldController.ecran == WorldController.SCREEN.TUTO_01) {
            // Knee and head counters are zeroed each frame, so only kicks count towards the 50
            // needed here.
            worldController.kneeing = 0;
            worldController.heading = 0;
            if(worldController.kicking  <50 )  Assets.instance.fonts.defaultNormal.draw(batch, "Tutorial 1 : Jonglage au pied.  ****Faites 50 V****  V = " + worldController.kicking, 10, 600);
             else {


                                // The switch happens in the same frame the counter reaches 50, and
                                // the Assets.item sound marks each step change.
                                worldController.ecran = WorldController.SCREEN.TUTO_02;
                                Assets.item.play();

                }

        }


        else if(worldController.ecran == WorldController.SCREEN.TUTO_02) {
            worldController.kneeing = 0;
            worldController.heading = 0;

            // getForce is scaled by 10, so a raw force of 0.3 or more counts; the press is counted
            // on the frame the force crosses the threshold, and firstTime must drop back to false
            // before another can count.
            if(worldController.getForce() * 10f >= 3.0) {
                if(firstTime == false ) {
                       succes++;
                       firstTime = true;
                }
            }
            else firstTime = false;


            if(succes < 50 ) {
                Assets.instance.fonts.defaultNormal.draw(batch, "Tutorial 2 : Double Jonglage au pied. Maintenez jusqu'à atteindre", 10, 600);
                Assets.instance.fonts.defaultNormal.draw(batch, "une force supérieur ou égale à 3.0. puis relachez ! Force = " + worldController.getForce() * 10f + " V = " + succes, 10, 620);
            }
            else {
                worldController.ecran = WorldController.SCREEN.TUTO_03;
                Assets.item.play();

            }

        }

        else if(worldController.ecran == WorldController.SCREEN.TUTO_03) {
            // Kick and head counters are zeroed, leaving only knee hits to count.
            worldController.kicking = 0;
            worldController.heading = 0;
            if(worldController.kneeing  <50 ) Assets.instance.fonts.defaultNormal.draw(batch, "Tutorial 3 : Jonglage au genou.  ****Faites 50 V****  V = " + worldController.kneeing, 10, 600);
            else {
                worldController.ecran = WorldController.SCREEN.TUTO_04;
                Assets.item.play();

            }

        }


        else if(worldController.ecran == WorldController.SCREEN.TUTO_04) {
            // Kick and knee counters are zeroed, leaving only head hits to count.
            worldController.kicking = 0;
            worldController.kneeing = 0;
            if(worldController.heading  <50 ) Assets.instance.fonts.defaultNormal.draw(batch, "Tutorial 4 : Jonglage à la tête.  ****Faites 50 V****  V = " + worldController.heading, 10, 600);
            else {
                worldController.ecran = WorldController.SCREEN.END;
                Assets.item.play();
            }

        }


        else if(worldController.ecran == WorldController.SCREEN.END ) {

            // Starting from 400, the message shows 399 down to 1, and on the frame timeout reaches
            // 0 the screen becomes GAME.
            timeout--;


            if(timeout > 0 ) {
                Assets.instance.fonts.defaultNormal.draw(batch, "Fin : Félicitation ! Vous avez passé avec succès les tutoriaux.", 10, 600);
                Assets.instance.fonts.defaultNormal.draw(batch, "La partie commence dans " + timeout, 10, 620);
            }

            else worldController.ecran = WorldController.SCREEN.GAME;


        }




    }


    public void justScore(SpriteBatch batch) {
        // A record is shown only when the current score equals the high score and is above zero,
        // so an empty game never counts as a record.
        if(worldController.truescore == worldController.getHighScore() && worldController.truescore > 0 ) {
            Assets.deception.stop();  // Pour que la dernier son soit la victoire

            // worldController.record latches, so the record sound plays once even though this runs
            // every frame.
            if(worldController.record == false) {
                worldController.record = true;
                Assets.record.play();
            }
            Assets.instance.fonts.defaultBig.draw(batch, "Nouveau record", 80, 120);
            Assets.instance.fonts.defaultBig.draw(batch, "Score : " + worldController.truescore, 100, 150);

        }

        // The score line is drawn on every GAMEOVER frame, record or not.
        Assets.instance.fonts.defaultBig.draw(batch, "Score : " + worldController.truescore, 100, 150);


    }




    // JUST SHOW the scores
    private void renderGuiJust4Score(SpriteBatch batch) {
        // The projection must be set before begin, since the batch still holds the world camera
        // from renderTestObjects.
        batch.setProjectionMatrix(cameraGUI.combined);
        batch.begin();

        justScore(batch);
        batch.end();

    }


    private void renderGui(SpriteBatch batch) {
        // The GUI projection replaces the world one for this begin/end pair.
        batch.setProjectionMatrix(cameraGUI.combined);
        batch.begin();

        renderGuiScore(batch);

        batch.end();

    }


    @Override
    public void dispose() {
        batch.dispose();

    }


}
