/*
 * Base class for drawable game objects: it holds a texture region (the frame design by default),
 * an optional Sprite built from it, and the SpriteBatch that subclasses draw into. update keeps
 * both a running time and the last frame delta, and subclasses pick their animation frame from one
 * of the two. The sprite starts null, so setSprite must run before any code that reads it.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.dorlenex.tpmazembe.game.Assets;

public abstract class AbstractGameObject {


    public abstract void draw();

    TextureRegion currentFrame;   // attribue commun
    TextureRegion temp;

    public float timeElapse; // variable commune
    SpriteBatch batch;
    protected TextureRegion region = Assets.instance.frame.design;
    protected Sprite sprite = null; // par defaut


    public float stateTime = 0.0f;

    public TextureRegion getRegion() {
        return region;
    }

    public void setBatch(SpriteBatch batch) {
        this.batch = batch;
    }


    // transmet le delta temps à l'objet du jeu
    public void update(float deltaTime){
        // stateTime accumulates across frames, while timeElapse holds only the most recent delta.
        stateTime += deltaTime;
        timeElapse = deltaTime;
    }



    public void setSprite(Vector2 size , Vector2 orgin, Vector2 position ) {
        // With a null region nothing is created and any previous sprite is kept.
        if(region!=null) {
            sprite = new Sprite(region);
            sprite.setSize(size.x, size.y);
            sprite.setOrigin(orgin.x, orgin.y);
            sprite.setPosition(position.x, position.y);
        }
    }

    /**
     * The origin becomes (width / 2, height / 2), the sprite's centre.
     */
    public void setOriginToMiddle() {
        if(sprite!=null)
               sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
    }

    public Sprite getSprite(){
        return sprite;
    }


}
