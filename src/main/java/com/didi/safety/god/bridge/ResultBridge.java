/*
 * A process-wide singleton holding at most one result listener. Setting a new one replaces the old
 * one, and results sent while none is set are dropped.
 */
package com.didi.safety.god.bridge;

/** Hands the safety flow's final result to the host that started it. */
public final class ResultBridge {
    private static final ResultBridge INSTANCE = new ResultBridge();

    public interface ResultListener {
        void onResult(int code, String msg);
    }

    private volatile ResultListener listener;

    private ResultBridge() {
    }

    public static ResultBridge getInstance() {
        return INSTANCE;
    }

    public void setResultListener(ResultListener listener) {
        this.listener = listener;
    }

    public void notifyResult(int code, String msg) {
        // Reads the volatile field once, so a listener cleared on another thread between the check
        // and the call cannot cause a null dereference.
        ResultListener l = listener;
        if (l != null) {
            l.onResult(code, msg);
        }
    }
}
