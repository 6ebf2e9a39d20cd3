/*
 * Stand-in for the Google User Messaging Platform SDK, which no registry here serves; the consent
 * service is not rebuilt. With no geography service here, an update asks for consent only when debug
 * settings place the device in the EEA.
 */
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {

    /** The SDK's consent status values. */
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    /** The SDK's consent type values. */
    public static final class ConsentType {
        public static final int UNKNOWN = 0;
        public static final int PERSONALIZED = 1;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private int consentStatus = ConsentStatus.UNKNOWN;
    private int consentType = ConsentType.UNKNOWN;
    private boolean consentFormAvailable;

    ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener successListener,
            OnConsentInfoUpdateFailureListener failureListener) {
        ConsentDebugSettings debugSettings = params.getConsentDebugSettings();
        if (debugSettings != null
                && debugSettings.getDebugGeography() == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA) {
            if (consentStatus != ConsentStatus.OBTAINED) {
                consentStatus = ConsentStatus.REQUIRED;
                consentFormAvailable = true;
            }
        } else {
            consentStatus = ConsentStatus.NOT_REQUIRED;
            consentFormAvailable = false;
        }
        // Succeeds at once and never fails, where the SDK answers later from its server.
        successListener.onConsentInfoUpdateSuccess();
    }

    public int getConsentStatus() {
        return consentStatus;
    }

    public int getConsentType() {
        return consentType;
    }

    public boolean isConsentFormAvailable() {
        return consentFormAvailable;
    }

    /** Called by ConsentForm when the user consents. */
    void obtain(int type) {
        consentStatus = ConsentStatus.OBTAINED;
        consentType = type;
    }

    public void reset() {
        consentStatus = ConsentStatus.UNKNOWN;
        consentType = ConsentType.UNKNOWN;
        consentFormAvailable = false;
    }
}
