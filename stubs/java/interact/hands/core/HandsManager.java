package interact.hands.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the vendor classroom SDK's hands-up manager (not served; its classroom server is
 * not here): a raised hand needs the server, so it answers onFailure on the main thread; lowering
 * a hand that the server never saw succeeds.
 */
public class HandsManager {
    private static final HandsManager INSTANCE = new HandsManager();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HandsManager getInstance() {
        return INSTANCE;
    }

    public void handsUp(final HandsCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("classroom server not reachable");
            }
        });
    }

    public void handsDown(final HandsCallback<Void> callback) {
        if (callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(null);
            }
        });
    }
}
