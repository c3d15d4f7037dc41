/*
 * Runs the game world frame by frame on libGDX: the constructor makes itself the input processor,
 * then builds every sprite object and wires them to one another (ball with land and shot bar, shot
 * bar with player, player with the boot frame, obstacles with the player). update advances every
 * object by the frame delta, and action checks the obstacle results and then draws the sequence
 * for the current ecran state. Touch events drive that state: touchDown picks a kicking, kneeing
 * or heading pose and arms the frame, and touchUp releases it and moves between screens.
 * applyBatch has to run before drawing, because each object draws with the batch handed to it and
 * respawned obstacles get the stored spriteBatch.
 */
package com.dorlenex.tpmazembe.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.dorlenex.tpmazembe.game.objets.Ballon;
import com.dorlenex.tpmazembe.game.objets.BlackGround;
import com.dorlenex.tpmazembe.game.objets.Cloud;
import com.dorlenex.tpmazembe.game.objets.Frame;
import com.dorlenex.tpmazembe.game.objets.FrameAttack;
import com.dorlenex.tpmazembe.game.objets.GameOverSplash;
import com.dorlenex.tpmazembe.game.objets.GenericSplash;
import com.dorlenex.tpmazembe.game.objets.IntroSplash;
import com.dorlenex.tpmazembe.game.objets.Land;
import com.dorlenex.tpmazembe.game.objets.Obstacle;
import com.dorlenex.tpmazembe.game.objets.ObstacleHigh;
import com.dorlenex.tpmazembe.game.objets.ObstacleMiddle;
import com.dorlenex.tpmazembe.game.objets.Player;
import com.dorlenex.tpmazembe.game.objets.Shotbar;
import com.dorlenex.tpmazembe.utils.CameraHelper;

public class WorldController extends InputAdapter implements InputProcessor {
    private static final String TAG = WorldController.class.getName();
    public float courantTime;
    public float runtime;
    Boolean reinitialized = false;
    Boolean gameRestarted = false;
    public Boolean record = false;
    /**
     * Lowered by one per missed obstacle and never below zero; reinitGame sets it back to 0. The
     * high score is compared against truescore, not this field.
     */
    public int score = 0;
    public int truescore = 0;
    /**
     * Set in collisionsManager: true only while the frame touches the ball and the ball is not in
     * the air. jump forwards a click to the ball only then.
     */
    private Boolean jumper = false;
    /**
     * True from touchDown to touchUp. getLoaded reads it on every game frame to fill or drain the
     * shot bar.
     */
    private Boolean loading = false;
    /**
     * Alternates the pose on successive touches while the ball is above the kicking height:
     * kneeing first, then heading, then kneeing again.
     */
    Boolean keeing = false;

    public SCREEN ecran = SCREEN.INTRO;
    /**
     * Set on the first frame of a contact and cleared when contact ends, so the bounce sound and
     * the pose counters fire once per contact.
     */
    Boolean bouncing = false;

    /**
     * rapport numérique rapide
     */
    public int kicking = 0;
    /**
     * Each pair goes up together in collisionsManager, once per contact, chosen by the player's
     * pose at that moment.
     */
    public int total_kicking = 0;
    public int kneeing = 0;
    public int total_keeing = 0;
    public int heading = 0;
    public int total_heading = 0;
    /**
     * Keeps the whistle to one play per game; theGameOver clears it.
     */
    Boolean sifflet = false;
    /**
     * Counts theGameOver calls. touchUp restarts only once it reaches 160, and theGame sets it
     * back to 0.
     */
    public float duration = 0.0f;

