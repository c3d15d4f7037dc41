/*
 * A middle variant of the obstacle with the same scroll, collision and scoring as the base draw,
 * but with the middle animation, a fallback to the last drawn key frame when none is returned, and
 * frames based at height -0.5.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.dorlenex.tpmazembe.game.Assets;
import com.dorlenex.tpmazembe.game.WorldController;

public class ObstacleMiddle extends Obstacle{

	public ObstacleMiddle(WorldController wc){
		super(wc);
		obstacle=Assets.instance.obstacle.middle;
		name="Obstacle II";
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
		hauteur=-0.5f;
		for(int i=0; i<frame.length; i++){
			frame[i].getSprite().setPosition(sprite.getX(), hauteur);
			// With randomX 2.0, frame 0 sits at -0.5 and frame 1 at 1.5.
			hauteur+=randomX;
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
