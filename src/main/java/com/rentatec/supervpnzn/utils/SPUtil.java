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
     * 按默认值的类型读取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return defaultObject;
    }

    /**
     * 按值的类型保存，null 视为字符串（即删除该键）
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.putString(key, null);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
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
        return new File(new File(context.getFilesDir(), "flags"), area + ".png");
    }

    public static void saveBitmap(Context context, String area, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File file = flagFile(context, area);
        File dir = file.getParentFile();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Bitmap getBitmap(Context context, String area) {
        File file = flagFile(context, area);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
