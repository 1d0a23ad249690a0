/*
 * Carries out a voice-assistant action against the current driving or navigation screen, then
 * reports the result. execute first checks the VoiceManager singleton for self-driving mode and
 * initialization. It then switches on the action string, fetches either the home-page VoiceScene
 * or the in-navigation NavCallback, parses action_Property into a bean where one is needed, and
 * calls the matching operation. Reported outcomes go through the complete overloads: they send the
 * status to ActionReporter, post an ActionStatusEvent on the default EventBus and, when the prompt
 * is non-empty, speak it through TtsPlayer. When playback ends, the callbacks post a
 * NaviStateEvent and pass the follow-up state back to VoiceManager.
 */
package com.didi.nav.sdk.common.assistant;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.map.sdk.assistant.event.ActionStatusEvent;
import com.didi.map.sdk.assistant.event.NaviStateEvent;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.AssistantPage;
import com.didi.nav.sdk.common.assistant.bean.EDAFuncStart;
import com.didi.nav.sdk.common.assistant.bean.ETAFuncStart;
import com.didi.nav.sdk.common.assistant.bean.EndPoiData;
import com.didi.nav.sdk.common.assistant.bean.NaviModeSwitch;
import com.didi.nav.sdk.common.assistant.bean.NaviPositionCorrect;
import com.didi.nav.sdk.common.assistant.bean.NaviViewSwitch;
import com.didi.nav.sdk.common.assistant.bean.SugFuncStart;
import com.didi.nav.sdk.common.tts.TtsCallback;
import com.didi.nav.sdk.common.tts.TtsPlayer;
import com.didi.cardscan.hundredfiftyfourjoakgqnch.DisplayUtils;
import com.didi.nav.sdk.common.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateless: every member is static, and all shared state is read from or written to the
 * VoiceManager singleton.
 */
public class ActionExecutor {
    /**
     * Passed as netType to complete; TTS_TYPE_NORMAL routes the prompt to playTts.
     */
    private static final int TTS_TYPE_NORMAL = 0;
    /**
     * Selects playNetErrorTts, which also sets a hint before speaking. The
     * exception_net_unavailable action is the only place execute passes this value.
     */
    private static final int TTS_TYPE_NET_EXCEPTION = 1;
    private static final String TAG = "voas_ActionExecutor";
    /**
     * Fixed hint text that playNetErrorTts hands to VoiceManager.setHint before the network-error
     * prompt is spoken.
     */
    private static final String NET_ERROR_PROMPT = "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e";

