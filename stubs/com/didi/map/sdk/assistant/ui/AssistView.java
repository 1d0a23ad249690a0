package com.didi.map.sdk.assistant.ui;

/**
 * Stand-in for the speech assistant's voice view (outside SDK): keeps what it is told to show,
 * and the code it was closed with (-1 while open).
 */
public class AssistView {
    public AssistantView content;
    public boolean listening;
    public float volume;
    public String asrText;
    public int state;
    public String intent;
    public String hint;
    public int clicks;
    public int closeCode = -1;

    public void setContent(AssistantView content) {
        this.content = content;
    }

    public void onReadyToListen() {
        listening = true;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setAsrText(String asrText) {
        this.asrText = asrText;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setIntent(String intent) {
        this.intent = intent;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void onClick() {
        clicks++;
    }

    public void dismiss(int code) {
        close(code);
    }

    public void close(int code) {
        listening = false;
        closeCode = code;
    }
}
