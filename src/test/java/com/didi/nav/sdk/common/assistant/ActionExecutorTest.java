/*
 * Runs assistant actions end to end. Each test opens a scene and a page on the VoiceManager
 * singleton and hands an ActionResult to the engine's action callback. It then reads back the
 * spoken prompt, the statuses posted on EventBus and the tracked report. Every result carries
 * three prompts that tell the outcomes apart: success speaks "done" with status 1, failure speaks
 * "failed" with 2, and a skip speaks "skipped" with 3.
 */
package com.didi.nav.sdk.common.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.didi.map.sdk.assistant.MapAssistant;
import com.didi.map.sdk.assistant.event.ActionStatusEvent;
import com.didi.map.sdk.assistant.event.NaviStateEvent;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.AssistView;
import com.didi.nav.sdk.common.assistant.VoiceTestSupport.FakeNav;
import com.didi.nav.sdk.common.assistant.VoiceTestSupport.FakePage;
import com.didi.nav.sdk.common.assistant.VoiceTestSupport.FakeScene;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Assistant actions as the engine hands them to the manager, which runs them in ActionExecutor. */
@RunWith(RobolectricTestRunner.class)
public class ActionExecutorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds status integers and a "navi_state" marker in the order EventBus delivers them; through
     * the callback the status comes before the navigation state.
     */
    private final List<Object> events = new ArrayList<>();
    private VoiceManager manager;
    private FakePage page;
    private AssistView view;

    @Subscribe
    public void onStatus(ActionStatusEvent event) {
        events.add(event.status);
    }

    @Subscribe
    public void onNaviState(NaviStateEvent event) {
        events.add("navi_state");
    }

    @Before
    public void setUp() {
        // Quitting a scene first drops state left by an earlier test; VoiceManagerTest shows that
        // the last quit replaces the singleton.
        VoiceManager.getInstance().quitSelfDrivingHome();
        Omega.clearTrackedEvents();
        ApolloSdk.clearToggles();
        // This toggle's no_parallelroad parameter is the prompt spoken when a road switch is
        // skipped, as the position test checks.
        ApolloSdk.setToggle("map_navi_hmi_didi_assistant", true,
                Collections.singletonMap("no_parallelroad", "no side road here"));
        EventBus.getDefault().register(this);
        manager = VoiceManager.getInstance();
        manager.init(app, "u1", "biz", "type", "scene", "");
    }

    @After
    public void tearDown() {
        // Without unregistering, this test instance would keep collecting events posted by later
        // tests.
        EventBus.getDefault().unregister(this);
    }

    private void showPage(String name) {
        page = new FakePage(name);
        manager.setCurPage(name, page);
        view = new AssistView();
        // The presenter callback runs after the wake-up sound and has nothing to do here.
        manager.setViewPresenter(name, view, true, () -> { });
    }

    private void act(String action, String property) {
        ActionResult result = new ActionResult();
        result.action = action;
        result.action_Property = property;
        // Giving success, failure and skip distinct prompts lets spoken() reveal which outcome the
        // executor chose.
        result.actionSuccTts = "done";
        result.actionFailTts = "failed";
        result.actionSkipTts = "skipped";
        MapAssistant.getInstance(app).getActionCallback().onAction(result);
    }

    private String spoken() {
        // Speech is posted to the main looper, and the shadow engine speaks only after it is told
        // its init succeeded. The looper is therefore idled both before and after that signal.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTextToSpeech tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        return tts.getLastSpokenText();
    }

    @Test
    public void etaWhileSelfNavigatingSpeaksFormatWithSpacelessEta() {
        FakeNav nav = new FakeNav();
        nav.etaText = "25 min";
        manager.openSelfNavigation(nav);
        showPage("navi_page");
        manager.clickOpenVoiceAssistant();

        act("eta_func_start", "{\"eta_format\":\"about {eta_time} left\"}");

        // The ETA text loses its space, so "25 min" becomes "25min", before it replaces {eta_time}
        // in the format.
        assertEquals("about 25min left", spoken());
        assertEquals(List.of(1, "navi_state"), events);
        // After the action the view is in state 3, alongside the success status 1.
        assertEquals(3, view.state);
        Event report = VoiceTestSupport.tracked(ActionReporter.EVENT_ACTION_STATUS).get(0);
        assertEquals("eta_func_start", report.getAttrs().get("action"));
        assertEquals("1", report.getAttrs().get("status"));
        // The session id starts with the platform and the page name, like the request id in
        // VoiceManagerTest.
        assertTrue(((String) report.getAttrs().get("session_id")).startsWith("android:navi_page"));
    }

    @Test
    public void positionCorrectSkipSpeaksManagersRoadPrompt() {
        FakeNav nav = new FakeNav();
        manager.openSelfNavigation(nav);
        showPage("navi_page");

        act("navi_position_correct", "{\"clear_position\":\"main_road\"}");
        // Road state 0 offers no switch, so the action is skipped with status 3 and speaks the
        // toggle's prompt instead of "skipped".
        assertEquals("no side road here", spoken());
        assertEquals(List.of(3, "navi_state"), events);

        // A road state that offers the switch applies it, reports success and speaks nothing.
        events.clear();
        nav.roadState = 1;
        act("navi_position_correct", "{\"clear_position\":\"main_road\"}");
        assertEquals(1, nav.positionMode);
        assertEquals(List.of(1, "navi_state"), events);
    }

    @Test
    public void sceneActionsNeedTheSceneOnMainPage() {
        manager.openSelfDrivingHome(null);
        showPage("main_page");
        act("navi_func_start", null);
        // Without a scene, navi_func_start on the main page fails with status 2.
        assertEquals("failed", spoken());
        assertEquals(List.of(2, "navi_state"), events);

        events.clear();
        showPage("order_page");
        act("navi_func_start", null);
        // Off the main page the same action is skipped rather than failed.
        assertEquals("skipped", spoken());
        assertEquals(List.of(3, "navi_state"), events);
    }

    @Test
    public void sugActionOpensSugPageAndReportsWhenSearchIsDone() {
        FakeScene scene = new FakeScene();
        manager.openSelfDrivingHome(scene);
        showPage("main_page");

        act("sug_func_start", "{\"sug_query\":\"coffee\"}");
        assertEquals("coffee", scene.query);
        // The action only opens the suggestion page; no status is posted until the search
        // finishes.
        assertTrue(events.isEmpty());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        scene.pending.onSearchDone(0, 100, activity);
        assertEquals("done", spoken());
        assertEquals(List.of(1, "navi_state"), events);
        // The spoken prompt's page passes its state on to the page under it.
        assertEquals(List.of(3), page.pageStates);

        events.clear();
        act("sug_func_start", "{\"sug_query\":\"tea\"}");
        // A non-zero search result code ends in failure, status 2.
        scene.pending.onSearchDone(1, 100, activity);
        assertEquals("failed", spoken());
        assertEquals(2, events.get(0));

        events.clear();
        // A property that is not JSON fails at once, status 2.
        act("sug_func_start", "not json");
        assertEquals("failed", spoken());
        assertEquals(2, events.get(0));
    }

    @Test
    public void outsideSelfDrivingOrBeforeInitEveryActionIsSkipped() {
        showPage("navi_page");
        act("eta_func_start", "{\"eta_format\":\"about {eta_time} left\"}");
        // Without a self-driving scene every action is skipped, even with a page shown.
        assertEquals("skipped", spoken());
        assertEquals(List.of(3, "navi_state"), events);

        events.clear();
        manager.quitVoiceAssist();
        manager.openSelfNavigation(new FakeNav());
        ActionResult result = new ActionResult();
        result.action = "navi_func_stop";
        // Calling execute directly, not through the engine callback, yields only the skip status
        // and no navi-state event.
        ActionExecutor.execute(app, result, "s1");
        assertEquals(List.of(3), events);
    }

    @Test
    public void netUnavailableShowsHintAndOtherActionsFallBackToBuiltInPrompt() {
        manager.openSelfNavigation(new FakeNav());
        showPage("navi_page");
        act("exception_net_unavailable", null);
        // The network hint is a built-in string shown on the view, and the action is then skipped
        // with the result's skip prompt.
        assertEquals("\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e", view.hint);
        assertEquals("skipped", spoken());
        assertEquals(List.of(3, "navi_state"), events);
        assertEquals(3, view.state);

        events.clear();
        ActionResult result = new ActionResult();
        result.action = "navi_route_switch";
        // This result sets no prompts, so the spoken text is the executor's built-in fallback
        // rather than an empty string.
        MapAssistant.getInstance(app).getActionCallback().onAction(result);
        assertEquals("\u62b1\u6b49\uff0c\u6267\u884c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", spoken());
        assertEquals(List.of(3, "navi_state"), events);
    }
}
