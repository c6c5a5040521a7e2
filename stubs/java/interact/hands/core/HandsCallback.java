package interact.hands.core;

/**
 * Stand-in for the vendor classroom SDK's hands-up callback (not served).
 */
public interface HandsCallback<T> {
    void onSuccess(T result);

    void onFailure(String message);
}
