/*
 * Shows short toasts from any thread, keeping one toast at a time: each show cancels the one still
 * on screen before making a new one. The application context must be set through init before any
 * show.
 */
package lib.toast.core;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts from any thread; a new toast replaces the one still showing. App calls init first.
 */
public final class ToastUtil {

    private static Application application;

    /**
     * Read and written only inside the posted runnable, so only on the main thread.
     */
    private static Toast toast;

    private ToastUtil() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        // Posting to the main looper lets background threads call this; a Toast needs a looper
        // thread to be made and shown.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    public static void show(int stringRes) {
        // Needs init first, since the string is looked up on the stored application.
        show(application.getText(stringRes));
    }

    public static void show(Object object) {
        show(String.valueOf(object));
    }
}
