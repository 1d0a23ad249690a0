/*
 * Singleton that connects the map voice assistant to navigation pages. init starts a MapAssistant
 * whose providers read this object's current page, session and positions when asked, and whose
 * view callback forwards listening, text, volume and state events to the AssistView and PageState
 * registered for the current page. Pages register through setCurPage and setViewPresenter, and the
 * other methods open, pause, resume and close the assistant and its views. Open voice scenes are
 * counted; when the count falls to zero, or self-driving home quits, the assistant is released and
 * the singleton and its maps are dropped, so the next getInstance starts fresh. It also decides
 * when the navigation guide bubble may show, using Apollo toggles and per-user prefs, and turns
 * bubble text into colored spans.
 */
package com.didi.nav.sdk.common.assistant;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.assistant.AssistCallback;
import com.didi.map.sdk.assistant.AssistRequest;
import com.didi.map.sdk.assistant.AssistSettings;
import com.didi.map.sdk.assistant.AssistViewCallback;
import com.didi.map.sdk.assistant.AssistantCallbacks.ActionCallback;
import com.didi.map.sdk.assistant.AssistantCallbacks.ContextProvider;
import com.didi.map.sdk.assistant.AssistantCallbacks.SessionProvider;
import com.didi.map.sdk.assistant.AssistantCallbacks.UserInfoProvider;
import com.didi.map.sdk.assistant.MapAssistant;
import com.didi.map.sdk.assistant.ViewFactory;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.net.bubble.TextAttribute;
import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.map.sdk.assistant.state.State;
import com.didi.map.sdk.assistant.ui.AssistView;
import com.didi.map.sdk.assistant.ui.AssistantPage;
import com.didi.nav.sdk.common.model.AudioItem;
import com.didi.nav.sdk.common.player.PlayCallback;
import com.didi.nav.sdk.common.player.VoicePlayer;
import com.didi.nav.sdk.common.tts.TtsPlayer;
import com.didi.nav.sdk.common.utils.NavGuidePrefs;
import com.didi.nav.sdk.common.utils.VoiceDates;
import com.didi.nav.sdk.common.utils.VoiceLog;
import com.didichuxing.apollo.sdk.ApolloParams;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.ApolloToggle;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.HashMap;
import java.util.List;

public class VoiceManager {

    /**
     * Cleared by resetState, so a getInstance call after a scene teardown builds a new manager
     * with empty maps and the default page.
     */
    private static VoiceManager instance;

    public static final String TAG_PREFIX = "voas_";

    private static final String TAG = TAG_PREFIX + "VoiceManager";

    private boolean initialized;

    private MapAssistant mapAssistant;

    /**
     * Page name to the PageState that receives wake-up, permission and page-state events; set to
     * null by resetState, which is why every access checks it first.
     */
    HashMap<String, PageState> pageStates;

    /**
     * Page name to the AssistView showing for that page; entries are added by setViewPresenter and
     * removed by pauseVoiceAssistant.
     */
    HashMap<String, AssistView> views;

    /**
     * Key into both maps; starts as "none" and is read live by the assistant's context provider.
     */
    private String curPage;

    // Number of open voice scenes (self-driving home and self navigation)
    private int sceneCount;

    private VoiceScene voiceScene;

    private NavCallback selfNavigation;

    private boolean selfNavigating;

    // Set on every wake-up and passed along with actions and close statistics
    private String requestId = "";

    /**
     * Read once in the constructor from Apollo; stays null when the toggle is off.
     */
    private String noParallelRoad;

    private String noBridgeRoad;

    private boolean audioPermissionForbidden;

    /**
     * Created on the first location and then updated in place, so the context provider keeps
     * returning the same object.
     */
    private RpcPoiBaseInfo currentPoi;

    /**
     * Filled from the first target location or replaced whole by setTargetPoi.
     */
    private RpcPoiBaseInfo targetPoi;

    private String sessionId = "";

    /**
     * Set only by init; until then the guide bubble methods treat the user as unknown and return
     * early.
     */
    private String userId;

