/*
 * A subclass of KfDialogFragment that swaps in its own layout and, once the dialog is shown, pins
 * its window to the bottom at full width.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.core.modesettings.R;
import com.didi.sdk.business.view.dialog.kf.bottom_style.KfDialogFragment;

/** The HH style dialog: the same content, buttons stacked, sitting at the bottom of the screen. */
public class HHDialogFragment extends KfDialogFragment {

    /** For the fragment manager, which recreates a showing dialog with the activity (rotation). */
    public HHDialogFragment() {
    }

    public HHDialogFragment(DialogServiceProvider.DialogInfo dialogInfo) {
        super(dialogInfo);
    }

    @Override
    protected int getLayoutId() {
        // The orientation of the button group in this layout decides, in refreshButtonViews,
        // whether the buttons share a row or stack.
        return R.layout.biz_hh_dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // DialogFragment.onStart has just shown the dialog, so the size and gravity set after
        // super apply to the shown window. getDialog() is null when the fragment isn't shown as a
        // dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
