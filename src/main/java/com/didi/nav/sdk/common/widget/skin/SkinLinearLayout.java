/*
 * setSkin walks only the direct children and passes the skin to each child that is itself a
 * SkinLinearLayout, which repeats the walk one level down. Other children, and this layout's own
 * look, are not touched here.
 */
package com.didi.nav.sdk.common.widget.skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A LinearLayout that takes a skin and hands it on to the skinned layouts inside it. */
public class SkinLinearLayout extends LinearLayout {

    public SkinLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSkin(SkinResolver skinResolver) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SkinLinearLayout) {
                ((SkinLinearLayout) child).setSkin(skinResolver);
            }
        }
    }
}
