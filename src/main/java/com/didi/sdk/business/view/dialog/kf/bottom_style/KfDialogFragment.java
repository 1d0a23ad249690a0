/*
 * A DialogFragment that fills a layout from a DialogInfo. The title and message hide when empty,
 * and one TextView per button is added to the button group. Subclasses change the look through
 * getLayoutId, the protected refresh methods and onViewCreatedImpl. A button tap dismisses the
 * dialog and then reports the button to the listener, and an instance the system recreated has no
 * info and dismisses itself.
 */
package com.didi.sdk.business.view.dialog.kf.bottom_style;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo;
import com.didi.sdk.business.api.ThemeService;
import com.didi.sdk.business.core.home.util.TextHighlightUtils;
import com.didi.sdk.business.core.modesettings.R;

import java.util.List;

/** The KF style dialog: title, message ({braced} parts highlighted) and a row of buttons. */
public class KfDialogFragment extends DialogFragment {
    /**
     * Null only in an instance built by the no-argument constructor.
     */
    protected final DialogServiceProvider.DialogInfo dialogInfo;
    protected TextView titleTextView;
    protected TextView msgTextView;
    protected LinearLayout btnGroup;
    /**
     * Not saved with the fragment state, so a recreated dialog has no listener.
     */
    private DialogServiceProvider.DialogListener<? super DialogButtonInfo> listener;

    /** For the fragment manager, which recreates a showing dialog with the activity (rotation). */
    public KfDialogFragment() {
        this(null);
    }

    public KfDialogFragment(DialogServiceProvider.DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    public void setDialogListener(DialogServiceProvider.DialogListener<? super DialogButtonInfo> listener) {
        this.listener = listener;
    }

    protected int getLayoutId() {
        return R.layout.biz_kf_dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to container; the DialogFragment places the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (dialogInfo == null) { // recreated: its info and listener are gone
            // dismissAllowingStateLoss does not throw when the activity's state has already been
            // saved.
            dismissAllowingStateLoss();
            return;
        }
        titleTextView = view.findViewById(R.id.biz_dialog_title);
        msgTextView = view.findViewById(R.id.biz_dialog_msg);
        btnGroup = view.findViewById(R.id.biz_dialog_btn_group);
        String title = dialogInfo.getTitle();
        // TextUtils.isEmpty treats null and the empty string alike, so either one hides the title.
        boolean titleShown = !TextUtils.isEmpty(title);
        titleTextView.setText(title);
        titleTextView.setVisibility(titleShown ? View.VISIBLE : View.GONE);
        // Integer.MAX_VALUE puts no cap on the number of message lines.
        boolean msgShown = refreshMsgView(dialogInfo.getMessage(), ThemeService.getInstance().getHighlightColor(),
                Gravity.CENTER, Integer.MAX_VALUE, titleShown);
        // The button list is iterated directly, so it must not be null.
        refreshButtonViews(dialogInfo.getButtons(), titleShown, msgShown);
        onViewCreatedImpl(view, savedInstanceState);
    }

    /** For subclasses: runs once the views are bound. */
    protected void onViewCreatedImpl(View view, Bundle savedInstanceState) {
    }

    /** Shows the message, or hides the view when there is none; returns whether it is shown. */
    protected boolean refreshMsgView(String content, String highlightColor, int contentGravity,
                                     int contentMaxLineCount, boolean titleViewShown) {
        if (TextUtils.isEmpty(content)) {
            msgTextView.setVisibility(View.GONE);
            return false;
        }
        msgTextView.setText(TextHighlightUtils.highlightText(content, highlightColor));
        msgTextView.setGravity(contentGravity);
        msgTextView.setMaxLines(contentMaxLineCount);
        msgTextView.setVisibility(View.VISIBLE);
        return true;
    }

    protected void refreshButtonViews(List<DialogButtonInfo> buttons, boolean titleViewShown, boolean msgViewShown) {
        // Cleared first, so calling this again replaces the buttons rather than adding more.
        btnGroup.removeAllViews();
        // Example: in a horizontal group two buttons each get width 0 and weight 1, so each takes
        // half the row. In a vertical group each button spans the full width.
        boolean row = btnGroup.getOrientation() == LinearLayout.HORIZONTAL;
        for (final DialogButtonInfo button : buttons) {
            TextView view = new TextView(requireContext());
            view.setText(button.getText());
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 24, 0, 24);
            // The theme's highlight color must be a string that Color.parseColor accepts, or this
            // throws.
            view.setTextColor(button.isHighlight()
                    ? Color.parseColor(ThemeService.getInstance().getHighlightColor()) : Color.DKGRAY);
            view.setOnClickListener(v -> onButtonClick(button));
            btnGroup.addView(view, row
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void onButtonClick(DialogButtonInfo button) {
        // Dismissed before the listener runs, so the listener sees the dialog already closing.
        dismissAllowingStateLoss();
        if (listener != null) {
            // The action string is the button's type as text, so type 2 gives "2". getTag() is the
            // tag the dialog was shown with.
            listener.onAction(getTag(), button, String.valueOf(button.getType()));
        }
    }
}
