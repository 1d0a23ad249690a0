/*
 * Singleton holding the phone number given to setPhone. It is null until set, and volatile so
 * updates are seen across threads.
 */
package com.didi.sdk.business.api;

/** The logged-in driver's own data. */
public final class DriverInfoService {
    private static final DriverInfoService INSTANCE = new DriverInfoService();

    private volatile String phone;

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
