package com.didi.map.sdk.assistant.state;

/**
 * Stand-in for the speech assistant's engine states (outside SDK).
 */
public final class State {
    public static final int IDLE = 0;
    public static final int WAKEUP = 1;
    public static final int READYTOLISTEN = 2;
    public static final int LISTENING = 3;
    public static final int SENTTEXT = 4;
    public static final int PAUSED = 5;

    private State() {
    }
}
