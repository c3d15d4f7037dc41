/*
 * An animated ball that rises at a speed that falls off each frame, starting from the shot bar's
 * strength, and is moved through its Land. bondir is called repeatedly: the first call copies the
 * shot strength into vitesse, each call subtracts 0.01, and while the speed is positive
 * Land.gestion lifts the sprite. When it runs out, the falling flags are set so that Land can pull
 * the ball down. A child Frame follows the ball as a defence box and can be drawn over it.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.dorlenex.tpmazembe.game.Assets;

public class Ballon extends AbstractGameObject {

    public Land land;
    public Shotbar shotbar;
    public Boolean onLand = true;
    public float position = 0f;
    public Boolean isInAir = false;
    public Boolean isGettingUp = false;
    public Boolean isArrivedUp = false;
    public Boolean isFalling = false;
    public Boolean isArrivedDown = true;
    public float vitesse = 0f;
    /**
     * Latch that makes bondir read the shot strength only once, on the first call.
     */
    public Boolean gocha = false;


    public Boolean visible = false;
    public Boolean isSetBatch = false;

    protected Animation<TextureRegion> ball = Assets.instance.ball.ball;

    public  Frame defenseFrame = new Frame();



    public Ballon() {
         defenseFrame.name = "Ball Frame";
    }

    @Override
    public void draw() {
        // The key frame comes from timeElapse, the last frame delta, not from the accumulated
        // stateTime.
        currentFrame = ball.getKeyFrame(timeElapse, true);
        if (currentFrame != null) {
            this.batch.draw(currentFrame, this.sprite.getX() , this.sprite.getY(), this.sprite.getWidth() , this.sprite.getHeight());
            temp = currentFrame;
        }

        if(visible == true) defenseFrame.draw();
    }




    public void setShotBar(Shotbar shotbar) {
        this.shotbar = shotbar;
    }

    // Pour pouvoir communiquer plus facilement entre la balle et le sol
    // associer
    public void setLand(Land land) {
        this.land = land;
    }


    public void setDefenseFrame(Boolean visible) {
        // The batch is handed to the defence frame only once, but its sprite is rebuilt on each
        // call so it matches the ball's current size, origin and position.
        if(isSetBatch == false) {
           defenseFrame.setBatch(batch);
           isSetBatch = true;
        }
        defenseFrame.setSprite(new Vector2(sprite.getWidth(), sprite.getHeight()), new Vector2(sprite.getOriginX(), sprite.getOriginY()), new Vector2(sprite.getX(), sprite.getY()));
        this.visible = visible;
    }


    // Maintien de la nouvelle position
    public void grab() {
        // This needs the defence frame's opponent to be set; the ball takes the opponent's y, and
        // the frame's position offset is added to the ball's tracked position.
        sprite.setY(defenseFrame.getOppenent().getSprite().getY());
        position += defenseFrame.position;
    }




    public float getShotStrength() {
        return shotbar.velocity();
    }

    public void OnClick()  {
        bondir();
    }

    /*
         Si il est sur le sol il faut y aller à une certaine vitesse
         S'il est en l'air il faut décélérer, à moins qu'il soit arrivé au sommet
     */
    public void bondir() {
        if(onLand) {
            isGettingUp = true;
            isInAir = true;
        }

        if(gocha==false)
        {
            // Example: a strength of 0.03 gives upward steps of about 0.02 and 0.01, and then the
            // speed reaches zero and the fall flags are set.
            vitesse =  getShotStrength();
            gocha = true;
        }

        if(vitesse >= 0) vitesse -= .01f;
        if(vitesse > 0) land.gestion(0, vitesse);
        else {
            isArrivedUp = true;
            isFalling = true;
            isGettingUp = false;
        }
    }






}
