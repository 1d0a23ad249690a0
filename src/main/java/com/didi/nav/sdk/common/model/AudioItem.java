/*
 * An immutable sound description. VoicePlayer plays the asset first, then the file, and speaks the
 * text only when both paths are empty.
 */
package com.didi.nav.sdk.common.model;

/** A sound to play: a file, a bundled asset, or else a text to speak. */
public class AudioItem {
    public final int id;
    public final String filePath;
    public final String assetPath;
    public final String text;

    public AudioItem(int id, String filePath, String assetPath, String text) {
        this.id = id;
        this.filePath = filePath;
        this.assetPath = assetPath;
        this.text = text;
    }
}
