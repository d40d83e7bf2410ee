// Stand-in for com.google.android.ump.ConsentForm (Google User Messaging Platform): a consent form;
// showing it here reports it dismissed without error.
package com.google.android.ump;

import android.app.Activity;

public class ConsentForm {
    ConsentForm() {
    }

    /**
     * Nothing is shown; dismissal is reported at once and on the same thread.
     */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