    Boolean deception = false;
    public float Gduration = 0.0f;
    /**
     * Shared by the generic screen and the game so the music is started only once; theGameOver
     * clears it so the next game restarts it.
     */
    Boolean genericPlaying = false;
    /**
     * Counts theIntro calls. At 320 the screen moves to GENERIC, which is about 5.3 seconds if
     * action runs 60 times a second.
     */
    public float Iduration = 0.0f;
    public enum SCREEN{INTRO, GENERIC, GAME, GAMEOVER, TUTO_01, TUTO_02, TUTO_03, TUTO_04, END};
    public CameraHelper cameraHelper;
    private Ballon ball;
    private Preferences prefs;
    public  SpriteBatch spriteBatch;
    /**
     * While true, action skips both the loss checks and all drawing.
     */
    public Boolean pause = false;
    /**
     * The input processor is registered before init, so touches go to this object as soon as the
     * world is built.
     */
    public WorldController (){
        Gdx.input.setInputProcessor(this);
        cameraHelper = new CameraHelper();
        init();
    }
    private Player player;
    private Obstacle obstacle, obstacleMiddle, obstacleHigh;
    private Cloud cloud;
    private Land land;
    private Frame frame;
    private Shotbar shotbar;
    private GameOverSplash gameOver;
    private IntroSplash intro;
    private BlackGround black,black2;
    private GenericSplash generic;

    /**
     * reinitGame also calls this, so a restart rebuilds every object and reopens the preferences.
     */
    private void init(){

        initTestObjects();
    }

    private void initTestObjects() {


        prefs = Gdx.app.getPreferences("TPMazembeSuperfan.prefs");
        // Seeds the key with 0 on first run. It is not flushed here, only in setHighScore.
        if (!prefs.contains("highScore")) {
            prefs.putInteger("highScore", 0);
        }

        ball = new Ballon();
        shotbar = new Shotbar();
        land = new Land();
        player = new Player();
        frame = new FrameAttack();
        obstacle = new Obstacle(this);
        obstacleMiddle = new ObstacleMiddle(this);
        obstacleHigh = new ObstacleHigh(this);
        cloud = new Cloud();
        gameOver = new GameOverSplash();
        intro = new IntroSplash();
        generic = new GenericSplash();
        black = new BlackGround();
        black2 = new BlackGround();
        // Shrinks the player, ball and frame sizes. For example, the player becomes 1.5 / 1.4 ≈
        // 1.07 units square and the ball 0.4 / 1.4 ≈ 0.29.
        float reduce = 1.4f;
        shotbar.setSprite(new Vector2(5f,5f),
                new Vector2(0.2f, 0.2f), new Vector2(-2.0f, -2.5f));
        cloud.setSprite(new Vector2(5f,5f),
                new Vector2(0.2f, 0.2f), new Vector2(-2.0f, -2.5f));
        gameOver.setSprite(new Vector2(3.8f,5f),
                new Vector2(0.2f, 0.2f), new Vector2(-1.9f, -2.5f));
        generic.setSprite(new Vector2(3.8f,5f),
                new Vector2(0.2f, 0.2f), new Vector2(-1.9f, -2.5f));
        // The two black panels, 3.8 wide at x -5.7 and 1.9, sit on each side of the splash
        // screens, which are 3.8 wide at x -1.9.
        black.setSprite(new Vector2(3.8f,5f),
                new Vector2(0.2f, 0.2f), new Vector2(-5.7f, -2.5f));
        black2.setSprite(new Vector2(3.8f,5f),
                new Vector2(0.2f, 0.2f), new Vector2(1.9f, -2.5f));
        intro.setSprite(new Vector2(3.8f,5f),
                new Vector2(0.2f, 0.2f), new Vector2(-1.9f, -2.5f));
        land.setSprite(new Vector2(5f,5f),
                new Vector2(0.2f, 0.2f), new Vector2(-2.0f, -2.5f));
        player.setSprite(new Vector2(1.5f/reduce, 1.5f/reduce),
                new Vector2(0.2f, 0.2f), new Vector2(-0.8f, -1.0f));
        ball.setSprite(new Vector2(0.4f/reduce, 0.4f/reduce),
                new Vector2(0.2f, 0.2f), new Vector2(-0.15f, -0.9f));
        shotbar.setSprite(new Vector2(0.2f, 0.1f),
                new Vector2(0.2f*0, 0.2f), new Vector2(-1.5f, -2.0f));
        frame.setSprite(new Vector2(0.4f/reduce, 0.4f/reduce),
                new Vector2(0.2f, 0.2f), new Vector2(-0.1f, -0.9f));
        // Starting at x 3, 6 and 9 staggers the three obstacles so they arrive one after another.
        obstacle.setSprite(new Vector2(2,2),
                new Vector2(0.2f, 0.2f), new Vector2(3f, -1.1f));
        obstacleMiddle.setSprite(new Vector2(1.25f,1.25f),
                new Vector2(0.2f, 0.2f), new Vector2(6f, -1.1f));
        obstacleHigh.setSprite(new Vector2(2,2),
                new Vector2(0.2f, 0.2f), new Vector2(9f, -1.1f));

        land.setBall(ball);
        land.setShotbar(shotbar);
        ball.setLand(land);
        ball.setShotBar(shotbar);
        frame.name = "Boot";
        // The ball's defense frame is paired with the boot frame here. collisionsManager later
        // asks it for a collision.
        ball.defenseFrame.setOpponent(frame);
        // No collision is tested until touchDown arms the frame.
        frame.strickable = false;
        shotbar.setPlayer(player);
        player.setFrame(frame);
        frame.setFixedPosition();

        obstacle.setPlayer(player);
        obstacleMiddle.setPlayer(player);
        obstacleHigh.setPlayer(player);

    }
    /**
     * Stores the high score in the preferences.
     * @param defToken the new high score
     */
    public void setHighScore(int defToken) {
        prefs.putInteger("highScore", defToken);
        prefs.flush();
    }

