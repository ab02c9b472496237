// Stand-in for the mobile ads SDK: plain in-process stand-in, no network.
package com.google.android.gms.ads;

/** Hears an ad's life cycle; every method does nothing unless overridden. */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