    /**
     * Entry point for one action. Each branch either finishes the action through complete or
     * reportStatus, or returns after a helper has already completed it. The sug_func_start branch
     * can defer completion to a callback. The context is only forwarded to NavCallback setters
     * that take it.
     */
    public static void execute(Context context, ActionResult result, final String sessionId) {
        // A null result cannot be reported, because complete needs result.action, so this returns
        // after logging and sends no status and no prompt.
        if (result == null) {
            LogUtil.w(TAG, "executeAction, params null:" + result);
            return;
        }
        // Both gates report status 3 (skipped) with actionSkipTts, so an action that arrives
        // outside self-driving mode or before initialization is still reported once and spoken.
        if (!VoiceManager.getInstance().isSelfDriving()) {
            LogUtil.w(TAG, "executeAction, false:not OnSelfDriving");
            complete(result, sessionId, 3, result.actionSkipTts);
            return;
        }
        if (!VoiceManager.getInstance().isInitialized()) {
            LogUtil.w(TAG, "executeAction, false:not initVoiceassist");
            complete(result, sessionId, 3, result.actionSkipTts);
            return;
        }
        LogUtil.i(TAG, "executeAction, result:" + result);
        // Dispatch on the action string. Any string not listed falls into the default branch at
        // the end and is reported as skipped.
        switch (result.action) {
            case "sug_func_start":
                // A null scene means getVoiceScene has already reported the action as skipped or
                // failed, so returning here keeps it from being reported twice.
                VoiceScene scene = getVoiceScene(result, sessionId);
                if (scene == null) {
                    return;
                }
                // The action needs a non-empty sug_query. A failed parse or a blank query drops to
                // the failure report below the if block.
                SugFuncStart info = ActionPropertyParser.parse(result.action_Property, SugFuncStart.class);
                if (info != null && !TextUtils.isEmpty(info.sug_query)) {
                    // When openSugPage returns true, the result arrives later in onSearchDone,
                    // which reports the status and plays the prompt. So nothing is
                    // completed here. Completing here as well would report this action twice.
                    if (scene.openSugPage(info.sug_query, new SugPageCallBack() {
                        @Override
                        public void onSearchDone(int errCode, int offsetBaseY, final Activity activity) {
                            LogUtil.i(ActionExecutor.TAG, "OnSearchOperationDone: " + errCode + ", " + offsetBaseY);
                            // The page offset is the reported offsetBaseY plus
                            // DisplayUtils.dp2px(activity, 6). It is computed before the mode
                            // check but used only when the page is shown.
                            final int baseY = offsetBaseY + DisplayUtils.dp2px(activity, 6);
                            // If the user has left self-driving mode while the search ran, the
                            // callback returns without reporting any status or speaking.
                            if (!VoiceManager.getInstance().isSelfDriving()) {
                                LogUtil.i(ActionExecutor.TAG, "not in SelfDrivingScene");
                                return;
                            }
                            // A nonzero errCode is a failed search: no page, a failure status.
                            if (errCode != 0) {
                                ActionExecutor.complete(result, sessionId, 2, result.actionFailTts);
                                return;
                            }
                            // The page switch happens before PageLauncher.show, so VoiceManager
                            // already records main_page with state 3 when the sug page appears.
                            VoiceManager.getInstance().switchPage("main_page", 3);
                            // The listener first runs the base PageListener handling, then
                            // forwards every page state change to VoiceManager.updatePageState so
                            // VoiceManager follows the sug page.
                            final AssistantPage assist = com.didi.map.sdk.assistant.ui.PageLauncher.show(activity, false, true, false, baseY, "sug_page", new PageListener() {
                                @Override
                                public void onPageStateChanged(com.didi.map.sdk.assistant.ui.AssistantView assistantView, int state) {
                                    super.onPageStateChanged(assistantView, state);
                                    VoiceManager.getInstance().updatePageState(state);
                                }
                            });
                            // The three-argument complete reports success without speaking. The
                            // prompt is played separately so that the shown page can be passed on
                            // to VoiceManager.onTtsFinished, which the complete path cannot do
                            // because it always passes a null page.
                            ActionExecutor.complete(result, sessionId, 1);
                            ActionExecutor.playTts(result.actionSuccTts, assist, 3);
                        }
                    })) {
                        LogUtil.i(TAG, "open sug page, waiting for sug result");
                        return;
                    }
                    // openSugPage returned false, so no callback will follow and the failure has
                    // to be reported here.
                    LogUtil.i(TAG, "fail to open sug page");
                    complete(result, sessionId, 2, result.actionFailTts);
                    return;
                }
                LogUtil.w(TAG, "parser action_Property fail");
                complete(result, sessionId, 2, result.actionFailTts);
                return;
            case "sug_exa_func_start":
                VoiceScene scene3 = getVoiceScene(result, sessionId);
                if (scene3 == null) {
                    return;
                }
                // sug_exa_func_start and navi_poi_func_start both need the nested
                // end_poi.base_info. A missing level at any depth counts as a parse failure.
                EndPoiData info3 = ActionPropertyParser.parse(result.action_Property, EndPoiData.class);
                if (info3 == null || info3.end_poi == null || info3.end_poi.base_info == null) {
                    LogUtil.w(TAG, "parser action_Property fail");
                    complete(result, sessionId, 2, result.actionFailTts);
                    return;
                } else if (scene3.searchEndPoi(info3.end_poi.base_info)) {
                    complete(result, sessionId, 1, result.actionSuccTts);
                    return;
                } else {
                    complete(result, sessionId, 2, result.actionFailTts);
                    return;
                }
            case "navi_poi_func_start":
                VoiceScene scene4 = getVoiceScene(result, sessionId);
                if (scene4 == null) {
                    return;
                }
                EndPoiData info4 = ActionPropertyParser.parse(result.action_Property, EndPoiData.class);
                if (info4 == null || info4.end_poi == null || info4.end_poi.base_info == null) {
                    LogUtil.w(TAG, "parser action_Property fail");
                    complete(result, sessionId, 2, result.actionFailTts);
                    return;
                } else if (scene4.startNavi(info4.end_poi.base_info)) {
                    // Success is reported with no prompt. With nothing spoken, no TTS callback
                    // will post a NaviStateEvent, so the event is posted here and the state is set
                    // to 3 directly.
                    complete(result, sessionId, 1);
                    EventBus.getDefault().post(new NaviStateEvent());
                    VoiceManager.getInstance().setState(3);
                    return;
                } else {
                    complete(result, sessionId, 2, result.actionFailTts);
                    return;
                }
            case "navi_func_start":
                VoiceScene scene2 = getVoiceScene(result, sessionId);
                if (scene2 == null) {
                    return;
                }
                // The null argument means no destination is taken from the action; what startNavi
                // does with null lives in VoiceScene.
                if (scene2.startNavi(null)) {
                    complete(result, sessionId, 1);
                    EventBus.getDefault().post(new NaviStateEvent());
                    VoiceManager.getInstance().setState(3);
                    return;
                }
                complete(result, sessionId, 2, result.actionFailTts);
                return;
            case "navi_func_stop":
                // getNavCallback returns null, after reporting, unless VoiceManager says
                // navigation is active and holds a navigation callback.
                NavCallback navCallback2 = getNavCallback(result, sessionId);
                if (navCallback2 == null) {
                    return;
                }
                // stop returns nothing, so this action is always reported as success once a
                // callback exists, followed by the same event post and setState(3) as a navigation
                // start.
                navCallback2.stop();
                complete(result, sessionId, 1);
                EventBus.getDefault().post(new NaviStateEvent());
                VoiceManager.getInstance().setState(3);
                return;
            case "eta_func_start":
                NavCallback navCallback5 = getNavCallback(result, sessionId);
                if (navCallback5 == null) {
                    return;
                }
                // eta_format is a template that must contain the {eta_time} placeholder for the
                // arrival text to appear in the spoken prompt.
                ETAFuncStart info5 = ActionPropertyParser.parse(result.action_Property, ETAFuncStart.class);
                if (info5 == null || TextUtils.isEmpty(info5.eta_format)) {
                    LogUtil.w(TAG, "parser action_Property fail");
                    complete(result, sessionId, 2, result.actionFailTts);
                    return;
                }
                // All spaces are stripped from the arrival text before it is checked for
                // emptiness. For example "25 min" becomes "25min". A null or empty text is
                // reported as a failure.
                String ETAText = navCallback5.getEtaText();
                if (!TextUtils.isEmpty(ETAText)) {
                    ETAText = ETAText.replace(" ", "");
                }
                LogUtil.d(TAG, "ETA_FUNC_START ETAText=" + ETAText);
                if (TextUtils.isEmpty(ETAText)) {
                    complete(result, sessionId, 2, result.actionFailTts);
                    return;
                } else {
                    // The filled template becomes the success prompt. For example eta_format
                    // "About {eta_time}" with ETAText "25min" is spoken as "About 25min".
                    complete(result, sessionId, 1, info5.eta_format.replace("{eta_time}", ETAText));
                    return;
                }
            case "eda_func_start":
                NavCallback navCallback6 = getNavCallback(result, sessionId);
                if (navCallback6 == null) {
                    return;
                }
                EDAFuncStart info6 = ActionPropertyParser.parse(result.action_Property, EDAFuncStart.class);
                if (info6 == null || TextUtils.isEmpty(info6.eda_format)) {
                    LogUtil.w(TAG, "parser action_Property fail");
                    complete(result, sessionId, 2, result.actionFailTts);
                    return;
                }
                // Same flow as ETA, with distance text. For example getEdaText returning "3.2 km"
                // becomes "3.2km" and fills the {eda_distance} placeholder in eda_format.
                String EDAText = navCallback6.getEdaText();
                if (!TextUtils.isEmpty(EDAText)) {
                    EDAText = EDAText.replace(" ", "");
                }
                LogUtil.d(TAG, "EDA_FUNC_START EDAText=" + EDAText);
                if (TextUtils.isEmpty(EDAText)) {
                    complete(result, sessionId, 2, result.actionFailTts);
                    return;
                } else {
                    complete(result, sessionId, 1, info6.eda_format.replace("{eda_distance}", EDAText));
                    return;
                }
            case "navi_view_full":
                NavCallback navCallback7 = getNavCallback(result, sessionId);
                if (navCallback7 == null) {
                    return;
                }
                // When isViewFull already reports true, nothing changes and the action is skipped
                // with actionSkipTts. Otherwise setViewMode(1) is called and success is reported.
                if (navCallback7.isViewFull()) {
                    complete(result, sessionId, 3, result.actionSkipTts);
                    return;
                } else {
                    navCallback7.setViewMode(1);
                    complete(result, sessionId, 1, result.actionSuccTts);
                    return;
                }
            case "navi_view_part":
                NavCallback navCallback8 = getNavCallback(result, sessionId);
                if (navCallback8 == null) {
                    return;
                }
                // The mirror of navi_view_full: only a full view is changed, with setViewMode(2).
                // Any other view reports skipped.
                if (navCallback8.isViewFull()) {
                    navCallback8.setViewMode(2);
                    complete(result, sessionId, 1, result.actionSuccTts);
                    return;
                }
                complete(result, sessionId, 3, result.actionSkipTts);
                return;
            case "navi_broadcast_next":
                NavCallback navCallback = getNavCallback(result, sessionId);
                if (navCallback == null) {
                    return;
                }
                // The next broadcast text is spoken itself as the success prompt. An empty text
                // falls back to actionFailTts with a failure status.
                String text = navCallback.getNextBroadcast();
                LogUtil.i(TAG, "nextBroadcast:" + text);
                if (TextUtils.isEmpty(text)) {
                    complete(result, sessionId, 2, result.actionFailTts);
                    return;
                } else {
                    complete(result, sessionId, 1, text);
                    return;
                }
            case "navi_position_correct":
                NavCallback navCallback9 = getNavCallback(result, sessionId);
                if (navCallback9 == null) {
                    return;
                }
                // clear_position names the road or bridge the user says they are on. It must be
                // non-empty, or the action fails.
                NaviPositionCorrect info7 = ActionPropertyParser.parse(result.action_Property, NaviPositionCorrect.class);
                if (info7 == null || TextUtils.isEmpty(info7.clear_position)) {
                    LogUtil.w(TAG, "parser action_Property fail");
                    complete(result, sessionId, 2, result.actionFailTts);
                    return;
                }
                String clearPosition = info7.clear_position;
                int position;
                // Maps the position name to an int code. Unknown names become -1 and reach the
                // default branch of the next switch.
                switch (clearPosition) {
                    case "side_road":
                        position = 1;
                        break;
                    case "auto_bridge":
                        position = 5;
                        break;
                    case "main_road":
                        position = 0;
                        break;
                    case "under_bridge":
                        position = 4;
                        break;
                    case "on_bridge":
                        position = 3;
                        break;
                    case "auto_road":
                        position = 2;
                        break;
                    default:
                        position = -1;
                        break;
                }
                // Road cases 0 to 2 read getRoadState and call setPositionMode. Bridge cases 3 to
                // 5 read getBridgeState. For example "on_bridge" gives 3; a bridge state of 1
                // calls setRoadNameMode(1), and if that returns true the action succeeds without a
                // prompt.
                switch (position) {
                    case 0:
                        // main_road: road state 1 calls setPositionMode(1). State 2 is reported
                        // skipped with actionSkipTts. Any other state is reported skipped with
                        // VoiceManager's no-parallel-road prompt.
                        int showBtnRoadName = navCallback9.getRoadState();
                        LogUtil.i(TAG, "showBtnRoadName: " + showBtnRoadName);
                        if (showBtnRoadName == 1) {
                            if (navCallback9.setPositionMode(1)) {
                                complete(result, sessionId, 1);
                                EventBus.getDefault().post(new NaviStateEvent());
                                VoiceManager.getInstance().setState(3);
                                return;
                            }
                            complete(result, sessionId, 2, result.actionFailTts);
                            return;
                        } else if (showBtnRoadName == 2) {
                            complete(result, sessionId, 3, result.actionSkipTts);
                            return;
                        } else {
                            complete(result, sessionId, 3, VoiceManager.getInstance().getNoParallelRoad());
                            return;
                        }
                    // side_road mirrors main_road: road state 2 calls setPositionMode(2) and state
                    // 1 is skipped.
                    case 1:
                        int showBtnRoadName2 = navCallback9.getRoadState();
                        LogUtil.i(TAG, "showBtnRoadName: " + showBtnRoadName2);
                        if (showBtnRoadName2 == 2) {
                            if (navCallback9.setPositionMode(2)) {
                                complete(result, sessionId, 1);
                                EventBus.getDefault().post(new NaviStateEvent());
                                VoiceManager.getInstance().setState(3);
                                return;
                            }
                            complete(result, sessionId, 2, result.actionFailTts);
                            return;
                        } else if (showBtnRoadName2 == 1) {
                            complete(result, sessionId, 3, result.actionSkipTts);
                            return;
                        } else {
                            complete(result, sessionId, 3, VoiceManager.getInstance().getNoParallelRoad());
                            return;
                        }
                    // auto_road acts on either road state, passing state 1 or 2 straight to
                    // setPositionMode as the mode. Only other states get the no-parallel-road
                    // prompt.
                    case 2:
                        int showBtnRoadName3 = navCallback9.getRoadState();
                        LogUtil.i(TAG, "showBtnRoadName: " + showBtnRoadName3);
                        if (showBtnRoadName3 == 1) {
                            if (navCallback9.setPositionMode(1)) {
                                complete(result, sessionId, 1);
                                EventBus.getDefault().post(new NaviStateEvent());
                                VoiceManager.getInstance().setState(3);
                                return;
                            }
                            complete(result, sessionId, 2, result.actionFailTts);
                            return;
                        } else if (showBtnRoadName3 == 2) {
                            if (navCallback9.setPositionMode(2)) {
                                complete(result, sessionId, 1);
                                EventBus.getDefault().post(new NaviStateEvent());
                                VoiceManager.getInstance().setState(3);
                                return;
                            }
                            complete(result, sessionId, 2, result.actionFailTts);
                            return;
                        } else {
                            complete(result, sessionId, 3, VoiceManager.getInstance().getNoParallelRoad());
                            return;
                        }
                    // on_bridge: bridge state 1 calls setRoadNameMode(1). State 2 is skipped.
                    // Other states are skipped with VoiceManager's no-bridge prompt.
                    case 3:
                        int showBtnRoadName4 = navCallback9.getBridgeState();
                        LogUtil.i(TAG, "showBtnRoadName: " + showBtnRoadName4);
                        if (showBtnRoadName4 == 1) {
                            if (navCallback9.setRoadNameMode(1)) {
                                complete(result, sessionId, 1);
                                EventBus.getDefault().post(new NaviStateEvent());
                                VoiceManager.getInstance().setState(3);
                                return;
                            }
                            complete(result, sessionId, 2, result.actionFailTts);
                            return;
                        } else if (showBtnRoadName4 == 2) {
                            complete(result, sessionId, 3, result.actionSkipTts);
                            return;
                        } else {
                            complete(result, sessionId, 3, VoiceManager.getInstance().getNoBridgeRoad());
                            return;
                        }
                    // under_bridge mirrors on_bridge: bridge state 2 calls setRoadNameMode(2) and
                    // state 1 is skipped.
                    case 4:
                        int showBtnRoadName5 = navCallback9.getBridgeState();
                        LogUtil.i(TAG, "showBtnRoadName: " + showBtnRoadName5);
                        if (showBtnRoadName5 == 2) {
                            if (navCallback9.setRoadNameMode(2)) {
                                complete(result, sessionId, 1);
                                EventBus.getDefault().post(new NaviStateEvent());
                                VoiceManager.getInstance().setState(3);
                                return;
                            }
                            complete(result, sessionId, 2, result.actionFailTts);
                            return;
                        } else if (showBtnRoadName5 == 1) {
                            complete(result, sessionId, 3, result.actionSkipTts);
                            return;
                        } else {
                            complete(result, sessionId, 3, VoiceManager.getInstance().getNoBridgeRoad());
                            return;
                        }
                    // auto_bridge reads the bridge state. For state 1 or 2 it calls
                    // setPositionMode with that same number, reporting success or failure from the
                    // returned boolean.
                    case 5:
                        int showBtnRoadName6 = navCallback9.getBridgeState();
                        LogUtil.i(TAG, "showBtnRoadName: " + showBtnRoadName6);
                        if (showBtnRoadName6 == 1) {
                            if (navCallback9.setPositionMode(1)) {
                                complete(result, sessionId, 1);
                                EventBus.getDefault().post(new NaviStateEvent());
                                VoiceManager.getInstance().setState(3);
                                return;
                            }
                            complete(result, sessionId, 2, result.actionFailTts);
                            return;
                        } else if (showBtnRoadName6 == 2) {
                            if (navCallback9.setPositionMode(2)) {
                                complete(result, sessionId, 1);
                                EventBus.getDefault().post(new NaviStateEvent());
                                VoiceManager.getInstance().setState(3);
                                return;
                            }
                            complete(result, sessionId, 2, result.actionFailTts);
                            return;
                        } else {
                            complete(result, sessionId, 3, VoiceManager.getInstance().getNoBridgeRoad());
                            return;
                        }
                    default:
                        complete(result, sessionId, 3, result.actionFailTts);
                        return;
                }
            // On and off share one path. The boolean passed on is true only for navi_voice_on, and
            // reportStatus turns the setter's int result into a status and prompt.
            case "navi_voice_on":
            case "navi_voice_off":
                NavCallback navCallback3 = getNavCallback(result, sessionId);
                if (navCallback3 == null) {
                    return;
                }
                reportStatus(navCallback3.setVoiceEnabled(context, result.action.equals("navi_voice_on")), result, sessionId);
                return;
            case "navi_traffic_on":
            case "navi_traffic_off":
                // During navigation, traffic goes through NavCallback.setTraffic with the context.
                // On the home page it goes through VoiceScene.setTraffic without one. On any other
                // page this branch returns without reporting.
                if (VoiceManager.getInstance().isSelfNavigating()) {
                    NavCallback navCallback4 = getNavCallback(result, sessionId);
                    if (navCallback4 == null) {
                        return;
                    }
                    reportStatus(navCallback4.setTraffic(context, result.action.equals("navi_traffic_on")), result, sessionId);
                    return;
                } else if (VoiceManager.getInstance().getCurPage().equals("main_page")) {
                    VoiceScene scene5 = getVoiceScene(result, sessionId);
                    if (scene5 == null) {
                        return;
                    }
                    reportStatus(scene5.setTraffic(result.action.equals("navi_traffic_on")), result, sessionId);
                    return;
                } else {
                    return;
                }
            case "navi_mode_switch":
                NavCallback navCallback10 = getNavCallback(result, sessionId);
                if (navCallback10 == null) {
                    return;
                }
                // navi_mode is passed to setNaviMode as a raw string, so its accepted values are
                // decided by the NavCallback.
                NaviModeSwitch info8 = ActionPropertyParser.parse(result.action_Property, NaviModeSwitch.class);
                if (info8 == null || TextUtils.isEmpty(info8.navi_mode)) {
                    LogUtil.w(TAG, "parser action_Property fail");
                    complete(result, sessionId, 2, result.actionFailTts);
                    return;
                }
                reportStatus(navCallback10.setNaviMode(context, info8.navi_mode), result, sessionId);
                return;
            case "navi_view_switch":
                NavCallback navCallback11 = getNavCallback(result, sessionId);
                if (navCallback11 == null) {
                    return;
                }
                // view_angle is likewise passed through unchanged, and the setter's int result is
                // mapped by reportStatus.
                NaviViewSwitch info9 = ActionPropertyParser.parse(result.action_Property, NaviViewSwitch.class);
                if (info9 == null || TextUtils.isEmpty(info9.view_angle)) {
                    LogUtil.w(TAG, "parser action_Property fail");
                    complete(result, sessionId, 2, result.actionFailTts);
                    return;
                }
                reportStatus(navCallback11.setViewAngle(context, info9.view_angle), result, sessionId);
                return;
            case "shutdown":
                // Unlike other prompts, shutdown passes 1 as the after-page state, so
                // onTtsFinished receives 1 instead of the default 3 once the prompt ends.
                complete(result, sessionId, 1, result.actionSuccTts, TTS_TYPE_NORMAL, 1);
                return;
            case "exception_net_unavailable":
                // Network-exception type sends the skip prompt through playNetErrorTts, which sets
                // the network hint and, when done, sets VoiceManager state 3 instead of calling
                // onTtsFinished.
                complete(result, sessionId, 3, result.actionSkipTts, TTS_TYPE_NET_EXCEPTION);
                LogUtil.i(TAG, "exception_net_unavailable");
                return;
            case "rec_func_star":
            case "navi_route_switch":
            case "navi_voice_max":
            case "ignore":
            case "exception":
            default:
                // Picks the first non-empty prompt: actionSkipTts, then actionFailTts, then the
                // built-in fixed string. Status 3 is then reported, so these actions are always
                // spoken.
                String tts = result.actionSkipTts;
                if (TextUtils.isEmpty(tts)) {
                    tts = result.actionFailTts;
                    if (TextUtils.isEmpty(tts)) {
                        tts = "\u62b1\u6b49\uff0c\u6267\u884c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";
                    }
                }
                complete(result, sessionId, 3, tts);
                LogUtil.i(TAG, "ignore|exception|nosupport");
                return;
        }
    }