    public int getHighScore(){
        return prefs.getInteger("highScore");
    }
    /**
     * Keeps the delta for reinitObstacleWhenNeeded, which sets obstacle speed from it, and for the
     * update call in reinitGame.
     */
    public void update (float deltaTime){
        dDelta = deltaTime;
        cameraHelper.update (deltaTime);
        player.update(deltaTime);
        ball.update(deltaTime);
        frame.update(deltaTime);
        obstacle.update(deltaTime);
        obstacleMiddle.update(deltaTime);
        obstacleHigh.update(deltaTime);
        land.update(deltaTime);
        cloud.update(deltaTime);
        gameOver.update(deltaTime);
        intro.update(deltaTime);
        generic.update(deltaTime);
        black.update(deltaTime);
        black2.update(deltaTime);
        shotbar.update(deltaTime);

    }
    public void  jump(){
        if (jumper)
            ball.OnClick();
    }
    /**
     * Called on every game frame, so holding a touch fills the bar and releasing drains it.
     */
    public void getLoaded(){
        if (loading){
            shotbar.increaseHigher();
        }
        else {

            shotbar.decreaseHigher();
        }
    }

    /**
     * The batch is also kept for obstacles created later by reinitObstacleWhenNeeded.
     */
    public void applyBatch(SpriteBatch batch) {
        player.setBatch(batch);
        ball.setBatch(batch);
        frame.setBatch(batch);
        obstacle.setBatch(batch);
        obstacleMiddle.setBatch(batch);
        obstacleHigh.setBatch(batch);
        land.setBatch(batch);
        cloud.setBatch(batch);
        gameOver.setBatch(batch);
        intro.setBatch(batch);
        generic.setBatch(batch);
        black.setBatch(batch);
        black2.setBatch(batch);
        shotbar.setBatch(batch);
        spriteBatch = batch;

    }

    /**
     * The player is switched to its fixed size just for this draw and restored afterwards.
     */
    public void drawPlayer() {
        player.setFixedSize();
        player.draw();
        player.restaure();
    }

    /**
     * Each frame the obstacles get the ball's current defense frame as their opponent.
     */
    public void drawBallon() {
        ball.setDefenseFrame(true);
        ball.draw();

        obstacle.setOpponent(ball.defenseFrame);
        obstacleMiddle.setOpponent(ball.defenseFrame);
        obstacleHigh.setOpponent(ball.defenseFrame);
    }

