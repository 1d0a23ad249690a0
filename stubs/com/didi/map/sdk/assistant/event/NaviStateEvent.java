package com.didi.map.sdk.assistant.event;

/**
 * Stand-in for the speech assistant's navigation state event (outside SDK): posted when an action
 * or its prompt has finished and the navigation state may have changed.
 */
public class NaviStateEvent {
}
