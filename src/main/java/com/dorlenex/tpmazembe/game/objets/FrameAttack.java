/*
 * A Frame moved by fixed steps: 0.05 units forward, back or up, and 0.01 down. axis moves it by
 * any offset and records which attack (kick, knee or head) the move stands for.
 */
package com.dorlenex.tpmazembe.game.objets;

public class FrameAttack extends Frame {

    public enum State {
            KICK,
            KNEE,
            HEAD
    }

    State state = State.KICK;

    public FrameAttack() {
        id = "Frame Attack";
    }

    public void forward() {
        sprite.translate(.05f,0);
    }

    public void backforward() {
        sprite.translate(-.05f,0);
    }



    public void jump() {
        sprite.translate(0,0.05f);
    }

    public void crouch() {
        sprite.translate(0,-0.01f);
    }


    public void axis(float x,float y, State state) {
           sprite.translate(x,y);
           this.state = state;
     }








}
