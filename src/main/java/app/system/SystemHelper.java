package app.system;

import android.view.WindowManager;

public final class SystemHelper {
    // Set by the floating window's service when it starts.
    public static WindowManager windowManager;
    public static SystemHelper current;
}
