package com.rentatec.supervpnzn.fragment;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.rentatec.supervpnzn.R;
import com.rentatec.supervpnzn.activity.ChargesActivity;
import com.rentatec.supervpnzn.activity.LocationActivity;
import com.rentatec.supervpnzn.activity.LoginActivity;
import com.rentatec.supervpnzn.bean.AddTimeBean;
import com.rentatec.supervpnzn.bean.ChangeLineBean;
import com.rentatec.supervpnzn.bean.RandomLineBean;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.core.LocalVpnService;
import com.rentatec.supervpnzn.core.ProxyConfig;
import com.rentatec.supervpnzn.http.OkGoHttp;
import com.rentatec.supervpnzn.tools.ResultCallBack;
import com.rentatec.supervpnzn.utils.NetworkUtils;
import com.rentatec.supervpnzn.utils.SPUtil;
import com.rentatec.supervpnzn.utils.WeiboDialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the listener for both the toggle and the switch, and as the LocalVpnService status
 * listener; initView registers all three.
 */
public class HomeFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, LocalVpnService.onStatusChangedListener {


    //当前VPN连接状态
    @BindView(R.id.main_tb)
    ToggleButton mainTb;
    //全局代理开关
    @BindView(R.id.main_sw)
    SwitchCompat mainSw;
    @BindView(R.id.img_signal_vpn)
    ImageView imgSignalVpn;
    @BindView(R.id.main_flag)
    ImageView mainFlag;
    @BindView(R.id.main_flags)
    ImageView mainFlags;
    @BindView(R.id.main_shunt_tv)
    TextView mainShuntTv;
    @BindView(R.id.main_type)
    TextView mainType;
    @BindView(R.id.main_rl_iv)
    ImageView mainRliv;
    @BindView(R.id.main_rl_tv)
    TextView mainRlTv;
    @BindView(R.id.main_state)
    TextView mainState;
    @BindView(R.id.main_rl5_btn)
    Button mainRl5Btn;
    @BindView(R.id.main_rl2)
    RelativeLayout mianRl2;
    @BindView(R.id.main_rl3)
    RelativeLayout mianRl3;
    @BindView(R.id.main_rl5)
    RelativeLayout mianRl5;
    @BindView(R.id.mian_jump_list)
    RelativeLayout mianJumpList;


    /**
     * Request code for the system VPN consent screen. onActivityResult checks it before the 1000
     * code used by the location and charges screens.
     */
    private final static int START_VPN_SERVICE_REQUEST_CODE = 1995;

    private boolean isRunning;
    /**
     * Empty until a line request succeeds, and reset to "" when ChangeLine fails. startVPNService
     * refuses to start while it is empty.
     */
    private String ProxyUrl;


    @BindView(R.id.main_type_tv)
    TextView mainTypeTv;
    @BindView(R.id.main_time_tv)
    TextView mainTimeTv;
    private TextView iptxt;
    /**
     * Channel state read from SPUtil. initView maps "0", "1" and "3" to labels, and "3" gets its
     * own branch in onCheckedChanged and onActivityResult.
     */
    private String state;
    private String stop;
    private String currentTime;
    /**
     * Digits-only parse of the stored stop and current times, in epoch milliseconds. Only initView
     * and addTime refresh them; any other change to the stored strings is not seen until then.
     */
    private Long stopTimestamp;
    private Long currentTimestamp;


    /**
     * Compiled from regEx in onCreateView, which must happen before initView or addTime parse the
     * timestamps.
     */
    Pattern p;
    /**
     * Counts empty polls in tryToVPN. It is reset to 0 after the service starts or the poll gives
     * up.
     */
    private int timerCount;
    private boolean killPage;
    /**
     * Created in initView and reused by onLogReceived to split the current time into hours,
     * minutes and seconds.
     */
    private Calendar mCalendar;
    Unbinder unbinder;
    /**
     * Loading dialog shown while the ad is awaited. It is closed by the countdown tick or by
     * showInterstitial.
     */
    private Dialog mWeiboDialog;
    private InterstitialAd mInterstitialAd;
    private CountDownTimer cdt;
    /**
     * Matches any single non-digit, so replaceAll with "" keeps only the digits; for example
     * "t1000x" becomes "1000".
     */
    String regEx = "[^0-9]";


