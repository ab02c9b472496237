// Stand-in for the HiPermission runtime-permission library: asks for missing permissions in a dialog.
package me.weyye.hipermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Builder for a permission check; checkMutiPermission() runs it. */
public class HiPermission {

    //the check that PermissionActivity is showing (the library runs in-process)
    static HiPermission pending;

    private final Context context;
    String title;
    String msg;
    int animStyle;
    int style;
    List<PermissionItem> permissions = new ArrayList<PermissionItem>();
    PermissionCallback callback;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission title(String title) {
        this.title = title;
        return this;
    }

    public HiPermission permissions(List<PermissionItem> permissions) {
        this.permissions = permissions;
        return this;
    }

    public HiPermission msg(String msg) {
        this.msg = msg;
        return this;
    }

    public HiPermission animStyle(int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    public HiPermission style(int style) {
        this.style = style;
        return this;
    }

    /**
     * Calls onFinish() at once if every permission is granted; otherwise opens
     * PermissionActivity, which asks for the missing ones and reports back.
     */
    public void checkMutiPermission(PermissionCallback callback) {
        boolean allGranted = true;
        for (PermissionItem item : permissions) {
            if (ContextCompat.checkSelfPermission(context, item.permission)
                    != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            callback.onFinish();
            return;
        }
        this.callback = callback;
        pending = this;
        context.startActivity(new Intent(context, PermissionActivity.class));
    }
}
