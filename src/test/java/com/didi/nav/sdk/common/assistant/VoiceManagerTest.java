/*
 * Checks the VoiceManager singleton. init configures the MapAssistant engine from saved settings
 * and its own arguments, and the current page and view receive wake-up, speech text and permission
 * callbacks. Scenes are counted so that only the last quit resets the manager. Helpers build
 * coloured bubble text and decide when the navigation guide bubble is shown, and the tracked wake
 * and close events share a request id built from the page name.
 */
package com.didi.nav.sdk.common.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.didi.map.sdk.assistant.AssistRequest;
import com.didi.map.sdk.assistant.AssistViewCallback;
import com.didi.map.sdk.assistant.MapAssistant;
import com.didi.map.sdk.assistant.net.bubble.TextAttribute;
import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.map.sdk.assistant.ui.AssistView;
import com.didi.nav.sdk.common.assistant.VoiceTestSupport.FakeNav;
import com.didi.nav.sdk.common.assistant.VoiceTestSupport.FakePage;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Quitting a scene drops manager state left by an earlier test, and toggles and tracked
        // events are cleared for the same reason.
        VoiceManager.getInstance().quitSelfDrivingHome();
        Omega.clearTrackedEvents();
        ApolloSdk.clearToggles();
    }

    @Test
    public void initWiresEngineToTheCurrentPagesViewAndState() {
        // The setting is committed before init, which reads it into the engine's settings.
        app.getSharedPreferences("voice_assist_settings", 0).edit().putBoolean("wake_up_enabled", false).commit();
        VoiceManager manager = VoiceManager.getInstance();
        manager.init(app, "u1", "biz", "type", "home_scene", "x");
        MapAssistant engine = MapAssistant.getInstance(app);
        assertFalse(engine.getSettings().wakeUpEnabled);
        AssistRequest request = engine.getRequest();
        // The request gets mode "2" and the scene passed to init.
        assertEquals("2", request.mode);
        assertEquals("home_scene", request.scene);
        manager.init(app, "u2", "biz", "type", "other", "");
        // A second init keeps the same request object in the engine.
        assertSame(request, engine.getRequest());
        assertTrue(manager.isInitialized());

        FakePage page = new FakePage("home");
        manager.setCurPage("home", page);
        AssistView view = new AssistView();
        final boolean[] soundDone = new boolean[1];
        // Every media source reports 300 ms, so the shadow player finishes the wake-up sound only
        // after 300 ms of main looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        manager.setViewPresenter("home", view, true, () -> soundDone[0] = true);
        assertEquals("home", view.content.page);
        assertFalse(soundDone[0]); // the bundled wake-up sound opened and plays; a missing one ends at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(soundDone[0]);

        manager.clickOpenVoiceAssistant();
        Event wake = VoiceTestSupport.tracked(VoiceStats.EVENT_WAKE_UP).get(0);
        String requestId = (String) wake.getAttrs().get("request_id");
        // The request id is the platform, the page name and a run of digits.
        assertTrue(requestId.matches("android:home\\d+"));
        assertEquals("1", wake.getAttrs().get("wake_type"));
        // Wake-up completes only when the page calls the callback it was handed, and the view then
        // listens.
        page.wakeDone.onDone();
        assertTrue(view.listening);

        AssistViewCallback callback = engine.getViewCallback();
        callback.onAsrText("go home");
        callback.onAudioPermissionForbidden(true);
        assertEquals("go home", view.asrText);
        // Loss of the audio permission reaches both the page and the manager's own flag.
        assertEquals(Boolean.TRUE, page.forbidden);
        assertTrue(manager.isAudioPermissionForbidden());

        manager.pauseVoiceAssistant("test");
        Event close = VoiceTestSupport.tracked(VoiceStats.EVENT_CLOSE).get(0);
        assertEquals(requestId, close.getAttrs().get("request_id"));
        // Pausing tracks a close with close type 4 under the same request id as the wake-up.
        assertEquals(4, close.getAttrs().get("close_type"));
        callback.onAsrText("dropped");
        // After the pause, text from the engine no longer reaches the view.
        assertEquals("go home", view.asrText);
    }

    @Test
    public void scenesAreCountedAndTheLastQuitResetsTheManager() {
        VoiceManager manager = VoiceManager.getInstance();
        manager.init(app, "u1", "biz", "type", "scene", "");
        manager.openSelfDrivingHome(null);
        FakeNav nav = new FakeNav();
        // Opening both a home scene and a navigation scene counts two scenes.
        manager.openSelfNavigation(nav);
        assertSame(nav, manager.getSelfNavigation());
        assertTrue(manager.isSelfDriving());

        // The first quit clears the navigation, but the manager stays in a scene and remains the
        // same instance.
        manager.quitSelfNavigation();
        assertNull(manager.getSelfNavigation());
        assertFalse(manager.isSelfNavigating());
        assertTrue(manager.isInScene());
        assertSame(manager, VoiceManager.getInstance());

        // Quitting navigation a second time still counts as a quit, and at zero scenes the
        // singleton is replaced by an uninitialised manager.
        manager.quitSelfNavigation();
        VoiceManager fresh = VoiceManager.getInstance();
        assertNotSame(manager, fresh);
        assertFalse(fresh.isInitialized());
        assertFalse(fresh.isInScene());
    }

    @Test
    public void bubbleContentsColourTheGivenRange() {
        TextContent content = new TextContent();
        content.text = "Go to Home";
        TextAttribute attribute = new TextAttribute();
        attribute.location = 6;
        // Location 6 and length 4 cover "Home" in "Go to Home", so the span runs from 6 to 10.
        attribute.length = 4;
        attribute.color = "#FF0000";
        content.attributes = List.of(attribute);

        SpannableStringBuilder text = VoiceManager.getInstance().getBubbleContents(content);
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // The six-digit colour becomes opaque by gaining an FF alpha.
        assertEquals(0xFFFF0000, spans[0].getForegroundColor());
        assertEquals(6, text.getSpanStart(spans[0]));
        assertEquals(10, text.getSpanEnd(spans[0]));

        content.text = "";
        // Empty text gives null rather than an empty builder.
        assertNull(VoiceManager.getInstance().getBubbleContents(content));
    }

    @Test
    public void navGuideBubbleShowsOncePerDayUntilUsed() {
        VoiceManager manager = VoiceManager.getInstance();
        // Before init the bubble is not shown, and after init it is shown only once the guide
        // toggle is on.
        assertFalse(manager.shouldShowNavGuideBubble(app));
        manager.init(app, "u1", "biz", "type", "scene", "");
        assertFalse(manager.shouldShowNavGuideBubble(app));

        ApolloSdk.setToggle("map_hmi_didi_assistant_guide", true, null);
        assertTrue(manager.shouldShowNavGuideBubble(app));
        manager.setLastShowVoiceGuideTime(app, System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        // A last show two days ago allows another show, while a show just now does not.
        assertTrue(manager.shouldShowNavGuideBubble(app));
        manager.setLastShowVoiceGuideTime(app, System.currentTimeMillis());
        assertFalse(manager.shouldShowNavGuideBubble(app));

        manager.setLastShowVoiceGuideTime(app, 0);
        manager.setNavGuideBubbleClicked(app, true);
        // Once the bubble has been clicked it is not shown, even with the last show time cleared.
        assertFalse(manager.shouldShowNavGuideBubble(app));
        manager.setNavGuideBubbleClicked(app, false);
        manager.openSelfDrivingHome(new VoiceTestSupport.FakeScene());
        // The bubble is not shown while a self-driving home scene is open either.
        assertFalse(manager.shouldShowNavGuideBubble(app));
    }
}
