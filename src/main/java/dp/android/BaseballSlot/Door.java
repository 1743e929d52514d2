/*
 * Models one door that hides a card. set draws a card type from weighted tables chosen by
 * Settings.turn, Settings.level and the two totals in Settings.score[9], and then move and draw
 * animate it. A selected door climbs pat every third move call up to 4; there winadd is raised, a
 * hit sound plays, and the card then rises on every call. open greys out doors that were not
 * selected. draw takes a slot index into reelZahyo for screen placement and reads cardZahyo[type]
 * for the card image, so type must stay within 0..9.
 */
package dp.android.BaseballSlot;

import dp.android.framework.Graphics;

import java.util.Random;

//ドアクラス
public class Door {

	private float x = 0;
	private float y = 0;
	public float card_w = 68;
	public float card_h = 85;
	public float disp_w = 101;
	public float disp_h = 105;
	
	private boolean disping = false;
	private boolean selected = false;
	private boolean winadd = false;
	public boolean glay = false;
	public int point;
	
    /**
     * Screen origins for six slots: the upper row sits at y 145 and the lower row at y 275, with x
     * at 2, 109 and 216 in each row.
     */
    public int[][] reelZahyo = {
            {(int)disp_w * 0 + 2 + 0, (int)disp_h * 0 + 145 + 0},//相手のドア
            {(int)disp_w * 1 + 2 + 6, (int)disp_h * 0 + 145 + 0},//相手のドア
            {(int)disp_w * 2 + 2 + 12, (int)disp_h * 0 + 145 + 0},//相手のドア
            {(int)disp_w * 0 + 2 + 0, (int)disp_h * 1 + 165 + 5},//自分のドア
            {(int)disp_w * 1 + 2 + 6, (int)disp_h * 1 + 165 + 5},//自分のドア
            {(int)disp_w * 2 + 2 + 12, (int)disp_h * 1 + 165 + 5},//自分のドア
    };
    /**
     * Card image origins on baseBonus for types 0..9: seven 68 px columns from x 516 on the first
     * row, then three more on the second row at y 85.
     */
    private int[][] cardZahyo = {
            //当たり外れが出るところ
            {(int)card_w * 0 + 516, (int)card_h * 0 + 0},
            {(int)card_w * 1 + 516, (int)card_h * 0 + 0},
            {(int)card_w * 2 + 516, (int)card_h * 0 + 0},
            {(int)card_w * 3 + 516, (int)card_h * 0 + 0},
            {(int)card_w * 4 + 516, (int)card_h * 0 + 0},
            {(int)card_w * 5 + 516, (int)card_h * 0 + 0},
            {(int)card_w * 6 + 516, (int)card_h * 0 + 0},
            {(int)card_w * 0 + 516, (int)card_h * 1 + 0},

            {(int)card_w * 1 + 516, (int)card_h * 1 + 0},
            {(int)card_w * 2 + 516, (int)card_h * 1 + 0},
    };
    /**
     * Door frames for pat 0..3; draw never reads this table at pat 4 or above, because that case
     * takes the card branch.
     */
    private int[][] patZahyo = {
    		{(int)disp_w * 0 + 415, (int)disp_h * 0 + 66},
    		{(int)disp_w * 0 + 415, (int)disp_h * 0 + 66},
            {(int)disp_w * 0 + 415, (int)disp_h * 0 + 66},
            {(int)disp_w * 0 + 415, (int)disp_h * 0 + 66},
            {(int)disp_w * 0 + 415, (int)disp_h * 0 + 66},
        };
    
	public int pat = 0;
	public int type = 0;
    public int delay = 0;
  
	private static Random rand = new Random(); 
	
