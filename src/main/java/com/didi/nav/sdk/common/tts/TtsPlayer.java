/*
 * Shares one TextToSpeech engine, rebuilt when the app context object changes, plus two maps keyed
 * by utterance id: callbacks still to run and texts waiting for init. speak files the callback and
 * then either queues or speaks the text. onInit drains the queue. Both the utterance listener and
 * a failed speak end in finish.
 */
package com.didi.nav.sdk.common.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.didi.nav.sdk.common.util.LogUtil;
import com.didi.sdk.business.api.ContextProviderService;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Speaks prompts through the device's text-to-speech engine, one at a time. Text asked for before
 * the engine is ready waits for it. A callback runs on the main thread once its text has been
 * spoken, or could not be; stop drops the callbacks of what was still to be spoken.
 */
public final class TtsPlayer {
    private static final String TAG = "voas_TtsPlayer";
    /**
     * finish also changes this map from the utterance listener, outside the class lock, hence a
     * concurrent map.
     */
    private static final Map<String, TtsCallback> CALLBACKS = new ConcurrentHashMap<>();
    /** Text by utterance id, asked for while the engine was not ready yet. */
    private static final Map<String, String> WAITING = new LinkedHashMap<>();
    private static TextToSpeech engine;
    private static Context engineContext;
    private static int nextId;
    /**
     * Bumped for each new engine, so onInit ignores a late report from a replaced engine.
     */
    private static int engineGeneration;
    /** The engine's init status, null until it has reported. */
    private static Integer engineStatus;

    private TtsPlayer() {
    }

    public static synchronized void speak(String text, TtsCallback callback) {
        String id = "voas_tts_" + (++nextId);
        if (callback != null) {
            CALLBACKS.put(id, callback);
        }
        engine();
        // Once init has reported, even with a failure, text no longer waits and goes straight to
        // say.
        if (engineStatus == null) {
            WAITING.put(id, text);
        } else {
            say(id, text);
        }
    }

    private static void say(String id, String text) {
        // QUEUE_FLUSH drops whatever the engine still had queued. A non-SUCCESS return finishes
        // the id so that its callback still runs.
        if (engine.speak(text, TextToSpeech.QUEUE_FLUSH, null, id) != TextToSpeech.SUCCESS) {
            LogUtil.w(TAG, "speak failed: " + text);
            finish(id);
        }
    }

    /** Speaks what waited for the engine, or, if it failed to start, runs the waiting callbacks. */
    private static synchronized void onInit(int generation, int status) {
        if (generation != engineGeneration) {
            return;
        }
        engineStatus = status;
        // Entries come out in request order, since WAITING is a LinkedHashMap; on failure only
        // their callbacks run.
        for (Map.Entry<String, String> waiting : WAITING.entrySet()) {
            if (status == TextToSpeech.SUCCESS) {
                say(waiting.getKey(), waiting.getValue());
            } else {
                finish(waiting.getKey());
            }
        }
        WAITING.clear();
    }

    public static synchronized void stop() {
        CALLBACKS.clear();
        WAITING.clear();
        if (engine != null) {
            engine.stop();
        }
    }

    private static TextToSpeech engine() {
        Context context = ContextProviderService.getInstance().getAppContext();
        // Contexts are compared by identity. A new one shuts down the old engine and resets the
        // status to null, so new text waits for this engine's init.
        if (engine == null || engineContext != context) {
            if (engine != null) {
                engine.shutdown();
            }
            engineContext = context;
            final int generation = ++engineGeneration;
            engineStatus = null;
            engine = new TextToSpeech(context, status -> onInit(generation, status));
            engine.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                }

                @Override
                public void onDone(String utteranceId) {
                    finish(utteranceId);
                }

                @Override
                public void onError(String utteranceId) {
                    finish(utteranceId);
                }
            });
        }
        return engine;
    }

    private static void finish(String utteranceId) {
        final TtsCallback callback = CALLBACKS.remove(utteranceId);
        if (callback != null) {
            // The remove above makes a second report for the same id do nothing; the callback runs
            // on the main thread.
            new Handler(Looper.getMainLooper()).post(callback::onPlayComplete);
        }
    }
}
