/*
 * Drives HttpCallback through the RPC callback interface it implements and records what reaches
 * the PayServiceCallback. A successful response with errno 0 has its data element mapped to Order.
 * A nonzero errno becomes an Error with that code and message. A transport failure, a null parse
 * result or a parse exception all become code -1 with the universal_net_failed string. Each case
 * uses a fresh Recorder so fields left by one case can't satisfy another.
 */
package com.kf.universal.base.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.didichuxing.foundation.rpc.hundredfiftyfoureiiogct;
import com.google.gson.JsonParser;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.pay.onecar.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class HttpCallbackTest {

    static class Order {
        String oid;
    }

    private static class Recorder implements PayServiceCallback<Order> {
        Order data;
        Error error;

        @Override
        public void onSuccess(Order data) {
            this.data = data;
        }

        @Override
        public void onFail(Error error) {
            this.error = error;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a response as the server would send it; a null data argument leaves the field null
     * rather than holding a JSON null element.
     */
    private static BaseResponse response(int errno, String errmsg, String data) {
        BaseResponse r = new BaseResponse();
        r.errno = errno;
        r.errmsg = errmsg;
        r.data = data == null ? null : JsonParser.parseString(data);
        return r;
    }

    /** The callback as the RPC layer holds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private hundredfiftyfoureiiogct.hundredfiftyfournfcehi_2 rpc(Recorder recorder) {
        // The RPC interface is used as a raw type here, which is why the callers suppress
        // unchecked warnings.
        return new HttpCallback<>(context, Order.class, recorder);
    }

    private void assertNetFailed(Recorder r) {
        assertNull(r.data);
        assertEquals(-1, r.error.code);
        assertEquals(context.getString(R.string.universal_net_failed), r.error.message);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void rpcResultReachesPayCallback() {
        Recorder ok = new Recorder();
        rpc(ok).onSuccess(response(0, "", "{\"oid\":\"o1\"}"));
        assertEquals("o1", ok.data.oid);
        assertNull(ok.error);

        Recorder noData = new Recorder();
        rpc(noData).onSuccess(response(0, "", null));
        // Missing data still yields an Order with its fields left null, instead of a failure.
        assertNull(noData.data.oid);

        Recorder server = new Recorder();
        rpc(server).onSuccess(response(1011, "order closed", null));
        // A nonzero errno never passes data on; the server's code and message go through as they
        // are.
        assertNull(server.data);
        assertEquals(1011, server.error.code);
        assertEquals("order closed", server.error.message);

        Recorder io = new Recorder();
        rpc(io).onFailure(new IOException("timeout"));
        assertNetFailed(io);

        // No callback: results are only logged.
        new HttpCallback<>(context, Order.class, null).onSuccess(response(0, "", "{}"));
        new HttpCallback<>(context, Order.class, null).onFailure(new IOException("x"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void nullParseFails() {
        Recorder r = new Recorder();
        // The JSON literal null parses to no Order, and that is reported as a network failure
        // rather than as onSuccess(null).
        rpc(r).onSuccess(response(0, "", "null"));
        assertNetFailed(r);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void thrownParseFails() {
        Recorder r = new Recorder();
        // An array can't be mapped onto Order; the thrown parse error is caught and reported the
        // same way.
        rpc(r).onSuccess(response(0, "", "[1,2]"));
        assertNetFailed(r);
    }
}
