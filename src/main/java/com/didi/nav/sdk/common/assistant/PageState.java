/*
 * Gives a page's name, user and scene, and takes the session's calls: wake-up, whether audio
 * permission is forbidden, and state changes of a page opened over it.
 */
package com.didi.nav.sdk.common.assistant;

import com.didi.map.sdk.assistant.AssistCallback;

/** A page that hosts the voice assistant: who and where it is, and what it hears of a session. */
public interface PageState {
    String getPageName();

    String getUserId();

    String getSceneName();

    /** The page calls realResult.onDone() once it is ready for the assistant to listen. */
    void onWakeUp(boolean isSelecting, AssistCallback realResult);

    void onAudioPermissionForbidden(boolean forbidden);

    /** A page opened by the assistant over this one changed state. */
    void onPageStateChanged(int state);
}