    public static VoiceManager getInstance() {
        if (instance == null) {
            synchronized (VoiceManager.class) {
                if (instance == null) {
                    instance = new VoiceManager();
                }
            }
        }
        return instance;
    }

    private VoiceManager() {
        curPage = "none";
        pageStates = new HashMap<>();
        views = new HashMap<>();

        // The toggle is read once per manager, so a changed Apollo value is seen only after
        // resetState lets a new instance be built.
        ApolloToggle toggle = ApolloSdk.getToggle("map_navi_hmi_didi_assistant");
        if (toggle.isAllow()) {
            ApolloParams params = toggle.getParams();
            noParallelRoad = params.getValue("no_parallelroad", "");
            noBridgeRoad = params.getValue("no_bridgeroad", "");
            VoiceLog.d(TAG, "voice_no_parallelroad:" + noParallelRoad);
            VoiceLog.d(TAG, "voice_no_bridgeroad:" + noBridgeRoad);
        }
    }

    public void init(final Context context, final String userId, final String bizId, final String bizType, String scene, String extra) {
        // Repeated calls are ignored until quitVoiceAssist clears the flag, so the arguments of a
        // later call, including a different userId, are dropped.
        if (initialized) {
            VoiceLog.d(TAG, "alrady:initVoiceassist");
            return;
        }
        VoiceLog.d(TAG, "doing:initVoiceassist");

        // The callbacks keep the application context rather than the caller's.
        final Context appContext = context.getApplicationContext();
        this.userId = userId;

        AssistSettings settings = VoiceDates.getSettings(appContext);

        // An assistant left from an earlier init is released before MapAssistant.getInstance is
        // asked again.
        if (mapAssistant != null) {
            mapAssistant.release();
        }

        AssistRequest request = new AssistRequest();
        request.mode = "2";
        request.scene = scene;
        request.extra = extra;
        mapAssistant = MapAssistant.getInstance(appContext.getApplicationContext());
        // Set once the assistant exists, so the first init hands on the stored settings too.
        setSettings(settings);

        // The providers below read fields when called, so later setCurPage, setCurrentLocation or
        // setTargetPoi calls reach the assistant without a new init.
        mapAssistant.setActionCallback(new ActionCallback() {
            @Override
            public void onAction(ActionResult actionResult) {
                // Each action runs with the request id of the latest wake-up.
                ActionExecutor.execute(appContext, actionResult,requestId);
            }
        }).setUserInfo(new UserInfoProvider() {
            @Override public String getUserId() {
                return userId;
            }

            @Override public String getBizId() {
                return bizId;
            }

            @Override public String getBizType() {
                return bizType;
            }
        }, new SessionProvider() {
            @Override public String getSessionId() {
                return sessionId;
            }
        }).setContextProvider(new ContextProvider() {
            @Override public String getCurPage() {
                return curPage;
            }

            @Override public RpcPoiBaseInfo getCurPoi() {
                return currentPoi;
            }

            @Override public RpcPoiBaseInfo getTargetPoi() {
                return targetPoi;
            }

            @Override
            public List<RpcPoiBaseInfo> getPoiList() {
                return null;
            }
        })
        .start(request, new AssistViewCallback() {

            // Every callback targets the view or state of whatever page is current when the event
            // arrives, and does nothing if that page has none registered or the maps were cleared.
            @Override
            public void closeVoiceView() {
                VoiceLog.d(TAG, "IUpdateVoiceViewCallback:closeVoiceView");
                if (views != null && views.get(curPage) != null) {
                    // Only dismisses the view; its entry stays in views until a pause removes it.
                    views.get(curPage).dismiss(3);
                }
            }

            @Override
            public void onAudioPermissionForbidden(boolean forbidden) {
                VoiceLog.d(TAG, "IUpdateVoiceViewCallback:audioPermissionForbidden:" + forbidden);
                // Stored even when no page state is registered, so isAudioPermissionForbidden
                // reflects the latest report.
                audioPermissionForbidden = forbidden;
                if (pageStates != null && pageStates.get(curPage) != null) {
                    pageStates.get(curPage).onAudioPermissionForbidden(forbidden);
                }
            }

            @Override
            public void onWakeUp(boolean isSelecting, AssistCallback realResult) {
                VoiceLog.d(TAG, "IUpdateVoiceViewCallback:wakeUp:" + isSelecting);
                if (views != null && pageStates != null && pageStates.get(curPage) != null) {
                    PageState state = pageStates.get(curPage);
                    state.onWakeUp(isSelecting, realResult);

                    // Built only when a page state exists: for page name "home" at 12345 ms it
                    // becomes "android:home12345"; isSelecting is tracked as "2", otherwise "1".
                    requestId ="android:"+ state.getPageName()+ System.currentTimeMillis();
                    VoiceStats.track(state.getUserId(), state.getPageName(), state.getSceneName(), isSelecting ? "2" : "1", requestId);
                }
            }

            @Override
            public void onReadyToListening() {
                VoiceLog.d(TAG, "IUpdateVoiceViewCallback:readyToListening:mCurPage:" + curPage);
                if (views != null && views.get(curPage) != null) {
                    views.get(curPage).onReadyToListen();
                }
            }

            @Override
            public void onVolumeChanged(float volumne) {
                if (views != null && views.get(curPage) != null) {
                    views.get(curPage).setVolume(volumne);
                }
            }

            @Override
            public void onAsrText(String response) {
                if (views != null && views.get(curPage) != null) {
                    views.get(curPage).setAsrText(response);
                }
            }

            @Override
            public void onStateChanged(int state) {
                if (views != null && views.get(curPage) != null) {
                    views.get(curPage).setState(state);
                }
            }

            @Override
            public void onThinkingIntent(String thinking, String sid) {
                VoiceLog.d(TAG, "IUpdateVoiceViewCallback:thinkingIntent:" + thinking + ", sid:" + sid);
                if (views != null && views.get(curPage) != null) {
                    views.get(curPage).setIntent(thinking);
                }
            }

        });

        initialized = true;
    }

