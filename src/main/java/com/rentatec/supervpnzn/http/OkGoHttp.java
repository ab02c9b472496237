/*
 * Wraps OkGo GET requests and turns their responses into lists of bean objects delivered through a
 * ResultCallBack. There are four paths: a third-party page with an embedded encrypted block, a
 * fully encrypted body, a plain JSON body, and an image. The three text paths choose the bean
 * class by matching the URL against Constant endpoints and storing it in mClass, which the
 * asynchronous callback reads later. On success they call successFromString and then
 * successFromList, and on HTTP failure they call error().
 */
package com.rentatec.supervpnzn.http;

import android.graphics.Bitmap;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.rentatec.supervpnzn.bean.AddTimeBean;
import com.rentatec.supervpnzn.bean.BaseBean;
import com.rentatec.supervpnzn.bean.BuyLogBean;
import com.rentatec.supervpnzn.bean.ChangeLineBean;
import com.rentatec.supervpnzn.bean.LQYjsonBYTypeBean;
import com.rentatec.supervpnzn.bean.LineListBean;
import com.rentatec.supervpnzn.bean.LoginBean;
import com.rentatec.supervpnzn.bean.MoneyBean;
import com.rentatec.supervpnzn.bean.NamePoolBean;
import com.rentatec.supervpnzn.bean.OrderIDBean;
import com.rentatec.supervpnzn.bean.PayTypeBean;
import com.rentatec.supervpnzn.bean.RandomLineBean;
import com.rentatec.supervpnzn.bean.RegisterBean;
import com.rentatec.supervpnzn.bean.ResetPasswordBean;
import com.rentatec.supervpnzn.bean.ThirdPartyDomainBean;
import com.rentatec.supervpnzn.bean.VersionInfoBean;
import com.rentatec.supervpnzn.bean.VisitorLoginBean;
import com.rentatec.supervpnzn.constant.Constant;
import com.rentatec.supervpnzn.tools.ResultCallBack;
import com.rentatec.supervpnzn.utils.Des;
import com.rentatec.supervpnzn.utils.JsonUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OkGoHttp<T extends BaseBean> {

    /**
     * Instance state shared by all requests on this object: a URL that matches no endpoint keeps
     * the previous class (null at first), and a later call can change the class before an earlier
     * response arrives.
     */
    private Class mClass = null;

    /**
     * 第三方域名 解密
     * @param url
     * @param jsonCallBack
     */
    public void getThirdDomain(String url, final ResultCallBack<T> jsonCallBack) {
        GetRequest getRequest = OkGo.get(url);
        if (Constant.UpdateAdd.equals(url)) {
            mClass = ThirdPartyDomainBean.class;
        }

        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String body = response.body();
                    // The raw page, before any cleanup, is passed to successFromString.
                    jsonCallBack.successFromString(body);

                    // Removes all whitespace runs; the zero-length matches of \s* replace nothing,
                    // so only actual whitespace is removed.
                    Pattern space = Pattern.compile("\\s*|\t|\r|\n");
                    Matcher m = space.matcher(body);
                    String str = m.replaceAll("");

                    // Strips every HTML tag, so the markers and cipher text are found in the
                    // page's plain text.
                    Pattern delHtml = Pattern.compile("<[^>]*>");
                    Matcher m1 = delHtml.matcher(str);
                    String htmlStr = m1.replaceAll("");

                    int start = htmlStr.indexOf("\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7#######");
                    int end = htmlStr.indexOf("#######.......");

                    // If either marker is missing, indexOf gives -1 and substring throws; the
                    // catch below only logs it, and neither successFromList nor error() is called.
                    String marked = htmlStr.substring(start, end);
                    // The start marker is 15 characters long (8 middle dots and 7 '#'), so
                    // skipping 15 leaves only the text between the markers.
                    String cipherText = marked.substring(15);

                    Log.i("RJ", " json4 sina = " + cipherText);
                    String json = Des.decrypt(cipherText, "DES_KEY_PLACEHOLDER");
                    // The decrypted text is URL-encoded and is decoded as UTF-8 before it is
                    // parsed as a JSON array.
                    json = URLDecoder.decode(json, "utf-8");

                    Log.i("RJ", " json5 sina = " + json);
                    List jsonList = JsonUtil.fromJsonList(json, mClass);
                    Log.i("数据返回", json);
                    Log.i("数据返回", jsonList.toString());
                    jsonCallBack.successFromList(jsonList);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i("RJ", " error sina = " + e.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                jsonCallBack.error();
            }
        });
    }

    /**
     * 加密请求，解密后解析
     *
     * @param url
     * @param jsonCallBack
     */
    public void getDes(String url, final ResultCallBack<T> jsonCallBack) {
        // The whole response body is DES cipher text; the if-chain below picks the bean class for
        // each known endpoint, and the later matches share the same mClass field.
        GetRequest getRequest = OkGo.get(url);

        if (Constant.UpdateAdd1.equals(url)) {
            mClass = ThirdPartyDomainBean.class;
        }
        if (Constant.GetAndroidLinkvp.equals(url)) {
            mClass = NamePoolBean.class;
        }
        if (Constant.GetAndroidAddVpnIPdes.equals(url)) {
            mClass = ChangeLineBean.class;
        }
        if (Constant.getAndroidPByTypeLQY.equals(url)) {
            mClass = RandomLineBean.class;
        }
        if (Constant.GetVersionInfo.equals(url)) {
            mClass = VersionInfoBean.class;
        }
        if (Constant.GetLQYjsonBYType.equals(url)) {
            mClass = LQYjsonBYTypeBean.class;
        }
        if (Constant.ModifyPassword.equals(url)) {
            mClass = ResetPasswordBean.class;
        }
        if (Constant.FeevisitorLoginReg.equals(url)) {
            mClass = VisitorLoginBean.class;
        }
        if (Constant.TollUserLogin.equals(url)) {
            mClass = LoginBean.class;
        }
        if (Constant.TollUserReg.equals(url)) {
            mClass = RegisterBean.class;
        }
        if (Constant.LQYAddlistByTypes.equals(url)) {
            mClass = LineListBean.class;
        }
        if (Constant.GetTransactionRecord.equals(url)) {
            mClass = BuyLogBean.class;
        }
        if (Constant.GetAddTime.equals(url)) {
            mClass = AddTimeBean.class;
        }
        if (Constant.TelUserLogin.equals(url)) {
            mClass = LoginBean.class;
        }
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String result = response.body();
                    String json = Des.decrypt(result, "DES_KEY_PLACEHOLDER");
                    json = URLDecoder.decode(json, "utf-8");
                    // Unlike getThirdDomain, the string callback here receives the decrypted,
                    // URL-decoded JSON, not the raw body.
                    jsonCallBack.successFromString(json);
                    List jsonList = JsonUtil.fromJsonList(json, mClass);
                    Log.i("RJA", json);
                    Log.i("RJA", jsonList.toString());
                    jsonCallBack.successFromList(jsonList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.i("RJ", "getDes error = " + response.body());
                // error() is always called first; a timeout code then follows only when an
                // exception is attached.
                jsonCallBack.error();
                Throwable exception = response.getException();
                if (exception == null) {
                    return;
                }
                exception.printStackTrace();
                // Codes sent to timeout: "a" for unknown host or refused connection, "b" for a
                // socket timeout, "c" for an HttpException. For example, a DNS failure leads to
                // error() and then timeout("a").
                if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
                    jsonCallBack.timeout("a");
                } else if (exception instanceof SocketTimeoutException) {
                    jsonCallBack.timeout("b");
                } else if (exception instanceof HttpException) {
                    jsonCallBack.timeout("c");
                } else if (exception instanceof IllegalStateException) {
                    exception.getMessage();
                }
            }
        });
    }

    /**
     * 普通请求
     *
     * @param url
     * @param jsonCallBack
     */
    public void get(String url, final ResultCallBack<T> jsonCallBack) {

        GetRequest getRequest = OkGo.get(url);

        // Plain endpoints return unencrypted JSON, which is parsed directly into the class chosen
        // here.
        if (Constant.PayRecord.equals(url)) {
            mClass = OrderIDBean.class;
        }
        if (Constant.PayType.equals(url)) {
            mClass = PayTypeBean.class;
        }
        if (Constant.VpnProListCountryType.equals(url)) {
            mClass = MoneyBean.class;
        }

        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String result = response.body();
                    jsonCallBack.successFromString(result);
                    List jsonList = JsonUtil.fromJsonList(result, mClass);
                    Log.i("RJP", result);
                    Log.i("RJP", jsonList.toString());
                    jsonCallBack.successFromList(jsonList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                jsonCallBack.error();
            }
        });
    }

    /**
     * Does not use mClass; OkGo decodes the body into a Bitmap, which is passed to
     * successFromBitMap, and any failure calls error().
     */
    public void bitMap(String url, final ResultCallBack<T> jsonCallBack){
        OkGo.get(url)
                .execute(new BitmapCallback() {
                    @Override
                    public void onSuccess(Response<Bitmap> response) {
                        Bitmap body = response.body();
                        jsonCallBack.successFromBitMap(body);
                    }

                    @Override
                    public void onError(Response<Bitmap> response) {
                        super.onError(response);
                        jsonCallBack.error();
                    }
                });
    }
}
