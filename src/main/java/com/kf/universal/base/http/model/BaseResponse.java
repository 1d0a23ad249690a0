/*
 * Public fields are bound by name with Gson. data stays a raw JsonElement until a type is chosen.
 */
package com.kf.universal.base.http.model;

import com.google.gson.JsonElement;

/**
 * The pay server's reply: errno 0 means success, and data holds the payload as JSON.
 */
public class BaseResponse {
    public int errno;
    public String errmsg;
    public JsonElement data;
}
