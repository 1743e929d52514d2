/*
 * Holds shared constants: a debug flag, the purchase request code, and the five in-app product ids
 * with their credit amounts.
 */
package dp.android.BaseballSlot;

public class Consts
{
    public static final boolean DEBUG = false;

    public static final int RC_REQUEST = 10001;

    // In-app purchase product ids
    public static final String SKU_1 = "slotbaseball_500credits";
    public static final String SKU_2 = "slotbaseball_1000credits";
    public static final String SKU_3 = "slotbaseball_2000credits";
    public static final String SKU_4 = "slotbaseball_5000credits";
    public static final String SKU_5 = "slotbaseball_10000credits";

    /**
     * Each ITEM_n equals the credit count named in the id of SKU_n.
     */
    public static final int ITEM_1 = 500;
    public static final int ITEM_2 = 1000;
    public static final int ITEM_3 = 2000;
    public static final int ITEM_4 = 5000;
    public static final int ITEM_5 = 10000;

    public static final String payload = "";
}
