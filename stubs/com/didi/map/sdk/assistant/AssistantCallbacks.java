package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

/**
 * Stand-in for the speech assistant's app callbacks (outside SDK): where actions go and where the
 * engine reads the user, session and page context from.
 */
public final class AssistantCallbacks {
    private AssistantCallbacks() {
    }

    public interface ActionCallback {
        void onAction(ActionResult actionResult);
    }

    public interface UserInfoProvider {
        String getUserId();

        String getBizId();

        String getBizType();
    }

    public interface SessionProvider {
        String getSessionId();
    }

    public interface ContextProvider {
        String getCurPage();

        RpcPoiBaseInfo getCurPoi();

        RpcPoiBaseInfo getTargetPoi();

        List<RpcPoiBaseInfo> getPoiList();
    }
}
