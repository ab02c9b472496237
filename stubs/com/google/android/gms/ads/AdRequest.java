// Stand-in for the mobile ads SDK: plain in-process stand-in, no network.
package com.google.android.gms.ads;

/** An ad request; carries nothing in this stand-in. */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
