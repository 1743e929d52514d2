/*
 * Moves one runner token around a 16-point diamond and scores a run when it has passed four bases.
 * set loads how many bases to advance, and move, called once per frame, steps the position, rolls
 * each completed base into rui and spends one unit of restrun per base. On the fourth base, move
 * updates the score table, credit and stats, then resets. draw looks up coordinates by rui*4+pos.
 */
package dp.android.BaseballSlot;

import dp.android.framework.Graphics;

public class Runner{
	private boolean disping=false;

	public int pat=0;
	private int delay=0;
	public int pos=0;
	public int rui=0;	
	public int restrun=0;	//runで進む駒数
	
	//初期化
	public void init(){
		disping=false;
		pos=0;
		rui=0;
		restrun=0;
	}
	public void set(int restrun){
		this.restrun=restrun;
		disping=true;
	}
	
	//ベース表示中かどうか
	public boolean isdisping(){
		return disping;
	}
	
	/**
	 * Totals innings 0-8 for both sides into row 9, so score needs at least ten rows.
	 */
	public void scoresum(){
		int h=0,a=0;
		for(int loop=0;loop<9;loop++){
			h+=Settings.score[loop][0];
			a+=Settings.score[loop][1];
		}
		Settings.score[9][0]=h;
		Settings.score[9][1]=a;
	}
	
	public int isrestrun(){
		return restrun;
	}
	
	//移動(pos=0-3:ランナー駒の位置,rui=0-3:ランナー駒数)
	public void move(){
		boolean move_f=false;
		if(restrun>0 || rui>0 || pos>0){
			move_f=true;
			pat++;
			delay++;
			// delay wraps after 8, so the position changes only on every ninth active call.
			if(delay>8)delay=0;
		}
		if(move_f==false)return;
		if(delay==0){
			if(pos!=0){
				pos++;
				if(pos>=4){
					pos=0;
					if(restrun>0)restrun--;
					rui++;
					// Example: set(1) runs pos 1,2,3, then wraps to 0 with rui 1 and restrun 0.
					if(rui>=4){	//run ban >> add score
						if(Settings.soundEnabled)Assets.fan8.play(1);	//歓声
						Settings.score[Settings.turn/2][Settings.turn%2]++;
						Settings.credit+=100;
						Settings.datasScatterGame[1]=Settings.addSettings(Settings.datasScatterGame[1],100);
						Settings.info.set("CREDIT ADD 100",1);
						scoresum();
						init();
						return;
					}
				}
			}else{
				// With restrun at 0, pos stays 0, so the runner waits on its base while rui>0
				// keeps pat animating.
				if(restrun>0)pos=1;
			}
		}
	}
	
	//描画用座標 [rui*4+pos]
	private final int[][] zahyo={
			{143,147},{157,137},{171,126},{185,116},
			{199,105},{185,95},{171,84},{157,74},
			{143,63},{129,74},{115,84},{101,95},
			{87,105},{101,116},{115,126},{129,137}
	};
	public void draw(Graphics g){
		if(restrun>0 || rui>0 || pos>0){
			// The frame switches every 4 pat steps between two 36-pixel cells.
			g.drawPixmap(Assets.base,(zahyo[rui*4+pos][0])-2, zahyo[rui*4+pos][1]-50,320+(pat/4%2)*36,896,36,67);
		}
	}
	
}
