/*
 * Runs the launch screen. After a permission dialog it derives a hashed device id and probes
 * candidate API hosts with a version request. Once one host answers, it loads remote settings, the
 * line list and its images, then registers a visitor login and opens the intro screen. Probing
 * works through up to four sources in order: the saved host or pool, the saved pool walked by
 * index, a list from the first update address, then one from a second address; each list is kept
 * in preferences under the same domain key. Ping reports back through resultCall with a code from
 * 0 to 3 naming the source, and resultCall picks the next step, so the index fields and the status
 * flag carry state between asynchronous callbacks.
 */
package com.rentatec.supervpnzn.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.bean.BaseBean;
import com.rentatec.supervpnzn.bean.LQYjsonBYTypeBean;
import com.rentatec.supervpnzn.bean.LineListBean;
import com.rentatec.supervpnzn.bean.NamePoolBean;
import com.rentatec.supervpnzn.bean.ThirdPartyDomainBean;
import com.rentatec.supervpnzn.bean.VersionInfoBean;
import com.rentatec.supervpnzn.bean.VisitorLoginBean;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.http.OkGoHttp;
import com.rentatec.supervpnzn.tools.PingResultCallBack;
import com.rentatec.supervpnzn.tools.ResultCallBack;
import com.rentatec.supervpnzn.utils.AppManager;
import com.rentatec.supervpnzn.utils.Md5;
import com.rentatec.supervpnzn.utils.SPUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

/**
 * Serves as its own PingResultCallBack, so every probe it starts routes its outcome back into
 * resultCall on this instance.
 */
public class WelcomeActivity extends AppCompatActivity implements PingResultCallBack {

    /**
     * MD5 device identifier made in getIMEI; loadLineList and goToLand send it as uuid, so getIMEI
     * must run before either of them.
     */
    private String id;
    /**
     * Link version taken from the last successful probe; domain_Name_F5 compares it with the saved
     * one to decide whether the host pool needs refreshing.
     */
    public String linkVersion;
    /**
     * Comma-separated host list currently being walked by ping_sp, ping_sp1 or ping_sp2.
     */
    private String domains;
    /**
     * Result of the latest probe; setDefault only acts while it is false, so Ping's error path
     * must clear it before calling resultCall.
     */
    private boolean status;
    /**
     * Next position in the saved pool probed with code 1; resultCall pre-increments it after each
     * failure.
     */
    int index = 0;
    /**
     * Position in the list fetched from the first update address, probed with code 2.
     */
    int index2 = 0;
    /**
     * Position in the list fetched from the second update address, probed with code 3.
     */
    int index3 = 0;

    @BindView(R.id.welcome_tv)
    TextView welcomeTv;

