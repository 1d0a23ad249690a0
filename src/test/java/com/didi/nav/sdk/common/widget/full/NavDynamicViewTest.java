/*
 * Drives NavDynamicView through its public calls and reads back the child views, covering four
 * areas: the height floor and the labels chosen by show, the ETA text formatting, the day and
 * night resources picked by setStyle and setSkin, and the countdown that ticks on one button label
 * and then calls the matching finish. The countdown tests advance the main looper by virtual
 * seconds, so every timing below is in looper time. The calls list is shared by the listener and
 * the click handlers and records the order in which callbacks fire.
 */
package com.didi.nav.sdk.common.widget.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.cardscan.hundredfiftyfourjoakgqnch.DisplayUtils;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.dynamic.CountDownActions;
import com.didi.nav.sdk.common.widget.skin.NightSkin;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavDynamicViewTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NavDynamicView view = new NavDynamicView(context);
    private final List<String> calls = new ArrayList<>();

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String str(int id) {
        return context.getString(id);
    }

    /**
     * Uses zero for the second type argument and zero height, so only the seconds and the window
     * type change the ETA label.
     */
    private String eta(long seconds, int windowType) {
        view.show(seconds, 0, windowType, 0);
        return text(R.id.map_nav_dynamic_eta_text);
    }

    @Test
    public void showSetsHeightTextsAndLabelsByType() {
        // The root height never drops below 215 dp: asking for one pixel less gives this minimum,
        // while a larger value is kept as given.
        int min = DisplayUtils.dp2px(context, 215);
        View root = view.findViewById(R.id.map_nav_dynamic_root);
        view.show(300, 0, 2, min - 1);
        assertEquals(min, root.getLayoutParams().height);
        assertEquals(str(R.string.nav_dynamic_eta_text) + " 5 分钟", text(R.id.map_nav_dynamic_eta_text));
        assertEquals(str(R.string.nav_dynamic_text), text(R.id.map_nav_dynamic_jam_text));
        assertEquals(str(R.string.nav_dynamic_cancel_text), text(R.id.map_nav_dynamic_cancel_text));
        assertEquals(str(R.string.nav_dynamic_sure_text), text(R.id.map_nav_dynamic_sure_text));

        // A type of 1 switches the ETA, jam and sure labels to their faster or timed variants, and
        // the ETA keeps the same minute count.
        view.show(300, 1, 1, min + 10);
        assertEquals(min + 10, root.getLayoutParams().height);
        assertEquals(str(R.string.nav_dynamic_eta_faster_text) + " 5 分钟", text(R.id.map_nav_dynamic_eta_text));
        assertEquals(str(R.string.nav_dynamic_faster_text), text(R.id.map_nav_dynamic_jam_text));
        assertEquals(str(R.string.nav_dynamic_sure_time_text), text(R.id.map_nav_dynamic_sure_text));

        // With types 5 and 7 the jam label is the plain one but the sure label is the timed one,
        // so the two labels do not follow the same rule.
        view.show(300, 5, 7, 0);
        assertEquals(str(R.string.nav_dynamic_text), text(R.id.map_nav_dynamic_jam_text));
        assertEquals(str(R.string.nav_dynamic_sure_time_text), text(R.id.map_nav_dynamic_sure_text));
    }

    @Test
    public void formatEtaRoundsAtTwentySecondsAndSplitsHours() {
        String prefix = str(R.string.nav_dynamic_eta_text);
        // A whole-minute remainder under 20 seconds is dropped and one of 20 or more adds a
        // minute, e.g. 79 s gives 1 minute and 80 s gives 2; the result is never below one minute,
        // as 5 s shows.
        assertEquals(prefix + " 1 分钟", eta(5, 2));
        assertEquals(prefix + " 1 分钟", eta(20, 2));
        assertEquals(prefix + " 1 分钟", eta(79, 2));
        assertEquals(prefix + " 2 分钟", eta(80, 2));
        // Hours appear only past 60 minutes: 3619 s is still shown as 60 minutes, while 3620 s
        // becomes 61 minutes, split as 1 hour 1 minute.
        assertEquals(prefix + " 60 分钟", eta(3619, 2));
        assertEquals(prefix + " 1 小时 1 分钟", eta(3620, 2));
        assertEquals(prefix + " 1 小时 2 分钟", eta(3725, 2));
        assertEquals(prefix + " 2 小时 0 分钟", eta(7259, 0));
    }

    @Test
    public void styleAndSkinPickDayOrNightResources() {
        TextView jam = view.findViewById(R.id.map_nav_dynamic_jam_text);
        ImageView icon = view.findViewById(R.id.map_nav_dynamic_icon);
        View root = view.findViewById(R.id.map_nav_dynamic_root);

        // Night with type 1 gives the night jam text colour, the night background and the faster
        // icon in its night form.
        view.setStyle(true, 1);
        assertEquals(context.getColor(R.color.nav_dynamic_jam_text_night), jam.getCurrentTextColor());
        assertEquals(context.getColor(R.color.nav_dynamic_bg_night), ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(R.drawable.nav_dynamic_faster_icon_night, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Day with type 2 gives the day colour and the plain day icon, so the icon depends on both
        // the day or night flag and the type.
        view.setStyle(false, 2);
        assertEquals(context.getColor(R.color.nav_dynamic_jam_text_day), jam.getCurrentTextColor());
        assertEquals(R.drawable.nav_dynamic_icon_day, shadowOf(icon.getDrawable()).getCreatedFromResId());

        view.setStyle(false, 1);
        // The night skin overrides the day style that was just set, and the type 1 from that
        // setStyle call still selects the faster icon.
        view.setSkin(NightSkin.getSkin());
        assertEquals(context.getColor(R.color.nav_dynamic_jam_text_night), jam.getCurrentTextColor());
        assertEquals(R.drawable.nav_dynamic_faster_icon_night, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private CountDownActions.Listener listener() {
        return new CountDownActions.Listener() {
            @Override
            public void onCancelFinish() {
                calls.add("cancelFinish");
            }

            @Override
            public void onSureFinish() {
                calls.add("sureFinish");
            }
        };
    }

    private void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void countDownTicksOnItsLabelAndCallsTheMatchingFinish() {
        // The "(0)" label is posted through the view, which runs posts once it is in a window.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        // The cancel label is read before the countdown starts, so later checks can expect it with
        // the count appended in brackets.
        view.show(300, 0, 2, 0);
        String cancel = text(R.id.map_nav_dynamic_cancel_text);
        // Countdown kind 0 ticks on the cancel label, and the sure label stays unchanged.
        view.startCountDown(0, listener());
        idle(5);
        assertTrue(text(R.id.map_nav_dynamic_cancel_text).matches(cancel + "\\(\\d+\\)"));
        assertEquals(str(R.string.nav_dynamic_sure_text), text(R.id.map_nav_dynamic_sure_text));
        // After 12 seconds the countdown has not finished, and after 14 it has; the last tick
        // shows the count as zero.
        idle(7);
        assertTrue(calls.isEmpty());
        idle(2);
        assertEquals(cancel + "(0)", text(R.id.map_nav_dynamic_cancel_text));
        assertEquals("[cancelFinish]", calls.toString());

        calls.clear();
        // Kind 1 counts on the sure label in its timed form and ends with onSureFinish instead of
        // onCancelFinish.
        view.show(300, 1, 1, 0);
        view.startCountDown(1, listener());
        idle(14);
        assertEquals(str(R.string.nav_dynamic_sure_time_text) + "(0)", text(R.id.map_nav_dynamic_sure_text));
        assertEquals("[sureFinish]", calls.toString());

        // Starting again while one runs replaces it: only the new one finishes.
        calls.clear();
        view.startCountDown(0, listener());
        idle(5);
        view.show(300, 0, 2, 0);
        // The second start comes 5 seconds after the first, so the first would have finished
        // inside the next 10 seconds; an empty list then shows that it was stopped.
        view.startCountDown(0, listener());
        idle(10);
        assertTrue(calls.isEmpty());
        idle(4);
        assertEquals("[cancelFinish]", calls.toString());
    }

    @Test
    public void tapsStopTheCountDownBeforeCallingThrough() {
        view.setCancelClickListener(v -> calls.add("cancel"));
        view.setSureClickListener(v -> calls.add("sure"));
        int[] buttons = {R.id.map_nav_dynamic_cancel_text, R.id.map_nav_dynamic_sure_text, R.id.map_nav_dynamic_close_frame};
        for (int i = 0; i < buttons.length; i++) {
            // The three rounds are the cancel label with kind 0, the sure label with kind 1 and
            // the close frame with kind 0; each tap comes 3 seconds into its countdown.
            view.show(300, i % 2, 2, 0);
            view.startCountDown(i % 2, listener());
            idle(3);
            view.findViewById(buttons[i]).performClick();
            // Waiting 14 more seconds would let any running countdown finish, so the absence of
            // finish calls shows that each tap stopped its countdown.
            idle(14);
        }
        // The close frame leads to the sure click listener, as the third entry shows.
        assertEquals("[cancel, sure, sure]", calls.toString());
    }
}