    /**
     * The view is stored under the current page field, while the page argument only chooses the
     * content ViewFactory builds, so setCurPage has to run first for later events to reach this
     * view. A manual click plays the bundled activation sound, otherwise the assistant's prompt
     * file, and playDone fires when playback ends; after resetState nothing happens.
     */
    public void setViewPresenter(String curPage, final AssistView presenter, boolean click, final AssistCallback playDone) {
        VoiceLog.d(TAG, "setDidiVoiceViewPresenter:" + curPage + ", manual:" + click);
        if (views != null) {
            presenter.setContent(ViewFactory.getInstance().create(curPage));
            views.put(this.curPage, presenter);
            VoicePlayer.play(click ? new AudioItem(0, "", "navi/voiceassist_activation.m4a", "") :
                    new AudioItem(0, mapAssistant.getPromptFile(), "", ""), new PlayCallback() {
                @Override public void onPlayDone() {
                    VoiceLog.d(TAG, "playDone.playDone()");
                    playDone.onDone();
                }
            });
        }

    }

    public void clickOpenVoiceAssistant() {
        VoiceLog.d(TAG, "clickOpenVoiceAssistant");

        // Does nothing before init has created the assistant.
        if (mapAssistant != null) {
            mapAssistant.open();
        }
    }

    /**
     * Pauses recognition and, if the current page has a view, tracks a close with reason 4 and
     * forgets the view so later assistant events no longer reach it.
     */
    public void pauseVoiceAssistant(String from) {
        VoiceLog.d(TAG, "pauseVoiceAssistant:" + from);
        if (mapAssistant != null) {
            mapAssistant.pause();
        }
        if (views != null && views.get(curPage) != null) {
            VoiceStats.trackClose(requestId, 4);
            views.remove(curPage);
        }
    }

