/*
 * Gson matches the JSON key clear_position to this field by name.
 */
package com.didi.nav.sdk.common.assistant.bean;

/** The action_Property of an assistant action, as JSON. */
public class NaviPositionCorrect {
    public String clear_position;
}
