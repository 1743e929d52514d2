/*
 * Animates a one-line text banner: set() loads the text and type, move() advances it once per
 * frame, and draw() paints it while disping is true. Only every second move() call does any work.
 * Types 0 and 2 slide a four-frame image in from the left, 40 pixels per step, and after fadeoff()
 * they keep sliding right until hidden. Type 1 blinks centred text and then hides.
 */
package dp.android.BaseballSlot;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Information {

	private float x=0,y=0;
	private float waku_x,waku_y;
	private float waku_w=480,waku_h=74;
	private float w=0;
	private int lampMusk=0;
	private int time=0;

	private float disp_x,disp_y,disp_w,disp_h;
	private boolean disping=false;
	private boolean fadeoff=false;

	private String str="";
	public int pat=0;
	public int wakupat=0;
	public int type=0; // 0:small 1:big

	public int delay=0;
	private static Random rand = new Random();

	public Information() {
		this.disp_x =-disp_w;
		this.disp_y =13;
		this.disp_w =80;
		this.disp_h =0;
		this.w=0;
		time=0;
	}

	public void init()
	{
		disping=false;
	}

	/**
	 * Starts one frame width (480) left of the origin, so sliding in to x=0 takes 12 steps of 40.
	 */
	public void set(String text,int newtype)
	{
		type = newtype;
		time=0;
		str=text;
		disp_x=-waku_w;
		disp_y=60;
		pat=0;
		wakupat=0;
		delay=0;
		disping=true;
		fadeoff=false;
		this.w=0;
		disp_h =0;
	}

	public void fadeoff()
	{
		fadeoff=true;
	}

	public int getType(){
		return type;
	}

	public boolean isdisping()
	{
		return disping;
	}

	public void move()
	{
		if(disping)
		{
			// delay alternates 1, 0; the rest of move() runs only on calls where it wraps to 0.
			delay++;
			if(delay>1) delay=0;

			if(  delay==0 ) lampMusk++;
			else          return;

			switch( type )
			{
			case 1:
				{
					time++;
					// Hides after 59 active steps, which is 118 move() calls.
					if( time>58 )
					{
						time = 0;
						disping = false;
					}
				}
				break;

			case 0:
			case 2:
				{
					if( !fadeoff )
					{
						if( delay == 0 )
						{
							disp_x += 40;
							if( disp_x > 0 )
							{
								disp_x=0;
							}

							wakupat++;
							if( wakupat>3 ) wakupat =0;
						}
						else return;
					}
					else
					{
						if( delay == 0 )
						{
							disp_x += 40;
							// While fading, the banner keeps sliding right and hides once disp_x
							// passes 320, which is 9 steps from x=0.
							if( disp_x > 320 )
							{
								disping = false;
							}

							wakupat++;
							if( wakupat>3 ) wakupat =0;
						}
					}
				}
				break;
			}
		}
	}

	public Point getCenter()
	{
		return new Point((int)(disp_x+disp_w/2),(int)(disp_y+disp_h/2));
	}

	public void draw(Graphics g)
	{
		if( disping )
		{
			if( type==0 )
			{
				g.drawPixmap(Assets.info, (int)disp_x,
						(int)disp_y,
						0, wakupat* (int)waku_h,(int)waku_w,(int)waku_h,320,(int)waku_h);
				drawAsciiSmall(g, str,(int)disp_x,(int)disp_y);
			}else
				if( type==1 )
				{
					// Shown in five of every ten steps, so the text blinks; its position ignores
					// disp_x.
					if( time%10 <5 ) drawAsciiBig(g, str,0,225);
				}
				else
				{
					g.drawPixmap(Assets.info, (int)disp_x,
							(int)disp_y+120,
							0, wakupat* (int)waku_h,(int)waku_w,(int)waku_h,320,(int)waku_h);
					drawAsciiSmall(g, str,(int)disp_x,(int)disp_y+120);
				}
		}
	}

	public void drawAsciiBig(Graphics g, String str,int tx,int ty)
	{

		int str_z = 21;
		int len = str.length();
		if( len > 26 ) len =26;

		// Centres up to 26 glyphs, 21 pixels apart, in a 320-wide area; 10 characters start at tx
		// + (320-210)/2 = tx+55.
		int nx = tx + (320-len*str_z)/2;
		for( int i=0; i< len; i++ )
		{
			int c = str.charAt(i);
			if( c != ' ')
			{
				if( c>= 'A' )
				{
					c -= 'A';
					c += 10;
				}
				else
				{
					c -= '0';
				}

				// The big sheet has eleven 43x46 cells per row; 'B' maps to index 11, so it comes
				// from sx=0, sy=46.
				int sx = (c%11)*43;
				int sy = (c/11)*46;
				g.drawPixmap(Assets.asciibig, nx, ty, sx, sy,43,46,21,46);
			}
			nx += 21;
		}
	}

	public void drawAsciiSmall(Graphics g, String str,int tx,int ty)
	{
		int str_z = 15;
		int len = str.length();
		if( len > 26 ) len =26;

		int nx = tx + (320-len*str_z)/2;
		// Centres 16-pixel glyphs in the 74-pixel frame: ty + (74-16)/2 = ty+29.
		int ny = ty + ((int)waku_h-(str_z+1))/2;
		for( int i=0; i< len; i++ )
		{
			int c = str.charAt(i);
			if( c != ' ')
			{
				if( c>= 'A' )
				{
					c -= 'A';
					c += 10;
				}
				else
				{
					c -= '0';
				}

				// The small sheet has sixteen 30x32 cells per row, drawn at 15x16; 'G' maps to
				// index 16, so it comes from sx=0, sy=32.
				int sx = (c%16)*30;
				int sy = (c/16)*32;
				g.drawPixmap(Assets.asciismall, nx, ny, sx, sy,30,32,str_z,str_z+1);
			}
			nx += str_z;
		}
	}

	private static int rand(int n)
	{
		return((rand.nextInt()>>>1)%n);
	}
}
