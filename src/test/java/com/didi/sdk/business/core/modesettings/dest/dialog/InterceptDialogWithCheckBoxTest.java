/*
 * Shows InterceptDialogWithCheckBox in a real FragmentActivity and checks its layout. The message
 * view stays hidden even though the info has a message. The init callback receives the dialog
 * itself once its views exist. The single button's group starts with a zero top margin. Calling
 * refreshButtonViews with both flags true sets that margin to the _34_dp dimension.
 */
package com.didi.sdk.business.core.modesettings.dest.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo.DialogButtonInfo;
import com.didi.sdk.business.core.modesettings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterceptDialogWithCheckBoxTest {

    @Test
    public void hidesMessageSetsButtonMarginAndReportsInit() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogInfo info = new DialogInfo.Builder().setTitle("Stop").setMessage("never shown")
                .addButton(new DialogButtonInfo.Builder().setText("OK").build()).build();
        InterceptDialogWithCheckBox dialog = new InterceptDialogWithCheckBox(info);
        List<InterceptDialogWithCheckBox> inited = new ArrayList<>();
        // The method reference stores whatever the callback passes, so assertSame below proves the
        // callback receives this very dialog.
        dialog.setOnInterceptPageInitCallBack(inited::add);
        dialog.show(activity.getSupportFragmentManager(), "intercept");
        // Showing commits through the main looper. Only after idle() does the dialog have a view,
        // and requireView() would throw before then.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(dialog, inited.get(0));
        View root = dialog.requireView();
        assertEquals(View.GONE, root.findViewById(R.id.biz_dialog_msg).getVisibility());
        View group = root.findViewById(R.id.biz_dialog_btn_group);
        assertEquals(1, ((LinearLayout) group).getChildCount());
        assertEquals(0, ((LinearLayout.LayoutParams) group.getLayoutParams()).topMargin);

        // Renders the same buttons again with both flags true. The expected margin comes from
        // resources, so the test holds at any screen density.
        dialog.refreshButtonViews(info.getButtons(), true, true);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen._34_dp),
                ((LinearLayout.LayoutParams) group.getLayoutParams()).topMargin);
    }
}
