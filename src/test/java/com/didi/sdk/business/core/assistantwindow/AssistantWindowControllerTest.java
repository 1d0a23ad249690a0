/*
 * Exercises the conditions that decide whether the assistant floating window is visible. These are
 * the app's foreground state, the driver's online and login state, the keyguard, and the saved
 * switcher. setUp puts the shared singletons into a state where the window may show: overlay
 * permission granted, screen unlocked, no order, driver 123 logged in and online. It then starts a
 * fresh activity whose pause/stop and restart/resume calls move the app between background and
 * foreground. savedSwitcher reads the controller's private prefs after letting a delayed write
 * run, and bubbleText reads the most recently added window view.
 */
package com.didi.sdk.business.core.assistantwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.didi.sdk.business.api.DriverServiceProvider;
import com.didi.sdk.business.api.OrderStatusManager;
import com.didi.sdk.business.api.OrderStatusProvider;
import com.didi.sdk.business.api.PreferenceProvider;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowManager;
import com.didi.sdk.business.core.carstatus.api.CarStatusManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssistantWindowControllerTest {
    /**
     * The key's suffix matches the id that setUp passes to login. The saved switcher is therefore
     * looked up for that driver.
     */
    private static final String SWITCHER_KEY = "hh_assistant_window_switcher_state123";
    private AssistantWindowController controller;
    private ActivityController<Activity> app;

    @Before
    public void setUp() {
        // Permission and keyguard start in the allowing state, so in each test only the condition
        // that test changes can keep the window hidden.
        ShadowSettings.setCanDrawOverlays(true);
        setLocked(false);
        controller = AssistantWindowController.getInstance();
        // Order, login and online status are singletons that outlive a test, so every test resets
        // them here.
        OrderStatusManager.getInstance().setOrderStatus(null);
        DriverServiceProvider.getInstance().login(123);
        CarStatusManager.getInstance().setOnline(true);
        app = Robolectric.buildActivity(Activity.class).setup();
    }

    private void setLocked(boolean locked) {
        KeyguardManager km = (KeyguardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(km).setKeyguardLocked(locked);
    }

    private void toBackground() {
        app.pause().stop();
    }

    private void toForeground() {
        app.restart().resume();
    }

    /** The switcher as the controller saved it, a second after the change. */
    private boolean savedSwitcher() throws Exception {
        // One second of looper time lets a delayed save of the switcher run. Reading earlier could
        // return the value from before the change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Reads the private field named "prefs" by reflection. Renaming that field breaks this
        // helper at runtime, not at compile time.
        Field f = AssistantWindowController.class.getDeclaredField("prefs");
        f.setAccessible(true);
        return ((PreferenceProvider.Preferences) f.get(controller)).getBoolean(SWITCHER_KEY, false);
    }

    private String bubbleText() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        // Assumes the bubble is the last view added to the window manager and that it is a
        // TextView. The cast fails if another view is added after it.
        return String.valueOf(((TextView) views.get(views.size() - 1)).getText());
    }

    @Test
    public void showsInBackgroundHidesInForegroundAndOnLogout() throws Exception {
        controller.showWithCallback(null);
        assertTrue(controller.isShowing());
        assertTrue(savedSwitcher());

        toBackground();
        assertTrue(controller.isShowing());
        // An order status set while the app is in the background is expected to update the
        // bubble's text straight away.
        OrderStatusManager.getInstance().setOrderStatus(new OrderStatusProvider.OrderStatus("o1", 3, "to pick up"));
        assertEquals("to pick up", bubbleText());
        toForeground();
        assertFalse(controller.isShowing());

        // Going to the background while offline keeps the window hidden. Coming back online while
        // still in the background shows it again, and logout hides it.
        CarStatusManager.getInstance().setOnline(false);
        toBackground();
        assertFalse(controller.isShowing());
        CarStatusManager.getInstance().setOnline(true);
        assertTrue(controller.isShowing());
        DriverServiceProvider.getInstance().logout();
        assertFalse(controller.isShowing());
        // Returns the activity to the foreground so it does not stay stopped.
        toForeground();
    }

    @Test
    public void switcherOffNoPermissionOrLockedScreenKeepWindowHidden() throws Exception {
        controller.showWithCallback(null);
        assertTrue(controller.isShowing());
        // Hiding through the manager also stores the switcher as off. After that, going to the
        // background no longer brings the window up.
        AssistantWindowManager.getInstance().hideWindow();
        assertFalse(controller.isShowing());
        assertFalse(savedSwitcher());
        toBackground();
        assertFalse(controller.isShowing());
        toForeground();

        controller.showWithCallback(null);
        toBackground();
        toForeground();
        assertFalse(controller.isShowing());
        // A locked screen blocks the window even when the online toggle re-evaluates the
        // conditions. After unlocking, the same off/on toggle shows it.
        setLocked(true);
        CarStatusManager.getInstance().setOnline(false);
        CarStatusManager.getInstance().setOnline(true);
        assertFalse(controller.isShowing());
        setLocked(false);
        CarStatusManager.getInstance().setOnline(false);
        CarStatusManager.getInstance().setOnline(true);
        assertTrue(controller.isShowing());
        toBackground();
        toForeground();
        assertFalse(controller.isShowing());
    }

    @Test
    public void lockedScreenBackgroundShowsNoWindowUntilUnlocked() {
        controller.showWithCallback(null);
        toBackground();
        toForeground();
        assertFalse(controller.isShowing());
        // Locking before going to the background keeps the window hidden. After unlocking, the
        // next trip to the background shows it again.
        setLocked(true);
        toBackground();
        assertFalse(controller.isShowing());
        toForeground();
        setLocked(false);
        toBackground();
        assertTrue(controller.isShowing());
        toForeground();
        assertFalse(controller.isShowing());
    }
}
