/*
 * Callback pair that tells an implementer whether a subscription attempt succeeded or failed, with
 * no payload.
 */
package com.tortavio.interfaces;

public interface LMCSubscriptionRequest {
    void onSubscriptionSuccess();

    void onSubscriptionFailed();
}
