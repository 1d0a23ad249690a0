/*
 * Inflates the no-network row and looks up its three text views once, so callers use the fields
 * instead of findViewById.
 */
package com.didi.sdk.business.core.statedetection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.statedetection.R;

/** View binding of layout hh_state_detection_item_no_net_layout. */
public final class HhStateDetectionItemNoNetLayoutBinding {
    private final View rootView;
    public final TextView txTitle;
    public final TextView txContent;
    public final TextView btnSetting;

    private HhStateDetectionItemNoNetLayoutBinding(View rootView) {
        this.rootView = rootView;
        // A view missing from the layout leaves its field null.
        txTitle = rootView.findViewById(R.id.tx_title);
        txContent = rootView.findViewById(R.id.tx_content);
        btnSetting = rootView.findViewById(R.id.btn_setting);
    }

    public View getRoot() {
        return rootView;
    }

    public static HhStateDetectionItemNoNetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                 boolean attachToParent) {
        // Inflated without attaching, so the root still gets layout params from the parent, and
        // added only when asked. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.hh_state_detection_item_no_net_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HhStateDetectionItemNoNetLayoutBinding(root);
    }
}
