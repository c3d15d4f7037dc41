/*
 * The ground that moves its Ballon and brings it back down. setBall records the ball's starting
 * sprite position as the landing point (ballX, ballY) and as the reset value; setBalls moves the
 * landing height and reset restores the recorded one. gestion moves the ball and keeps
 * ball.position in step with the vertical offset. attract, called repeatedly, either marks the
 * ball landed, snaps it to the landing point, or steps it down by 0.1, and it keeps relX and relY
 * as the sprite's last position.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.dorlenex.tpmazembe.game.Assets;

public class Land extends AbstractGameObject {


    public float position = 0f;

    Ballon ball;


    private float relX;
    private float relY;
    private float ballX;
    private float ballY;

    private float nBallX;
    private float nBallY;


    /**
     * Stored here but not read by the movement code.
     */
    private float pesanteur = 0.1f;


    Shotbar shotbar;


    protected Animation<TextureRegion> land   = Assets.instance.land.land;


    private float vitesse = -0.1f;





    // Pour obtenir la première position de la balle
    public void setBall(Ballon ball) {
        this.ball = ball;
        ballX = this.ball.getSprite().getX();
        ballY = this.ball.getSprite().getY();

        relX = ballX;
        relY = ballY;

        nBallX = ballX;
        nBallY = ballY;
     }


     // Pour se deplacer en y
     public void setBalls(float y) {
         ballY = y;
     }


     public void reset() {
         ballY = nBallY;
     }


     public void setShotbar(Shotbar shotbar) {
        this.shotbar = shotbar;
    }



    // Deplace la balle et memorise sa nouvelle position
    public void gestion(float x, float y) {
        ball.getSprite().translate(x,y);
        ball.position+=y;
        relX = ball.getSprite().getX();
        relY = ball.getSprite().getY();
    }



    /*
         Comment faire atterir le ballon ?
         1 - Le ballon a atteint son sommet
         2 - Attirer le ballon jusqu'au position y du sol en faisant tranlate
     */
    public void attract() {
        // Exact float equality: the snap branches set ball.position to position, so the next call
        // takes this landed branch.
        if(ball.position == position) {
            ball.isArrivedDown = true;
            ball.onLand = true;
            ball.isFalling = false;
            ball.isInAir = false;
        }
        else if(ball.position <= position) {
             // The translate is overridden at once by setPosition, so in effect a ball below
             // ground is snapped straight to the landing point.
             ball.getSprite().translate(0, .1f);
             ball.position += .1f;
             ball.getSprite().setPosition(ballX, ballY);
             ball.position = position;
        }
        else {
           ball.getSprite().translate(0, -.1f);
           ball.position -= .1f;
           // relY still holds the y from before this step's translate, so the snap happens on the
           // call after the sprite has reached ballY.
           if(relY <= ballY) {
               ball.getSprite().setPosition(ballX, ballY);
               ball.position = position;
           }
        }

        relX = ball.getSprite().getX();
        relY = ball.getSprite().getY();
    }






    @Override
    public void draw() {
        // Like Ballon, this picks its frame from the last delta rather than the accumulated
        // stateTime.
        currentFrame = land.getKeyFrame(timeElapse, true);
        if (currentFrame != null) {
            this.batch.draw(currentFrame, this.sprite.getX() , this.sprite.getY(), this.sprite.getWidth() , this.sprite.getHeight());
            temp = currentFrame;
        }


    }



}