    /**
     * Gives the home-page scene only when the current page is main_page. Otherwise it reports
     * skipped, or failed if no scene is registered, and returns null. Callers must return on null
     * without completing again.
     */
    private static VoiceScene getVoiceScene(ActionResult result, String sessionId) {
        if (VoiceManager.getInstance().getCurPage().equals("main_page")) {
            if (VoiceManager.getInstance().getVoiceScene() == null) {
                LogUtil.w(TAG, "getSelfDrivingCallback null");
                complete(result, sessionId, 2, result.actionFailTts);
                return null;
            }
            return VoiceManager.getInstance().getVoiceScene();
        }
        LogUtil.i(TAG, "not in self_driving_home");
        complete(result, sessionId, 3, result.actionSkipTts);
        return null;
    }

    /**
     * Gives the navigation callback only while self-navigating. Otherwise it reports skipped, or
     * failed if none is registered, and returns null. As with getVoiceScene, a null result means
     * the action is already reported.
     */
    private static NavCallback getNavCallback(ActionResult result, String sessionId) {
        if (VoiceManager.getInstance().isSelfNavigating()) {
            if (VoiceManager.getInstance().getSelfNavigation() == null) {
                LogUtil.w(TAG, "getSelfNavigationCallback null");
                complete(result, sessionId, 2, result.actionFailTts);
                return null;
            }
            return VoiceManager.getInstance().getSelfNavigation();
        }
        LogUtil.i(TAG, "not in self_navigation");
        complete(result, sessionId, 3, result.actionSkipTts);
        return null;
    }

