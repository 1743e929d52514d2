/*
 * Animated overlay drawn on one reel cell. flying starts the animation with its height growing
 * from 0, and reflying starts it at full height 68. move advances the counters once per call. draw
 * paints a base tile, a strip chosen by type and a frame overlay at the given column and row.
 * getCenter returns the midpoint of the disp box.
 */
package dp.android.BaseballSlot;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class SmallSymbol{
	//リールまたはランナー
	private static Random rand=new Random();
	private float HOLI=400;//ホールインディスプレイ高さ
	
	private float x=0,y=0;	//表示X座標
	
	private float    disp_x=100,disp_y=100,disp_w=86,disp_h=174;//表示座標
	private float dispWidthOffset=0;
	private float gravity=10,gravityStep=1,speed=1;			//重力
	public boolean flying=false;				//当たったかどうか

	private int[][] reelZahyo={{3,184},{66,184},{129,184},{192,184},{255,184}};
	
	/*ランナー*/
	public int pat=0;
	public int wakupat=0;
	public int type=0;
	public int delay=0;
	
	//コンストラクタ
	public SmallSymbol(){
		// Height starts at 0, so getCenter first returns y at disp_y.
		disp_w=80;//本来の幅
		disp_h=0;
		dispWidthOffset=0;
	}
	
	//初期化
	public void init(){
		flying=false;
	}
	
	//フライ
	public void flying(int type){
		this.type=type;
		pat=0;wakupat=0;//ランナー
		delay=0;
		flying=true;
		dispWidthOffset=0;
		disp_h=0;
	}
	public void reflying(int type){
		this.type=type;
		pat=0;wakupat=0;//ランナー
		delay=0;
		flying=true;
		dispWidthOffset=0;
		disp_h=68;
	}
	
	//ホールインタイプを返す
	public int getType(){
		return type;
	}
	
	//フライ中か返す
	public boolean isFlying(){
		return flying;
	}
	
	//マイフレのアクション
	public void move(){
		int step=5;
		if(flying==true){
			delay++;
			if(delay>5)delay=0;
				dispWidthOffset=0;
				// Height grows 5 per call and is capped at 68, reached on the 14th call from 0.
				disp_h+=step;
				//border check
				if(disp_h>68){
					disp_h=68;
				}
			
			// delay cycles 0..5, so pat and wakupat advance every sixth call. pat runs 0-7 and
			// wakupat runs 0-9.
			if(delay==0){
				pat++;
				if(pat>7)pat=0;
				//ランナー
				wakupat++;
				if(wakupat>9)wakupat=0;
			}
		}
	}

	//当たり判定
	public Point getCenter(){
		// With defaults x is 100+80/2=140. At height 68, y is 100+34=134.
		return new Point((int)(disp_x+disp_w/2),(int)(disp_y+disp_h/2));
	}
	//描画
	public void draw(Graphics g,int order,int y) {
		if(flying==true){
			if(type==8192){
				// Columns come from reelZahyo, and each row y moves down 62 pixels.
				g.drawPixmap(Assets.reel,reelZahyo[order][0],reelZahyo[order][1]+y*62,186,496,62,62,62,62);
				g.drawPixmap(Assets.reel,reelZahyo[order][0],reelZahyo[order][1]+y*62,pat*62,558,62,62,62,62);
			}else if(type==73712){
				// This strip has six frames, so pat is wrapped here during drawing as well.
				if(pat>5)pat=0;
				g.drawPixmap(Assets.reel,reelZahyo[order][0],reelZahyo[order][1]+y*62,186,496,62,62,62,62);
				g.drawPixmap(Assets.reel,reelZahyo[order][0],reelZahyo[order][1]+y*62,pat*62,682,62,62,62,62);
			}
			//ワクドンコロ
			g.drawPixmap(Assets.wakudai,reelZahyo[order][0]-15,reelZahyo[order][1]+y*62-15,wakupat%5*95,wakupat/5*240,95,240,92,92);
		}
	}
	private static int rand(int m){
		return (rand.nextInt() >>> 1) % m;
	}

}
