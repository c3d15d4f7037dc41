/*
 * Draws the player with the animation picked by state, its shadow, and a flicker while alpha is
 * below 1. setFixedSize records size and position for restaure and hands the batch to the shadow
 * once, so it must run after the batch is set and before draw. The kneeing and heading shifts are
 * measured from that recorded x.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.dorlenex.tpmazembe.game.Assets;

public class Player extends AbstractGameObject {
	
	public enum State {STANDING, KICKING, KNEEING, HEADING};
	private float position;
	public State state=State.STANDING;
	public float alpha=1.0f, duration=1.0f;
	Ballon ball;
	Frame frame;
	TextureRegion passed;
  Boolean ShadowHasBacth=false;
  
  int ii=0;
	
	protected Animation<TextureRegion> standing, kick, knee,head;
	Shadow shadow;
	
	public Player(){
		region=Assets.instance.player.design;
		standing=Assets.instance.player.standing;
	  kick=Assets.instance.player.kick;
	  knee=Assets.instance.player.knee;
	  head=Assets.instance.player.head;
	  shadow=new Shadow();
	}

	public void setBall(Ballon ball){
		this.ball=ball;
	}
	public void setFrame(Frame frame){
		this.frame=frame;
	}

	float sizex, sizey, px, py;
	public void setFixedSize(){
		sizex=sprite.getWidth();
		sizey=sprite.getHeight();
		px=sprite.getX();
		py=sprite.getY();
		if(!ShadowHasBacth){
	    shadow.setBatch(batch);
      ShadowHasBacth=true;		
		}
	}
	
	public void restaure(){
		sprite.setSize(sizex, sizey);
		sprite.setPosition(px, py);
	}
	
	public void draw(){
		Color color=batch.getColor();
    float oldAlpha = color.a;
    
    // Once alpha drops below 1, as Obstacle.setLoser does, each draw picks a random alpha from 0.5
    // to 0.9 and takes 0.05 off duration; after about 20 draws both reset to 1.
    if(alpha<1.0f){
    	if(duration>0.0f){
    		alpha=MathUtils.random(0.5f, 0.9f);
        duration-=0.05f;	
    	}else{
    		alpha=1.0f;
    		duration=1.0f;
    	}
    	
    }
    
    // The batch's alpha is set only for this player and restored at the end, so later draws keep
    // their own.
    color.a=alpha;
    batch.setColor(color);
		if(state==State.STANDING)
		  currentFrame = standing.getKeyFrame(stateTime, true);
		else if(state==State.KNEEING){
			currentFrame=knee.getKeyFrame(stateTime, true);
			sprite.setX(px+0.05f);
		}else if(state==State.HEADING){
			currentFrame=head.getKeyFrame(stateTime, true);
			sprite.setX(px+0.10f);
		}else
			currentFrame = kick.getKeyFrame(stateTime, true);
		shadow.setSprite(new Vector2(1.05f, 0.2f), new Vector2(0.2f, 0.2f), new Vector2(sprite.getX(), -1.05f));
		shadow.draw();
		if(currentFrame!=null){
			batch.draw(currentFrame, sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
			temp=currentFrame;
		}
		else if(temp!=null){
			batch.draw(temp, sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
		}
		color.a=oldAlpha;
    batch.setColor(color);
	}
	
}
