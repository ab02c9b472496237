/*
 * Static helpers over one SharedPreferences file. A generic get and put pick the stored type from
 * the default or value, and typed accessors cover login state, a product-packages flag and two
 * last-selected positions. The typed accessors use the context saved by init, so init must run
 * before them. Writes use apply, which updates the in-memory values at once and saves in the
 * background, so an immediate read sees the new value. Flag bitmaps are stored as PNG files, not
 * as preferences.
 */
package com.rentatec.supervpnzn.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rentatec.supervpnzn.constant.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * SharedPreferences 工具，全部存在 Constant.PREF_NAME 一个文件里
 */
public class SPUtil {

    //首页绑定提示只弹一次
    public static boolean flagPopup = true;

    private static Context sContext;

    //由 Application 传入
    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按默认值的类型读取（字符串或布尔）
     */
    public static Object get(Context context, String key, Object defaultObject) {
        if (defaultObject instanceof Boolean) {
            return sp(context).getBoolean(key, (Boolean) defaultObject);
        }
        // Any non-Boolean default is cast to String, so a default of another type throws
        // ClassCastException; a null default reads as null when the key is absent.
        return sp(context).getString(key, (String) defaultObject);
    }

    /**
     * 按值的类型保存（字符串或布尔），null 即删除该键
     */
    public static void put(Context context, String key, Object value) {
        if (value instanceof Boolean) {
            sp(context).edit().putBoolean(key, (Boolean) value).apply();
        } else {
            // Non-Boolean values are cast to String the same way, so an Integer value throws here.
            sp(context).edit().putString(key, (String) value).apply();
        }
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static boolean getIsLogin() {
        return sp(sContext).getBoolean(Constant.IS_LOGIN, false);
    }

    public static void setIsLogin(boolean isLogin) {
        sp(sContext).edit().putBoolean(Constant.IS_LOGIN, isLogin).apply();
    }

    public static boolean getCallProductPackages() {
        return sp(sContext).getBoolean(Constant.CALL_PRODUCT_PACKAGES, false);
    }

    public static void setCallProductPackages(boolean call) {
        sp(sContext).edit().putBoolean(Constant.CALL_PRODUCT_PACKAGES, call).apply();
    }

    public static int getLastSelectedPositionFREE() {
        // -1 means no position has been saved yet.
        return sp(sContext).getInt(Constant.lastSelectedPositionFree, -1);
    }

    public static void setLastSelectedPositionFREE(int position) {
        sp(sContext).edit().putInt(Constant.lastSelectedPositionFree, position).apply();
    }

    public static int getLastSelectedPositionVIP() {
        return sp(sContext).getInt(Constant.lastSelectedPositionVip, -1);
    }

    public static void setLastSelectedPositionVIP(int position) {
        sp(sContext).edit().putInt(Constant.lastSelectedPositionVip, position).apply();
    }

    //国旗图片存到 files/flags/<area>.png
    private static File flagFile(Context context, String area) {
        // For area "jp", this is <filesDir>/flags/jp.png.
        return new File(new File(context.getFilesDir(), "flags"), area + ".png");
    }

    public static void saveBitmap(Context context, String area, Bitmap bitmap) {
        File file = flagFile(context, area);
        // The flags folder is created on the first save; later calls find it already present.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect; a write failure is
            // only printed, not rethrown.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static Bitmap getBitmap(Context context, String area) {
        // decodeFile returns null when no file was saved for the area or the file cannot be
        // decoded.
        return BitmapFactory.decodeFile(flagFile(context, area).getAbsolutePath());
    }
}