    public void drawLand() {
        land.draw();
    }

    public void drawCloud() {
        cloud.draw();
    }

    public void drawFrame() {
        frame.draw();
    }

    public void drawShotbar() {
        shotbar.draw();
    }
    /**
     * Obstacles that have left the screen are replaced right after this frame's draw.
     */
    public void drawObstacles() {
        obstacle.draw();
        obstacleMiddle.draw();
        obstacleHigh.draw();

        reinitObstacleWhenNeeded();
    }

    public void drawGameOver() {
        gameOver.draw();
    }
    public void drawIntro() {
        intro.draw();
    }
    public void drawGeneric() {
        generic.draw();
    }
    public void drawBlack() {
        black.draw();
        black2.draw();
    }

    /**
     * The obstacles are handled through a local array, and the results are copied back to the
     * three fields at the end so replacements stick.
     */
    public void reinitObstacleWhenNeeded(){
        Obstacle[] obst = {obstacle, obstacleMiddle, obstacleHigh};
        for(int i = 0; i < obst.length; i++){
            if( obst[i].isOut){
                // Truncating a float from 0 up to 3 gives kind 0, 1 or 2, which picks plain,
                // middle or high.
                int kind = (int) MathUtils.random(0.0f, 3.0f);
                if (kind == 0)
                    obst[i] = new Obstacle(this);
                else if (kind ==1){
                    obst[i] = new ObstacleMiddle(this);
                }else if (kind==2){
                    obst[i] = new ObstacleHigh(this);
                }
                // Middle obstacles respawn at size 1.2 and the others at size 2. Each starts at a
                // random x from 3 to 6.
                if (kind == 1){
                    obst[i].setSprite(new Vector2(1.2f, 1.2f),
                            new Vector2(0.2f, 0.2f), new Vector2(MathUtils.random(3.0f, 6.0f), -1.1f));
                }else{
                    obst[i].setSprite(new Vector2(2, 2),
                            new Vector2(0.2f, 0.2f), new Vector2(MathUtils.random(3.0f, 6.0f), -1.1f));}
                obst[i].setBatch(spriteBatch);

            }
            // Every obstacle gets a fresh speed each frame. With a delta of 0.016, the random part
            // lies between -0.02 and -0.016, so vitesse is about -0.04 to -0.036.
            obst[i].vitesse = MathUtils.random(-0.02f, -dDelta)+(-0.02f);
            obst[i].setPlayer(player);
        }

        obstacle = obst[0];
        obstacleMiddle = obst[1];
        obstacleHigh = obst[2];
    }

    /**
     * Runs only while a touch holds the frame armed. On contact it counts the pose, grabs the ball
     * and passes the frame height to the land. Without contact it resets the land and sets the
     * ball position to 1000.
     */
    public void collisionsManager(){
        if (frame.strickable){
            if (ball.defenseFrame.collision()){
                if (!bouncing) {
                    Assets.bouncing.play();
                    bouncing = true;
                    if (player.state == Player.State.KICKING){
                        kicking++;
                        total_kicking++;
                    }else if (player.state == Player.State.KNEEING) {
                        kneeing++;
                        total_keeing++;
                    }
                    else if (player.state == Player.State.HEADING) {
                        heading++;
                        total_heading++;
                    }
                }
                ball.grab();
                land.setBalls(frame.getSprite().getY());
                if (!ball.isInAir)
                    jumper = true;
                else jumper = false;
                ball.gocha = false;
            }else {
                bouncing = false;
                land.reset();
                ball.position = 1000.0f;
                // The frame is snapped back to its own y only when the ball sits exactly at that
                // height.
                if (ball.getSprite().getY() == frame.y){
                    frame.getSprite().setY(frame.y);
                }
            }
        }
    }

    /**
     * The new objects have no batch yet, so applyBatch must follow init. update first runs once
     * with the last delta.
     */
    public void reinitGame(){
        init();
        this.update(dDelta);
        this.applyBatch(spriteBatch);
        ecran = SCREEN.GAME;
        score = 0;
        truescore = 0;
        jumper = false;
        loading = false;
        keeing = false;
        duration = 0.0f;
    }
    private float dDelta;

