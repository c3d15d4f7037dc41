/*
 * Scrolls an obstacle left on each draw, with its shadow and looping animation, and carries two
 * hit frames above it, a FrameAttack and a Logo, stacked randomX apart. A collision on frame 0
 * marks the player as loser and dims it, while one on frame 1 scores and hides the logo. setBatch
 * builds the frames from the sprite's position, so it must follow sprite setup and come before
 * setOpponent and draw.
 */
package com.dorlenex.tpmazembe.game.objets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.dorlenex.tpmazembe.game.Assets;
import com.dorlenex.tpmazembe.game.WorldController;

public class Obstacle extends AbstractGameObject {
	
	Player player;
	FrameAttack frame[]=new FrameAttack[2];
	/**
	 * hauteur is the working height for the frames, pHauteur its start value restored after each
	 * draw, and randomX the gap between the two frames, drawn from 0 to 3.
	 */
	protected float hauteur=-0.9f, pHauteur=hauteur, randomX=MathUtils.random(0f,3f);
	public float vitesse=-0.02f;
	public Boolean touched = false, visibility=true, loser = false, isOut=false;
	public String name="Obstacle I";
  Boolean ShadowHasBacth=false;
	Shadow shadow;
	float sx, sy=0.2f;
	
	protected Animation<TextureRegion> obstacle=Assets.instance.obstacle.low;
	public WorldController worldController;
	public Obstacle(WorldController wc){
		this.worldController=wc;
		shadow=new Shadow();
		sx=2.0f;
	}
	
	public void setObstacle(Animation obs){
		this.obstacle=obs;
	}

	public void setPlayer(Player player){
		this.player=player;
	}
	
	public void setBatch(SpriteBatch batch){
		this.batch=batch;
		shadow.setBatch(batch);
		for(int i=0; i<frame.length; i++){
			if(i==0)
				frame[i]=new FrameAttack();
			else
				frame[i]=new Logo();
			frame[i].setBatch(this.batch);
			frame[i].name="Obstacle I: "+(i+1);
			if(i==0)
				frame[i].setSprite(new Vector2(0.2f, 0.2f), new Vector2(0, 0.2f), new Vector2(sprite.getX(), sprite.getY()));
			else
				frame[i].setSprite(new Vector2(0.5f, 0.5f), new Vector2(0.0f, 0.2f), new Vector2(sprite.getX(), sprite.getY()));
		}
	}

	public void setRandom(){
		randomX=MathUtils.random(0f,3f);
	}
	public void setOpponent(Frame opponent){
		for(int i=0; i<frame.length; i++)
			frame[i].setOpponent(opponent);
	}
	
	public void setLoser(int i){
		if(i==1){
			worldController.score++;
			worldController.truescore+=3;
			touched=true;
			visibility=false;
			Assets.item.play();
		}
		else{
			loser=true;
			player.alpha=0.07f;
		}
		
		// Both branches then clear strickable on the frame that was hit.
		frame[i].strickable=false;
	}
	
	public void setShadow(){
		shadow.setSprite(
				new Vector2(sx, sy),
				new Vector2(0.2f, -2.0f),
				new Vector2(sprite.getX(), -1.05f));
		shadow.draw();
	}
	
	public void draw(){
		currentFrame = obstacle.getKeyFrame(timeElapse, true);
    setShadow();
    if(currentFrame!=null){
      batch.draw(currentFrame, sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
      temp=currentFrame;
    }
		// Movement is per draw call, not per second: 0.02 units left each time.
		sprite.translate(vitesse, 0.0f);
		for(int i=0; i<frame.length; i++){
			frame[i].getSprite().setPosition(sprite.getX(), hauteur);
			// With hauteur -0.9 and randomX 1.5, frame 0 sits at -0.9 and frame 1 at 0.6.
			hauteur+=randomX;
			if(frame[i].collision())
				setLoser(i);
			switch(i){default: frame[i].draw(); break;
			case 1: if(visibility) frame[i].draw() ; break; }
		}
		hauteur=pHauteur;
		if(sprite.getX()<=-4.140016){
			isOut=true;
		}
	}
	
}
