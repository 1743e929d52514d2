/*
 * Global, static handles to the images, sound effects and music the game uses. Game code reads the
 * fields directly: BaseBall, for example, crops its scoreboard and field sprites from base, and
 * plays hit1–hit4 and fan7 only while Settings.soundEnabled is true. Each field starts as null, so
 * it must be assigned before any draw or play call reaches it.
 */
package dp.android.BaseballSlot;

import dp.android.framework.Music;
import dp.android.framework.Pixmap;
import dp.android.framework.Sound;

public class Assets {
	/**
	 * Sprite sheet that BaseBall cuts every scoreboard digit, count lamp, runner marker and field
	 * animation frame from, by source rectangle.
	 */
	public static Pixmap base;
	public static Pixmap baseBonus;
	public static Pixmap obj;
	public static Pixmap datasbase;
	public static Pixmap reel;
	public static Pixmap wakudai;
	public static Pixmap info;
	public static Pixmap freecredit;
	public static Pixmap girl;
	public static Pixmap fairy;
	public static Pixmap fairyeffect;
	public static Pixmap kirakira;
	public static Pixmap catmove;
	public static Pixmap asciismall;
	public static Pixmap asciibig;
	public static Pixmap banner1;
	public static Pixmap banner2;
	public static Pixmap banner3;
	public static Pixmap banner4;
	public static Pixmap banner5;
	public static Pixmap banner6;
	public static Pixmap banner7;
	public static Pixmap banner8;
	public static Pixmap banner9;

	/**
	 * Short effects that are fired with play(volume), as BaseBall does with a volume of 1.0f.
	 */
	public static Sound stop01;
	public static Sound start01;
	public static Sound reelround;
	public static Sound yokoku1;
	public static Sound yokoku2;
	public static Sound yokoku3;
	public static Sound yokoku4;
	public static Sound yokoku5;
	public static Sound yokoku6;
	public static Sound pay;
	public static Sound se01;
	public static Sound se02;
	public static Sound se03;
	public static Sound se04;
	public static Sound se05;
	public static Sound se06;
	public static Sound hit1;
	public static Sound hit2;
	public static Sound hit3;
	public static Sound hit4;
	public static Sound fan1;
	public static Sound fan2;
	public static Sound fan3;
	public static Sound fan4;
	public static Sound fan5;
	public static Sound fan6;
	public static Sound fan7;
	public static Sound fan8;
	public static Sound fan9;
	public static Sound fan10;

	/**
	 * Music handles, kept apart from the Sound effects above.
	 */
	public static Music bgm1;
	public static Music bgm2;
	public static Music bgm3;
	public static Music bgm4;
	public static Music bgm5;
	public static Music bgm6;
	public static Music bgm7;
	public static Music pay1;
	public static Music pay2;
	public static Music pay3;
	public static Music pay4;

}
