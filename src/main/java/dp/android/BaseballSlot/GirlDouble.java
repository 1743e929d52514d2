/*
 * Slides an illustration across the 320 px wide screen in stages. set picks the image set and
 * stage, move drives the position and timers, and draw shows the frame chosen by stage and pat.
 * The image enters from the right, pauses with its centre near x 160, then leaves to the left. On
 * stage 10 it then switches to a full-screen picture that fades in from black and out to white
 * before ending. isDispEnd reports when a run has finished, after either the exit or that picture.
 */
package dp.android.BaseballSlot;

import android.graphics.Color;
import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class GirlDouble {
	private float HOLI = 400;
	private float x = 0;
	private float y = 0;
	private float disp_x = 480;
	private float disp_y = 0;
	private float disp_w = 72;
	private float disp_h = 80;
	
    private float s = 1;//速さ
    
	private boolean disping = false;
	private boolean dispend = true;
	private boolean complete = false;
	
	private static Random rand = new Random(); 
	
    /**
     * Frame width and height for each image set, indexed by type.
     */
    private int[][] sizetbl = {
    		//挿絵の大きさ
            {165, 480},
            {190, 480},
            {159, 480},
            {0, 0}
    };
    
    //挿絵の切り出し位置
    private int postbl[][][] = {
            {
                {0, 0, 0, 0},
                    {0, 0, 165, 0},
                    {165, 0, 330, 0},
                    {330, 0, 495, 0},
                    {495, 0, 660, 0},
                    {660, 0, 825, 0},
                    {825, 0, 0, 480},
                    {0, 480, 165, 480},
                    {165, 480, 330, 480},
                    {330, 480, 495, 480},
                    {495, 480, 495, 480},
                {0,0}
            },
            {
                    {0, 0, 0, 0},
                {0, 0, 190, 0},
                {190, 0, 380, 0},
                {380, 0, 570, 0},
                {570, 0, 760, 0},
                {760, 0, 0, 480},
                {0, 480, 190, 480},
                {190, 480, 380, 480},
                {380, 480, 570, 480},
                {570, 480, 760, 480},
                {760, 480, 760, 480},
                {0,0}
            },
            {
                {0, 0, 0, 0},
                {0, 0, 158, 0},
                {158, 0, 316, 0},
                {316, 0, 474, 0},
                {474, 0, 632, 0},
                {632, 0, 790, 0},
                {790, 0, 0, 480},
                {0, 480, 158, 480},
                {158, 480, 316, 480},
                {316, 480, 474, 480},
                {474, 480, 474, 480},
                {0,0}
            }
    };
    
    /**
     * pt is reset by set and dispOff but not read here; pat selects one of the two source frames
     * in a postbl row.
     */
    public int pt = 0;
    public int pat = 0;
    public int type = 0;//嬢の種類
    public int stage = 0;//何球目か
    public int delay = 0;
    public int time = 0;
    
	public void init(int type){
		disping = false;
		dispend = true;
		complete = false;
	}
	public void set(int st, int type){
		this.type = type;
		stage = st;
		time = 0;
		pt = 0;
		pat = 0;
		// Starts just off the right edge, at x 320.
		disp_x = 320;
		disp_y = 0;
		disping = true;
		dispend = false;
		complete = false;
		disp_w = sizetbl[type][0];
		disp_h = sizetbl[type][1];
		// Speed is rand(10) + 10, so the image moves 10..19 px per call.
		s = rand(10) + 10;
		if(s > 20)
			s = 20;
	}
	
	public boolean isDisping() {
		return disping;
	}
	public boolean isDispEnd() {
		return dispend;
	}
	
	public void move() {
		if (disping) {
			if(!complete){
				delay++;
				// pat flips between 0 and 1 every six calls, alternating the two frames of a
				// stage.
				if (delay > 5) {
					delay = 0;
					pat++;
					if(pat > 1)
						pat = 0;
				}
				// Phase one moves left until the left edge passes 160 - disp_w/2, meaning the
				// centre has crossed x 160, and then starts the hold timer.
				if(time == 0)
					if ((disp_x -= s) < 160 - disp_w / 2){
						time = 1;
						if(Settings.soundEnabled)
							Assets.yokoku4.play(1);
					}
				// The hold lasts until time reaches 80 for stages below 10 and 400 for stage 10,
				// because stage/10*4+1 is 1 or 5.
				if(time != 0 && time < (stage / 10 * 4 + 1) * 80)
					time++;
				if(time != 0 && time >= (stage / 10 * 4 + 1) * 80)
					disp_x -= s;
				// Once the image is fully past the left edge, stage 10 enters the full-screen
				// picture phase and the other stages end here.
				if (disp_x < -disp_w){
					if(stage == 10){
						complete = true;
						time = 0;
						if(Settings.soundEnabled)
							Assets.yokoku4.play(1);
					}
					else{
						disping = false;
						dispend = true;
					}
				}
			}
		}
		
		// In the picture phase, time steps every six calls and the run ends once time passes 50.
		if(complete){
			delay++;
			if (delay > 5) {
				delay = 0;
				time++;
			}
			if(time > 50){
				disping = false;
				dispend = true;
			}
		}
	}
	
	/**
	 * Stops display and movement without setting dispend.
	 */
	public void dispOff(){
		disping = false;
		pt = 0;
	}
	
	public Point getCenter(){
		return new Point((int)(disp_x + disp_w / 2), (int)(disp_y + disp_h / 2));
	}
	
	public void draw(Graphics g) {
		if (disping && !complete) {
			switch(type){//挿絵の描画
			case 0:
				// The postbl row [type][stage] holds source x,y for pat 0 and then for pat 1; for
				// example, type 0 stage 3 reads (330, 0) or (495, 0).
				g.drawPixmap(Assets.girl, (int)disp_x, (int)disp_y, postbl[type][stage][pat * 2], postbl[type][stage][pat * 2 + 1], (int)disp_w, (int)disp_h, (int)disp_w, (int)disp_h);
				break;
			case 1:
				g.drawPixmap(Assets.girl, (int)disp_x, (int)disp_y, postbl[type][stage][pat * 2], postbl[type][stage][pat * 2 + 1], (int)disp_w, (int)disp_h, (int)disp_w, (int)disp_h);
				break;
			case 2:
				g.drawPixmap(Assets.girl, (int)disp_x, (int)disp_y, postbl[type][stage][pat * 2], postbl[type][stage][pat * 2 + 1], (int)disp_w, (int)disp_h, (int)disp_w, (int)disp_h);
				break;
			// Types outside 0..2 draw nothing.
			default:
				break;
			}
		}
		if(disping && complete){
			// Draws a red 321x481 rectangle over the whole screen first, then the picture for the
			// type on top.
			g.drawRect(0, 0, 321, 481, Color.RED);
			switch(type){
			case 0:
				g.drawPixmap(Assets.reel, 0, 25, 256, 0, 321, 457);
				break;
			case 1:
				g.drawPixmap(Assets.base, 0, 35, 315, 578, 312, 446);
				break;
			case 2:
				g.drawPixmap(Assets.base, 9, 11, 630, 553, 313, 470);
				break;
			default:
				break;
			}
	
			if(time < 5){
				// Fades in from black: alpha is 255 at time 0 and falls to 51 at time 4.
				g.drawRect(0, 0, 321, 481, Color.argb(255 - time * 255 / 5,0,0,0));
			}
			else if(time > 30){
				// Fades out to white: time 31 gives alpha 255 - 19*255/20 = 13, which rises to 255
				// at time 50.
				g.drawRect(0, 0, 321, 481, Color.argb(255 - (50 - time) * 255 / 20,255,255,255));
			}
		}
	}
	
	/**
	 * >>> 1 clears the sign bit so the result is 0..max-1; max must be positive.
	 */
	private static int rand(int max){
		return (rand.nextInt() >>> 1) % max;
	}
}
