/*
 * Puts a text bubble over other apps through the system WindowManager and reports to an
 * AssistantWindowApi.Callback. show() first checks the overlay permission and can open its
 * settings page. It then calls showWindow(), which builds the bubble through refresh() and adds
 * it. The bubble, its layout params and the showing flag are shared state: hideWindow() removes
 * the bubble and drops it, so the next showWindow() builds a fresh one.
 */
package com.didi.sdk.business.core.assistantwindow.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.didi.sdk.business.api.ForegroundStateManager;
import com.didi.sdk.business.api.OrderStatusManager;
import com.didi.sdk.business.api.OrderStatusProvider;
import com.didi.sdk.business.api.PreferenceProvider;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowApi;

/**
 * The assistant floating window: a bubble over other apps showing the served order (or the app's
 * name); a tap opens the app.
 */
public final class AssistantWindowAdapter {
    /**
     * This need not be an Activity, which is why openApp adds FLAG_ACTIVITY_NEW_TASK when it
     * starts the app.
     */
    private final Context context;
    private final WindowManager windowManager;
    private TextView bubble;
    private WindowManager.LayoutParams params;
    /**
     * True only between addView in showWindow and the removal in hideWindow, which stops either
     * one from running twice.
     */
    private boolean showing;

    private AssistantWindowAdapter(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Null without a context or a window manager: then there is no window. */
    public static AssistantWindowAdapter create(Context context, PreferenceProvider.Preferences prefs) {
        if (context == null || context.getSystemService(Context.WINDOW_SERVICE) == null) {
            return null;
        }
        return new AssistantWindowAdapter(context);
    }

    /** Whether the app may draw over other apps. */
    public boolean isAvailable(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Shows the window when showWindow is set and reports success; without the overlay permission
     * reports failure, first opening the permission page when requestPermission is set.
     */
    public void show(boolean requestPermission, AssistantWindowApi.Callback callback, boolean showWindow) {
        // May be null; then no settings page opens and the callback receives null.
        Activity activity = ForegroundStateManager.getInstance().getTopActivity();
        if (!isAvailable(context)) {
            if (requestPermission && activity != null) {
                // Started from the activity, so no new-task flag is needed. Failure is reported at
                // once, not after the user comes back from settings.
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + context.getPackageName())));
            }
            if (callback != null) {
                callback.onFailure(activity);
            }
            return;
        }
        // With showWindow false only the permission is checked, and success is still reported.
        if (showWindow) {
            showWindow();
        }
        if (callback != null) {
            callback.onSuccess(activity);
        }
    }

    /** Shows the window if it may, else tells the callback it failed. */
    public void showOrNotify(AssistantWindowApi.Callback callback) {
        show(false, callback, true);
    }

    public void showWindow() {
        // Checked again because this method is public on its own and the overlay permission can be
        // withdrawn in settings.
        if (showing || !isAvailable(context)) {
            return;
        }
        // Rebuilds the bubble and its params if hideWindow dropped them, and sets the text before
        // the view is added.
        refresh();
        windowManager.addView(bubble, params);
        showing = true;
    }

    public void hideWindow() {
        if (showing) {
            windowManager.removeViewImmediate(bubble);
            bubble = null;
            showing = false;
        }
    }

    /** Builds the bubble when missing (a hidden window drops it) and shows the current order on it. */
    public void refresh() {
        if (bubble == null) {
            createBubble();
        }
        OrderStatusProvider.OrderStatus order = OrderStatusManager.getInstance().getOrderStatus();
        // With no order, or an order without desc, the bubble shows the app's label. Called while
        // hidden, this only updates a bubble that isn't attached.
        bubble.setText(order != null && order.desc != null ? order.desc
                : context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    private void createBubble() {
        bubble = new TextView(context);
        bubble.setBackgroundColor(Color.parseColor("#CC222222"));
        bubble.setTextColor(Color.WHITE);
        bubble.setPadding(24, 16, 24, 16);
        // The background color has an alpha component, hence PixelFormat.TRANSLUCENT.
        // FLAG_NOT_FOCUSABLE leaves key focus with the app below and lets touches outside the
        // bubble reach it.
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.END;
        bubble.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                openApp();
            }
        });
    }

    private void openApp() {
        // Null when the package has no launcher activity; the tap then does nothing.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
