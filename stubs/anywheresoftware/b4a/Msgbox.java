// Stand-in for B4A's Msgbox: keeps the open message box so that a pausing activity closes it.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog dialog;

    public static void dismiss(boolean onlyDialogs) {
        if (dialog != null)
            dialog.dismiss();
        dialog = null;
    }
}
