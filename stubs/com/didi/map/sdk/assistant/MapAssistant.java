package com.didi.map.sdk.assistant;

import android.content.Context;

import com.didi.map.sdk.assistant.AssistantCallbacks.ActionCallback;
import com.didi.map.sdk.assistant.AssistantCallbacks.ContextProvider;
import com.didi.map.sdk.assistant.AssistantCallbacks.SessionProvider;
import com.didi.map.sdk.assistant.AssistantCallbacks.UserInfoProvider;
import com.didi.map.sdk.assistant.state.State;

import java.io.File;

/**
 * Stand-in for the map speech assistant engine (outside SDK): no recording, recognition or server.
 * It keeps what the app wires in and moves through its states: open wakes it up and, once the page
 * reports done, it is ready to listen; pause, resume, close and release move it on. Whatever plays
 * the engine's part (recognised actions, view updates) calls the kept callbacks.
 */
public class MapAssistant {
    private static MapAssistant instance;

    private final Context context;
    private ActionCallback actionCallback;
    private UserInfoProvider userInfo;
    private SessionProvider sessionProvider;
    private ContextProvider contextProvider;
    private AssistRequest request;
    private AssistViewCallback viewCallback;
    private AssistSettings settings;
    private int state = State.IDLE;
    private boolean selfNavigation;

    private MapAssistant(Context context) {
        this.context = context;
    }

    public static synchronized MapAssistant getInstance(Context context) {
        if (instance == null) {
            instance = new MapAssistant(context.getApplicationContext());
        }
        return instance;
    }

    public MapAssistant setActionCallback(ActionCallback callback) {
        actionCallback = callback;
        return this;
    }

    public MapAssistant setUserInfo(UserInfoProvider userInfo, SessionProvider sessionProvider) {
        this.userInfo = userInfo;
        this.sessionProvider = sessionProvider;
        return this;
    }

    public MapAssistant setContextProvider(ContextProvider provider) {
        contextProvider = provider;
        return this;
    }

    public void start(AssistRequest request, AssistViewCallback callback) {
        this.request = request;
        viewCallback = callback;
        state = State.IDLE;
    }

    public void setSettings(AssistSettings settings) {
        this.settings = settings;
    }

    /** The engine's own wake prompt, kept in the app's files. */
    public String getPromptFile() {
        return new File(context.getFilesDir(), "assistant/prompt.m4a").getPath();
    }

    public void open() {
        if (viewCallback == null) {
            return;
        }
        state = State.WAKEUP;
        viewCallback.onStateChanged(state);
        viewCallback.onWakeUp(false, new AssistCallback() {
            @Override
            public void onDone() {
                if (state == State.WAKEUP && viewCallback != null) {
                    state = State.READYTOLISTEN;
                    viewCallback.onReadyToListening();
                }
            }
        });
    }

    public void pause() {
        state = State.PAUSED;
    }

    public void resume() {
        if (state == State.PAUSED) {
            state = State.IDLE;
        }
    }

    public void close() {
        state = State.IDLE;
        if (viewCallback != null) {
            viewCallback.closeVoiceView();
        }
    }

    public void release() {
        state = State.IDLE;
        actionCallback = null;
        viewCallback = null;
        selfNavigation = false;
    }

    public void onSelfNavigationStart() {
        selfNavigation = true;
    }

    public int getState() {
        return state;
    }

    public AssistSettings getSettings() {
        return settings;
    }

    public AssistRequest getRequest() {
        return request;
    }

    public ActionCallback getActionCallback() {
        return actionCallback;
    }

    public AssistViewCallback getViewCallback() {
        return viewCallback;
    }
}
