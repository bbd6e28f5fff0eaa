package app.res;

import com.belnolin.bigbirdaccess.model.OrderSo;

public final class AppState {
    public static String emptyLabel = "Tidak ada";
    public static String defaultLocation = "0.0,0.0";
    /** The last reverse-geocoded address; null until AlarmReceiver's location branch sets it. */
    public static String defaultAddress;

    /**
     * Holds one order shared by every caller; stays null until assigned.
     */
    public static OrderSo currentOrder;
}