    public void resumeVoiceAssistant(String from) {
        VoiceLog.d(TAG, "resumeVoiceAssistant:" + from);

        if (mapAssistant != null) {
            mapAssistant.resume();
        }
    }

    /**
     * Only manual value 2 closes the assistant and plays the quit sound; every value is tracked as
     * the close reason together with the current request id.
     */
    public void closeVoiceAssistant(int manual) {
        VoiceLog.d(TAG, "closeVoiceAssistant:" + manual);

        if (manual == 2) {
            if (mapAssistant != null) {
                mapAssistant.close();
            }
            VoicePlayer.play(new AudioItem(0, "", "navi/voiceassist_quit.wav", ""), null);
        }
        VoiceStats.trackClose(requestId, manual);
    }


    public void viewClick() {
        if (views != null && views.get(curPage) != null) {
            views.get(curPage).onClick();
        }
    }

    public void setHint(String hint) {
        if (views != null && views.get(curPage) != null) {
            views.get(curPage).setHint(hint);
        }
    }

    public void closeCurrentView(int manual) {
        closeView(curPage, manual);
    }

    /**
     * Passes the caller's manual code to the view and leaves its map entry in place.
     */
    public void closeView(String page, int manual) {
        if (views != null && views.get(page) != null) {
            views.get(page).close(manual);
        }
    }

    /**
     * A null view falls back to the current page's view.
     */
    public void closeView(AssistView assistView, int manual) {
        if (assistView != null) {
            assistView.close(manual);
        } else {
            closeView(curPage, manual);
        }
    }

    /**
     * Keeps the mapAssistant reference; the next init releases it once more before asking for a
     * new instance.
     */
    public void quitVoiceAssist() {
        VoiceLog.d(TAG, "quitVoiceassist");

        if (mapAssistant != null) {
            mapAssistant.release();
        }
        initialized = false;
    }

    /**
     * Does not start the assistant; it records the scene, which also blocks the guide bubble, and
     * counts it.
     */
    public void openSelfDrivingHome(VoiceScene mVoiceScene) {
        this.voiceScene = mVoiceScene;

        sceneCount++;
        VoiceLog.d(TAG, "openSelfDrivingHome:mVoiceSceneCount:" + sceneCount);
    }

    /**
     * Ends every scene at once: the count is forced to zero even if self navigation is still open,
     * and the singleton is dropped.
     */
    public void quitSelfDrivingHome() {
        VoiceLog.d(TAG, "quitSelfDrivingHome:mVoiceSceneCount:" + sceneCount);
        quitVoiceAssist();
        resetState();
        sceneCount = 0;
    }

    // Drops the singleton and all per-page state
    private void resetState() {
        instance = null;
        if (pageStates != null) {
            pageStates.clear();
            pageStates = null;
        }
        if (views != null) {
            views.clear();
            views = null;
        }
        if (voiceScene != null) {
            voiceScene = null;
        }
        if (selfNavigation != null) {
            selfNavigation = null;
        }
    }

    /**
     * Example: home opened (count 1), navigation opened (2), navigation quit (1) keeps the
     * assistant; quitting again reaches 0 and tears everything down. The clamp keeps an extra quit
     * from leaving a negative count.
     */
    public void quitSelfNavigation() {
        sceneCount--;
        VoiceLog.d(TAG, "quitSelfNavigation:mVoiceSceneCount:" + sceneCount);

        selfNavigation = null;
        selfNavigating = false;

        if (sceneCount <= 0) {
            sceneCount = 0;
            quitVoiceAssist();
            resetState();
        }
    }

    /**
     * The scene is counted either way; the assistant is told only if init has run.
     */
    public void openSelfNavigation(NavCallback mSelfNavigation) {
        sceneCount++;
        VoiceLog.d(TAG, "openSelfNavigation:mVoiceSceneCount:" + sceneCount);

        this.selfNavigation = mSelfNavigation;
        selfNavigating = true;

        if (mapAssistant != null) {
            mapAssistant.onSelfNavigationStart();
        }
    }

