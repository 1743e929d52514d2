/*
 * Full-screen black fade: set starts it, and each move adds 0.016 until 0.5, when it stops.
 */
package dp.android.BaseballSlot;

import android.graphics.Color;

import dp.android.framework.Graphics;

public class Splash {
	private boolean disping=false;
	public float splash_tm=0;
	//コンストラクタ
	public Splash(){
		
	}
	public void init(int m){
		disping=false;
		splash_tm=0;
	}
	public void set(){
		disping=true;
		splash_tm=0;
	}
	//表示中かどうか
	public boolean isDisping(){
		return disping;
	}
	public void move(){//更新
		if(disping==true){
			splash_tm+=0.016F;
			if(splash_tm>0.5){
				splash_tm=0.5f;
				disping=false;
			}
		}
	}
	public void dispOff(){
		disping=false;
	}
	public void draw(Graphics g) {//描画
		if(disping==true){
			// Alpha is 255-tm*510, so tm 0.25 gives 127.
			g.drawRect(0,0,321,481, Color.argb((int)(255-(splash_tm*2)*255), 0x00, 0x00, 0x00));
		}
	}
}
