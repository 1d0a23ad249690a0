/*
 * Plain holder used as the rule check response data; nothing here validates its fields.
 */
package com.didi.safety.god.http;

/** The rule check's verdict text (body is HTML) and, for company cars, where to rent one. */
public class X1RuleCheckResp2 {
    public String title;
    public String body;
    public String rentCarUrl;
}
