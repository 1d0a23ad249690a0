/*
 * Two plain getters with no defaults; the implementer decides what they return when no user is
 * signed in.
 */
package com.sdk.poibase;

/**
 * Supplies the signed-in user's token and id to the POI requests.
 */
public interface UserInfoCallback {
    String getToken();

    String getUserId();
}
