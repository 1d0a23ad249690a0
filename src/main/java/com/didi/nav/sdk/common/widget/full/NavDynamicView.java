/*
 * Shows a bottom-aligned card that offers an alternative route, with an ETA line, a route message,
 * an icon and two buttons, and can run a countdown on one of the buttons. The constructor inflates
 * the layout and caches the child views. setStyle or setSkin chooses a skin and recolours every
 * child through applySkin. show() sizes the card, stores the window type, sets the button labels
 * and fills in the texts. startCountDown then ticks a button label once a second for 13 seconds
 * and reports to the listener when it ends. The click listeners stop any running countdown before
 * they pass the click on.
 */
package com.didi.nav.sdk.common.widget.full;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;
import com.didi.cardscan.hundredfiftyfourjoakgqnch.DisplayUtils;
import com.didi.nav.sdk.common.utils.LogUtil;
import com.didi.nav.sdk.common.dynamic.CountDownActions;
import com.didi.nav.sdk.common.widget.skin.DaySkin;
import com.didi.nav.sdk.common.widget.skin.NightSkin;
import com.didi.nav.sdk.common.widget.skin.SkinLinearLayout;
import com.didi.nav.sdk.common.widget.skin.SkinResolver;

public class NavDynamicView extends SkinLinearLayout {
    private static final String TAG = "NavDynamicView ";
    private static final String HOUR_UNIT = "小时";
    private static final String MINUTE_UNIT = "分钟";
    /**
     * Starts as the day skin and is replaced by setStyle or setSkin; applySkin reads every
     * resource id from it by key.
     */
    private SkinResolver skin = DaySkin.getSkin();
    private RelativeLayout.LayoutParams selfLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private CountDownTimer countDownTimer = null;
    private TextView sureText = null;
    private TextView cancelText = null;
    private TextView etaText = null;
    private TextView jamText = null;
    private ImageView icon = null;
    private View rootView;
    private FrameLayout closeFrame;
    private ImageView closeIcon;
    /**
     * Smallest card height in pixels (215dp), set in initView and used by show() as the lower
     * limit.
     */
    private int minHeight;
    /**
     * 1 selects the "faster" texts and icon; 2 and any other value use the default ones.
     */
    private int windowType;

    public NavDynamicView(Context context) {
        this(context, null);
    }

