// Stand-in for the HiPermission runtime-permission library: asks for missing permissions in a dialog.
package me.weyye.hipermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the explanation dialog, asks the system for the missing permissions
 * and reports the outcome to the caller's PermissionCallback.
 */
public class PermissionActivity extends Activity
        implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final int REQUEST_CODE = 0x4850;
    private static final String STATE_ASKING = "asking";

    /** What the builder asked for; handed over in-process. */
    static final class Request {
        final String title;
        final String msg;
        final int animStyle;
        final int style;
        final List<PermissionItem> items;
        final PermissionCallback callback;

        Request(String title, String msg, int animStyle, int style,
                List<PermissionItem> items, PermissionCallback callback) {
            this.title = title;
            this.msg = msg;
            this.animStyle = animStyle;
            this.style = style;
            this.items = items;
            this.callback = callback;
        }
    }

    static volatile Request pending;

    private Request request;
    private AlertDialog dialog;
    private boolean reported;
    private boolean asking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = pending;
        if (request == null) {
            reported = true;
            finish();
            return;
        }
        List<PermissionItem> missing = missingItems();
        if (missing.isEmpty()) {
            finishWith(true);
            return;
        }
        asking = savedInstanceState != null && savedInstanceState.getBoolean(STATE_ASKING);
        if (!asking) {
            showDialog(missing);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_ASKING, asking);
    }

    private List<PermissionItem> missingItems() {
        List<PermissionItem> missing = new ArrayList<PermissionItem>();
        for (PermissionItem item : request.items) {
            if (ContextCompat.checkSelfPermission(this, item.permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(item);
            }
        }
        return missing;
    }

    private void showDialog(final List<PermissionItem> missing) {
        StringBuilder message = new StringBuilder();
        if (!TextUtils.isEmpty(request.msg)) {
            message.append(request.msg);
        }
        for (PermissionItem item : missing) {
            if (message.length() > 0) {
                message.append('\n');
            }
            message.append("\u2022 ").append(item.permissionName);
        }
        AlertDialog.Builder builder = request.style != 0
                ? new AlertDialog.Builder(this, request.style)
                : new AlertDialog.Builder(this);
        builder.setTitle(request.title)
                .setMessage(message.toString())
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        String[] names = new String[missing.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = missing.get(i).permission;
                        }
                        asking = true;
                        ActivityCompat.requestPermissions(PermissionActivity.this, names, REQUEST_CODE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        finishWith(false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        finishWith(false);
                    }
                });
        dialog = builder.create();
        if (request.animStyle != 0 && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(request.animStyle);
        }
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE || request == null || reported) {
            return;
        }
        asking = false;
        boolean allGranted = permissions.length > 0;
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length
                    && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            int position = positionOf(permissions[i]);
            if (request.callback != null) {
                if (granted) {
                    request.callback.onGuarantee(permissions[i], position);
                } else {
                    request.callback.onDeny(permissions[i], position);
                }
            }
            if (!granted) {
                allGranted = false;
            }
        }
        finishWith(allGranted);
    }

    private int positionOf(String permission) {
        for (int i = 0; i < request.items.size(); i++) {
            if (request.items.get(i).permission.equals(permission)) {
                return i;
            }
        }
        return -1;
    }

    private void finishWith(boolean granted) {
        if (reported) {
            return;
        }
        reported = true;
        Request done = request;
        if (pending == done) {
            pending = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        finish();
        if (done != null && done.callback != null) {
            if (granted) {
                done.callback.onFinish();
            } else {
                done.callback.onClose();
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (isFinishing() && !reported) {
            finishWith(false);
        }
        super.onDestroy();
    }
}
