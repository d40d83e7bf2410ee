// Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads SDK): an ad request with
// its HTTP timeout.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * Stored only: loads in this stub never wait or time out.
     */
    private final int httpTimeoutMillis;

    private AdRequest(Builder builder) {
        this.httpTimeoutMillis = builder.httpTimeoutMillis;
    }

    public static class Builder {
        private int httpTimeoutMillis = 60000;

        public Builder setHttpTimeoutMillis(int millis) {
            this.httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