    public NavDynamicView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr, so all three constructors end in initView.
        this(context, attrs, -1);
    }

    public NavDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setStyle(boolean isNight, int windowType) {
        if (isNight) {
            skin = NightSkin.getSkin();
        } else {
            skin = DaySkin.getSkin();
        }
        this.windowType = windowType;
        // Applies the skin at once, so the new colours and icon show without another call to
        // show().
        applySkin(windowType);
    }

    public void setCancelClickListener(final View.OnClickListener clickListener) {
        cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown first, so onFinish cannot fire after the user has already
                // chosen.
                cancelCountDown();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setSureClickListener(final View.OnClickListener clickListener) {
        sureText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCountDown();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        // The close button gets the same callback as the sure button, so closing the card counts
        // as accepting.
        closeFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCountDown();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Clearing the field also voids any pending "0" update posted by the timer, because
            // that runnable only acts while this field still holds its own timer.
            countDownTimer = null;
        }
    }

    private void initView() {
        // Inflates into this view, so every findViewById below searches the inflated layout.
        inflate(getContext(), R.layout.nav_dynamic_view, this);
        rootView = findViewById(R.id.map_nav_dynamic_root);
        sureText = findViewById(R.id.map_nav_dynamic_sure_text);
        cancelText = findViewById(R.id.map_nav_dynamic_cancel_text);
        etaText = findViewById(R.id.map_nav_dynamic_eta_text);
        jamText = findViewById(R.id.map_nav_dynamic_jam_text);
        icon = findViewById(R.id.map_nav_dynamic_icon);
        closeFrame = findViewById(R.id.map_nav_dynamic_close_frame);
        closeIcon = findViewById(R.id.map_nav_dynamic_close_icon);
        setOrientation(VERTICAL);
        setLayoutParams(selfLayoutParams);
        minHeight = DisplayUtils.dp2px(getContext(), 215);
        // The rule is added to the same params object that was just set, so this view stays pinned
        // to the bottom of a RelativeLayout parent.
        selfLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    //提供外层所使用的设置皮肤方法
    @Override
    public void setSkin(SkinResolver skinResolver) {
        super.setSkin(skinResolver);
        this.skin = skinResolver;
        applySkin(windowType);
    }

    public void show(long time, int type, int windowType, int height) {
        LogUtil.log(TAG, "showDynamicView time:" + time + ",type:" + type + ",windowType:" + windowType + "," + height + "," + minHeight);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Clamps the requested height to at least minHeight; for example, with minHeight = 600px a
        // request of 400 gives 600, while 800 stays 800.
        if (height > minHeight) {
            layoutParams.height = height;
        } else {
            layoutParams.height = minHeight;
        }
        rootView.setLayoutParams(layoutParams);
        // Must be stored before formatEta runs, because formatEta reads this field to choose its
        // prefix.
        this.windowType = windowType;
        // Types 0 and 1 reset both labels to their base text; any other type leaves the current
        // labels as they are.
        setBtnText(type);
        etaText.setText(formatEta(time));
        jamText.setText(getDynamicText(windowType));
    }

    private String getDynamicText(int windowType) {
        String text = "";
        // Only 1 picks the faster message; 2 and unknown values share the default message.
        switch (windowType) {
            case 2:
                text = getContext().getResources().getString(R.string.nav_dynamic_text);
                break;
            case 1:
                text = getContext().getResources().getString(R.string.nav_dynamic_faster_text);
                break;
            default:
                text = getContext().getResources().getString(R.string.nav_dynamic_text);
                break;
        }
        return text;
    }

    private void applySkin(int windowType) {
        // Each key is looked up in the current skin, so the day and night skins must both define
        // every key used here.
        setBackgroundResource(skin.getResId("dynamicShadowViewBg"));
        rootView.setBackgroundResource(skin.getResId("dynamicViewBg"));
        jamText.setTextColor(getContext().getResources().getColor(skin.getResId("dynamicJamTextColor")));
        etaText.setTextColor(getContext().getResources().getColor(skin.getResId("dynamicEtaTextColor")));
        switch (windowType) {
            case 2:
                icon.setImageDrawable(getContext().getResources().getDrawable(skin.getResId("dynamicImageIcon")));
                break;
            case 1:
                icon.setImageDrawable(getContext().getResources().getDrawable(skin.getResId("dynamicFasterImageIcon")));
                break;
            default:
                icon.setImageDrawable(getContext().getResources().getDrawable(skin.getResId("dynamicImageIcon")));
                break;
        }
        sureText.setBackgroundDrawable(getContext().getResources().getDrawable(skin.getResId("dynamicSureTextIcon")));
        sureText.setTextColor(getContext().getResources().getColor(skin.getResId("dynamicSureTextColor")));
        cancelText.setBackgroundDrawable(getContext().getResources().getDrawable(skin.getResId("dynamicCancelTextIcon")));
        cancelText.setTextColor(getContext().getResources().getColor(skin.getResId("dynamicCancelTextColor")));
        closeIcon.setImageDrawable(getContext().getResources().getDrawable(skin.getResId("dynamicCloseImageIcon")));
    }

    // type 0 counts down on the cancel button, type 1 on the sure button
    public void startCountDown(final int type, final CountDownActions.Listener listener) {
        // Stores the labels before the countdown starts, so every tick adds "(n)" to the base text
        // rather than to an earlier suffix; a label "X" becomes "X(12)".
        final String cancelText = this.cancelText.getText().toString();
        final String sureText = this.sureText.getText().toString();
        // Stops any earlier timer so that only one countdown rewrites a label.
        cancelCountDown();
        countDownTimer = new CountDownTimer(13 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down; for example, 12990 ms gives 12.
                long second = millisUntilFinished / 1000;
                // The timer gives no tick with 0 seconds left, so at 1 second a "0" update is
                // posted a second later to end the visible count at 0.
                if (second == 1) {
                    final CountDownTimer timer = this;
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A cancelled or replaced countdown leaves the label alone.
                            if (countDownTimer == timer) {
                                updateText(0);
                            }
                        }
                    }, 1000);

                }
                updateText(second);
            }

            @Override
            public void onFinish() {
                // Only types 0 and 1 notify the listener, which must not be null for those types.
                switch (type) {
                    case 0:
                        listener.onCancelFinish();
                        break;
                    case 1:
                        listener.onSureFinish();
                        break;
                    default:
                        break;
                }
            }

            private void updateText(long second) {
                String result = "";
                switch (type) {
                    case 0:
                        // Rebuilds the label from the stored base text every time, so suffixes
                        // never pile up.
                        result = cancelText + "(" + second + ")";
                        NavDynamicView.this.cancelText.setText(result);
                        break;
                    case 1:
                        result = sureText + "(" + second + ")";
                        NavDynamicView.this.sureText.setText(result);
                        break;
                    default:
                        break;
                }
            }
        }.start();
    }

    private void setBtnText(int type) {
        switch (type) {
            case 0:
                cancelText.setText(getContext().getResources().getString(R.string.nav_dynamic_cancel_text));
                sureText.setText(getContext().getResources().getString(R.string.nav_dynamic_sure_text));
                break;
            case 1:
                cancelText.setText(getContext().getResources().getString(R.string.nav_dynamic_cancel_text));
                sureText.setText(getContext().getResources().getString(R.string.nav_dynamic_sure_time_text));
                break;
            default:
                break;
        }
    }

    /**
     * time is in seconds. The prefix follows the stored windowType and is followed by a duration
     * that is rounded to whole minutes, or given in hours and minutes.
     */
    private String formatEta(long time) {
        StringBuilder eta = new StringBuilder();
        if (windowType == 2) {
            eta.append(getContext().getResources().getString(R.string.nav_dynamic_eta_text));
        } else if (windowType == 1) {
            eta.append(getContext().getResources().getString(R.string.nav_dynamic_eta_faster_text));
        } else {
            eta.append(getContext().getResources().getString(R.string.nav_dynamic_eta_text));
        }

        long etaSeconds = time;
        long etaMinute = etaSeconds / 60;
        // Above 60 minutes the leftover seconds are dropped; for example, 3725 s gives 62 minutes,
        // which is 1 hour 2 minutes.
        if (etaMinute > 60) {
            long etaMinuteTemp = etaMinute % 60;
            long etaHour = etaSeconds / (60 * 60);
            appendHourMinute(eta, etaHour, etaMinuteTemp);
        } else if (etaMinute == 60) {
            if (etaSeconds % 60 >= 20) {
                appendHourMinute(eta, 1, 1);
            } else {
                appendMinute(eta, etaMinute);
            }
        } else if (etaMinute < 60 && etaSeconds >= 20) {
            // Rounds up when 20 or more seconds are left over; 150 s (2 min 30 s) shows 3 minutes,
            // and 130 s shows 2.
            if (etaSeconds % 60 >= 20) {
                etaMinute = etaMinute + 1;
                appendMinute(eta, etaMinute);
            } else {
                appendMinute(eta, etaMinute);
            }
        } else if (etaSeconds < 20) {
            appendMinute(eta, 1);
        }
        LogUtil.log(TAG, "dynamic time in view is " + eta.toString());
        return eta.toString();
    }

    private void appendHourMinute(StringBuilder eta, long hour, long etaMinuteTemp) {
        // The numbers and units are separated by spaces, giving " 1 <hour> 2 <minute>" after the
        // prefix.
        eta.append(" ");
        eta.append(hour);
        eta.append(" ");
        eta.append(HOUR_UNIT);
        eta.append(" ");
        eta.append(etaMinuteTemp);
        eta.append(" ");
        eta.append(MINUTE_UNIT);
    }

    private void appendMinute(StringBuilder eta, long minute) {
        eta.append(" ");
        eta.append(minute);
        eta.append(" ");
        eta.append(MINUTE_UNIT);
    }
}
