/*
 * Animates one coin thrown up from the bottom of the screen that then falls back. flying(sub)
 * gives it a random start, spin frame and launch velocity. move() is called once per frame to
 * apply the motion, and draw() renders the coin while it is flying. In non-mini mode the coin also
 * grows as it spins.
 */
package dp.android.BaseballSlot;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DispCoin
{
	private float x, y, ball_x, ball_y, ball_w, ball_h;
	private float velocity, accel, speed;
	public int pat;
	public int type;
	public int zoom;
	private int delay;
	private boolean mini;
	/**
	 * Screen y beyond which the coin stops flying.
	 */
	private float HOLI = 480 + 80;

	private static Random rand = new Random();

	public DispCoin()
	{
		x = 0;
		y = 0;
		ball_x = 100;
		ball_y = 100;
		ball_w = 10;
		ball_h = 10;
		velocity = 10;
		accel = 1;
		speed = 1;
		flying = false;
		pat = 0;
		zoom = 0;
		type = 0;
		delay = 0;
	}

	public void init(int i)
	{
		this.flying = false;
	}
	
	public void flying(boolean sub)
	{
		this.mini = sub;
		// Starts at x 120..159 and y 440..449, rising at 5 to 14 px per frame with a sideways
		// speed of -5 to 5.
		type = rand(2);
		pat = rand(6);
		zoom = 0;
		ball_x = rand(40)+120;
		ball_y = rand(10)+440;
		this.flying = true;
		velocity = rand(10)+5;
		if(velocity > 15) velocity = 15;
		speed = 5-rand(11);
		if(speed > 5) speed = 5;
		if(speed < -5) speed = -5;
	}
	
	public boolean isFlying()
	{
		return this.flying;
	}
	
	private boolean flying;

	public void move()
	{	
		if(this.flying){
			delay++;
			// delay is back to 0 after this, so every call advances the coin.
			if(delay > 0){
				delay = 0;
			}
			
			if(mini)
			{
				if(delay == 0){
					ball_x += speed;
					ball_y -= velocity;
					// Acts as gravity: upward speed falls by 1 per frame, so a coin launched at 10
					// peaks after 10 frames.
					velocity -= accel;
					pat += 1;
					if(pat > 5) pat = 0;
				}
			}else{
				if(delay == 0){
					ball_x += speed;
					ball_y -= velocity;
					velocity -= accel;
					pat += 1;
					if(pat > 5) pat = 0;
					// pat cycles 0..5 and zoom rises at 0, 2 and 4, which adds 3 every 6 frames.
					if(pat == 0) zoom += 1;
					if(pat == 2) zoom += 1;
					if(pat == 4) zoom += 1;
				}
			}
		}
		if(ball_y > HOLI){
			this.flying = false;
		}
	}

	public Point getCenter() {
		return new Point((int) (ball_x + ball_w / 2),
				(int) (ball_y + ball_h / 2));
	}

	public void draw(Graphics g)
	{
		if(this.flying){
			if(mini){
				// Each coin is two layers from the base atlas, with the second drawn 15 px higher.
				// Size grows by 2*zoom and position shifts by zoom, so the coin stays centered as
				// it grows.
				g.drawPixmap(Assets.base, (int)ball_x-zoom, (int)ball_y-zoom, 480+pat*80, 864+type*80, 80, 80, 40+zoom*2, 40+zoom*2);
				g.drawPixmap(Assets.base, (int)ball_x-zoom, (int)ball_y-15-zoom, 480+pat*80, 799, 80, 66, 40+zoom*2, 33+zoom*2);
			}
			else{
				g.drawPixmap(Assets.base, (int)ball_x-zoom, (int)ball_y-zoom, 480+pat*80, 864+type*80, 80, 80, 40+zoom*2, 40+zoom*2);
				g.drawPixmap(Assets.base, (int)ball_x-zoom, (int)ball_y-15-zoom, 480+pat*80, 799, 80, 66, 40+zoom*2, 33+zoom*2);
			}
		}
	}

	private static int rand(int range) {
		return (rand.nextInt() >>> 1) % range;
	}
}
