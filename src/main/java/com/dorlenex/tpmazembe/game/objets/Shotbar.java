/*
 * A power gauge whose sprite height follows higher, from 0 up to 1, while shotStrength holds the
 * shot force. increaseHigher fills the gauge by 0.025 per call and adds higher/55 to the strength,
 * and decreaseHigher drops the fill by FORCE.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.dorlenex.tpmazembe.game.Assets;

public class Shotbar extends AbstractGameObject {

	Player player;
	public float FORCE=0.2f, 
	             shotStrength=FORCE;
	private float higher=0.0f, vitesse=1.0f;
	Animation<TextureRegion> jauge=Assets.instance.jauge.jauge;
	
	public void setPlayer(Player player){
		this.player=player;
	}
	
	public float velocity(){
		// Each call decays strength by 0.01; from 0.2 it reaches 0 after about 20 calls and wraps
		// back to FORCE.
		shotStrength-=0.01f;
		if(shotStrength<=0f)
			shotStrength=FORCE;
		return shotStrength;
	}
	
	public void increaseHigher(){
		if(higher<1.0f)
			higher+=0.025f;
		else
			higher=1.0f;
		setHigher();
		shotStrength+=higher/55.0f;
	}
	
	public void decreaseHigher(){
		if(higher>0f)
			higher-=FORCE;
		else
			higher=0.0f;
		setHigher();
		if(shotStrength>=1.0f)
			vitesse=shotStrength/2.0f;
		shotStrength+=higher*vitesse;
		if(shotStrength<=FORCE || shotStrength>FORCE){
			shotStrength=FORCE;
		}
	}

	public void setHigher(){
		sprite.setSize(0.2f, higher);
	}
	
	public float getHigher(){
		return higher;
	}
	
	/**
	 * The sprite keeps its height until the next increase or decrease call.
	 */
	public void toZero(){
		higher=0.0f;
	}
	
  public void draw(){
  	currentFrame = jauge.getKeyFrame(timeElapse, true);
    if(currentFrame!=null){
      batch.draw(currentFrame, sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
      temp=currentFrame;
    }
	}

}
