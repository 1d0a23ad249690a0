/*
 * Checks that the two request builders turn their parameter objects into JSON and decide validity.
 * Each builder wraps the parameter object given to its constructor, and the tests change that same
 * object between builders to flip one condition at a time.
 */
package com.unionpay.tsmservice.mi.request.builder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.unionpay.tsmservice.mi.request.QueryVendorPayStatusForAddingCardRequestParams;
import com.unionpay.tsmservice.mi.request.RealNameAuthenticationRequestParams;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

    /**
     * Fills all eleven fields with distinct values so each JSON key can be matched to its source
     * field.
     */
    private static RealNameAuthenticationRequestParams realNameParams() {
        RealNameAuthenticationRequestParams p = new RealNameAuthenticationRequestParams();
        p.setUserName("u");
        p.setMerchantId("m");
        p.setWalletPhoneNo("w");
        p.setSimNum("2");
        p.setSimNo("s1");
        p.setSimNo2("s2");
        p.setRootFlag("0");
        p.setSessionId("sid");
        p.setScene("sc");
        p.setUserRealName("rn");
        p.setUserIDCard("id");
        return p;
    }

    @Test
    public void realNameJsonCarriesElevenFieldsAndNeedsMerchantAndUser() throws Exception {
        RealNameAuthenticationRequestParams p = realNameParams();
        JSONObject json = new RealNameAuthenticationRequestBuilder(p).buildJson();
        // Exactly eleven keys, each named after its setter, so no field is dropped or added.
        assertEquals(11, json.length());
        assertEquals("u", json.getString("userName"));
        assertEquals("m", json.getString("merchantId"));
        assertEquals("w", json.getString("walletPhoneNo"));
        assertEquals("2", json.getString("simNum"));
        assertEquals("s1", json.getString("simNo"));
        assertEquals("s2", json.getString("simNo2"));
        assertEquals("0", json.getString("rootFlag"));
        assertEquals("sid", json.getString("sessionId"));
        assertEquals("sc", json.getString("scene"));
        assertEquals("rn", json.getString("userRealName"));
        assertEquals("id", json.getString("userIDCard"));
        assertTrue(new RealNameAuthenticationRequestBuilder(p).isValid());

        p.setMerchantId("");
        assertFalse(new RealNameAuthenticationRequestBuilder(p).isValid());
        // A fresh object is built so that only the user name differs from the valid case.
        p = realNameParams();
        p.setUserName(null);
        assertFalse(new RealNameAuthenticationRequestBuilder(p).isValid());
    }

    @Test
    public void vendorPayStatusJsonIsEmptyAndValidWithParams() throws Exception {
        QueryVendorPayStatusForAddingCardRequestParams p = new QueryVendorPayStatusForAddingCardRequestParams();
        // buildJson adds no fields for this request, yet any non-null params object is valid and
        // null is not.
        assertEquals(0, new QueryVendorPayStatusForAddingCardRequestBuilder(p).buildJson().length());
        assertTrue(new QueryVendorPayStatusForAddingCardRequestBuilder(p).isValid());
        assertFalse(new QueryVendorPayStatusForAddingCardRequestBuilder(null).isValid());
    }

    @Test
    public void jsonParamsParsedEmptyOrRefusedWithoutParams() throws Exception {
        QueryVendorPayStatusForAddingCardRequestParams p = new QueryVendorPayStatusForAddingCardRequestParams();
        // With no JSON string set, getJsonParams gives an empty object; once set, the string is
        // parsed keeping value types, so n reads back as the number 3.
        assertEquals(0, new QueryVendorPayStatusForAddingCardRequestBuilder(p).getJsonParams().length());

        p.setJsonParam("{\"cardType\":\"01\",\"n\":3}");
        JSONObject json = new QueryVendorPayStatusForAddingCardRequestBuilder(p).getJsonParams();
        assertEquals("01", json.getString("cardType"));
        assertEquals(3, json.getInt("n"));

        try {
            // Without params the builder throws IllegalArgumentException rather than returning an
            // empty object.
            new QueryVendorPayStatusForAddingCardRequestBuilder(null).getJsonParams();
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