	public Door() {
		disping = false;
		selected = false;
		winadd = false;
		glay = false;
		pat = 0;
		type = 0;
		delay = 0;
	}
	public void init(){
		disping = false;
		selected = false;
		winadd = false;
		glay = false;
		pat = 0;
		type = 0;
		delay = 0;
	}
	public void set(int no){
		// Each table is a list of percent weights ending in 100. Because a is 0..99, the 100
		// always drives it below zero, so the scan stops there at the latest. Rate0 gives type 0
		// at 90%, type 1 at 8%, and types 2 and 3 at 1% each.
		int Rate0[] = {90, 8, 1, 100, 0, 0, 0, 0, 0, 0};
		int Rate1[] = {75, 14, 7, 3, 100, 0, 0, 0, 0, 0};
		int Rate2[] = {60, 12, 10, 8, 5, 4, 100, 0, 0, 0};
		int Rate3[] = {35, 20, 10, 8, 7, 6, 5, 4, 3, 100};
		
		int a = rand(100);
		int i;
		if(Settings.turn == 17){
			// On turn 17 the type is uniform over 0..sub-1. For example, totals 3 and 4 give sub =
			// 1 and type 0; a negative sub becomes 9, and a sub of zero gives type 0.
			int sub = Settings.score[9][0] + 2 - Settings.score[9][1];
			if(sub < 0)
				sub = 9;
			if(sub > 0)
				type = rand(sub);
			else
				type = 0;
		}
		else if(Settings.score[9][0] < Settings.score[9][1]){
			if(Settings.level > 4){
				// Subtracts weights in order, and the first index that pushes a below zero becomes
				// the type. For example, Rate2 with a = 65 gives 65-60 = 5, then 5-12 < 0, so type
				// 1.
				for(i = 0; Rate2[i] != 0; i++)
					if((a -= Rate2[i]) < 0)
						break;
				type = i;
			}
			else{
				for(i = 0; Rate0[i] != 0; i++)
					if((a -= Rate0[i]) < 0)
						break;
				type = i;
			}
		}
		else{
			// Rate3 applies once half the turn reaches 7 - level; at level 3 that means from turn
			// 8 on.
			if((Settings.turn / 2) >= 7 - Settings.level){
				for(i = 0; Rate3[i] != 0; i++)
					if((a -= Rate3[i]) < 0)
						break;
				type = i;
			}
			else{
				if((Settings.score[9][1] - Settings.score[9][0]) <= 2){
					for(i = 0; Rate1[i] != 0; i++)
						if((a -= Rate1[i]) < 0)
							break;
					type = i;
				}
				else if((Settings.score[9][1] - Settings.score[9][0]) <= 5){
					for(i = 0; Rate2[i] != 0; i++)
						if((a -= Rate2[i]) < 0)
							break;
					type = i;
				}
				else{
					for(i = 0; Rate3[i] != 0; i++)
						if((a -= Rate3[i]) < 0)
							break;
					type = i;
				}
			}
		}
		
		// A large sub on turn 17 can exceed 9, and this clamp keeps cardZahyo[type] in range.
		if(type > 9){type = 9;}
		disping = true;
		pat = 0;
		delay = 0;
	}
	
	public void winadd(){
		winadd = true;
	}
	
	public void open(){
		if(!selected)
			glay = true;
	}
	
	public int getType(){
		return type;
	}
	
	public void select(){
		selected = true;
    	if(Settings.soundEnabled)
    		Assets.se01.play(1);
	}

	public boolean isdisping() {
		return disping;
	}
	public boolean isselected() {
		return selected;
	}

	public void move() {
		if (disping) {
			// delay cycles 0..2, so the stepped animations below advance once every third call.
			delay++;
			if (delay > 2) {
				delay = 0;
			}
			// A greyed door steps up to pat 5 and stays there.
			if(glay){
				if (delay == 0) {
					pat++;
					if (pat > 5) {
						pat = 5;
					}
				}
			}
			else if(winadd){
				pat++;
				if (pat > 20) {
					pat = 20;
				}
			}
			else{
				if(delay == 0){
					if(selected){
						pat++;
						// Reaching 4 reveals the card: pat is held at 4, winadd starts the rise,
						// and the sound depends on whether type is 1.
						if (pat > 4) {
							pat = 4;
							winadd = true;
							if(type != 1){//ハズレ以外の場合
		                    	if(Settings.soundEnabled)
		                    		Assets.hit1.play(1);
							}
							else{//ハズレの場合
		                    	if(Settings.soundEnabled)
		                    		Assets.hit4.play(1);
							}
						}
					}
				}
			}
		}
	}
	
