/*
 * Keeps the slot game's whole state in static fields and stores it as one comma-separated text
 * record in the app's private storage. load reads a primary file and then a backup through
 * file2data and loadsavedata. If neither parses or passes the checksum, it falls back to initDatas
 * plus a fresh save. save builds the record in the order loadsavedata reads it, appends calcSum as
 * the last field, and writes the same bytes to both files through data2file. Any new field has to
 * go into save and loadsavedata at the same position, and also into calcSum and initDatas. The
 * remaining static helpers clamp counters and derive values from the data arrays.
 */
package dp.android.BaseballSlot;

import android.content.Context;
import android.util.Log;

import dp.android.framework.FileIO;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Every field is static, so all instances share one state; constructing the class only refills the
 * shared runner array.
 */
public class Settings {
	public static boolean soundEnabled = true;
	public static float averageDeltaTime;
	/**
	 * Each construction puts four new Runner objects into the static array, replacing whatever
	 * runners, loaded or not, it held before.
	 */
	public Settings(){
		for(int i=0;i<4;i++){
			runner[i]=new Runner();
		}
	}
	/**
	 * Holds the current game phase as one of the _GS_ codes below; it is saved and restored with
	 * the rest of the record, and initDatas sets it to _GS_Gameover.
	 */
	public static int state;
	public static int bet=25;
	public static int credit=1000;
	public static int originalWin=0;
	public static int doubleTry=0;
	public static int win=0;
	public static int paid=0;
	public static int ctFreeGame=0;
	public static int ctFreeGameOdds=1;
	public static int freeWin=0;
	public static int selectGirl=0;
	public static int ctMissionGame=0;
	public static int ctMissionRround=0;
	public static int numberMission=0;
	public static int[] numberMissionClr={0,0,0};
	public static int[] missions={0,0,0};
	public static int rightNextMissionClear=0;
	public static int rightNextGame777=0;
	public static int ctBar=0;
	public static int ctChanceGame=0;
	/**
	 * Written to the record as a long, but calcSum adds only its low 32 bits through the (int)
	 * cast. save and load both use that same cast, so the stored and recomputed sums still agree.
	 */
	public static long nextservicetime=0;
	public static int ctNekocan=5;
	public static long nextnekotime=0;

	public static int level = 0;
	public static int feel = 3;
	public static int exist = 0;
	public static int costume = 0;
	public static int[] level_credit={0,0,0};
	public static int[] feel_ct = {0,0,0};
	public static int[] coin_ct = {0,0,0};

	public static int ctSymbol = 0;
	public static int flBonusKind = 0;

	public static int datasCenterJK=0;
	public static int nextCtFreegame=0;

	public static int ctBell=0;
	public static int ctHitContinue=0;
	public static int[] compHitPicture={0,0,0,0,0,0,0,0,0,0,0,0};

	public static int[] posBell={0,0,0,0,0,0,0,0,0};
	public static int[][] score={{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0}};
	public static int[] outcount={0,0,0};
	public static int turn=0;
	public static int[] datasNormal={0,0,0,0,0};
	public static int[] datasFreeGame={0,0,0,0,0};
	public static int[] datasWildGame={0,0,0,0,0};
	public static int[] datasScatterGame={0,0,0,0,0};
	public static int[] datasBonusGame={0,0,0,0,0};
	public static int[] datasDouble={0,0,0,0,0,0,0,0,0,0};
	public static int[][] datasLineYaku={{0,0,0,0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0,0,0,0}};
	public static int[] datasAllYaku={0,0,0,0,0,0,0,0,0,0};
	public static int[] datasAll7Yaku={0,0,0,0,0,0,0,0,0,0};
	public static int [][] datasExtraYaku={{0,0,0,0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0,0,0,0},{0,0,0,0,0,0,0,0,0,0,0,0}};
	public static int mydatas7bingo=0;
	public static int[] mydatas7bingoPos={0,0,0,0,0,0,0,0,0};
	private static final int CREDIT_ADD_INTERVAL = 40000;
	