    /**
     * Registers the page's state under its name, replacing any earlier one; after resetState only
     * the current page changes.
     */
    public void setCurPage(String page, PageState state) {
        VoiceLog.d(TAG, "setCurPage:" + page);
        curPage = page;
        if (pageStates != null) {
            pageStates.put(curPage, state);
        }
    }

    public NavCallback getSelfNavigation() {
        return selfNavigation;
    }

    public VoiceScene getVoiceScene() {
        return voiceScene;
    }

    /**
     * A null location is ignored, leaving the last known position.
     */
    public void setCurrentLocation(LatLng location) {
        if (location == null) {
            return;
        }
        if (currentPoi == null) {
            currentPoi = new RpcPoiBaseInfo();
        }
        currentPoi.lat = location.latitude;
        currentPoi.lng = location.longitude;
    }

    /**
     * Only the first target location is kept; later ones are ignored while targetPoi is set, until
     * setTargetPoi replaces or clears it.
     */
    public void setTargetLocation(LatLng targetLocation) {
        if (targetLocation == null) {
            return;
        }
        if (targetPoi == null) {
            targetPoi = new RpcPoiBaseInfo();
            targetPoi.lat = targetLocation.latitude;
            targetPoi.lng = targetLocation.longitude;
        }
    }

    public void setTargetPoi(RpcPoiBaseInfo targetPoi) {
        this.targetPoi = targetPoi;
    }

    public void setSettings(AssistSettings settings) {
        // Before init there is no assistant and the settings are dropped.
        if (mapAssistant != null) {
            mapAssistant.setSettings(settings);
        }
    }

