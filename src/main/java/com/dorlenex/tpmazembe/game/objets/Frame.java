/*
 * A box drawn from the frame animation with adjustable transparency and paired with an opponent
 * Frame for a corner-based hit test. setFixedPosition records the sprite's current spot, and
 * reinit moves the sprite back there. collision reports a hit when this sprite's bottom-left or
 * top-right corner lies inside the opponent's bounds, and it raises collisionOccured until
 * clearCollision lowers it. draw applies alpha to the batch for this object only; alpha starts at
 * 0, so the box is invisible until it is raised.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.dorlenex.tpmazembe.game.Assets;

public class Frame extends AbstractGameObject {

    public String name = "undefined";
    public float x, y;
    public float alpha = 0f;
    public float position = 0f;
    public Boolean strickable = true;
    public Boolean collisionOccured = false;


    protected Animation<TextureRegion> frame = Assets.instance.frame.frame;
    protected Frame opponent;
    protected String id = "Frame";

    public void setFixedPosition() {
       x = sprite.getX();
       y = sprite.getY();
    }

    public void reinit() {
        sprite.setPosition(x,y);
    }

    public Frame getOppenent() {
        return opponent;
    }

    public void setOpponent(Frame opponent) {
         this.opponent = opponent;
    }


    public String getOpponentId() {
        // Without an opponent both getters return "undefined" instead of failing.
        return (opponent!=null) ? opponent.id : "undefined";
    }

    public String getOpponentName() {
        return (opponent!=null) ? opponent.name : "undefined";
    }






    // Un coin (bas-gauche ou haut-droit) de ce cadre se trouve dans celui de l'adversaire
    public Boolean collision() {
       if(strickable==true && opponent!=null) {
           // The flag is set whenever a check runs with an opponent, even if the result is false.
           collisionOccured = true;
           // Edges count as inside; for example, this at (1,1) with size 1 against an opponent at
           // (0,0) with size 1.5 is a hit because the corner (1,1) lies within 0 to 1.5 on both
           // axes.
           return ( (sprite.getX() >= opponent.getSprite().getX() && sprite.getX() <= opponent.getSprite().getX() + opponent.getSprite().getWidth() &&
                          sprite.getY() >= opponent.getSprite().getY() &&  sprite.getY() <= opponent.getSprite().getY() + opponent.getSprite().getHeight() ) ||
                          (sprite.getX() + sprite.getWidth() >= opponent.getSprite().getX() && sprite.getX() +sprite.getWidth() <= opponent.getSprite().getX() + opponent.getSprite().getWidth() &&
                                  sprite.getY()+ sprite.getHeight() >= opponent.getSprite().getY() &&  sprite.getY() + sprite.getHeight() <= opponent.getSprite().getY() + opponent.getSprite().getHeight()  )
                  ) ? true : false;
       }
       return false;
    }

    public void clearCollision() {
        collisionOccured = false;
    }


    @Override
    public void draw() {

        currentFrame = frame.getKeyFrame(timeElapse, true);

        Color color = batch.getColor();
        float oldAlpha = color.a;
        color.a = alpha;
        batch.setColor(color );

        if (currentFrame != null) {
            this.batch.draw(currentFrame, this.sprite.getX() , this.sprite.getY(), this.sprite.getWidth() , this.sprite.getHeight());
            temp = currentFrame;
        }

        // The previous alpha is restored so that later draws with the same batch are not faded.
        color.a = oldAlpha;
        batch.setColor(color );
    }



}
