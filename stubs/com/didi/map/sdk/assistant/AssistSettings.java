package com.didi.map.sdk.assistant;

/**
 * Stand-in for the speech assistant's user settings (outside SDK): whether the wake word is on.
 */
public class AssistSettings {
    public boolean wakeUpEnabled = true;
}
