package com.dorlenex.tpmazembe.utils;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;

/**
 * Holds the position and zoom of the world camera and puts them on it before each world pass.
 */
public class CameraHelper {

    private final Vector2 position = new Vector2();
    private float zoom = 1.0f;

    // Rien à suivre : aucune cible n'est donnée à la caméra, la vue reste centrée
    public void update(float deltaTime) {
    }

    public void applyTo(OrthographicCamera camera) {
        camera.position.x = position.x;
        camera.position.y = position.y;
        camera.zoom = zoom;
        camera.update();
    }
}
