/*
 * For text-only items, VoicePlayer hands onPlayDone to TtsPlayer as the completion.
 */
package com.didi.nav.sdk.common.player;

public interface PlayCallback {
    void onPlayDone();
}
