package com.didi.map.sdk.assistant;

/**
 * Stand-in for the speech assistant's view callback (outside SDK): what the engine tells the app's
 * voice view while a session runs.
 */
public interface AssistViewCallback {
    void closeVoiceView();

    void onAudioPermissionForbidden(boolean forbidden);

    void onWakeUp(boolean isSelecting, AssistCallback realResult);

    void onReadyToListening();

    void onVolumeChanged(float volume);

    void onAsrText(String response);

    void onStateChanged(int state);

    void onThinkingIntent(String thinking, String sid);
}
