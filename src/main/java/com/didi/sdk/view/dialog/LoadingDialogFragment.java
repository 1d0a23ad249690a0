/*
 * A dialog fragment whose dialog holds only a ProgressBar.
 */
package com.didi.sdk.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** A modal spinner shown while a request runs; the caller dismisses it when the result is in. */
public class LoadingDialogFragment extends DialogFragment {

    public LoadingDialogFragment() {
        // Set in the constructor, so neither back presses nor touches outside close it from the
        // start. Only dismiss closes it.
        setCancelable(false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(new ProgressBar(requireContext()));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /** Allows state loss: the answer it waits for may arrive after the activity's state is saved. */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }
}