    /**
     * Translates a setter's int result into a completion: 0 reports success with actionSuccTts, 1
     * reports skipped with actionSkipTts, 2 reports failure with actionFailTts. Any other value
     * returns without reporting or speaking.
     */
    private static void reportStatus(int exeStatus, ActionResult result, String sessionId) {
        LogUtil.i(TAG, "exeStatus = " + exeStatus);
        switch (exeStatus) {
            case 0:
                complete(result, sessionId, 1, result.actionSuccTts);
                return;
            case 1:
                complete(result, sessionId, 3, result.actionSkipTts);
                return;
            case 2:
                complete(result, sessionId, 2, result.actionFailTts);
                return;
            default:
                return;
        }
    }

    /**
     * The null prompt makes the full overload skip speech entirely. The -1 net type and page state
     * are therefore never used.
     */
    private static void complete(ActionResult result, String sessionId, int status) {
        complete(result, sessionId, status, null, -1, -1);
    }

    /**
     * A prompt given without a type is spoken the normal way, through playTts.
     */
    private static void complete(ActionResult result, String sessionId, int status, String tts) {
        complete(result, sessionId, status, tts, TTS_TYPE_NORMAL);
    }

    /**
     * Defaults the state handed to VoiceManager after playback to 3. Only shutdown passes a
     * different value.
     */
    private static void complete(ActionResult result, String sessionId, int status, String tts, int netType) {
        complete(result, sessionId, status, tts, netType, 3);
    }

