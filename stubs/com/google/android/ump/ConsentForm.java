/*
 * Stand-in for the Google User Messaging Platform SDK, which no registry here serves; the consent
 * service is not rebuilt. Showing the form stands for the user's yes to personalized ads.
 */
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final ConsentInformation consentInformation;

    ConsentForm(ConsentInformation consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, OnConsentFormDismissedListener dismissedListener) {
        consentInformation.obtain(ConsentInformation.ConsentType.PERSONALIZED);
        dismissedListener.onConsentFormDismissed(null);
    }
}
