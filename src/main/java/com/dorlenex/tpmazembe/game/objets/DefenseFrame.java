/*
 * An axis-aligned rectangle used for overlap tests, with an optional debug texture: a
 * half-transparent red fill crossed by yellow diagonals inside a cyan border. The rectangle is set
 * by the constructor or by reinit, and the texture is built by SetPixmap from the w by h size,
 * which is 32 by 32 unless SetWH changes it first. setSprite needs SetPixmap to have run, since it
 * wraps the current texture.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Disposable;

public class DefenseFrame  implements Disposable{


    Pixmap pixmap;

    Texture texture;
    public Sprite sprite;

    public Rectangle rectangle = new Rectangle();
    /**
     * Stored from the constructor and reinit; the overlap test does not read it.
     */
    public Boolean collided = true;



    public DefenseFrame(Boolean collided, float x, float y, float width, float height) {
        this.collided =collided;

        rectangle.setX(x);
        rectangle.setY(y);
        rectangle.setWidth(width);
        rectangle.setHeight(height);
    }

    int w = 32;

    int h = 32;

    public void SetWH(int w, int h) {

        this.w = w;
        this.h = h;

    }


    public void reinit(Boolean collided, float x, float y, float width, float height) {



        this.collided = collided;

        rectangle.setX(x);
        rectangle.setY(y);
        rectangle.setWidth(width);
        rectangle.setHeight(height);
    }




    public void SetPixmap() {
        Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
        pixmap.setColor(1, 0, 0, 0.5f);
        pixmap.fill();
        pixmap.setColor(1, 1, 0, 1);
        pixmap.drawLine(0, 0, w, h);
        pixmap.drawLine(w, 0, 0, h);
        pixmap.setColor(0, 1, 1, 1);
        pixmap.drawRectangle(0, 0, w, h);
        // Rebuilding releases the previous texture first, so repeated calls do not keep old GPU
        // textures alive.
        if(texture!=null)
            texture.dispose();
        texture = new Texture(pixmap);
        // The pixel data has already been uploaded into the Texture, so the Pixmap can be freed
        // right away.
        pixmap.dispose();
    }

    public void setSprite() {
        sprite = new Sprite(texture);
    }

    public String name = "undefined";


    @Override
    public void dispose() {
        texture.dispose();
    }



    // **************************************
    // Test de collision avec un autre cadre
    // ***************************************
    public Boolean collide(DefenseFrame frame) {
        // Returns true only for a non-null frame whose rectangle overlaps this one.
        return (frame != null && rectangle.overlaps(frame.rectangle)) ? true : false;
    }



}
