/*
 * Carries the real-name authentication fields as eleven private strings with plain getters and
 * setters, alongside the JSON param it inherits from RequestParams. Every field starts null. Each
 * setter stores exactly what it receives, with no trimming, format check or null guard, so a
 * getter returns the value last set, or null if none was.
 */
package com.unionpay.tsmservice.mi.request;

/** Params of a real-name authentication request. */
public class RealNameAuthenticationRequestParams extends RequestParams {
    /**
     * No field is derived from another; each changes only through its own setter.
     */
    private String userName;
    private String merchantId;
    private String walletPhoneNo;
    private String simNum;
    private String simNo;
    private String simNo2;
    private String rootFlag;
    private String sessionId;
    private String scene;
    /**
     * Stored as plain strings like the rest, with no masking or encoding here.
     */
    private String userRealName;
    private String userIDCard;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        // Replaces any earlier value outright; passing null clears it.
        this.userName = userName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getWalletPhoneNo() {
        return walletPhoneNo;
    }

    public void setWalletPhoneNo(String walletPhoneNo) {
        this.walletPhoneNo = walletPhoneNo;
    }

    public String getSimNum() {
        return simNum;
    }

    public void setSimNum(String simNum) {
        this.simNum = simNum;
    }

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public String getSimNo2() {
        return simNo2;
    }

    public void setSimNo2(String simNo2) {
        this.simNo2 = simNo2;
    }

    public String getRootFlag() {
        return rootFlag;
    }

    public void setRootFlag(String rootFlag) {
        this.rootFlag = rootFlag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getUserIDCard() {
        return userIDCard;
    }

    public void setUserIDCard(String userIDCard) {
        this.userIDCard = userIDCard;
    }
}
