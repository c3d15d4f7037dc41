package com.dorlenex.tpmazembe;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Lance le jeu sur le bureau, dans une fenêtre portrait de 480 x 640 (la taille de la caméra GUI).
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("TP Mazembe");
        config.setWindowedMode(480, 640);
        // Le jeu compte en frames (intro, fin des tutoriaux, obstacles) : 60 par seconde.
        config.setForegroundFPS(60);
        new Lwjgl3Application(new TPMazembeMain(), config);
    }
}