    public float getForce (){
        return shotbar.shotStrength ;
    }

    /**
     * Only the game, tutorial and END screens react. The ball height decides the pose: at or below
     * -0.5977274 it is a kick, and above it touches alternate kneeing (frame moved to -0.5977274)
     * and heading (frame moved to 0.0108).
     */
    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        if (ecran == SCREEN.GAME || ecran == SCREEN.TUTO_01 || ecran == SCREEN.TUTO_02
        || ecran == SCREEN.TUTO_03 || ecran == SCREEN.TUTO_04 || ecran == SCREEN.END){
            // The frame is drawn at alpha 0.6 in the first tutorial and hidden in END.
            if (ecran == SCREEN.TUTO_01){
                frame.alpha = 0.6f;
            }else if (ecran == SCREEN.END){
                frame.alpha = 0.0f;
            }
                reinitialized = false;

            loading = true;
            frame.strickable = true;

            if (ball.getSprite().getY() <= -0.5977274f){
                player.state = Player.State.KICKING;
                frame.reinit();
                keeing = false;

            }
            else if (!keeing){
                player.state = Player.State.KNEEING;
                frame.getSprite().setY(-0.5977274f);
                keeing = true;
            }
            else  if (keeing){
                player.state = Player.State.HEADING;
                frame.getSprite().setY(0.0108f);
                keeing = false;

            }

        }