	public static int m_toDispScaleW;
	public static int m_toDispScaleH;
	public static float m_scaleX;
	public static float m_scaleY;
	public static float m_dispOffW;
	public static float m_dispOffH;
	/**
	 * Shared reel object whose flreel, samepos, bigsymbol and smallsymbol members are read and
	 * written directly by save, loadsavedata and calcSum.
	 */
	public static Reels5 reels=new Reels5();
	/**
	 * _BET_MIN is also the default bet restored by initDatas, and _NUM_MAX is the ceiling applied
	 * in addSettings.
	 */
	public static int _BET_MAX=250;
	public static int _BET_MIN=25;
	public static int _NUM_DOUBLEMAX=1000000;
	public static int _NUM_MAX=100000000;
	/**
	 * The phase codes are grouped in numeric ranges that follow their names: 0 to 9, then 10 to 16
	 * for the Double codes, 20s for BonusGame, 30s for ScatterGame, 50s for WildGame, 60s for
	 * FreeGame, and 99 and 100 last.
	 */
	final static public int _GS_Gameover =0;
	final static public int _GS_Ready=1;
	final static public int _GS_Lottery=2;
	final static public int _GS_StopSet=3;
	final static public int _GS_Stopwait=4;
	final static public int _GS_ReelReStopWait=5;
	final static public int _GS_Hitdisp=6;
	final static public int _GS_NormalWinadd=7;
	final static public int _GS_NormalPayout=8;
	final static public int _GS_NormalGameend=9;
	final static public int _GS_DoubleInit=10;
	final static public int _GS_DoubleLottery=11;	
	final static public int _GS_DoubleStopSet=12;
	final static public int _GS_DoubleStopwait=13;
	final static public int _GS_DoubleHitdisp=14;
	final static public int _GS_DoubleWinadd=15;	
	final static public int _GS_DoubleEnd=16;
	final static public int _GS_BonusGameInit=20;
	final static public int _GS_BonusGameLottery=21;
	final static public int _GS_BonusGameStopSet=22;
	final static public int _GS_BonusGameStopwait=23;
	final static public int _GS_BonusGameHitdisp=24;
	final static public int _GS_BonusGameWinadd=25;
	final static public int _GS_BonusGameEnd=26;
	
	final static public int _GS_ScatterGameInit=30;	
	final static public int _GS_ScatterGameInit1=31;
	final static public int _GS_ScatterGameInit2=32;
	final static public int _GS_ScatterGameInit3=33;
	final static public int _GS_ScatterGameLottery=34;
	final static public int _GS_ScatterGameStopSet=35;
	final static public int _GS_ScatterGameStopwait=36;
	final static public int _GS_ScatterGameHitdisp=37;
	final static public int _GS_ScatterGameWinadd=38;
	final static public int _GS_ScatterGamePayout=39;	
	final static public int _GS_ScatterGameEnd=40;
	
	final static public int _GS_FreeGameInit=60;
	final static public int _GS_FreeGameLottery=61;
	final static public int _GS_FreeGameStopwait=62;

	final static public int _GS_FreeGameHitdisp=63;
	final static public int _GS_FreeGameWinadd=64;	
	final static public int _GS_FreeGameEnd=65;
	final static public int _GS_WildGameInit=50;
	final static public int _GS_WildGameLottery=51;
	final static public int _GS_WildGameStopSet=52;
	final static public int _GS_WildGameStopwait=53;
	final static public int _GS_WildGameHitdisp=54;
	final static public int _GS_WildGameWinadd=55;
	final static public int _GS_WildGamePayout=56;	
	final static public int _GS_WildGameEnd=57;

