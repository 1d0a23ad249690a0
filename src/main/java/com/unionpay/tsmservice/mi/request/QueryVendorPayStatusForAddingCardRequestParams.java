package com.unionpay.tsmservice.mi.request;

/** Params of the vendor pay status query made before adding a card: only the JSON param. */
public class QueryVendorPayStatusForAddingCardRequestParams extends RequestParams {
}