    /**
     * Returns null for null or empty text; otherwise the text with one foreground color span per
     * non-null attribute. Example: text "abcd" with location 1, length 2 and color "#FF0000"
     * colors "bc".
     */
    public SpannableStringBuilder getBubbleContents(TextContent textContent) {

        if (textContent != null && !TextUtils.isEmpty(textContent.text)) {

            VoiceLog.d(TAG, "getBubbleContents:" + textContent.text + ", " + textContent.attributes);

            final SpannableStringBuilder builder = new SpannableStringBuilder(textContent.text);

            List<TextAttribute> textAttributes = textContent.attributes;
            if (textAttributes != null) {

                for (int i = 0; i < textAttributes.size(); i++) {

                    TextAttribute textAttribute = textAttributes.get(i);
                    if (textAttribute != null) {

                        VoiceLog.i(TAG, "textAttribute.location = " + textAttribute.location + ", textAttribute.length = " + textAttribute.length +  ", textAttribute.color = " + textAttribute.color);

                        final int location = textAttribute.location;
                        final int length = textAttribute.length;
                        // Color.parseColor throws on a string it cannot parse, and setSpan throws
                        // if location plus length runs past the text, so one such attribute ends
                        // the whole call with an exception.
                        final int color = Color.parseColor(textAttribute.color);

                        builder.setSpan(new ForegroundColorSpan(color), location, location + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }

                }
            }
            return builder;
        }
        VoiceLog.w(TAG, "getBubbleContents null");
        return null;
    }

    public String getCurPage() {
        return curPage;
    }

    /**
     * True while at least one scene is open.
     */
    public boolean isInScene() {
        return sceneCount > 0;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isSelfNavigating() {
        return selfNavigating;
    }

    // Self-driving covers every open voice scene: self-driving home and self navigation.
    public boolean isSelfDriving() {
        return isInScene();
    }

    // Makes the page current and sets its view's state.
    public void switchPage(String page, int state) {
        curPage = page;
        setState(state);
    }

    // A page the assistant opened over the current one changed state.
    public void updatePageState(int state) {
        if (pageStates != null && pageStates.get(curPage) != null) {
            pageStates.get(curPage).onPageStateChanged(state);
        }
    }

    public void setState(int state) {
        if (views != null && views.get(curPage) != null) {
            views.get(curPage).setState(state);
        }
    }

    /**
     * Stops speech through the static player whether or not the assistant was initialised.
     */
    public void stopTts() {
        TtsPlayer.stop();
    }

    // After a prompt, the page it was spoken for, or else the current view, takes the state.
    public void onTtsFinished(AssistantPage page, int state) {
        if (page != null) {
            page.setState(state);
        } else {
            setState(state);
        }
    }

    public String getNoParallelRoad() {
        return noParallelRoad;
    }

    public String getNoBridgeRoad() {
        return noBridgeRoad;
    }

    public boolean isAudioPermissionForbidden() {
        return audioPermissionForbidden;
    }

    /**
     * Ready-to-listen, listening and sent-text states all count as listening; false before init.
     */
    public boolean isListening() {
        return mapAssistant != null && (mapAssistant.getState() == State.READYTOLISTEN
                || mapAssistant.getState() == State.LISTENING
                || mapAssistant.getState() == State.SENTTEXT);
    }

    /**
     * Stored per user; skipped when context is null or before init has set a user id.
     */
    public void setLastShowVoiceGuideTime(Context context, long time) {
        if (context == null) {
            VoiceLog.w(TAG, "setSelfNavLastShowVoiceGuideTime failed for context is null");
            return;
        }
        if (TextUtils.isEmpty(userId)) {
            VoiceLog.w(TAG, "setSelfNavLastShowVoiceGuideTime failed for mUserId is null");
            return;
        }
        NavGuidePrefs.getInstance(context).setLastShowTime(userId, time);
    }

    /**
     * Checks run in order: context and user, the Apollo guide toggle, whether the user has used
     * the assistant, whether the bubble was already shown today, and whether self-driving home is
     * open. A last show time of 0 or less counts as never shown.
     */
    public boolean shouldShowNavGuideBubble(Context context) {
        if (context == null) {
            VoiceLog.w(TAG, "shouldShowNavGuideBubble return false for context is null");
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            VoiceLog.w(TAG, "shouldShowNavGuideBubble return false for mUserId is null");
            return false;
        }
        ApolloToggle toggle = ApolloSdk.getToggle("map_hmi_didi_assistant_guide");
        if (toggle == null || !toggle.isAllow()) {
            VoiceLog.w(TAG, "shouldShowNavGuideBubble return false for Apollo");
            return false;
        }
        if (NavGuidePrefs.getInstance(context).isVoiceUsed(userId)) {
            VoiceLog.d(TAG, "shouldShowNavGuideBubble return false for isUsedVoiceassist");
            return false;
        }
        final long lastShowTime = NavGuidePrefs.getInstance(context).getLastShowTime(userId);
        if (lastShowTime > 0 && VoiceDates.isToday(lastShowTime)) {
            VoiceLog.d(TAG, "shouldShowNavGuideBubble return false for today have show");
            return false;
        }
        if (voiceScene != null) {
            VoiceLog.d(TAG, "shouldShowNavGuideBubble return false for current is self driving ");
            return false;
        }
        return true;
    }

    /**
     * Both bubble statistics are skipped before init supplies a user id.
     */
    public void onNavGuideBubbleShow() {
        if (TextUtils.isEmpty(userId)) {
            VoiceLog.w(TAG, "VAGuideBubbleInNavShow failed for mUserId is null");
            return;
        }
        VoiceStats.onShow(userId);
    }

    public void onNavGuideBubbleClick() {
        if (TextUtils.isEmpty(userId)) {
            VoiceLog.w(TAG, "VAGuideBubbleInNavClicked failed for mUserId is null");
            return;
        }
        VoiceStats.onClick(userId);
    }

    /**
     * Persists the clicked flag per user and needs the user id set by init.
     */
    public void setNavGuideBubbleClicked(Context context, boolean clicked) {
        if (TextUtils.isEmpty(userId)) {
            VoiceLog.w(TAG, "VAGuideBubbleInNavClicked failed for mUserId is null");
            return;
        }
        NavGuidePrefs.getInstance(context).setBubbleClicked(userId, clicked);
    }
}