	final static public int _GS_Payout=99;
	final static public int _GS_Gameend=100;
	/**
	 * info, splash and credithelpup are single shared instances, created when the class is first
	 * initialized.
	 */
	public static Information info=new Information();
	public static Splash splash=new Splash();
	/**
	 * Filled by the constructor or lazily in load. loadsavedata, calcSum, save and initDatas all
	 * dereference each of the four entries, so none of them may run before the array has been
	 * filled.
	 */
	static Runner[] runner=new Runner[4];
	public static CreditHelpUp credithelpup=new CreditHelpUp();
	public static void load(FileIO files,Context ctx) {
		// Missing runners are created first because both the parse and initDatas write through
		// runner[j] directly and would otherwise throw a NullPointerException.
		for(int i=0;i<4;i++){
			if(runner[i]==null){
				runner[i]=new Runner();
			}
		}
		try {
			Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd","1\ufffd\u0096\ufffd");
			// A false return means the primary record parsed fully but failed the checksum. A
			// thrown exception (missing file, too few fields, a bad number) goes to the outer
			// catch instead. Both cases then try the backup file.
			if(!loadsavedata(new String(file2data(ctx,saveFileName1)))){
				try {
					Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd","2\ufffd\u0096\ufffd");
					if(!loadsavedata(new String(file2data(ctx,saveFileName2)))){
						// Neither file gave a usable record, so defaults are restored and written
						// to both files at once, giving the next start a record whose checksum
						// matches.
						initDatas();
						reels.randomPos();
						save(files,ctx);
					}
				} catch (Exception e) {
					initDatas();
					reels.randomPos();
					save(files,ctx);
				} 
			}
		} catch (Exception e) {
			try {
				Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd","2\ufffd\u0096\ufffd");
				// This path runs when reading or parsing the primary file threw. Any fields it
				// overwrote before failing are replaced again here by a full backup parse, or by
				// initDatas if the backup also fails.
				if(!loadsavedata(new String(file2data(ctx,saveFileName2)))){
					initDatas();
					reels.randomPos();
					save(files,ctx);
				}
		} catch (Exception e2) {
			initDatas();
			reels.randomPos();
			save(files,ctx);
		}
		}
	}
	/**
	 * getBase64EncodedPublicKey joins five parts in order 1 to 5: parts 1, 3 and 5 come from these
	 * fields, and parts 2 and 4 are literals inside the method.
	 */
	static String value1 = "YOUR_PUBLIC_KEY_PART_1";
	static String value3 = "YOUR_PUBLIC_KEY_PART_3";
	static String value5 = "YOUR_PUBLIC_KEY_PART_5";
	public static String getBase64EncodedPublicKey(){
		return value1+"YOUR_PUBLIC_KEY_PART_2"+
		value3+"YOUR_PUBLIC_KEY_PART_4"+
		value5;
	}
	
	/**
	 * Primary and backup file names in app-private storage; save writes identical bytes to both,
	 * and load tries them in this order.
	 */
	static String saveFileName1=".line8_9003";
	static String saveFileName2=".line8_9003_bk";
	
