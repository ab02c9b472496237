/*
 * Holds app-wide static state. Some fields are preference or bundle key names whose value is their
 * own name. Others carry runtime values such as the user name, UUID or chosen area. A block of
 * service URLs is built by joining those fields. The URL fields are set once, in declaration
 * order, when the class is first loaded, so each keeps whatever url, ID, NAME, UUID, Phone and
 * similar fields held then. Assigning those fields later leaves the built URL strings unchanged.
 */
package com.rentatec.supervpnzn.constant;

import android.graphics.Bitmap;

public class Constant {

    /**
     * fabricID and fabricprice are joined into PayRecord when the class loads, so values assigned
     * here afterwards never reach that URL.
     */
    public static String fabricID = "";
    public static String fabricprice = "";
    //---正式版
    public static String VERSION = "";
    /**
     * ID is used as the type, type1 or source parameter in several URLs below; for example
     * getAndroidPByTypeLQY ends with type=SUPERVPN875.
     */
    public static String ID = "SUPERVPN875";//上线用来判断版本
    public static String Password = "Password";
    public static String YMStatistics = "YMStatistics";
    public static String paymentSwitch = "paymentSwitch";
    //更新
    public static String UpdateAdd1="UpdateAdd1";
    //UpdateAdd / UpdateAdd1 取用后存的是地址，偏好键另存
    public static final String UPDATE_ADD_KEY = "UpdateAdd";
    public static final String UPDATE_ADD1_KEY = "UpdateAdd1";
    public static String HELP = "http://help.example/help/index.html";
    /**
     * PassWord, NEWPassWord, NAME, UUID and Phone start empty, so URLs built from them at load
     * carry empty parameters; for example ModifyPassword ends with mail=&pass=.
     */
    public static String PassWord ="";
    public static String UUIDS = "UUID";
    public static String NEWPassWord = "";
    public static String NAME = "";
    public static String lineVersion = "1.0";
    //参数
    public static String UpdateAdd = "UpdateAdd";
    /**
     * A single Bitmap reference held statically, so the image stays reachable for as long as the
     * class is loaded.
     */
    public static Bitmap Bitmap;

    public static String LineListBean = "LineListBean";
    public static String Massage = "Massage";

    public static String ADDTIMES = "ADDTIMES";
    /**
     * Left uninitialized, so it starts as false, as does notime.
     */
    public static boolean bindnum ;
    public static String AdVersion = "1.0";
    public static String LinkVersion = "1.0";
    public static String OnState = "OnState";
    public static String emails = "emails";
    public static final String IS_LOGIN = "is_login";
    public static final String IS_POPUP = "is_popup";
    public static String UUID = "";
    public static String EnPackageName = "EnPackageName";
    public static String shareUrl = "shareUrl";

    public static String channelState = "channelState";
    public static String startTime = "startTime";
    public static String stopTime = "stopTime";
    public static String currentTime= "currentTime";
    public static boolean notime ;

//渠道
    public static String ChannelId = "ChannelId";
    public static String urlString = "urlString";
    public static String packageName = "packageName";
    public static String userName = "userName";
    //首页
    public static String Areas = "";
    public static String Area_eng = "";
//主站地址
    public static String url = "203.0.113.10:17779";
    public static String google_interstitial_key = "google_interstitial_key";
    public static String google_stop_interstitial_key = "google_stop_interstitial_key";

    public static String Domain_url = "Domain_url";
    public static String Phone = "";

    public static String SMS = "SMS";

