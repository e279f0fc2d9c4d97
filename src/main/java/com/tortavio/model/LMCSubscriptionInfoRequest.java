/*
 * Holds the details of a subscription purchase: device, subscription and order identifiers,
 * purchase and expiry times, receipt data, renewal and trial flags, and a status text. There is
 * only the implicit no-argument constructor, so callers fill an instance through setters and read
 * it back through getters; nothing is checked or derived.
 */
package com.tortavio.model;

/**
 * Model class which holds subscription information request fields.
 */
public class LMCSubscriptionInfoRequest {

    private String DeviceType;
    private String DeviceId;
    private String SubscriptionId;
    private String Purchase_date;

    /**
     * These two times are primitive longs, so they read 0 rather than null when no setter was
     * called, and that 0 cannot be told apart from a value really set to 0.
     */
    private long Purchase_date_ms;
    private long Expires_date_ms;
    /**
     * AutoRenewing and Is_Trial_Prerod likewise stay false until set.
     */
    private boolean AutoRenewing;

    private String ReceiptData;
    private boolean Is_Trial_Prerod;
    private String AndroidOrderId;
    private String AndriodPurchaseToken;
    private String SubscriptionStatus;

    public String getSubscriptionStatus() {
        return SubscriptionStatus;
    }

    public void setSubscriptionStatus(String subscriptionStatus) {
        this.SubscriptionStatus = subscriptionStatus;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(String deviceType) {
        this.DeviceType = deviceType;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        this.DeviceId = deviceId;
    }

    public String getSubscriptionId() {
        return SubscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.SubscriptionId = subscriptionId;
    }

    public String getPurchase_date() {
        return Purchase_date;
    }

    public void setPurchase_date(String purchaseDate) {
        this.Purchase_date = purchaseDate;
    }

    public long getPurchase_date_ms() {
        return Purchase_date_ms;
    }

    public void setPurchase_date_ms(long purchaseDateMs) {
        this.Purchase_date_ms = purchaseDateMs;
    }

    public long getExpires_date_ms() {
        return Expires_date_ms;
    }

    public void setExpires_date_ms(long expiresDateMs) {
        this.Expires_date_ms = expiresDateMs;
    }

    public boolean isAutoRenewing() {
        return AutoRenewing;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.AutoRenewing = autoRenewing;
    }

    public String getReceiptData() {
        return ReceiptData;
    }

    public void setReceiptData(String receiptData) {
        this.ReceiptData = receiptData;
    }

    /**
     * Despite its name, this no-argument overload is the reader for the trial flag: it returns
     * Is_Trial_Prerod, while the one-argument overload below writes it.
     */
    public boolean setIs_Trial_Prerod() {
        return Is_Trial_Prerod;
    }

    public void setIs_Trial_Prerod(boolean isTrialPrerod) {
        this.Is_Trial_Prerod = isTrialPrerod;
    }

    public String getAndroidOrderId() {
        return AndroidOrderId;
    }

    public void setAndroidOrderId(String androidOrderId) {
        this.AndroidOrderId = androidOrderId;
    }

    public String getAndriodPurchaseToken() {
        return AndriodPurchaseToken;
    }

    public void setAndriodPurchaseToken(String andriodPurchaseToken) {
        this.AndriodPurchaseToken = andriodPurchaseToken;
    }
}
