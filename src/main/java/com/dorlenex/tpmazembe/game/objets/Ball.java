/*
 * A ball that moves up and then down in steps whose size is the shot bar's current velocity, using
 * the counter ground from 0 to sky to decide when to turn around. OnClick starts a jump only when
 * the ball has landed, and situation, called once per frame, runs the jump or the fall. The shot
 * bar must be set first, since every step reads it.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.badlogic.gdx.math.Vector2;
import com.dorlenex.tpmazembe.game.Assets;

public class Ball extends AbstractGameObject{


    public Shotbar shotbar;
    public Ball() {
        region = Assets.instance.ball.design;
    }

    @Override
    public void draw() {

    }



    public Vector2 axis;
    public float ground = 0f;
    public float sky = 1f;

    public Boolean isLanded = true;
    public Boolean isJumping = false;
    public Boolean top = false;
    public Boolean isFalling = false;



    public void setShotBar(Shotbar shotbar) {
        this.shotbar = shotbar;
    }

    /**
     * Clicks while airborne are ignored because isLanded stays false until falling() ends.
     */
    public void OnClick()  {
        if(isLanded) {
            bondir();
            isLanded = false;
        }
    }


    // 1 - Nous lancons l'action
    public void situation() {

        // Once top is set, no more upward steps run.
        if(top) isJumping = false;

        if(isJumping)  jump();
        if(isFalling)  falling();


    }


    // 2 - Et le but du ballon sera de retrouver son origine
    public void bondir() {
        isJumping = true;


    }


    public void jump() {
        // 1- la vittesse equivaut à la force
        sprite.translate(0, getShotStrength());
        // ground rises by 0.1 per frame; starting from 0 it passes sky = 1 after about 11 frames,
        // which triggers the descent.
        if(ground <= sky) ground += .1f;
        else {
            top = true;
            isFalling = true;
        }


    }


    public void falling() {
        sprite.translate(0, -getShotStrength());
        // Once ground drops below 0, the ball is reset to (0, -1) and marked landed, ready for the
        // next click.
        if(ground >= 0) ground -= .1f;
        else {
            ground = 0f;
            isLanded = true;
            top = false;
            isFalling = false;
            sprite.setPosition(0, -1f);
        }

    }

    // Force du lancer donnée par la barre de tir
    public float getShotStrength() {
         return shotbar.velocity();
    }





}
