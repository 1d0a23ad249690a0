package com.didi.map.sdk.assistant;

/**
 * Stand-in for the speech assistant's completion callback (outside SDK): called once the app has
 * done what the assistant waits for.
 */
public interface AssistCallback {
    void onDone();
}
