/*
 * Holds the icon and two text lines of a start-point bubble. Any part may be null when the reply
 * leaves it out.
 */
package com.sdk.poibase.model.startpoint;

import java.io.Serializable;

/**
 * The bubble over a start point: an icon and a text line above and below it.
 */
public class StartBubbleInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String bubbleIcon;
    public BubbleText bubbleTop;
    public BubbleText bubbleBottom;

    /** One line of bubble text and its colours. */
    public static class BubbleText implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Text and colours are kept as raw strings; nothing here parses or checks them.
         */
        public String content;
        public String contentColor;
        public String backgroundColor;
    }
}
