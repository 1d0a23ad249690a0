/*
 * Base of the card-service request params. jsonParam is null until setJsonParam is called, and
 * subclasses add their own fields beside it.
 */
package com.unionpay.tsmservice.mi.request;

/** The params of a card-service request: extra fields as one JSON text. */
public class RequestParams {
    private String jsonParam;

    public String getJsonParam() {
        return jsonParam;
    }

    public void setJsonParam(String jsonParam) {
        this.jsonParam = jsonParam;
    }
}
