/*
 * Models one vehicle on a three-lane road that scrolls with perspective, keeping its sprite, lane
 * textures, speed and position. initWithFile must be called first, since it creates the sprite and
 * textures the other methods use. Each move call lowers Y by the speed, may start one random lane
 * change inside a band of the screen, then recomputes X from the lane. Screen size and scale are
 * copied from the globals at construction, so those must already be set.
 */
package com.caldario.racingmotorbike;

import android.graphics.Point;

import org.cocos2d.nodes.Sprite;
import org.cocos2d.nodes.TextureManager;
import org.cocos2d.opengl.Texture2D;

public class CarSprite {
	Sprite car_sprite;
	Texture2D m_textureNormal;
	Texture2D m_textureLeft;
	Texture2D m_textureRight;
	
	/**
	 * m_nStartX is the lane's origin X, the point from which the perspective offset in move is
	 * measured.
	 */
	float m_nX, m_nStartX;
	float m_nY; //Current Y of view.
	
	int  m_nLine; //0:left, 1:center, 2:right
	int  m_nChangeDir; //0:no direction, 1:left, 2:right
	int  m_nType;
	int  m_nSubType;
	int  m_nSpeed;
	int  m_nWidth, m_nHeight;
	int       m_nRoadWidth;
	
	boolean   m_canMove; //Whether the object may change lanes
	
	float scaleX = global.scaled_width;
	float scaleY = global.scaled_height;
	float windowW = global.window_width;
	float windowH = global.window_height;
	float SCREEN_WIDTH;
	float SCREEN_HEIGHT;

	float m_rScaleX = scaleX;
	float m_rScaleY = scaleY;
	float SCALE_SCREEN_WIDTH;
	float SCALE_SCREEN_HEIGHT;

	boolean m_changeLoad;
	boolean m_changing;
	
	public CarSprite(){
		SCREEN_HEIGHT = windowH;
		SCREEN_WIDTH = windowW;
		// Screen scale against a 768x1024 layout; a 1536-pixel-wide screen gives 2.
		SCALE_SCREEN_WIDTH = SCREEN_WIDTH/768;
		SCALE_SCREEN_HEIGHT = SCREEN_HEIGHT/1024;
	}
	
	public void initWithFile(String file, int type, int subType, int speed, int x, int y, int nLine, int nRoadStartX, boolean canMove)
	{
		//Set car sprite
		String image = String.format("%s.png", file);
		car_sprite = Sprite.sprite(image);
		
		m_nType = type;
		m_nSubType = subType;
		m_nSpeed = speed;
		
		m_nX = x;
		m_nY = y;
		
		m_nWidth = (int) car_sprite.getWidth();
		m_nHeight = (int) car_sprite.getHeight();
	
		m_nLine = nLine;
		m_nStartX = nRoadStartX;
		
		m_changeLoad = false;
		
		m_changing = false;
		m_nChangeDir = 0;
		
		m_canMove = canMove;
		
		// Road width in the perspective formula in move; it is not scaled to the screen.
		m_nRoadWidth = 116;
		
		m_textureNormal = TextureManager.sharedTextureManager().addImage(image);
		// Left lane uses the "_02" image and right lane the "_01" image, beside the plain one for
		// the centre.
		m_textureLeft = TextureManager.sharedTextureManager().addImage(String.format("%s_02.png", file));
		m_textureRight = TextureManager.sharedTextureManager().addImage(String.format("%s_01.png", file));		
		setCarTexture();
	}
	
	/**
	 * Lane values other than 0, 1 or 2 leave the current texture in place.
	 */
	public void setCarTexture()
	{
		if(m_nLine == 0){
			car_sprite.setTexture(m_textureLeft);
		}else if(m_nLine == 1)
		{
			car_sprite.setTexture(m_textureNormal);
		}
		else if(m_nLine == 2)
		{
			car_sprite.setTexture(m_textureRight);
		}
	}
	public int getType() {
		return m_nType;
	}

	public int getSubType() {
		return m_nSubType;
	}
	
	public int getSpeed() {
		return m_nSpeed;
	}
	
	public void changeSpeed(boolean plus)
	{
		// Changes speed by exactly one per call, with no lower or upper limit.
		if(plus)
			m_nSpeed++;
		else
			m_nSpeed--;
	}
	
