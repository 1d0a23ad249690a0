/*
 * Implements Serializable so an instance can be put into an Intent or Bundle extra. All fields are
 * public and mutable.
 */
package com.kf.universal.open.param;

import java.io.Serializable;

/**
 * The order a pay page is opened for: business line, order id and state, car level, and whether
 * it is paid in advance.
 */
public class UniversalPayParams implements Serializable {
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public boolean isPrepay;
    public int source;
}
