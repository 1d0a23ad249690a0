/*
 * Shows and hides the soft keyboard for a view through InputMethodManager. It detects the keyboard
 * opening and closing by comparing the activity's visible window height on each global layout
 * pass. The detection state lives in two static fields shared by the whole process, so only one
 * listener can be registered at a time. addKeyboardListener must be followed by
 * removeKeyboardListener before another listener can be attached.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public final class KeyboardUtils {
    /**
     * Visible window height in pixels from the previous layout pass; 0 means no baseline yet.
     * removeKeyboardListener does not reset it, so a later registration compares against the last
     * recorded height.
     */
    private static int lastVisibleHeight = 0;
    /**
     * Non-null while a listener is registered; it also makes further addKeyboardListener calls do
     * nothing.
     */
    private static ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    private KeyboardUtils() {
    }


    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the view must be attached to a window; HIDE_NOT_ALWAYS
        // leaves a keyboard that was forced open showing.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }


    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a non-forced request; the view normally needs focus for the keyboard to
        // appear.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }


    public static void setupHideOnTouch(View view) {
        if (view == null) {
            return;
        }
        // setOnTouchListener replaces any touch listener the view already had.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard(view);
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs after the keyboard is hidden.
                return false;
            }
        });
    }


    public static interface KeyboardListener {

        void onKeyboardShown();

        void onKeyboardHidden();
    }


    public static void addKeyboardListener(Activity activity, KeyboardListener listener) {
        // A null listener returns before registration; a second call while one is registered is
        // ignored, and its listener is never notified.
        if (listener == null) {
            return;
        }
        if (null == globalLayoutListener) {
            final View decorView = activity.getWindow().getDecorView();
            globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    final Rect rect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(rect);
                    int visibleHeight = rect.height();

                    // The first pass only records a baseline, with no callback.
                    if (lastVisibleHeight == 0) {
                        lastVisibleHeight = visibleHeight;
                        return;
                    }


                    if (lastVisibleHeight == visibleHeight) {
                        return;
                    }


                    // A positive difference means the visible area shrank. From 1800 to 1100 gives
                    // 700, over 100, so shown. From 1100 to 1800 gives -700, and from 1800 to 1750
                    // gives 50; both fall through and report hidden.
                    final int heightDiff = lastVisibleHeight - visibleHeight;
                    if (heightDiff > 100) {
                        listener.onKeyboardShown();
                        lastVisibleHeight = visibleHeight;
                        return;
                    }

                    listener.onKeyboardHidden();
                    lastVisibleHeight = visibleHeight;
                }
            };
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }


    public static void removeKeyboardListener(Activity activity) {
        if (null == globalLayoutListener) {
            return;
        }
        // This must be the activity passed to addKeyboardListener, because the listener was added
        // to that decor view's observer.
        final View decorView = activity.getWindow().getDecorView();
        final ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();

        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
        globalLayoutListener = null;

    }
}
