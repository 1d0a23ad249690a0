/*
 * TtsPlayer posts onPlayComplete to the main thread at most once per utterance id.
 */
package com.didi.nav.sdk.common.tts;

public interface TtsCallback {
    void onPlayComplete();
}