	public Point getPos() {
		Point p = new Point();
		p.x = (int)m_nX;
		p.y = (int)m_nY;
		return p;
	}

	public int getWidth()
	{
		return m_nWidth;
	}
	
	public int getHeight()
	{
		return m_nHeight;
	}
	
	public void move() {
		m_nY =  m_nY - m_nSpeed;
		

		// Lane changes can only start in this band; with a height of 1024 that is Y between 768
		// and 896, and m_changeLoad limits each car to one attempt that succeeds.
		if (m_nY < SCREEN_HEIGHT*7/8 && m_nY > SCREEN_HEIGHT*6/8) 
		{
			// Math.random()*50 lies in [0,50); taking it mod 3 and truncating gives 0, 1 or 2, and
			// 1 comes up for 17 of the 50 unit intervals, about 34% per call.
			int nRoll = (int) (Math.random() * 50 % 3);
			if( (nRoll == 1 && m_changeLoad == false) && (m_canMove == true) ) 
			{
				m_changeLoad = true;
				m_changing = true;
				if(m_nLine == 0){
					m_nChangeDir = 2;
				}
				else if(m_nLine == 1)
				{
					// The value is 1 or 2 with roughly equal chance; the new start X sits 74
					// scaled units left or right of centre, e.g. 310 or 458 on a 768-wide screen.
					m_nChangeDir = (int) (1 + (Math.random() * 50 % 2));

					if( m_nChangeDir == 1 ){//change to left
						m_nStartX = SCREEN_WIDTH/2 - (SCALE_SCREEN_WIDTH * 74);
					}
					else if( m_nChangeDir == 2 )//change to right
					{
						m_nStartX = SCREEN_WIDTH/2 + (SCALE_SCREEN_WIDTH * 74);
					}

				}
				else if(m_nLine == 2)
				{
					m_nChangeDir = 1;
				}
			}
		}
		
		//calc the position of car.
		
		/*
		 * Change it's position with road line.
		 * */
		if(m_nLine == 0) //Left
		{
			if(m_changing)
			{
				// Slides right by the speed each call, then snaps to the screen centre and becomes
				// a centre-lane car.
				m_nX =  m_nX + m_nSpeed;
				if(m_nX > SCREEN_WIDTH/2){
					m_nX = SCREEN_WIDTH/2;
					m_nLine = 1; //Normal
					m_changing = false;
					setCarTexture();
				}
			}	
			else{	
				// Left-lane X drifts outward as Y falls; with height 1024 and Y 544, the offset is
				// 116*480/960 = 58, so X is m_nStartX minus 58.
				m_nX = m_nStartX - ( m_nRoadWidth * (SCREEN_HEIGHT - m_nY ) / 960);
			}
		}
		else if(m_nLine == 1)//Normal
		{
			if(m_changing)
			{
				if(m_nChangeDir == 1) //Change to left
				{
					// The target is twice the usual lane offset; the change ends once the car is
					// within a third of its width of that target.
					float itemX = m_nStartX - 2 * ( m_nRoadWidth * (SCREEN_HEIGHT - m_nY ) / 960);
					m_nX = m_nX - m_nSpeed;					
					if(m_nX < itemX + m_nWidth/3){
						m_nLine = 0;
						m_changing = false;
						setCarTexture();
					}
				}
				else if(m_nChangeDir == 2)//Change to Right
				{
					float itemX = m_nStartX + 2 * ( m_nRoadWidth * (SCREEN_HEIGHT - m_nY ) / 960);
					m_nX = m_nX + m_nSpeed;
					if(m_nX > itemX - m_nWidth/3){
						m_nLine = 2;
						m_changing = false;
						setCarTexture();
					}
				}
			}
		}
		else if(m_nLine == 2)//Right
		{
			if(m_changing)
			{
				m_nX =  m_nX - m_nSpeed;
				// Mirror of the left-lane case: slides left and snaps to the centre when it
				// crosses it.
				if(m_nX < SCREEN_WIDTH/2){
					m_nX = SCREEN_WIDTH/2;
					m_nLine = 1;//Normal
					m_changing = false;
					setCarTexture();
				}
			}
			else
			{
				m_nX = m_nStartX + ( m_nRoadWidth * (SCREEN_HEIGHT - m_nY ) / 960);
			}
		}

	}

}
