/*
 * A Land subclass that plays the cloud animation by accumulated stateTime; the image subclasses
 * reuse this drawing by replacing the land animation.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.dorlenex.tpmazembe.game.Assets;

public class Cloud extends Land {

    public Cloud() {
        land = Assets.instance.clouds.land;
    }

    @Override
    public void draw() {
        currentFrame = land.getKeyFrame(stateTime, true);
        if (currentFrame != null) {
            this.batch.draw(currentFrame, this.sprite.getX() , this.sprite.getY(), this.sprite.getWidth() , this.sprite.getHeight());
            temp = currentFrame;
        } else if (temp != null) {
            batch.draw(temp, sprite.getX() , sprite.getY(), sprite.getWidth() , sprite.getHeight());
        }
    }
}