    /**
     * The reward button opens a loading dialog and then waits up to 2 s for the interstitial. The
     * list row opens the location screen, but only when the payment switch is set and not "0".
     */
    @OnClick({R.id.main_rl5_btn, R.id.mian_jump_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_rl5_btn:
                //显示加载弹框
                mWeiboDialog = WeiboDialogUtils.createLoadingDialog(getContext(), getResources().getString(R.string.dialog_load));
                // Checks every 50 ms, so about 40 checks at most fit in the 2000 ms window.
                cdt = new CountDownTimer(2000, 50) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (mInterstitialAd.isLoaded()) {
                            WeiboDialogUtils.closeDialog(mWeiboDialog);
                            mInterstitialAd.show();
                            addTime();
                            // Cancelling stops onFinish from running showInterstitial, which would
                            // show the ad again and call addTime a second time.
                            cdt.cancel();
                        }
                    }

                    @Override
                    public void onFinish() {
                        showInterstitial();
                    }
                };
                cdt.start();
                break;

            case R.id.mian_jump_list:
                // An empty or "0" switch means nothing happens. The result comes back in
                // onActivityResult under request code 1000 with result 1001.
                String payment = (String) SPUtil.get(getContext(), Constant.paymentSwitch, "");
                if (!TextUtils.isEmpty(payment)) {
                    if (!payment.equals("0")) {

                        Intent intent = new Intent();
                        intent.setClass(getContext(), LocationActivity.class);
                        startActivityForResult(intent, 1000);
                        getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                    }
                }
                break;
        }
    }

    /**
     * Duration passed from startGame to resumeGame, so the countdown ends after 1 ms.
     */
    private static final long GAME_LENGTH_MILLISECONDS = 1L;

    //增加免费时间
    private void addTime() {
        Constant.UUID = (String) SPUtil.get(getContext(), Constant.UUIDS, "");
        Constant.ADDTIMES = "30";
        Constant.GetAddTime = "http://" + Constant.url + "/AndroidService.asmx/LQYDailyAttendance?apikey=YOUR_API_KEY&name=" + Constant.UUID + "&time=" + Constant.ADDTIMES;
        OkGoHttp<AddTimeBean> addTimeOkGoHttp = new OkGoHttp<>();
        addTimeOkGoHttp.getDes(Constant.GetAddTime, new ResultCallBack<AddTimeBean>() {
            @Override
            public void successFromList(List<AddTimeBean> responseList) {
                super.successFromList(responseList);
                // Reads only the first response item and its first data entry. Any state other
                // than "1" leaves all fields and storage unchanged.
                AddTimeBean addTimeBean = responseList.get(0);
                if (addTimeBean.getState().equals("1")) {
                    AddTimeBean.DataBean dataBean = addTimeBean.getData().get(0);
                    String stopTime = dataBean.getStopTime();
                    SPUtil.put(getContext(), Constant.stopTime, stopTime);
                    String packageName = dataBean.getPackageName();
                    SPUtil.put(getContext(), Constant.packageName, packageName);
                    String enPackageName = dataBean.getEnPackageName();
                    SPUtil.put(getContext(), Constant.EnPackageName, enPackageName);
                    // Removes non-digits to get epoch milliseconds. For example 0 ms shows as
                    // "1970 01-01 00:00:00" in UTC; the real text depends on the device time zone.
                    Long stopDate = Long.valueOf(p.matcher(stopTime).replaceAll("").trim());
                    String stopDateText = new SimpleDateFormat("yyyy MM-dd HH:mm:ss").format(new Date(stopDate));
                    mainTimeTv.setText(stopDateText);
                    //结束时间
                    stop = (String) SPUtil.get(getContext(), Constant.stopTime, "");
                    //系统时间
                    currentTime = (String) SPUtil.get(getContext(), Constant.currentTime, "");
                    //结束时间戳
                    Matcher m1 = p.matcher(stop);
                    // currentTime here is the server time last saved by getRandomLines or
                    // ChangeLine, not the device clock. The new stop time is therefore compared
                    // against that saved server time.
                    stopTimestamp = Long.valueOf(m1.replaceAll("").trim());
                    //当前时间戳
                    Matcher m2 = p.matcher(currentTime);
                    currentTimestamp = Long.valueOf(m2.replaceAll("").trim());
                    Constant.notime = false;
                    Toast.makeText(getContext(), R.string.main_fm_9, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void successFromString(String resultInfo) {
                super.successFromString(resultInfo);
                // Takes the 12th and 13th characters of the raw response; "-1" there triggers the
                // message.
                String code = resultInfo.substring(11, 13);
                if (code.equals("-1")) {
                    Toast.makeText(getContext(), R.string.main_fm_10, Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void error() {
                super.error();
                Toast.makeText(getContext(), R.string.main_fm_4, Toast.LENGTH_SHORT).show();

            }
        });
    }

    //    检测是否启动
    private boolean isXLRuning() {

        List<ActivityManager.RunningAppProcessInfo> infos = new ArrayList<ActivityManager.RunningAppProcessInfo>();
        PackageManager pm = getActivity().getPackageManager();
        // 获取ActivityManager
        ActivityManager am = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // 获得一份正在运行的服务列表,最大数目不超过Integer.MAX_VALUE
        List<ActivityManager.RunningServiceInfo> ls = am.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo item : ls) {
            String packageName = item.process.split(":")[0];
            ActivityManager.RunningAppProcessInfo appProcess = new ActivityManager.RunningAppProcessInfo();
            String[] pkgList = {packageName};
            appProcess.pkgList = pkgList;
            appProcess.pid = item.pid;
            appProcess.processName = item.process;
            if (appProcess.processName.equals("com.xunlei.downloadprovider")) {
                mainTb.setChecked(false);
                mainTb.setEnabled(false);
                Toast.makeText(getContext(), R.string.main_fm_11, Toast.LENGTH_SHORT).show();
                return true;
            }
            appProcess.uid = item.uid;
            infos.add(appProcess);
        }
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Views must be bound before initView touches them, and p must be compiled first because
        // initView parses the timestamps.
        unbinder = ButterKnife.bind(this, view);
        p = Pattern.compile(regEx);
        iptxt = view.findViewById(R.id.main_ip);
        //初始化
        initView();
        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag means a later onResume skips the bind dialog unless other code sets
        // SPUtil.flagPopup again.
        SPUtil.flagPopup = false;

    }

    /**
     * 绑定邮箱弹框
     */
    private void pleaseBindingEmail() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.text_title_pay));
        builder.setCancelable(false);
        // 下次再说
        builder.setNegativeButton(getResources().getString(R.string.text_next_time), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SPUtil.flagPopup = false;
                dialog.dismiss();

            }
        });

        // 去绑定账号
        builder.setPositiveButton(getResources().getString(R.string.text_go_bind_account), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent i = new Intent(getActivity(), LoginActivity.class);
                i.putExtra("key", 1);
                // 启动
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                SPUtil.flagPopup = false;

            }

        });

        builder.create().show();

    }

    /**
     * Runs once per view creation. It applies the payment switch, sets up and loads the ad, parses
     * the stored times, fills the labels, attaches the listeners, syncs the toggle, registers the
     * status and network listeners, checks for the blocked process and requests a line. The order
     * matters: the listeners are attached before the toggle is synced, and the line request comes
     * last.
     */
    public void initView() {
        //支付开关
        String paymentSwitch = (String) SPUtil.get(getContext(), Constant.paymentSwitch, "");
        if (!TextUtils.isEmpty(paymentSwitch)) {
            // Only "0" hides the price rows; an empty or other value leaves them visible.
            if (paymentSwitch.equals("0")) {
                mainRliv.setVisibility(View.GONE);
                mianRl2.setVisibility(View.GONE);
                mianRl3.setVisibility(View.GONE);
                mianRl5.setVisibility(View.GONE);
            }
        }

        //广告
        mInterstitialAd = new InterstitialAd(getContext());
        String google_interstitial_key = (String) SPUtil.get(getContext(), Constant.google_interstitial_key, "YOUR_AD_UNIT_ID");
        mInterstitialAd.setAdUnitId(google_interstitial_key);
        // Every close of the ad calls startGame, which requests the next ad so the reward button
        // has one ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startGame();
            }
        });
        startGame();
        //通道状态
        state = (String) SPUtil.get(getContext(), Constant.channelState, "");
        //结束时间
        stop = (String) SPUtil.get(getContext(), Constant.stopTime, "");
        //系统时间
        currentTime = (String) SPUtil.get(getContext(), Constant.currentTime, "");
        //结束时间戳
        Matcher m1 = p.matcher(stop);
        stopTimestamp = Long.valueOf(m1.replaceAll("").trim());
        //当前时间戳
        Matcher m2 = p.matcher(currentTime);
        currentTimestamp = Long.valueOf(m2.replaceAll("").trim());
        //到期时间
        String stopDateText = new SimpleDateFormat("yyyy MM-dd HH:mm:ss").format(new Date(stopTimestamp));
        //通道状态
        switch (state) {
            case "0":
                mainTypeTv.setText(R.string.set_fm_1);
                break;
            case "1":
                mainTypeTv.setText(R.string.set_fm_2);
                break;
            case "3":
                mainTypeTv.setText(R.string.vip);
                break;
        }
        mainTimeTv.setText(stopDateText);
        //初始化开关监听
        mainTb.setOnCheckedChangeListener(this);
        mainSw.setOnCheckedChangeListener(this);
        //同步开关状态
        if (LocalVpnService.IsRunning) {
            mainTb.setChecked(true);
        } else {
            mainTb.setChecked(false);
        }
        mCalendar = Calendar.getInstance();
        // Registered here and removed in onDestroyView.
        LocalVpnService.addOnStatusChangedListener(this);
        isXLRuning();
        netWorkChangeListener();
        // tryToVPN schedules on this timer, and onDestroy cancels it.
        VPNTimer = new Timer();
        //获取线路
        getRandomLines();
    }

    /**
     * On the toggle, any pending line poll is cancelled first, then the checks run in order:
     * network, the notime flag, expiry, and finally start or stop. State "3" and the other states
     * pass through the same expiry check and start/stop steps. The switch flips the proxy's global
     * mode.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.main_tb:
                Log.i("RJA", "ProxyUrl set = " + !TextUtils.isEmpty(ProxyUrl));
                //开关一变，等线路的任务就作废
                desVPNTimer();

                MobclickAgent.onEvent(getContext(), "1");
                // isConnect stays false until netChangeReceiver has received a broadcast.
                if (!isConnect) {
                    mainTb.setChecked(false);
                    Toast.makeText(getContext(), R.string.list_a_1, Toast.LENGTH_SHORT).show();
                    break;
                }

                // Constant.notime is set when ChargesActivity returns RESULT_NO_TIME and cleared
                // by addTime or by a location pick.
                if (Constant.notime) {
                    mainTb.setChecked(false);
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ChargesActivity.class);
                    startActivityForResult(intent, 1000);
                    getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                    break;
                }
                if (state.equals("3")) {
                    // Equality counts as expired. With stop 1000 and current 1000, the toggle is
                    // disabled and the charges screen opens.
                    if (stopTimestamp <= currentTimestamp) {
                        mainTb.setChecked(false);
                        mainTb.setEnabled(false);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), ChargesActivity.class);
                        startActivityForResult(intent, 1000);
                        getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                        break;
                    }
                    // Acts only when the request differs from the service flag, so a setChecked
                    // that already matches IsRunning changes nothing.
                    if (LocalVpnService.IsRunning != isChecked) {

                        if (isChecked) {
                            // A null intent means VPN consent was already granted. Otherwise the
                            // consent screen opens and the flow resumes in onActivityResult.
                            Intent intent = LocalVpnService.prepare(getContext());
                            if (intent == null) {
                                if (!TextUtils.isEmpty(ProxyUrl)) {
                                    startVPNService();
                                } else {
                                    tryToVPN();
                                }

                            } else {
                                startActivityForResult(intent, START_VPN_SERVICE_REQUEST_CODE);
                            }
                        } else {
                            mainState.setText(R.string.main_fm_tv1);
                            // Stopping only clears the static flag; how the service reacts to that
                            // is up to LocalVpnService.
                            LocalVpnService.IsRunning = false;
                        }
                    }
                    break;
                }
                if (stopTimestamp <= currentTimestamp) {
                    mainTb.setChecked(false);
                    mainTb.setEnabled(false);
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ChargesActivity.class);
                    startActivityForResult(intent, 1000);
                    getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                    break;
                }
                if (LocalVpnService.IsRunning != isChecked) {

                    if (isChecked) {
                        Intent intent = LocalVpnService.prepare(getContext());
                        if (intent == null) {
                            if (!TextUtils.isEmpty(ProxyUrl)) {
                                startVPNService();
                            } else {
                                tryToVPN();
                            }

                        } else {
                            startActivityForResult(intent, START_VPN_SERVICE_REQUEST_CODE);
                        }
                    } else {
                        mainState.setText(R.string.main_fm_tv1);
                        LocalVpnService.IsRunning = false;
                    }
                }


                break;


            case R.id.main_sw:
                // Flips the stored mode instead of copying isChecked; the label then follows the
                // resulting value.
                ProxyConfig.Instance.globalMode = !ProxyConfig.Instance.globalMode;
                if (ProxyConfig.Instance.globalMode) {

                    mainShuntTv.setText(R.string.main_fm_1);
                    onLogReceived("Proxy global mode is on");
                } else {
                    mainShuntTv.setText(R.string.main_fm_tv6);
                    onLogReceived("Proxy global mode is off");
                }
                break;
            default:
                break;

        }
    }

    private Timer VPNTimer;
    private TimerTask VPNTimerTask;

    /**
     * Polls every 100 ms, starting after 100 ms, until ProxyUrl is filled. The timer thread hands
     * each check to the UI thread because it touches views. timerCount++ > 50 is first true when
     * the count was 51, so it gives up on the 52nd empty poll, about 5.2 s in. Each call schedules
     * a new task on the same Timer, and desVPNTimer cancels only the latest one.
     */
    private void tryToVPN() {
        VPNTimerTask = new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(ProxyUrl)) {
                            if (timerCount++ > 50) {
                                Toast.makeText(getContext(), R.string.main_fm_2, Toast.LENGTH_SHORT).show();
                                desVPNTimer();
                                mainTb.setChecked(false);
                                mainState.setText(R.string.main_fm_tv1);
                                timerCount = 0;
                            }
                        } else {
                            startVPNService();
                            desVPNTimer();
                            timerCount = 0;
                        }
                    }
                });

            }
        };


        if (VPNTimer == null) {
            VPNTimer = new Timer();
        }
        VPNTimer.schedule(VPNTimerTask, 100, 100);//每100毫秒检查一次线路是否就绪
    }

    /**
     * Cancels just the current task and leaves the Timer usable for later schedules.
     */
    private void desVPNTimer() {
        if (VPNTimerTask != null) {
            VPNTimerTask.cancel();
        }
    }

    /**
     * 验证URL是否有效
     */
    boolean isValidUrl(String url) {

        try {
            if (url == null || url.isEmpty())
                return false;
            //ss链接直接视为有效
            if (url.startsWith("ss://")) {
                return true;
            }
            Uri uri = Uri.parse(url);
            return ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) && uri.getHost() != null;
        } catch (Exception ex) {
            return false;
        } // catch any exception
    }


    /**
     * Has three outcomes: no URL, an invalid URL, or a start. On a start, the URL goes to the
     * service through the static LocalVpnService.ProxyUrl before startService, and progress comes
     * back through onStatusChanged.
     */
    private void startVPNService() {
        if (TextUtils.isEmpty(ProxyUrl)) {
            mainTb.setChecked(false);
            mainState.setText(R.string.main_fm_tv1);
            imgSignalVpn.setBackground(getResources().getDrawable(R.mipmap.ic_vpn_off));
            Toast.makeText(getContext(), R.string.main_fm_3, Toast.LENGTH_SHORT).show();
        } else if (!isValidUrl(ProxyUrl)) {
            mainTb.setChecked(false);
            mainState.setText(R.string.main_fm_tv1);
            imgSignalVpn.setBackground(getResources().getDrawable(R.mipmap.ic_vpn_off));
            Toast.makeText(getContext(), R.string.main_fm_4, Toast.LENGTH_SHORT).show();
            // Reapplies the off state and re-enables the toggle on a later pass of the UI loop,
            // after the current listener call has finished.
            mainTb.post(new Runnable() {
                @Override
                public void run() {
                    mainState.setText(R.string.main_fm_tv1);
                    mainTb.setChecked(false);
                    mainTb.setEnabled(true);
                }
            });

        } else {
            mainState.setText(R.string.main_fm_5);
            onLogReceived("starting...");
            LocalVpnService.ProxyUrl = ProxyUrl;
            getActivity().startService(new Intent(getContext(), LocalVpnService.class));
            imgSignalVpn.setBackground(getResources().getDrawable(R.mipmap.ic_vpn_on));
        }
    }


    @Override
    public void onStatusChanged(String status, Boolean isRunning) {
        onLogReceived(status);
        mainTb.setEnabled(true);
        mainTb.setChecked(isRunning);
        this.isRunning = isRunning;
        if (status.equals("VPNMaster已连接")) {
            mainState.setText(R.string.main_fm_6);
            imgSignalVpn.setBackground(getResources().getDrawable(R.mipmap.ic_vpn_on));
            mainTb.setBackground(getResources().getDrawable(R.mipmap.ic_button_on));
        }
        if (status.equals("VPNMaster已断开")) {
            mainState.setText(R.string.main_fm_tv1);
            imgSignalVpn.setBackground(getResources().getDrawable(R.mipmap.ic_vpn_off));
            mainTb.setBackground(getResources().getDrawable(R.mipmap.ic_button_off));
        }

        if (status.equals("starting...")) {
            mainState.setText(R.string.main_fm_5);
            Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
            Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
            // The second startAnimation on the same view replaces the first, so fadeOut is the
            // animation that runs.
            imgSignalVpn.startAnimation(fadeIn);
            imgSignalVpn.startAnimation(fadeOut);
        }
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onLogReceived(String logString) {
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        String time = String.format("[%1$02d:%2$02d:%3$02d] %4$s\n", mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), mCalendar.get(Calendar.SECOND), logString);
        System.out.println(time);
    }

    //获取随机线路
    private void getRandomLines() {
        Constant.getAndroidPByTypeLQY = "http://" + Constant.url + "/AndroidService.asmx/" + "getAndroidPByTypeLQY?apikey=YOUR_API_KEY&type=" + Constant.ID;
        OkGoHttp<RandomLineBean> randomLineBeanOkGoHttp = new OkGoHttp<>();
        randomLineBeanOkGoHttp.getDes(Constant.getAndroidPByTypeLQY, new ResultCallBack<RandomLineBean>() {
            @Override
            public void successFromList(List<RandomLineBean> responseList) {
                super.successFromList(responseList);
                // Uses the first data entry of the first response item.
                RandomLineBean.DataBean dataBean = responseList.get(0).getData().get(0);
                String ip = dataBean.getIP();
                String sspwd = dataBean.getSSPass();
                String authscheme = dataBean.getAuthscheme();
                String port = dataBean.getVpnPort();
                //保存服务器时间
                String currentTime = dataBean.getCurrentTime();
                SPUtil.put(getContext(), Constant.currentTime, currentTime);
                iptxt.setText(ip);
                if (TextUtils.isEmpty(Constant.Areas)) {
                    mainType.setText(R.string.main_fm_7);
                    mainFlags.setVisibility(View.GONE);
                    String proxyUri = authscheme + ":" + sspwd + "@" + ip + ":" + port;
                    ProxyUrl = "ss://" + Base64.encodeToString(proxyUri.getBytes(), Base64.DEFAULT) + "";
                } else {
                    mainRlTv.setVisibility(View.GONE);
                    mainFlags.setVisibility(View.VISIBLE);
                    mainFlag.setVisibility(View.VISIBLE);
                    mainFlag.setImageBitmap(Constant.Bitmap);
                    if (Constant.Area_eng.equals("VIP")) {
                        mainType.setText("VIP");
                    } else {
                        mainType.setText(R.string.list_a_3);
                    }

                }

            }

            @Override
            public void error() {
                super.error();
                mainFlags.setVisibility(View.GONE);
                mainRlTv.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
//启动VPN服务
        if (requestCode == START_VPN_SERVICE_REQUEST_CODE) {
            if (resultCode == getActivity().RESULT_OK) {
                startVPNService();
            } else {
                mainTb.setChecked(false);
                mainTb.setEnabled(true);
                onLogReceived("canceled.");
            }
            return;
        }
        if (requestCode == 1000) {
            if (resultCode == 1001) {
                Constant.notime = false;
                mainTb.setChecked(false);
                mainTb.setEnabled(true);
                mainState.setText(R.string.main_fm_tv1);
                mainRlTv.setVisibility(View.GONE);
                mainFlag.setVisibility(View.VISIBLE);
                // data is read only when resultCode is 1001, as returned by the location screen.
                String area = data.getStringExtra("area");
                String Areas = data.getStringExtra("Areas");
                Bitmap bitmap = data.getParcelableExtra("bitmap");
                mainType.setText(area);
                mainFlag.setImageBitmap(bitmap);
                Constant.Area_eng = area;
                Constant.Areas = Areas;
                Constant.Bitmap = bitmap;
                // State "3" and the first fixed area name either open the charges screen, if
                // expired, or fetch a line for the new area. "VIP" always opens the charges
                // screen. Any other area changes only the labels.
                if (state.equals("3")) {
                    if (stopTimestamp <= currentTimestamp) {
                        mainTb.setEnabled(false);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), ChargesActivity.class);
                        startActivityForResult(intent, 1000);
                        getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                    } else {
                        ChangeLine();
                    }
                } else if (area.equals("试用")) {
                    if (stopTimestamp <= currentTimestamp) {
                        mainTb.setEnabled(false);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), ChargesActivity.class);
                        startActivityForResult(intent, 1000);
                        getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                    } else {
                        ChangeLine();
                    }
                } else if (area.equals("VIP")) {
                    mainTb.setEnabled(false);
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ChargesActivity.class);
                    startActivityForResult(intent, 1000);
                    getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                }
            }
            // Also checked after a 1001 result, but one result code cannot match both.
            if (resultCode == ChargesActivity.RESULT_NO_TIME) {
                Constant.notime = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //更换线路
    public void ChangeLine() {
        Constant.GetAndroidAddVpnIPdes = "http://" + Constant.url + "/AndroidService.asmx/GetAndroidAddVpnIPdes?apikey=YOUR_API_KEY&Areas=" + Constant.Areas + "&state=3";
        OkGoHttp<ChangeLineBean> changeLineBeanOkGoHttp = new OkGoHttp<>();
        changeLineBeanOkGoHttp.getDes(Constant.GetAndroidAddVpnIPdes, new ResultCallBack<ChangeLineBean>() {
            @Override
            public void successFromList(List<ChangeLineBean> responseList) {
                super.successFromList(responseList);
                ChangeLineBean changeLineBean = responseList.get(0);
                ChangeLineBean.DataBean dataBean = changeLineBean.getData().get(0);
                String ip = dataBean.getIP();
                String port = dataBean.getVpnPort();
                String pwd = dataBean.getSSPass();
                String authscheme = dataBean.getAuthscheme();
                //保存服务器时间
                String currentTime = dataBean.getCurrentTime();
                SPUtil.put(getContext(), Constant.currentTime, currentTime);
                String proxyUri = authscheme + ":" + pwd + "@" + ip + ":" + port;
                ProxyUrl = "ss://" + Base64.encodeToString(proxyUri.getBytes(), Base64.DEFAULT) + "";
                iptxt.setText(ip);
            }

            @Override
            public void error() {
                super.error();
                ProxyUrl = "";
                mainTb.setEnabled(false);
                Toast.makeText(getContext(), R.string.main_fm_8, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Removed before unbinding, so status callbacks stop before the bound view fields are
        // cleared.
        LocalVpnService.removeOnStatusChangedListener(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in netWorkChangeListener. Cancelling the Timer also drops
        // any scheduled poll.
        getActivity().unregisterReceiver(netChangeReceiver);
        if (VPNTimer != null) {
            VPNTimer.cancel();
        }
    }

    /**
     * 监听网络
     */
    boolean isConnect;
    BroadcastReceiver netChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isConnect = NetworkUtils.isConnected();
        }
    };

    /**
     * Registers on the activity for Wi-Fi and connectivity changes; onDestroy unregisters it.
     */
    private void netWorkChangeListener() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        getActivity().registerReceiver(netChangeReceiver, intentFilter);
    }

    /**
     * Makes one last check when the 2 s wait ends. If no ad is ready, it shows a message and calls
     * startGame to request a new one.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            WeiboDialogUtils.closeDialog(mWeiboDialog);
            mInterstitialAd.show();
            addTime();
        } else {
            WeiboDialogUtils.closeDialog(mWeiboDialog);
            Toast.makeText(getContext(), R.string.main_fm_12, Toast.LENGTH_SHORT).show();
            startGame();
        }
    }

    private boolean mGameIsInProgress;
    private long mTimerMilliseconds;
    private CountDownTimer mCountDownTimer;
    private int count = 0;

    /**
     * Loads an ad only when none is loading or loaded, so repeated calls do not stack requests. It
     * then starts the 1 ms countdown.
     */
    private void startGame() {
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
        resumeGame(GAME_LENGTH_MILLISECONDS);
    }

    /**
     * Cancels any earlier countdown so only one exists at a time. The caller must start the new
     * one.
     */
    private void createTimer(long milliseconds) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(milliseconds, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimerMilliseconds = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                mGameIsInProgress = false;

            }
        };
    }

    /**
     * Sets mGameIsInProgress to true; the countdown's onFinish sets it back to false.
     */
    private void resumeGame(long milliseconds) {
        mGameIsInProgress = true;
        mTimerMilliseconds = milliseconds;
        createTimer(milliseconds);
        mCountDownTimer.start();
    }

    /**
     * Reads its own copy of the channel state. It shows the bind dialog only for state "3", a user
     * who is not logged in, and a set flagPopup.
     */
    private void initBindEmail() {
        String state = (String) SPUtil.get(getActivity(), Constant.channelState, "");
        boolean login = SPUtil.getIsLogin();
        if (state != null && state.equals("3") && !login && SPUtil.flagPopup) {
            pleaseBindingEmail();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        initBindEmail();
        boolean xlRuning = isXLRuning();
        if (xlRuning) {
            mainTb.setChecked(false);
            mainTb.setEnabled(false);
        } else {
            mainTb.setEnabled(true);
        }

    }
}