        // The event is always reported as handled.
        return true;
    }

    /**
     * A release on GENERIC switches to TUTO_01 first, so the play-screen branch below runs in the
     * same call and also releases the frame.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        if (ecran == SCREEN.GENERIC){
            ecran = SCREEN.TUTO_01;
        }
        if (ecran == SCREEN.GAME || ecran == SCREEN.TUTO_01 || ecran == SCREEN.TUTO_02
                || ecran == SCREEN.TUTO_03 || ecran == SCREEN.TUTO_04 || ecran == SCREEN.END){
            loading = false;
            frame.strickable = false;
            player.state = Player.State.STANDING;
        }

        if (ecran == SCREEN.GAMEOVER){
            // The restart waits until theGameOver has run 160 times.
            if (!(duration < 160f))
                reinitGame();
        }

                return true;}
    public void attract(){land.attract();}

    /**
     * Draws back to front: cloud, land, player, ball, obstacles, frame and shot bar. Collisions
     * are checked after the ball and frame for this frame are drawn. The music is stopped before
     * play so each game starts it from the beginning.
     */
    public void theGame() {
        duration = 0.0f;
        if (!genericPlaying){
            Assets.music.stop();
            Assets.music.play();
            Assets.music.loop();
            genericPlaying = true;
        }
        if (!sifflet){
            Assets.sifflet.play();
            sifflet = true;
        }
        deception = false; record = false;
        drawCloud();
        drawLand();
        jump(); getLoaded();
        attract();
        drawPlayer();
        drawBallon();
        drawObstacles();
        drawFrame();
        collisionsManager();

        drawShotbar();}

    /**
     * Saves truescore if it beats the stored best. The music and whistle flags are cleared so the
     * next game starts its sounds again, and the deception sound plays once per game over.
     */
    public void theGameOver() {
        setHighScore();
        drawGameOver();
        duration += 1;
        Assets.music.stop();
        genericPlaying = false;
        sifflet = false;
        if (!deception){
            Assets.deception.play();
            deception = true;
        }
    }
    /**
     * Starts looping music once, shared with theGame through genericPlaying.
     */
    public void theGeneric() {
        drawGeneric();
        Gduration += 1;
        if (!genericPlaying){
            Assets.music.play();
            Assets.music.loop();
            genericPlaying = true;
        }
    }
    public void theIntro() {
        drawIntro();
        Iduration += 1;
        if (Iduration >= 320f )
            ecran = SCREEN.GENERIC;
    }

    /**
     * For example, a score of 1 becomes 0, and a score of 0 stays at 0.
     */
    public void makePlayerLose(){
        score -= 1;
        if (score <= 0) score = 0;
    }

    /**
     * Order matters: the loss checks run first, then the screen is chosen, then the black side
     * panels are drawn last over everything else.
     */
    public void action(){
        if (!pause) {
            if (obstacle.loser) {
                if (obstacle.touched) {
                    obstacle.loser = false;
                    obstacle.touched = false;
                    obstacleMiddle.loser = false;
                    obstacleMiddle.touched = false;
                    obstacleHigh.loser = false;
                    obstacleHigh.touched = false;
                }
                // An obstacle whose logo was touched costs nothing. Otherwise a miss with at least
                // one point costs one point and clears every obstacle's flags, so a single miss is
                // charged once.
                else if (score >= 1) {
                    makePlayerLose();
                    obstacle.loser = false;
                    obstacle.touched = false;
                    obstacleMiddle.loser = false;
                    obstacleMiddle.touched = false;
                    obstacleHigh.loser = false;
                    obstacleHigh.touched = false;
                }
            }
            if (obstacleMiddle.loser) {
                if (obstacleMiddle.touched) {
                    obstacle.loser = false;
                    obstacle.touched = false;
                    obstacleMiddle.loser = false;
                    obstacleMiddle.touched = false;
                    obstacleHigh.loser = false;
                    obstacleHigh.touched = false;
                }
                else if (score >= 1) {
                    makePlayerLose();
                    obstacle.loser = false;
                    obstacle.touched = false;
                    obstacleMiddle.loser = false;
                    obstacleMiddle.touched = false;
                    obstacleHigh.loser = false;
                    obstacleHigh.touched = false;
                }

            }
            if (obstacleHigh.loser ) {
                if (obstacleHigh.touched) {
                    obstacle.loser = false;
                    obstacle.touched = false;
                    obstacleMiddle.loser = false;
                    obstacleMiddle.touched = false;
                    obstacleHigh.loser = false;
                    obstacleHigh.touched = false;
                }
                else if (score >= 1) {
                    makePlayerLose();
                    obstacle.loser = false;
                    obstacle.touched = false;
                    obstacleMiddle.loser = false;
                    obstacleMiddle.touched = false;
                    obstacleHigh.loser = false;
                    obstacleHigh.touched = false;
                }
            }

            // A flag still set here means the obstacle was missed while the score was 0. For
            // example, a score of 3 drops to 2 and play goes on, but a score of 0 ends the game.
            if (obstacle.loser || obstacleMiddle.loser || obstacleHigh.loser) {
                ecran = SCREEN.GAMEOVER;

            }
            if (ecran == SCREEN.INTRO) {
                theIntro();
            } else if (ecran == SCREEN.GENERIC) {
                theGeneric();
            } else if (ecran == SCREEN.GAME) {
                theGame();
            } else if (ecran == SCREEN.GAMEOVER) {
                theGameOver();
            } else if (ecran == SCREEN.TUTO_01 || ecran == SCREEN.TUTO_02 || ecran == SCREEN.TUTO_03
                    || ecran == SCREEN.TUTO_04 || ecran == SCREEN.END) {
                tuto_01();
            }
            drawBlack();
        }
    }

    /**
     * Same sequence as theGame but without obstacles, music, the whistle or the duration reset. It
     * serves all four tutorial screens and END.
     */
    public void tuto_01() {

        drawCloud();
        drawLand();
        jump(); getLoaded();
        attract();
        drawPlayer();
        drawBallon();

        drawFrame();
        collisionsManager();

        drawShotbar();
    }

    public void pleaseStopTheMusic() {
        Assets.music.stop();
        Assets.deception.stop();
        Assets.record.stop();
    }

    /**
     * Writes only when truescore is strictly greater than the stored value, so a tie keeps the old
     * record.
     */
    public void setHighScore() {
        int val = getHighScore();
        if (truescore > val){
            setHighScore(truescore);
        }
    }
}
