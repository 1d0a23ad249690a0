package com.didi.map.sdk.assistant.net.action;

/**
 * Stand-in for the speech assistant's action result (outside SDK): the action the server
 * understood, its properties as JSON text and the prompts for success, failure and skip.
 */
public class ActionResult {
    public String action;
    public String action_Property;
    public String actionSuccTts;
    public String actionFailTts;
    public String actionSkipTts;

    @Override
    public String toString() {
        return "ActionResult{action='" + action + "', action_Property=" + action_Property + '}';
    }
}
