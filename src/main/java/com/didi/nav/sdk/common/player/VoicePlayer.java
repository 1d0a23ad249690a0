/*
 * Keeps at most one MediaPlayer in the static player field, under the class lock. play releases
 * the current one, then either hands text-only items to TtsPlayer or prepares and starts a new
 * MediaPlayer. The new player becomes current only once it has started.
 */
package com.didi.nav.sdk.common.player;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.didi.nav.sdk.common.model.AudioItem;
import com.didi.nav.sdk.common.tts.TtsPlayer;
import com.didi.nav.sdk.common.util.LogUtil;
import com.didi.sdk.business.api.ContextProviderService;

/**
 * Plays one sound at a time: a bundled asset or a file through MediaPlayer, else the item's text
 * through TtsPlayer. The callback, when given, runs once the sound has ended or could not be
 * played; a sound cut off by the next one gets no callback.
 */
public final class VoicePlayer {
    private static final String TAG = "voas_VoicePlayer";
    private static MediaPlayer player;

    private VoicePlayer() {
    }

    public static synchronized void play(AudioItem item, final PlayCallback callback) {
        // Runs for text items too, so a playing asset or file stops before speech begins.
        stop();
        if (TextUtils.isEmpty(item.assetPath) && TextUtils.isEmpty(item.filePath)) {
            TtsPlayer.speak(item.text, callback == null ? null : callback::onPlayDone);
            return;
        }
        final MediaPlayer mp = new MediaPlayer();
        try {
            if (!TextUtils.isEmpty(item.assetPath)) {
                // An asset is read as a byte range of the package file, and its descriptor is
                // closed once the player holds the source.
                AssetFileDescriptor fd = ContextProviderService.getInstance().getAppContext().getAssets().openFd(item.assetPath);
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            } else {
                mp.setDataSource(item.filePath);
            }
            mp.setOnCompletionListener(p -> {
                synchronized (VoicePlayer.class) {
                    // Only the still-current player is released here; the callback runs either
                    // way.
                    if (player == mp) {
                        stop();
                    }
                }
                done(callback);
            });
            mp.prepare();
            mp.start();
            player = mp;
        } catch (Exception e) {
            LogUtil.w(TAG, "play failed: " + e);
            // A failed load, prepare or start releases the new player and runs the callback right
            // away on the caller's thread.
            mp.release();
            done(callback);
        }
    }

    private static void stop() {
        if (player != null) {
            player.setOnCompletionListener(null);
            player.release();
            player = null;
        }
    }

    private static void done(PlayCallback callback) {
        if (callback != null) {
            callback.onPlayDone();
        }
    }
}
