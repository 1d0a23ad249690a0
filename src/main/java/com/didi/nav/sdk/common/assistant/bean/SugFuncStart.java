/*
 * Gson matches the JSON key sug_query to this field by name.
 */
package com.didi.nav.sdk.common.assistant.bean;

/** The action_Property of an assistant action, as JSON. */
public class SugFuncStart {
    public String sug_query;
}