	// Parses the comma-separated save record; returns false when the stored checksum does not match
	private static boolean loadsavedata(String records_readstr){
		// split drops trailing empty strings and each read moves i forward by one, so a record
		// with too few fields throws ArrayIndexOutOfBoundsException, which load catches.
		String[] a=records_readstr.split(",");
		
		int i=0;
		// Fields are assigned as they are parsed, so a record that fails halfway, or fails the
		// checksum at the end, has already overwritten the earlier statics; load relies on a later
		// parse or on initDatas to replace them.
		soundEnabled=Boolean.parseBoolean(a[i++]);
		averageDeltaTime=Float.parseFloat(a[i++]);
		state=Integer.parseInt(a[i++]);
		bet=Integer.parseInt(a[i++]);
		credit=Integer.parseInt(a[i++]);
		originalWin=Integer.parseInt(a[i++]);
		doubleTry=Integer.parseInt(a[i++]);
		win=Integer.parseInt(a[i++]);
		paid=Integer.parseInt(a[i++]);
		ctFreeGame=Integer.parseInt(a[i++]);
		ctFreeGameOdds=Integer.parseInt(a[i++]);
		freeWin=Integer.parseInt(a[i++]);
		
		selectGirl=Integer.parseInt(a[i++]);
		
		ctMissionGame=Integer.parseInt(a[i++]);
		ctMissionRround=Integer.parseInt(a[i++]);
		numberMission=Integer.parseInt(a[i++]);
		rightNextMissionClear=Integer.parseInt(a[i++]);
		rightNextGame777=Integer.parseInt(a[i++]);
		
		ctBar=Integer.parseInt(a[i++]);
		ctChanceGame=Integer.parseInt(a[i++]);
		nextservicetime=Long.parseLong(a[i++]);
		ctNekocan=Integer.parseInt(a[i++]);
		nextnekotime=Long.parseLong(a[i++]);

		level=Integer.parseInt(a[i++]);
		feel=Integer.parseInt(a[i++]);
		exist=Integer.parseInt(a[i++]);
		costume=Integer.parseInt(a[i++]);

		ctSymbol=Integer.parseInt(a[i++]);
		flBonusKind=Integer.parseInt(a[i++]);

		datasCenterJK=Integer.parseInt(a[i++]);
		nextCtFreegame=Integer.parseInt(a[i++]);
		ctBell=Integer.parseInt(a[i++]);
		ctHitContinue=Integer.parseInt(a[i++]);		
		// The array loops read exactly as many entries as the matching loops in save write, so the
		// counts in both methods must change together.
		for(int j=0;j<12;j++){
			compHitPicture[j]=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<9;j++){
			posBell[j]=Integer.parseInt(a[i++]);
		}

		for(int j=0;j<3;j++){
			numberMissionClr[j]=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<3;j++){
			missions[j]=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<5;j++){
			datasNormal[j]=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<5;j++){
			datasFreeGame[j]=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<5;j++){
			datasWildGame[j]=Integer.parseInt(a[i++]);
		}

		for(int j=0;j<5;j++){
			datasScatterGame[j]=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<5;j++){
			datasBonusGame[j]=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<9;j++){
			datasDouble[j]=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<3;j++){
			for(int k=0;k<12;k++){
				datasLineYaku[j][k]=Integer.parseInt(a[i++]);
			}
		}
		for(int j=0;j<10;j++){
			datasAllYaku[j]=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<10;j++){
			datasAll7Yaku[j]=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<3;j++){
			for(int k=0;k<12;k++){
				datasExtraYaku[j][k]=Integer.parseInt(a[i++]);
			}
		}
		mydatas7bingo=Integer.parseInt(a[i++]);

		for(int j=0;j<9;j++){
			mydatas7bingoPos[j]=Integer.parseInt(a[i++]);
		}
		// Index 4 of each reel's flreel row is read before index 3, mirroring the order save
		// writes them.
		for(int j=0;j<5;j++){
			reels.flreel[j][4]=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<5;j++){
			reels.flreel[j][3]=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<3;j++){
			level_credit[j] = Integer.parseInt(a[i++]);
		}
		for(int j=0;j<3;j++){
			feel_ct[j] = Integer.parseInt(a[i++]);
		}
		for(int j=0;j<3;j++){
			coin_ct[j] = Integer.parseInt(a[i++]);
		}

		for(int j=0;j<8;j++){
			reels.samepos[j]=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<5;j++){
			// Flying flags and types are read in separate passes of five, first for the big
			// symbols and then for each of the three small-symbol rows; save uses the same
			// grouping.
			reels.bigsymbol[j].flying=Boolean.parseBoolean(a[i++]);
		}
		for(int j=0;j<5;j++){
			reels.bigsymbol[j].type=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<5;j++){
			reels.smallsymbol[j][0].flying=Boolean.parseBoolean(a[i++]);
		}
		for(int j=0;j<5;j++){
			reels.smallsymbol[j][0].type=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<5;j++){
			reels.smallsymbol[j][1].flying=Boolean.parseBoolean(a[i++]);
		}
		for(int j=0;j<5;j++){
			reels.smallsymbol[j][1].type=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<5;j++){
			reels.smallsymbol[j][2].flying=Boolean.parseBoolean(a[i++]);
		}
		for(int j=0;j<5;j++){
			reels.smallsymbol[j][2].type=Integer.parseInt(a[i++]);
		}
		for(int j=0;j<10;j++){
			for(int k=0;k<2;k++){
				score[j][k]=Integer.parseInt(a[i++]);
			}
		}
		for(int j=0;j<3;j++){
			outcount[j]=Integer.parseInt(a[i++]);
		}
		turn=Integer.parseInt(a[i++]);
		// Each runner contributes three values, interleaved runner by runner rather than grouped
		// by field.
		for(int j=0;j<4;j++){
			runner[j].pos=Integer.parseInt(a[i++]);
			runner[j].rui=Integer.parseInt(a[i++]);
			runner[j].restrun=Integer.parseInt(a[i++]);
		}
		// The checksum is the last field. Suppose an edited file raises credit from 1000 to 1500
		// but leaves this value alone: calcSum then comes out 500 higher and the method returns
		// false.
		int sum=Integer.parseInt(a[i++]);
		
		Log.v("load\ufffd\ufffdsum",""+sum);
		if(sum!=calcSum()){
			Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\u01cd\ufffd","err");			
			return false;
		}		
		return true;
	}
	public static void save(FileIO files,Context ctx) {
		int i=0;
		// The sum is taken before the string is built; nothing in between changes a field, so it
		// matches the values written.
		int sum=calcSum();
		String records="";
		
		Log.v("save\ufffd\ufffdsum",""+sum);

		// Each value is followed by a comma, in exactly the order loadsavedata reads them back.
		records+=Boolean.toString(soundEnabled)+",";
		records+=Float.toString(averageDeltaTime)+",";
		records+=Integer.toString(state)+",";
		records+=Integer.toString(bet)+",";
		records+=Integer.toString(credit)+",";
		records+=Integer.toString(originalWin)+",";
		records+=Integer.toString(doubleTry)+",";
		records+=Integer.toString(win)+",";
		records+=Integer.toString(paid)+",";			
		records+=Integer.toString(ctFreeGame)+",";
		records+=Integer.toString(ctFreeGameOdds)+",";
		records+=Integer.toString(freeWin)+",";
		
		records+=Integer.toString(selectGirl)+",";
		
		records+=Integer.toString(ctMissionGame)+",";
		records+=Integer.toString(ctMissionRround)+",";
		records+=Integer.toString(numberMission)+",";
		records+=Integer.toString(rightNextMissionClear)+",";
		records+=Integer.toString(rightNextGame777)+",";
		
		records+=Integer.toString(ctBar)+",";
		records+=Integer.toString(ctChanceGame)+",";
		records+=Long.toString(nextservicetime)+",";
		records+=Integer.toString(ctNekocan)+",";
		records+=Long.toString(nextnekotime)+",";
		records+=Integer.toString(level)+",";
		records+=Integer.toString(feel)+",";
		records+=Integer.toString(exist)+",";
		records+=Integer.toString(costume)+",";

		records+=Integer.toString(ctSymbol)+",";
		records+=Integer.toString(flBonusKind)+",";

		records+=Integer.toString(datasCenterJK)+",";

		records+=Integer.toString(nextCtFreegame)+",";
		records+=Integer.toString(ctBell)+",";
		records+=Integer.toString(ctHitContinue)+",";
		for(i=0;i<12;i++){
			records+=Integer.toString(compHitPicture[i])+",";		
		}
		for(i=0;i<9;i++){
			records+=Integer.toString(posBell[i])+",";
		}

		for(i=0;i<3;i++){
			records+=Integer.toString(numberMissionClr[i])+",";
		}
		for(i=0;i<3;i++){
			records+=Integer.toString(missions[i])+",";
		}

		for(i=0;i<5;i++){
			records+=Integer.toString(datasNormal[i])+",";
		}
		for(i=0;i<5;i++){
			records+=Integer.toString(datasFreeGame[i])+",";
		}
		for(i=0;i<5;i++){
			records+=Integer.toString(datasWildGame[i])+",";
		}

		for(i=0;i<5;i++){
			records+=Integer.toString(datasScatterGame[i])+",";
		}
		for(i=0;i<5;i++){
			records+=Integer.toString(datasBonusGame[i])+",";
		}
		for(i=0;i<9;i++){
			records+=Integer.toString(datasDouble[i])+",";
		}
		for(i=0;i<3;i++){
			for(int j=0;j<12;j++){
				records+=Integer.toString(datasLineYaku[i][j])+",";
			}
		}
		for(i=0;i<10;i++){
			records+=Integer.toString(datasAllYaku[i])+",";
		}
		for(i=0;i<10;i++){
			records+=Integer.toString(datasAll7Yaku[i])+",";
		}
		for(i=0;i<3;i++){
			for(int j=0;j<12;j++){
				records+=Integer.toString(datasExtraYaku[i][j])+",";
			}
		}
		records+=Integer.toString(mydatas7bingo)+",";

		for(i=0;i<9;i++){
			records+=Integer.toString(mydatas7bingoPos[i])+",";
		}
		for(i=0;i<5;i++){
			records+=Integer.toString(reels.flreel[i][4])+",";
		}
		for(i=0;i<5;i++){
			records+=Integer.toString(reels.flreel[i][3])+",";
		}

		for(i=0;i<3;i++){
			records+=Integer.toString(level_credit[i])+",";
		}
		for(i=0;i<3;i++){
			records+=Integer.toString(feel_ct[i])+",";
		}
		for(i=0;i<3;i++){
			records+=Integer.toString(coin_ct[i])+",";
		}

		for(i=0;i<8;i++){
			records+=Integer.toString(reels.samepos[i])+",";
		}
		for(i=0;i<5;i++){
			records+=Boolean.toString(reels.bigsymbol[i].flying)+",";
		}
		for(i=0;i<5;i++){
			records+=Integer.toString(reels.bigsymbol[i].getType())+",";
		}
		for(i=0;i<5;i++){
			records+=Boolean.toString(reels.smallsymbol[i][0].flying)+",";
		}
		for(i=0;i<5;i++){
			records+=Integer.toString(reels.smallsymbol[i][0].getType())+",";
		}
		for(i=0;i<5;i++){
			records+=Boolean.toString(reels.smallsymbol[i][1].flying)+",";
		}
		for(i=0;i<5;i++){
			records+=Integer.toString(reels.smallsymbol[i][1].getType())+",";
		}
		for(i=0;i<5;i++){
			records+=Boolean.toString(reels.smallsymbol[i][2].flying)+",";
		}
		for(i=0;i<5;i++){
			records+=Integer.toString(reels.smallsymbol[i][2].getType())+",";
		}
		for(i=0;i<10;i++){
			for(int j=0;j<2;j++){
				records+=Integer.toString(score[i][j])+",";
			}
		}
		for(i=0;i<3;i++){
			records+=Integer.toString(outcount[i])+",";
		}		
		records+=Integer.toString(turn)+",";
		for(i=0;i<4;i++){
			records+=Integer.toString(runner[i].pos)+",";
			records+=Integer.toString(runner[i].rui)+",";
			records+=Integer.toString(runner[i].restrun)+",";
		}		
		// No comma follows the sum, so split in loadsavedata yields it as the final element.
		records+=Integer.toString(sum);
		
		// Each write has its own try, so a failure on the primary file still lets the backup be
		// written. Failures are only logged and never reported to the caller.
		try {
			data2file(ctx,records.getBytes(),saveFileName1);
			Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd","1\ufffd\u0096\ufffd");
		} catch (Exception e) {
			Log.v("error","\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		}
		try {
			data2file(ctx,records.getBytes(),saveFileName2);
			Log.v("\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd","2\ufffd\u0096\ufffd");
		} catch (Exception e) {
			Log.v("error","\ufffdt\ufffd@\ufffdC\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		}
	}
	// Checksum over the saved values, stored as the last field of the save record
	private static int calcSum() {
		// Plain int addition wraps on overflow; since save and load compute the sum the same way,
		// the stored and recomputed values still match.
		int sum=0;
		// The cast truncates toward zero, so a loaded 0.9 adds 0 and 1.7 adds 1. Float.toString
		// and parseFloat reproduce the same float, so the result is the same after a round trip.
		sum+=(int)averageDeltaTime;
		sum+=state;
		sum+=bet;
		sum+=credit;
		sum+=originalWin;
		sum+=doubleTry;
		sum+=win;
		sum+=paid;			
		sum+=ctFreeGame;
		sum+=ctFreeGameOdds;
		sum+=freeWin;
		sum+=selectGirl;
		sum+=ctMissionGame;
		sum+=ctMissionRround;
		sum+=numberMission;
		sum+=rightNextMissionClear;
		sum+=rightNextGame777;
		sum+=ctBar;
		sum+=ctChanceGame;
		sum+=(int)nextservicetime;
		sum+=ctNekocan;
		sum+=(int)nextnekotime;

		sum+=level;
		sum+=feel;
		sum+=exist;
		sum+=costume;

		sum+=ctSymbol;
		sum+=flBonusKind;

		sum+=datasCenterJK;
		sum+=nextCtFreegame;
		sum+=ctBell;
		sum+=ctHitContinue;			
		for(int i=0;i<12;i++){
			sum+=compHitPicture[i];
		}
		for(int i=0;i<9;i++){
			sum+=posBell[i];
		}

		for(int i=0;i<3;i++){
			sum+=numberMissionClr[i];
		}
		for(int i=0;i<3;i++){
			sum+=missions[i];
		}

		for(int i=0;i<5;i++){
			sum+=datasNormal[i];
		}
		for(int i=0;i<5;i++){
			sum+=datasFreeGame[i];
		}
		for(int i=0;i<5;i++){
			sum+=datasWildGame[i];
		}

		for(int i=0;i<5;i++){
			sum+=datasScatterGame[i];
		}
		for(int i=0;i<5;i++){
			sum+=datasBonusGame[i];
		}
		for(int i=0;i<9;i++){
			sum+=datasDouble[i];
		}
		for(int i=0;i<3;i++){
			for(int j=0;j<12;j++){
				sum+=datasLineYaku[i][j];
			}
		}
		for(int i=0;i<10;i++){
			sum+=datasAllYaku[i];
		}
		for(int i=0;i<10;i++){
			sum+=datasAll7Yaku[i];
		}
		for(int i=0;i<3;i++){
			for(int j=0;j<12;j++){
				sum+=datasExtraYaku[i][j];
			}
		}
		sum+=mydatas7bingo;

		for(int i=0;i<9;i++){
			sum+=mydatas7bingoPos[i];
		}
		for(int i=0;i<5;i++){
			sum+=reels.flreel[i][4];
		}
		for(int i=0;i<5;i++){
			sum+=reels.flreel[i][3];
		}
		for(int i=0;i<3;i++){
			sum+=level_credit[i];
		}
		for(int i=0;i<3;i++){
			sum+=feel_ct[i];
		}
		for(int i=0;i<3;i++){
			sum+=coin_ct[i];
		}
		for(int i=0;i<8;i++){
			sum+=reels.samepos[i];
		}
		for(int i=0;i<5;i++){
			sum+=reels.bigsymbol[i].type;
		}
		for(int i=0;i<5;i++){
			sum+=reels.smallsymbol[i][0].type;
		}
		for(int i=0;i<5;i++){
			sum+=reels.smallsymbol[i][1].type;
		}
		for(int i=0;i<5;i++){
			sum+=reels.smallsymbol[i][2].type;
		}
		for(int i=0;i<10;i++){
			for(int j=0;j<2;j++){
				sum+=score[i][j];
			}
		}
		for(int i=0;i<3;i++){
			sum+=outcount[i];
		}
		sum+=turn;
		// Runner values are summed in the same pos, rui, restrun grouping they are written in,
		// though the order does not affect the total.
		for(int i=0;i<4;i++){
			sum+=runner[i].pos;
			sum+=runner[i].rui;
			sum+=runner[i].restrun;
		}
				
		return sum;
	}
	/**
	 * Restores the same defaults as the field initializers (bet _BET_MIN, credit 1000, feel 3,
	 * ctNekocan 5, ctFreeGameOdds 1, the rest 0) and resets each runner through init().
	 * reels.flreel and the symbol objects are not touched here; load follows this call with
	 * reels.randomPos().
	 */
	private static void initDatas(){
		soundEnabled=true;
		averageDeltaTime=0;
		state=Settings._GS_Gameover;
		bet=Settings._BET_MIN;
		credit=1000;
		originalWin=0;
		doubleTry=0;
		win=0;
		paid=0;
		ctFreeGame=0;	
		ctFreeGameOdds=1;
		freeWin=0;
		selectGirl=0;
		ctMissionGame=0;
		ctMissionRround=0;
		numberMission=0;
		rightNextMissionClear=0;
		rightNextGame777=0;

		ctBar=0;
		ctChanceGame=0;
		nextservicetime=0;
		ctNekocan=5;
		nextnekotime=0;
		level=0;
		feel=3;
		exist=0;
		costume=0;

		ctSymbol=0;
		flBonusKind=0;

		datasCenterJK=0;
		nextCtFreegame=0;
		ctBell=0;
		ctHitContinue=0;
		for(int i=0;i<12;i++){
			compHitPicture[i]=0;
		}
		for(int i=0;i<9;i++){
			posBell[i]=0;
		}
		
		for(int i=0;i<3;i++){
			numberMissionClr[i]=0;
		}
		for(int i=0;i<3;i++){
			missions[i]=0;
		}
			for(int i=0;i<5;i++){
				datasNormal[i]=0;
			}
			for(int i=0;i<5;i++){
				datasFreeGame[i]=0;
			}
			for(int i=0;i<5;i++){
				datasWildGame[i]=0;
			}

			for(int i=0;i<5;i++){
				datasScatterGame[i]=0;
			}
			for(int i=0;i<5;i++){
				datasBonusGame[i]=0;
			}
			for(int i=0;i<9;i++){
				datasDouble[i]=0;
			}
			for(int i=0;i<3;i++){
				for(int j=0;j<12;j++){
					datasLineYaku[i][j]=0;
				}
			}
			for(int i=0;i<10;i++){
				datasAllYaku[i]=0;
			}
			for(int i=0;i<10;i++){
				datasAll7Yaku[i]=0;
			}
			for(int i=0;i<3;i++){
				for(int j=0;j<12;j++){
					datasExtraYaku[i][j]=0;
				}
			}

			mydatas7bingo=0;
			for(int i=0;i<9;i++){
				// Index 1 starts at 1 and every other position at 0, unlike the all-zero field
				// initializer.
				if(i==1){
					mydatas7bingoPos[i]=1;
				}else{
					mydatas7bingoPos[i]=0;
				}
			}

		for(int i=0;i<3;i++){
			level_credit[i] = 0;
		}
		for(int i=0;i<3;i++){
			feel_ct[i] = 0;
		}
		for(int i=0;i<3;i++){
			coin_ct[i] = 0;
		}
		for(int i=0;i<8;i++){
			reels.samepos[i]=0;
		}
		for(int i=0;i<10;i++){
			for(int j=0;j<2;j++){
				score[i][j]=0;
			}
		}
		for(int i=0;i<3;i++){
			outcount[i]=0;
		}
		turn=0;
		for(int i=0;i<4;i++){
			runner[i].init();
		}
	}
	/**
	 * MODE_PRIVATE creates the file or replaces its contents, so each save overwrites the whole
	 * previous record. An exception is rethrown after finally closes the stream, and errors from
	 * close itself are ignored.
	 */
	private static void data2file ( Context app,byte[] data ,String fileName ) throws Exception{
	    OutputStream out = null;
	    try {
	      out = app.openFileOutput(fileName,Context.MODE_PRIVATE);
	      out.write( data, 0, data.length );
	    }
	    catch ( Exception e ){
	      throw e;
	    }
	    finally{
	      if( out != null ){
	        try{
	          out.close();
	        }
	        catch (Exception e){}
	      }
	    }
	  }
	
		/**
		 * Reads the whole file in 1024-byte chunks and returns the collected bytes. The streams
		 * are closed on success and again in finally, where close errors are ignored. load decodes
		 * the bytes with the platform default charset, the same one getBytes() uses in save.
		 */
		private static byte[] file2data ( Context app,String fileName  ) throws Exception{
			byte[] data = new byte[1024];
			InputStream in = null;
			ByteArrayOutputStream bos =null;
			try {
				in = app.openFileInput(fileName);
				bos = new ByteArrayOutputStream();
				while(true){
					int length = in.read(data);
					// Only a negative count ends the loop; a read of 0 bytes just writes nothing
					// and reads again.
					if(0>length)
						break;
					bos.write(data,0,length);
				}
				bos.close();
				in.close();
				return bos.toByteArray();
			}
			catch ( Exception e ){
				throw e;
			}
			finally{
				try{
					if(in != null)in.close();
					if(bos != null)bos.close();
				}
					catch(Exception e){}
			}
		}
	
	/**
	 * For example, 99999990 plus 20 gives 100000010, which is above _NUM_MAX, so 99999999 is
	 * returned; a sum of exactly 100000000 is returned as is.
	 */
	public static int addSettings(int src,int plus){
		int sum=src+plus;		
		if(sum>_NUM_MAX)sum=_NUM_MAX-1;		
		return sum;
	}
	/**
	 * For example, 30 minus 50 gives -20, which is clamped to 0; any non-negative result is
	 * returned unchanged.
	 */
	public static int decSettings(int src,int sub){
		int sum=src-sub;
		if(sum<0)sum=0;		
		return sum;
	}
	/**
	 * Returns a percentage using integer division, so the remainder is dropped. For example, a
	 * numerator of 957 over 1000 gives 95. Before the first bet it returns 0.
	 */
	public static int getbeaseOut(){
		int ret=0;
		
		// The numerator adds datasNormal[2], datasDouble[8] and index 1 of the bonus, scatter and
		// wild arrays; the denominator adds datasNormal[1] and datasDouble[7]. The multiplication
		// by 100 happens before the division, so the percentage keeps its whole part.
		if(datasNormal[1]+datasDouble[7]!=0)
			ret=(datasNormal[2]+datasDouble[8]+datasBonusGame[1]+datasScatterGame[1]+datasWildGame[1])*100/(datasNormal[1]+datasDouble[7]);
		return ret;
	}
	/**
	 * Returns true only when bet equals _BET_MIN and datasScatterGame[0] plus datasWildGame[0] is
	 * zero; either check failing on its own sets the flag to false.
	 */
	public static boolean helpWild(){
		boolean flag=true;
		if(bet!=Settings._BET_MIN){
			flag=false;
		}
		if(datasScatterGame[0]+datasWildGame[0]!=0){
			flag=false;
		}
		return flag;
	}
	public void init() {}
}
