package com.didi.map.sdk.assistant;

/**
 * Stand-in for the speech assistant's start request (outside SDK): mode, scene and extra text.
 */
public class AssistRequest {
    public String mode;
    public String scene;
    public String extra;
}
