/*
 * Checks that a prompt given to TtsPlayer before its TextToSpeech engine has finished initialising
 * is held back, then spoken once init reports success, and that the prompt's completion callback
 * runs whether init succeeds or fails.
 */
package com.didi.nav.sdk.common.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.didi.sdk.business.api.ContextProviderService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TtsPlayerTest {
    private final List<String> done = new ArrayList<>();
    private ShadowTextToSpeech tts;

    @Before
    public void setUp() {
        ContextProviderService.getInstance().init(RuntimeEnvironment.getApplication());
        // Speaking is what creates the engine here, so the last TextToSpeech instance read on the
        // next line is the one this call made.
        TtsPlayer.speak("turn left", () -> done.add("turn left"));
        tts = Shadow.extract(ShadowTextToSpeech.getLastTextToSpeechInstance());
        shadowOf(Looper.getMainLooper()).idle();
        // Even with the main looper drained, nothing is spoken and the callback has not run,
        // because the engine has not yet reported init; both tests start from this waiting state.
        assertTrue(tts.getSpokenTextList().isEmpty() && done.isEmpty());
    }

    @Test
    public void aPromptAskedBeforeInitIsSpokenOnceTheEngineIsReady() {
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("turn left"), tts.getSpokenTextList());
        assertEquals(List.of("turn left"), done);
    }

    @Test
    public void aFailedInitRunsTheWaitingCallbacks() {
        // On ERROR the waiting text is never spoken, yet its callback still runs, so a caller
        // waiting for completion is not left hanging.
        tts.getOnInitListener().onInit(TextToSpeech.ERROR);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tts.getSpokenTextList().isEmpty());
        assertEquals(List.of("turn left"), done);
    }
}
