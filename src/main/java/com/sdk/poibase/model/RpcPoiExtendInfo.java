/*
 * Holds the start-point bubble. startBubbleInfo is null when the reply has none, so readers must
 * check it.
 */
package com.sdk.poibase.model;

import com.sdk.poibase.model.startpoint.StartBubbleInfo;

import java.io.Serializable;

/**
 * Extra info of a POI: the bubble shown on a start point.
 */
public class RpcPoiExtendInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public StartBubbleInfo startBubbleInfo;
}