	public void draw(Graphics g, int x) {
		if (disping) {
            // The card top is offset by 10 - 2*pat from the slot, so it is at +2 at pat 4 and -30
            // at pat 20.
            if(pat >= 4){//カードの描画
                g.drawPixmap(Assets.baseBonus,
                        reelZahyo[x][0] + 16,
                        reelZahyo[x][1] + 10 - (pat * 2),
                        cardZahyo[type][0],
                        cardZahyo[type][1],
                        (int)card_w + 1,
                        (int)card_h + 1,
                        (int)card_w + 1,
                        (int)card_h + 1);
                // A greyed door draws the fixed door image at source (785, 255) over the card.
                if(glay) {//ドアの描画
                    g.drawPixmap(Assets.baseBonus,
                            reelZahyo[x][0] + 4,
                            reelZahyo[x][1] + 0,
                            785,
                            255,
                            (int) disp_w + 1,
                            (int) disp_h + 1,
                            (int) disp_w + 1,
                            (int) disp_h + 1);
                }
            }
            else if(pat > 0 && pat < 4){//カードの描画
                // During pat 1..3 the card is drawn first, so the door frame drawn next covers it.
                g.drawPixmap(Assets.baseBonus,
                        reelZahyo[x][0] + 16,
                        reelZahyo[x][1] + 10,
                        cardZahyo[type][0],
                        cardZahyo[type][1],
                        (int)card_w + 1,
                        (int)card_h + 1,
                        (int)card_w + 1,
                        (int)card_h + 1);
                //ドアの描画
                g.drawPixmap(Assets.baseBonus,
                        reelZahyo[x][0] + 4,
                        reelZahyo[x][1] + 0,
                        patZahyo[pat][0],
                        patZahyo[pat][1],
                        (int)disp_w + 1,
                        (int)disp_h + 1,
                        (int)disp_w + 1,
                        (int)disp_h + 1);
            }
            else{//ドアの描画
                g.drawPixmap(Assets.baseBonus,
                        reelZahyo[x][0] + 4,
                        reelZahyo[x][1] + 0,
                        patZahyo[pat][0],
                        patZahyo[pat][1],
                        (int)disp_w + 1,
                        (int)disp_h + 1,
                        (int)disp_w + 1,
                        (int)disp_h + 1);
            }

		}
	}
	
	public void drawNumber(Graphics g, String s, int x, int y) {
		int len = s.length();
		for (int i = 0; i < len; i++) {
			int c = s.charAt(i);
			if (c == 32) {
				x += 67;
				continue;
			}
			c -= '0';
			int xx = 67 * c;
			// xx = 67*c and 469 = 7*67, so digits sit seven per row starting at x 515. For
			// example, '8' gives 536, which is source x 582 on row y 85.
			g.drawPixmap(Assets.baseBonus, x, y, xx % 469 + 515, xx / 469 * 85, 67, 85);
			x += 67 ;
		}
	}
	
	/**
	 * Pads on the left with spaces up to len; num2str(42, 4) gives "  42", and drawNumber skips 67
	 * px for each space.
	 */
	public String num2str(int n, int len){
		String s = ""+n;
		while(s.length() < len)
			s = " " + s;
		return s;
	}

	private static int rand(int max){
		// >>> 1 clears the sign bit so the result is 0..max-1; max must be positive, and set calls
		// it on turn 17 only when sub > 0.
		return (rand.nextInt() >>> 1) % max;
	}
}
