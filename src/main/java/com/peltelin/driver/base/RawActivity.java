/*
 * Tracks the top activity through a static weak reference that is set on resume and cleared on
 * destroy.
 */
package com.peltelin.driver.base;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/** Base of the app's activities: remembers the one last resumed, the top activity. */
public class RawActivity extends FragmentActivity {
    /**
     * Weak, so the static field never keeps a destroyed activity in memory.
     */
    private static WeakReference<RawActivity> topActivity = new WeakReference<>(null);

    /** The activity last resumed, or null when it has been destroyed. */
    public static RawActivity getTopActivity() {
        return topActivity.get();
    }

    @Override
    protected void onResume() {
        super.onResume();
        topActivity = new WeakReference<>(this);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if this activity is still the one held, so destroying a background activity
        // leaves the newer top in place.
        if (topActivity.get() == this) {
            topActivity = new WeakReference<>(null);
        }
        super.onDestroy();
    }
}
