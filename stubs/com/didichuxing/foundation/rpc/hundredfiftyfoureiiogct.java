package com.didichuxing.foundation.rpc;

import java.io.IOException;

/**
 * Stand-in for the foundation RPC SDK's service type (outside code), under its obfuscated name;
 * only its result callback is used.
 */
public interface hundredfiftyfoureiiogct {

    /** Result of one RPC call: the parsed response, or the I/O failure. */
    interface hundredfiftyfournfcehi_2<T> {
        void onSuccess(T response);

        void onFailure(IOException e);
    }
}
