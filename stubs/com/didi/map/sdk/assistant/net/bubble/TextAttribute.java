package com.didi.map.sdk.assistant.net.bubble;

/**
 * Stand-in for the speech assistant's bubble text attribute (outside SDK): a range of the text
 * (start and length) and its colour as "#RRGGBB".
 */
public class TextAttribute {
    public int location;
    public int length;
    public String color;
}