    //更新接口
    public static String GetVersionInfo="http://"+url+"/AndroidService.asmx/GetVersionInfo?apikey=YOUR_API_KEY";
    //获取自己地址接口
    public static String GetAndroidLinkvp="http://"+url+"/AndroidService.asmx/GetAndroidLinkvp?apikey=YOUR_API_KEY";
    //获取开屏和展示
    public static String GetLQYjsonBYType="http://"+url+"/AndroidService.asmx/GetVersionAdinfo?apikey=YOUR_API_KEY&type="+ID+"&version="+VERSION;
    //修改密码
    public static String ModifyPassword="http://"+url+"/AndroidService.asmx/ModifyPassword?apikey=YOUR_API_KEY&mail="+Phone+"&pass="+PassWord;
    //游客登陆
    public static String FeevisitorLoginReg="http://"+url+"/AndroidService.asmx/FeevisitorLoginReg?apikey=YOUR_API_KEY&uuid="+UUID+"&name="+NAME+"&source="+ID;

    //付费用户登录
    public static String TollUserLogin="http://"+url+"/AndroidService.asmx/TollUserLogin?apikey=YOUR_API_KEY&uuid="+UUID+"&name="+NAME+"&pass="+PassWord+"&source="+ID;
    //付费用注册
    public static String TollUserReg="http://"+url+"/AndroidService.asmx/TollUserReg?apikey=YOUR_API_KEY&uuid="+UUID+"&name="+NAME+"&mail="+Phone+"&pass="+PassWord+"&source="+ID;
    //添加节点
    public static String LQYAddlistByTypes="http://"+url+"/AndroidService.asmx/LQYAddlistByTypes?apikey=YOUR_API_KEY&type=1&type1="+ID+"&Country=1&name="+NAME+"&uuid="+UUID+"";
    //根据国家和游客用户拿ip
    public static String GetAndroidAddVpnIPdes="http://"+url+"/AndroidService.asmx/GetAndroidAddVpnIPdes?apikey=YOUR_API_KEY&Areas="+Areas+"&state=3";
    //根据游客拿ip
    public static String getAndroidPByTypeLQY="http://"+url+"/AndroidService.asmx/getAndroidPByTypeLQY?apikey=YOUR_API_KEY&type="+ID+"";
    //获取订单详情
    public static String GetTransactionRecord="http://"+url+"/AndroidService.asmx/GetTransactionRecord?apikey=YOUR_API_KEY&name="+NAME+"";
    //提交订单
    public static String PayRecord="http://"+url+"/payment.asmx/PayRecord?name="+NAME+"&cnproname="+fabricID+"&qian="+fabricprice+"&source="+ID+"&PayMethod=1";
    /**
     * Massage is read when the class loads, while it still holds its initial text, so out_trade_no
     * is set to that text.
     */
    public static String PayType="http://pay.example/index.php?m=index&c=user&a=chadan2&out_trade_no="+Massage;
    /**
     * ADDTIMES gives its initial text as the time parameter, and UUID gives an empty string as
     * name.
     */
    public static String GetAddTime="http://"+url+"/AndroidService.asmx/LQYDailyAttendance?apikey=YOUR_API_KEY&name="+UUID+"&time="+ADDTIMES;

    //手机登陆
    public static String TelUserLogin="http://"+url+"/AndroidService.asmx/TelUserLogin?apikey=YOUR_API_KEY&uuid="+UUID+"&Tel="+Phone+"&source="+ID+"";

    //根据渠道，拿地址
    public static String VpnProListCountryType="http://"+url+"/AndroidService.asmx/VpnProListCountryType?apikey=YOUR_API_KEY&type="+ID+"&Country=1";


    /**
     * Preference keys for the last position chosen in the VIP list, and on the next field the free
     * list.
     */
    public static String lastSelectedPositionVip = "last_selected_pos_vip";

    public static String lastSelectedPositionFree = "last_selected_pos_free";

    /**
     * The static final String constants here are compile-time constants, so they are inlined where
     * used and cannot be reassigned, unlike the non-final fields.
     */
    public static final String PREF_NAME = "SUPER_VPN_ZN";
    public static final String CALL_PRODUCT_PACKAGES = "call_product_packages";

    /**
     * Starts at -1, which lies outside the range of zero-based indexes.
     */
    public static int index=-1;



    public static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

}
