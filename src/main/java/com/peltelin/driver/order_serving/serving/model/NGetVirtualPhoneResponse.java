/*
 * Response model for the virtual-phone request: the JSON key phone fills mPhone, and data stays
 * null when the reply has no data object.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

/** The virtual (protected) number to call a passenger on. */
public class NGetVirtualPhoneResponse extends BaseNetResponse {
    public Data data;

    public static class Data {
        @SerializedName("phone")
        public String mPhone;
    }
}
