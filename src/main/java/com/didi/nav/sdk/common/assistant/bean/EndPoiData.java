/*
 * Gson builds end_poi as an RpcPoi from the nested JSON object.
 */
package com.didi.nav.sdk.common.assistant.bean;

import com.sdk.poibase.model.RpcPoi;

/** The action_Property of an assistant action that names a destination, as JSON. */
public class EndPoiData {
    public RpcPoi end_poi;
}
