package com.didi.onehybrid.jsbridge;

/**
 * The JS side's callback handed to each bridge method along with its JSONObject.
 */
public interface hundredfiftyfourzkptm {
}
