package com.didi.map.sdk.assistant.net.bubble;

import java.util.List;

/**
 * Stand-in for the speech assistant's bubble text (outside SDK): the text and its coloured ranges.
 */
public class TextContent {
    public String text;
    public List<TextAttribute> attributes;
}
