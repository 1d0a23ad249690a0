/*
 * A TextView subclass that adds no behaviour. The two-argument constructor is the one layout
 * inflation calls.
 */
package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The app's text view, used in its layouts. */
public class KfTextView extends TextView {
    public KfTextView(Context context) {
        super(context);
    }

    public KfTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
