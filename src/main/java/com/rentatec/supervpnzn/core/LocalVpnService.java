/*
 * Runs the VPN session on one background thread started from onStartCommand. run parses ProxyUrl,
 * waits until listeners have seen the starting status, establishes the interface, then idles while
 * IsRunning stays true. On every exit it resets IsRunning and reports disconnected. Listeners live
 * in a static set and are notified on the main thread. onRevoke and onDestroy end the session by
 * clearing IsRunning; onDestroy also sets m_Destroyed and interrupts the thread, so run skips
 * stopSelf.
 */
package com.rentatec.supervpnzn.core;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.rentatec.supervpnzn.R;

import java.net.InetAddress;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the VPN service: it parses ProxyUrl (ss://Base64(method:password@host:port)) into
 * ProxyConfig, claims the VPN interface and reports starting / connected / disconnected, but moves no
 * packets. The packet engine (tunnel reader, proxy relay, DNS proxy) is not part of this project, so
 * nothing here reads ProxyConfig.globalMode; it stays connected while IsRunning is true.
 */
public class LocalVpnService extends VpnService implements Runnable {

    private static final String TAG = "LocalVpnService";
    private static final String STATUS_STARTING = "starting...";
    private static final String STATUS_CONNECTED = "VPNMaster已连接";
    private static final String STATUS_DISCONNECTED = "VPNMaster已断开";

    /**
     * Static and volatile, so the VPN thread sees a clear from onRevoke or onDestroy within one
     * 100 ms poll.
     */
    public static volatile boolean IsRunning = false;
    /**
     * Read only when run starts, so changing it while a session is running does not affect that
     * session.
     */
    public static String ProxyUrl;

    /**
     * A copy-on-write set ignores duplicate listeners and lets a listener add or remove itself
     * during a notification loop.
     */
    private static final Set<onStatusChangedListener> m_OnStatusChangedListeners = new CopyOnWriteArraySet<>();

    private Thread m_VPNThread;
    private volatile boolean m_Destroyed;

    public interface onStatusChangedListener {
        void onStatusChanged(String status, Boolean isRunning);

        void onLogReceived(String logString);
    }

    public static void addOnStatusChangedListener(onStatusChangedListener listener) {
        if (listener != null) {
            m_OnStatusChangedListeners.add(listener);
        }
    }

    public static void removeOnStatusChangedListener(onStatusChangedListener listener) {
        m_OnStatusChangedListeners.remove(listener);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start command while the thread is alive starts no second thread.
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        if (m_VPNThread == null || !m_VPNThread.isAlive()) {
            m_VPNThread = new Thread(this, "VPNServiceThread");
            m_VPNThread.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void run() {
        try {
            if (!parseProxyUrl(ProxyUrl)) {
                writeLog("Invalid proxy url: " + ProxyUrl);
                return;
            }
            //等主线程收到“starting...”再往下走，免得它在连接之后才到，把刚建立的连接当成要关闭
            CountDownLatch starting = postStatus(STATUS_STARTING, false);
            // Polls in 100 ms steps so that a destroy during the wait ends run instead of leaving
            // it blocked.
            while (!starting.await(100, TimeUnit.MILLISECONDS)) {
                if (m_Destroyed) {
                    throw new InterruptedException("service destroyed");
                }
            }

            ParcelFileDescriptor vpnInterface = establishVPN();
            if (vpnInterface == null) {
                writeLog("VPN interface was not established.");
                return;
            }
            IsRunning = true;
            postStatus(STATUS_CONNECTED, true);
            try {
                while (IsRunning && !m_Destroyed) {
                    Thread.sleep(100);
                }
            } finally {
                vpnInterface.close();
            }
        } catch (InterruptedException e) {
            writeLog("VPN thread interrupted.");
        } catch (Exception e) {
            writeLog("VPN error: " + e);
        } finally {
            // Runs on every exit, including a bad ProxyUrl or a failed establish, so listeners
            // always receive a disconnected status.
            IsRunning = false;
            postStatus(STATUS_DISCONNECTED, false);
            // After onDestroy the service is already stopping, so stopSelf is needed only when run
            // ends on its own, for example after onRevoke.
            if (!m_Destroyed) {
                stopSelf();
            }
        }
    }

    //ss://Base64(method:password@host:port)
    private boolean parseProxyUrl(String url) {
        if (TextUtils.isEmpty(url) || !url.startsWith("ss://")) {
            return false;
        }
        try {
            String decoded = new String(Base64.decode(url.substring(5).trim(), Base64.DEFAULT), "UTF-8").trim();
            int at = decoded.lastIndexOf('@');
            if (at < 0) {
                return false;
            }
            String userInfo = decoded.substring(0, at);
            String hostPort = decoded.substring(at + 1);
            int colon = userInfo.indexOf(':');
            int portColon = hostPort.lastIndexOf(':');
            // Zero also fails, so an empty method or an empty host is rejected.
            if (colon <= 0 || portColon <= 0) {
                return false;
            }
            int port = Integer.parseInt(hostPort.substring(portColon + 1).trim());
            ProxyConfig config = ProxyConfig.Instance;
            config.method = userInfo.substring(0, colon);
            config.password = userInfo.substring(colon + 1);
            config.host = hostPort.substring(0, portColon);
            config.port = port;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private ParcelFileDescriptor establishVPN() {
        try {
            Builder builder = new Builder();
            builder.setSession(getString(R.string.app_name));
            builder.addAddress(InetAddress.getByName("10.8.0.2"), 32);
            // The default route sends all IPv4 traffic into the interface; establish returns null
            // when the app has not been prepared for VPN use.
            builder.addRoute(InetAddress.getByName("0.0.0.0"), 0);
            builder.addDnsServer(InetAddress.getByName("8.8.8.8"));
            return builder.establish();
        } catch (Exception e) {
            writeLog("establish failed: " + e);
            return null;
        }
    }

    //在主线程通知监听者，返回的 latch 在通知送达后归零
    private CountDownLatch postStatus(final String status, final boolean isRunning) {
        final CountDownLatch delivered = new CountDownLatch(1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (onStatusChangedListener listener : m_OnStatusChangedListeners) {
                    listener.onStatusChanged(status, isRunning);
                }
                delivered.countDown();
            }
        });
        return delivered;
    }

    private void writeLog(final String log) {
        Log.i(TAG, log);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (onStatusChangedListener listener : m_OnStatusChangedListeners) {
                    listener.onLogReceived(log);
                }
            }
        });
    }

    @Override
    public void onRevoke() {
        // Clearing the flag lets run leave its wait loop, close the interface and stop the
        // service.
        IsRunning = false;
        super.onRevoke();
    }

    @Override
    public void onDestroy() {
        m_Destroyed = true;
        IsRunning = false;
        if (m_VPNThread != null) {
            m_VPNThread.interrupt();
        }
        super.onDestroy();
    }
}