    // status: 1 success, 2 failure, 3 skipped
    private static void complete(ActionResult result, String sessionId, int status, String tts, int netType, int afterPageState) {
        // A null result produces no report, no event and no speech.
        if (result == null) {
            return;
        }
        // Order within a completion: the status goes to ActionReporter as a string, then the
        // ActionStatusEvent is posted, then any prompt starts. Playback completes later on the TTS
        // callback.
        ActionReporter.report(sessionId, result.action, String.valueOf(status));
        EventBus.getDefault().post(new ActionStatusEvent(result, status));
        // An empty or null prompt ends the completion here with no speech. In that case no
        // NaviStateEvent is posted by a TTS callback.
        if (!TextUtils.isEmpty(tts)) {
            if (netType == TTS_TYPE_NET_EXCEPTION) {
                playNetErrorTts(tts);
            } else {
                playTts(tts, null, afterPageState);
            }
        }
    }

    /**
     * Calls VoiceManager.stopTts before starting the new prompt. The page is null on every path
     * through complete and is non-null only for the sug page shown in onSearchDone.
     */
    private static void playTts(String tts, final AssistantPage page, final int afterSessionState) {
        LogUtil.i(TAG, "playText: " + tts);
        VoiceManager.getInstance().stopTts();
        TtsPlayer.speak(tts, new TtsCallback() {
            @Override
            public void onPlayComplete() {
                LogUtil.d(ActionExecutor.TAG, "playText onPlayComplete");
                EventBus.getDefault().post(new NaviStateEvent());
                // Runs only when playback reports completion, so the page and afterSessionState
                // reach VoiceManager after the prompt has finished.
                VoiceManager.getInstance().onTtsFinished(page, afterSessionState);
            }
        });
    }

    /**
     * Unlike playTts, this does not call stopTts first. It sets the network hint before speaking.
     */
    private static void playNetErrorTts(String tts) {
        LogUtil.i(TAG, "playTextNetException: " + tts);
        VoiceManager.getInstance().setHint(NET_ERROR_PROMPT);
        TtsPlayer.speak(tts, new TtsCallback() {
            @Override
            public void onPlayComplete() {
                LogUtil.d(ActionExecutor.TAG, "playTextNetException onPlayComplete");
                EventBus.getDefault().post(new NaviStateEvent());
                // Sets state 3 directly, where playTts would go through onTtsFinished with a page
                // and after-state.
                VoiceManager.getInstance().setState(3);
            }
        });
    }
}