    //定义倒计时剩余时间
    private long mTimeRemaining;
    /**
     * Kept so createTimer can cancel an earlier countdown before starting a new one.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Filled from the probe response and logged; this class reads neither this value nor adVersion
     * anywhere else.
     */
    public String lineVersion;
    public String adVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //设置window直接隐藏状态栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        // Binding must follow setContentView, so that welcomeTv resolves before the countdown
        // writes to it.
        ButterKnife.bind(this);
        // Everything else waits on the permission dialog; no network work starts until its
        // onFinish callback fires.
        permission();
    }

    //权限申请
    private void permission() {
        //现在权限申请
        List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();
        //读取手机状态
        permissonItems.add(new PermissionItem(Manifest.permission.READ_PHONE_STATE, getResources().getString(R.string.welcome_a_1), R.drawable.permission_ic_phone));
        //在外置存储器创建文件
        permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, getResources().getString(R.string.welcome_a_2), R.drawable.permission_ic_storage));
        //读取联系人权限
        permissonItems.add(new PermissionItem(Manifest.permission.READ_CONTACTS, getResources().getString(R.string.welcome_a_3), R.drawable.permission_ic_contacts));
        //定位权限
        permissonItems.add(new PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION, getResources().getString(R.string.welcome_a_5), R.drawable.permission_ic_location));

        // Asks for the four permissions in one dialog. Closing it ends the activity with a toast,
        // its onFinish callback starts the host probe, and the per-permission deny and grant
        // callbacks do nothing.
        HiPermission.create(this)
                .title(getResources().getString(R.string.welcome_a_6))
                .permissions(permissonItems)
                .msg(getResources().getString(R.string.welcome_a_7))
                .animStyle(R.style.PermissionAnimScale)
                .style(R.style.PermissionDefaultBlueStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        Toast.makeText(WelcomeActivity.this, R.string.welcome_a_8, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onFinish() {
                        activityCreated();
                    }

                    @Override
                    public void onDeny(String permission, int position) {

                    }

                    @Override
                    public void onGuarantee(String permission, int position) {

                    }
                });
    }

    //权限通过后开始检测域名
    public void activityCreated() {
        // A five-second countdown runs alongside the probe; if this screen is still on top when it
        // ends, the wait screen opens.
        createTimer(5);
        getIMEI();
        // Falls back to Constant.url when nothing is saved. After a pool refresh, the saved value
        // is a comma list such as "a.com,b.com,". A value equal to Constant.url is probed as it
        // is, with code 0.
        String domainUrl = (String) SPUtil.get(getApplicationContext(), Constant.Domain_url, Constant.url);

        //如果是简单域名直接ping，否则取域名池第一个
        if (!TextUtils.isEmpty(domainUrl) && domainUrl.equals(Constant.url)) {
            Ping(domainUrl, this, 0);
        } else {
            // Anything else is treated as a pool, and only its first entry is tried here, also
            // with code 0.
            String[] split = domainUrl.split(",");
            Ping(split[0], this, 0);
        }

    }

    //ping 外网域名池
    public void ping_sp(int index) {
        // String.split drops trailing empty strings, so "a,b," yields two entries and index 2 is
        // already past the end.
        String[] strings = domains.split(",");
        // Once every saved host has failed, the first update address is asked for a new list.
        if (index > strings.length - 1) {
            //调用接口 获取原始地址数据
            updateAdd_jx();
            return;
        }
        // Code 1 makes resultCall advance index on failure, or refresh the pool on success.
        Ping(strings[index], this, 1);
    }

    /**
     * Issues the GetVersionInfo HTTP request against host and treats a parsed list reply as
     * reachable. The code is passed back unchanged, so resultCall knows which list the host came
     * from.
     */
    public void Ping(final String host, final PingResultCallBack resultCallBack, final int code) {
        // Written to the shared Constant field, so the URL of the last probed host is what remains
        // there.
        Constant.GetVersionInfo = "http://" + host + "/AndroidService.asmx/GetVersionInfo?apikey=YOUR_API_KEY";
        new OkGoHttp().getDes(Constant.GetVersionInfo, new ResultCallBack<VersionInfoBean>() {
            @Override
            public void successFromList(List<VersionInfoBean> ts) {
                super.successFromList(ts);
                // Only the first data entry of the first response object is read.
                VersionInfoBean.DataBean dataBean = ts.get(0).getData().get(0);
                linkVersion = dataBean.getLinkVersion();
                adVersion = dataBean.getAdVersion();
                lineVersion = dataBean.getLineVersion();
                Log.i("RJ", " linkVersion = " + linkVersion);
                Log.i("RJ", " adVersion = " + adVersion);
                Log.i("RJ", " lineVersion = " + lineVersion);
                status = true;
                // The answering host becomes Constant.url, which every later request URL in this
                // class is built on.
                Constant.url = host;
                // resultCall runs before loadConfig, so for codes 1 to 3 the pool refresh request
                // is started first; both requests then proceed independently. For code 0,
                // resultCall does nothing on success.
                resultCallBack.resultCall(status, code);
                loadConfig();

            }

            //本地版本信息都没获取到可见没网
            @Override
            public void error() {
                super.error();
                Log.i("RJ", " error = " + code);
                // Clearing status before resultCall lets setDefault, reached for code 0, load the
                // fallback list.
                status = false;
                resultCallBack.resultCall(status, code);
            }

        });
    }

    /**
     * Second request in the chain: it fetches per-version settings for Constant.ID and the app
     * version, stores them in preferences, and only then moves on to loadLineList.
     */
    private void loadConfig() {
        // getVersion can return null, which would then appear in the URL as the text "null".
        Constant.VERSION = getVersion();
        Log.i("RJ", "http://" + Constant.url + "/AndroidService.asmx/GetVersionAdinfo?apikey=YOUR_API_KEY&type=" + Constant.ID + "&version=" + Constant.VERSION);
        Constant.GetLQYjsonBYType = "http://" + Constant.url + "/AndroidService.asmx/GetVersionAdinfo?apikey=YOUR_API_KEY&type=" + Constant.ID + "&version=" + Constant.VERSION;
        new OkGoHttp().getDes(Constant.GetLQYjsonBYType, new ResultCallBack<LQYjsonBYTypeBean>() {
            @Override
            public void successFromList(List<LQYjsonBYTypeBean> ts) {
                super.successFromList(ts);
                Log.i("RJ", "response okgo = " + ts);
                LQYjsonBYTypeBean.DataBean dataBean = ts.get(0).getData().get(0);
                String ymStatistic = dataBean.getYMStatistics();
                SPUtil.put(getApplicationContext(), Constant.YMStatistics, ymStatistic);
                String channelId = dataBean.getChannelId();
                SPUtil.put(getApplicationContext(), Constant.ChannelId, channelId);
                String updateAdd = dataBean.getUpdateAdd();
                // The two update addresses saved here become the sources that updateAdd_jx and
                // updateAdd1_jx read, in place of their built-in defaults.
                SPUtil.put(getApplicationContext(), Constant.UPDATE_ADD_KEY, updateAdd);
                String updateAdd1 = dataBean.getUpdateAdd1();
                SPUtil.put(getApplicationContext(), Constant.UPDATE_ADD1_KEY, updateAdd1);
                String paymentSwitch = dataBean.getPaymentSwitch();
                SPUtil.put(getApplicationContext(), Constant.paymentSwitch, paymentSwitch);
                String urlString = dataBean.getUrlString();
                SPUtil.put(getApplicationContext(), Constant.urlString, urlString);
                String shareUrl = dataBean.getShareUrl();
                SPUtil.put(getApplicationContext(), Constant.shareUrl, shareUrl);
                String google_stop_interstitial_key = dataBean.getGoogle_stop_interstitial_key();
                SPUtil.put(getApplicationContext(), Constant.google_stop_interstitial_key, google_stop_interstitial_key);
                String google_interstitial_key = dataBean.getGoogle_interstitial_key();
                SPUtil.put(getApplicationContext(), Constant.google_interstitial_key, google_interstitial_key);
                loadLineList();
            }

            @Override
            public void successFromString(String s) {
                super.successFromString(s);
                //解析----》 <stringxmlns="http://tempuri.org/">-1</string>
                String substring = s.substring(11, 13);
                // A non-list reply arrives as a string, and its characters 11 and 12 are compared
                // with "-1", the error marker shown in the comment above. Any other string starts
                // no next step.
                if ("-1".equals(substring)) {
                    // The wait screen, if it is the top activity, is closed before the error
                    // screen is opened.
                    if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                        AppManager.getInstance().finishActivity();
                    }
                    Log.i("RJ", "response error = " + s);
                    AppManager.getInstance().startActivity(ErrorActivity.class);
                    WelcomeActivity.this.finish();
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
            }

            @Override
            public void error() {
                super.error();
                if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                    AppManager.getInstance().finishActivity();
                }
                AppManager.getInstance().startActivity(ErrorActivity.class);
                // finishThis closes this screen only while it is the top activity.
                finishThis();

            }

            @Override
            public void timeout(String ex) {
                super.timeout(ex);
                // panduan decides from the timeout text whether to show the error screen.
                panduan(ex);
            }
        });
    }

    //ping 外网域名池 过期重新更新
    public void domain_Name_F5() {
        //Ping之前判断
        if (TextUtils.isEmpty(linkVersion) || linkVersion.equals(SPUtil.get(getApplicationContext(), Constant.LinkVersion, Constant.LinkVersion))) {
            // Stops when the probe gave no link version, or the same one already saved. The stored
            // default is the key name itself, so a first run with any non-empty version carries
            // on.
            return;
        }
        // Built on Constant.url, which Ping has just set to the host that answered.
        Constant.GetAndroidLinkvp = "http://" + Constant.url + "/AndroidService.asmx/GetAndroidLinkvp?apikey=YOUR_API_KEY";
        new OkGoHttp().getDes(Constant.GetAndroidLinkvp, new ResultCallBack<NamePoolBean>() {
            @Override
            public void successFromString(String s) {
                super.successFromString(s);
            }

            @Override
            public void successFromList(List<NamePoolBean> ts) {
                super.successFromList(ts);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < ts.get(0).getData().size(); i++) {
                    String domain = ts.get(0).getData().get(i).getLinkUrl().substring(7);
                    stringBuilder.append(domain).append(",");
                }
                // The version is saved together with the list, so the same version will not
                // trigger another refresh.
                SPUtil.put(getApplicationContext(), Constant.LinkVersion, linkVersion);
                SPUtil.put(getApplicationContext(), Constant.Domain_url, stringBuilder.toString());
            }

            @Override
            public void error() {
                super.error();
            }
        });
    }

    //第1个接口
    public void updateAdd_jx() {
        // Uses the saved first update address, or a built-in default, to fetch a replacement host
        // list with getThirdDomain. On failure it goes straight to the second address.
        Constant.UpdateAdd = (String) SPUtil.get(this, Constant.UPDATE_ADD_KEY, "http://blog.example/s/blog_domains.html");
        new OkGoHttp().getThirdDomain(Constant.UpdateAdd, new ResultCallBack<ThirdPartyDomainBean>() {
            @Override
            public void successFromString(String s) {
                super.successFromString(s);
            }

            @Override
            public void successFromList(List<ThirdPartyDomainBean> ts) {
                super.successFromList(ts);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < ts.get(0).getData().size(); i++) {
                    String domain = ts.get(0).getData().get(i).getLinkUrl().substring(7);
                    stringBuilder.append(domain).append(",");
                }
                // Overwrites the saved pool, so both later launches and ping_sp1 see this list.
                SPUtil.put(getApplicationContext(), Constant.Domain_url, stringBuilder.toString());
                // index2 is never reset, so the walk starts from its current value.
                ping_sp1(index2);
            }

            @Override
            public void error() {
                super.error();
                updateAdd1_jx();
            }
        });
    }

    //如果上面ping全部失败，那么就ping上面接口获取的Ip集合
    public void ping_sp1(int index2) {
        // Rereads the list from preferences on every call, rather than relying on the domains
        // field.
        domains = (String) SPUtil.get(getApplicationContext(), Constant.Domain_url, "");
        String[] strings = domains.split(",");
        // With this list exhausted, the second update address is tried.
        if (index2 > strings.length - 1) {
            //获取第二接口数据
            updateAdd1_jx();
            return;
        }
        Ping(strings[index2], this, 2);
    }

    //第2备用
    public void updateAdd1_jx() {
        // Same shape as updateAdd_jx, but with the second address and getDes. Its failure ends the
        // chain on the error screen.
        Constant.UpdateAdd1 = (String) SPUtil.get(this, Constant.UPDATE_ADD1_KEY, "http://update.example/domains.txt");
        new OkGoHttp().getDes(Constant.UpdateAdd1, new ResultCallBack<ThirdPartyDomainBean>() {
            @Override
            public void successFromString(String s) {
                super.successFromString(s);
            }

            @Override
            public void successFromList(List<ThirdPartyDomainBean> ts) {
                super.successFromList(ts);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < ts.get(0).getData().size(); i++) {
                    String domain = ts.get(0).getData().get(i).getLinkUrl().substring(7);
                    stringBuilder.append(domain).append(",");
                }
                SPUtil.put(getApplicationContext(), Constant.Domain_url, stringBuilder.toString());
                ping_sp2(index3);
            }

            @Override
            public void error() {
                super.error();
                if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                    AppManager.getInstance().finishActivity();
                }
                AppManager.getInstance().startActivity(ErrorActivity.class);
                finishThis();
            }
        });
    }

    //第二个接口的域名ping
    public void ping_sp2(int index3) {
        // Last fallback list, probed with code 3.
        domains = (String) SPUtil.get(getApplicationContext(), Constant.Domain_url, "");
        String[] strings = domains.split(",");
        // When this list is exhausted no source remains, so the wait screen is closed and the
        // error screen opens.
        if (index3 > strings.length - 1) {
            if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                AppManager.getInstance().finishActivity();
            }
            AppManager.getInstance().startActivity(ErrorActivity.class);
            finishThis();
            return;
        }
        Ping(strings[index3], this, 3);
    }


    /**
     * Fetches the line list for the saved name and the device uuid. The name is empty until
     * goToLand has stored one.
     */
    public void loadLineList() {
        Constant.NAME = (String) SPUtil.get(this, Constant.userName, "");
        Constant.UUID = id;
        Constant.LQYAddlistByTypes = "http://" + Constant.url + "/AndroidService.asmx/LQYAddlistByTypes?apikey=YOUR_API_KEY&type=1&type1=" + Constant.ID + "&Country=1&name=" + Constant.NAME + "&uuid=" + Constant.UUID;
        new OkGoHttp().getDes(Constant.LQYAddlistByTypes, new ResultCallBack<LineListBean>() {
            @Override
            public void successFromList(List<LineListBean> ts) {
                super.successFromList(ts);
                Log.i("RJ", "response okgo HTTP = " + ts);
                // A list reply with state "1" starts the image downloads; any other state starts
                // no next step.
                if ("1".equals(ts.get(0).getState())) {
                    SPUtil.put(getApplicationContext(), Constant.OnState, "1");
                    savaSp(ts);
                }
            }

            @Override
            public void timeout(String ex) {
                super.timeout(ex);
                Log.i("RJ", "error timeout okgo HTTP = " + ex);
                panduan(ex);
            }

            @Override
            public void error() {
                super.error();
                Log.i("RJ", "error okgo HTTP = ");
                if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                    AppManager.getInstance().finishActivity();
                }
                AppManager.getInstance().startActivity(ErrorActivity.class);
                finishThis();
            }

            @Override
            public void successFromString(String s) {
                super.successFromString(s);
                //解析
                String substring = s.substring(11, 12);
                // Character 11 of a string reply is read as the status. "0" marks the line state
                // off and goes straight to the visitor login; anything else saves the raw reply
                // under the LineListBean key and starts nothing further.
                if ("0".equals(substring)) {
                    SPUtil.put(getApplicationContext(), Constant.OnState, "0");
                    goToLand();
                } else {
                    SPUtil.put(getApplicationContext(), Constant.LineListBean, s);
                }
            }
        });
    }

    /**
     * Index of the next image for savaSp; it lives across calls and is never reset, so downloads
     * advance one at a time.
     */
    private int count = 0;

    /**
     * Downloads each line's image in order, starting the next request only inside the previous
     * one's callback, and calls goToLand once count reaches the list size. An empty list goes to
     * goToLand at once.
     */
    private void savaSp(List<LineListBean> ts) {
        if (count >= ts.get(0).getData().size()) {
            goToLand();
            return;
        }
        new OkGoHttp().bitMap(ts.get(0).getData().get(count).getImgUrl(), new ResultCallBack<BaseBean>() {
            @Override
            public void successFromBitMap(Bitmap t) {
                //imgUrl  bitmap转file
                String area = ts.get(0).getData().get(count).getArea();
                // The area value names the saved file. Names with path separators, and dot names,
                // are skipped, but count still advances.
                if (isPlainFileName(area)) {
                    SPUtil.saveBitmap(getApplicationContext(), area, t);
                } else {
                    Log.i("RJ", "skip bitmap area = " + area);
                }
                ++count;
                savaSp(ts);
            }

            //图片取不到时跳过，继续下一张
            @Override
            public void error() {
                super.error();
                // A failed image counts as done, so one bad URL does not block the login step.
                ++count;
                savaSp(ts);
            }
        });
    }

    /**
     * Accepts null, and any name without "/" or "\" other than "." and "..". For example, "US"
     * passes while "../x" is rejected.
     */
    private static boolean isPlainFileName(String name) {
        return name == null || (!name.contains("/") && !name.contains("\\")
                && !".".equals(name) && !"..".equals(name));
    }

    /**
     * Routes each probe result by its code: 0 is the first saved host, 1 the saved pool, 2 and 3
     * the lists from the two update addresses. A failure moves to the next entry of the same list,
     * while a success from codes 1 to 3 also starts the pool refresh.
     */
    @Override
    public void resultCall(boolean status, int i) {
        if (i == 0) {
            if (!status) {
                // The first failure shows the wait screen, loads the pool or the built-in
                // fallback, and walks it from index.
                AppManager.getInstance().startActivity(NetworkWaitActivity.class);
                setDefault();
                //域名轮询
                ping_sp(index);
            }
        } else if (i == 1) {
            // Pre-incrementing skips the host that just failed; for example, a failure at entry 0
            // probes entry 1 next.
            if (!status) {
                //域名轮询
                ping_sp(++index);
            } else {
                domain_Name_F5();
            }
        } else if (i == 2) {
            if (!status) {
                //域名轮询
                ping_sp1(++index2);
            } else {
                domain_Name_F5();
            }
        } else if (i == 3) {
            if (!status) {
                //域名轮询
                ping_sp2(++index3);
            } else {
                domain_Name_F5();
            }
        }
    }

    /**
     * Loads the saved pool into domains.
     */
    public void setDefault() {
        if (!status) {
            domains = (String) SPUtil.get(getApplicationContext(), Constant.Domain_url, "");
            if (TextUtils.isEmpty(domains)) {
                //兜底内部域名
                SPUtil.put(getApplicationContext(), Constant.Domain_url, "203.0.113.10:17779,");
                // With nothing saved, a built-in single-host list is written and used, so ping_sp
                // has at least one entry.
                domains = "203.0.113.10:17779,";
            } else {
                //兜底外部
                domains = (String) SPUtil.get(getApplicationContext(), Constant.Domain_url, "");
            }
        }
    }

    /**
     * Returns the installed versionName, or null if the package lookup throws.
     */
    public String getVersion() {
        String version = null;
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = this.getPackageManager();
            packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    //获取手机唯一标识符
    @SuppressLint("HardwareIds")
    public void getIMEI() {
        // Concatenates ANDROID_ID, Build.SERIAL and Constant.ID, hashes the result with Md5.MD5,
        // and keeps the hash both in id and in preferences under UUIDS.
        String androidId = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serial = Build.SERIAL;
        String deviceId = androidId + serial + Constant.ID;
        id = Md5.MD5(deviceId);
        SPUtil.put(this, Constant.UUIDS, id);
    }


    //倒计时（种子页）
    private void createTimer(long time) {
        // Cancelling any earlier timer keeps two countdowns from writing to the same label.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Ticks every 50 ms so the shown second changes promptly.
        mCountDownTimer = new CountDownTimer(time * 1000, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates; for example, 4999 ms remaining shows "4s".
                mTimeRemaining = millisUntilFinished / 1000;
                welcomeTv.setText(String.valueOf(mTimeRemaining) + "s");

            }

            @Override
            public void onFinish() {
                // If the wait screen is already on top, nothing happens; only when this screen is
                // still on top does the wait screen open.
                if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {

                } else if (AppManager.getInstance().topActivity() instanceof WelcomeActivity) {
                    AppManager.getInstance().startActivity(NetworkWaitActivity.class);
                }
            }
        };
        mCountDownTimer.start();
    }

    private void finishThis() {
        // AppManager's top activity decides the outcome: this screen finishes only if it is that
        // activity.
        if (AppManager.getInstance().topActivity() instanceof WelcomeActivity) {
            finish();
        }
    }

    //去到登录页
    public void goToLand() {
        // Final request, sending uuid, name and source. A state "1" reply saves the account fields
        // and opens IntroActivity. String replies with "3" or "0" at character 11, errors, and the
        // timeout texts handled by panduan lead to the error screen.
        Constant.NAME = (String) SPUtil.get(this, Constant.userName, "");
        Constant.UUID = id;
        Constant.FeevisitorLoginReg = "http://" + Constant.url + "/AndroidService.asmx/FeevisitorLoginReg?apikey=YOUR_API_KEY&uuid=" + Constant.UUID + "&name=" + Constant.NAME + "&source=" + Constant.ID;
        Log.e("RJ", "Constant.FeevisitorLoginReg = " + Constant.FeevisitorLoginReg);
        new OkGoHttp().getDes(Constant.FeevisitorLoginReg, new ResultCallBack<VisitorLoginBean>() {
            @Override
            public void successFromList(List<VisitorLoginBean> ts) {
                super.successFromList(ts);
                // The wait screen closes on any list reply, before the state is checked.
                if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                    AppManager.getInstance().finishActivity();
                }
                VisitorLoginBean visitorLoginBean = ts.get(0);
                if ("1".equals(visitorLoginBean.getState())) {
                    VisitorLoginBean.DataBean dataBean = visitorLoginBean.getData().get(0);
                    String savedName = String.valueOf(SPUtil.get(WelcomeActivity.this, Constant.userName, ""));
                    // The server's user name is stored only when no name is saved yet; an existing
                    // name is kept.
                    if (TextUtils.isEmpty(savedName)) {
                        String userName = dataBean.getUserName();
                        SPUtil.put(getApplicationContext(), Constant.userName, userName);
                    }

                    String paymentSwitchs = (String) SPUtil.get(getApplicationContext(), Constant.paymentSwitch, "");
                    // When paymentSwitch is "0", a fixed stopTime written in this code is stored
                    // in place of the server's value.
                    if (!TextUtils.isEmpty(paymentSwitchs) && paymentSwitchs.equals("0")) {
                        //默认给一个过期时间
                        SPUtil.put(getApplicationContext(), Constant.stopTime, "1552939331950");
                    } else {
                        String stopTime = dataBean.getStopTime();
                        SPUtil.put(getApplicationContext(), Constant.stopTime, stopTime);
                    }
                    String packageName = dataBean.getPackageName();
                    SPUtil.put(getApplicationContext(), Constant.packageName, packageName);

                    String enPackageName = dataBean.getEnPackageName();
                    SPUtil.put(getApplicationContext(), Constant.EnPackageName, enPackageName);

                    String channelState = dataBean.getChannelState();
                    SPUtil.put(getApplicationContext(), Constant.channelState, channelState);

                    String currentTime = dataBean.getCurrentTime();
                    SPUtil.put(getApplicationContext(), Constant.currentTime, currentTime);

                    String startTime = dataBean.getStartTime();
                    SPUtil.put(getApplicationContext(), Constant.startTime, startTime);
                    String email = dataBean.getEmail();
                    SPUtil.put(getApplicationContext(), Constant.emails, email);
                    // IntroActivity is opened with a plain Intent here, while the error paths go
                    // through AppManager.
                    startActivity(new Intent(getApplicationContext(), IntroActivity.class));
                    WelcomeActivity.this.finish();
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
            }

            @Override
            public void successFromString(String s) {
                super.successFromString(s);
                String substring = s.substring(11, 12);
                if ("3".equals(substring)) {
                    if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                        AppManager.getInstance().finishActivity();
                    }
                    AppManager.getInstance().startActivity(ErrorActivity.class);
                    WelcomeActivity.this.finish();
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                } else if ("0".equals(substring)) {
                    if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                        AppManager.getInstance().finishActivity();
                    }
                    AppManager.getInstance().startActivity(ErrorActivity.class);
                    WelcomeActivity.this.finish();
                    overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }

            }

            @Override
            public void error() {
                super.error();
                if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                    AppManager.getInstance().finishActivity();
                }
                AppManager.getInstance().startActivity(ErrorActivity.class);
                WelcomeActivity.this.finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            }

            @Override
            public void timeout(String ex) {
                super.timeout(ex);
                panduan(ex);
            }
        });
    }

    /**
     * Shows the error screen for the timeout texts "a", "b" or "c". Any other text does nothing,
     * leaving the chain with no next step.
     */
    public void panduan(String ex) {
        if (ex.equals("a")) {
            if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                AppManager.getInstance().finishActivity();
            }
            AppManager.getInstance().startActivity(ErrorActivity.class);
            finish();
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        } else if (ex.equals("b")) {
            if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                AppManager.getInstance().finishActivity();
            }
            AppManager.getInstance().startActivity(ErrorActivity.class);
            finish();
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        } else if (ex.equals("c")) {
            if (AppManager.getInstance().topActivity() instanceof NetworkWaitActivity) {
                AppManager.getInstance().finishActivity();
            }
            AppManager.getInstance().startActivity(ErrorActivity.class);
            finish();
            overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the user cannot leave the launch chain partway through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session tracking works in pairs: onResume here, onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
