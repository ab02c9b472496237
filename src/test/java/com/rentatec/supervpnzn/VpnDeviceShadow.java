package com.rentatec.supervpnzn;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;

/** The host's VPN device: Robolectric has none, so establish() hands out a file while a test says the device is there. */
@Implements(VpnService.Builder.class)
public class VpnDeviceShadow {
    public static boolean available = true;

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        if (!available) {
            return null;
        }
        File tun = File.createTempFile("tun", null);
        tun.deleteOnExit();
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }
}
