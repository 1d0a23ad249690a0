package com.didi.map.sdk.assistant.event;

import com.didi.map.sdk.assistant.net.action.ActionResult;

/**
 * Stand-in for the speech assistant's action status event (outside SDK): the action and the
 * status it ended with (1 success, 2 failure, 3 skipped).
 */
public class ActionStatusEvent {
    public final ActionResult result;
    public final int status;

    public ActionStatusEvent(ActionResult result, int status) {
        this.result = result;
        this.status = status;
    }
}
