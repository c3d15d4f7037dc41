/*
 * A high variant of the obstacle with the same scroll, collision and scoring as the base draw, but
 * with the high animation, a fallback to the last drawn key frame when none is returned, and
 * frames based at height 0.1.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.dorlenex.tpmazembe.game.Assets;
import com.dorlenex.tpmazembe.game.WorldController;

public class ObstacleHigh extends Obstacle{


	public ObstacleHigh(WorldController wc){
		super(wc);
    obstacle=Assets.instance.obstacle.high;
		name="Obstacle III";
	}
	
	public void draw(){
		currentFrame = obstacle.getKeyFrame(stateTime, true);
    setShadow();
    if(currentFrame!=null){
      batch.draw(currentFrame, sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
      temp=currentFrame;
    }else if(temp!=null){
      batch.draw(temp, sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
    }
    sprite.translate(vitesse, 0.0f);
    hauteur=0.1f;
		for(int i=0; i<frame.length; i++){
			frame[i].getSprite().setPosition(sprite.getX(), hauteur);
			hauteur+=randomX;
			// Together with the sign check this takes the absolute value of hauteur; with randomX
			// 1.0, frame 1 sits at 1.1.
			hauteur=-hauteur;
			if(hauteur<0)
				hauteur=-hauteur;
			if(frame[i].collision())
				setLoser(i);
			switch(i){
				default: frame[i].draw(); break;
				case 1: if(visibility) frame[i].draw() ; break;
			}
		}
		hauteur=pHauteur;
		if(sprite.getX()<=-4.140016){
			isOut=true;
		}
	}

}
