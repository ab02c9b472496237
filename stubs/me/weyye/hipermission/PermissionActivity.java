// Stand-in for the HiPermission runtime-permission library: asks for missing permissions in a dialog.
package me.weyye.hipermission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** Shows the check's dialog, asks the system for the missing permissions and reports to its callback. */
public class PermissionActivity extends Activity {

    private static final int REQUEST_CODE = 1;

    private HiPermission check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        check = HiPermission.pending;
        final List<String> missing = new ArrayList<String>();
        StringBuilder message = new StringBuilder(check.msg);
        for (PermissionItem item : check.permissions) {
            if (ContextCompat.checkSelfPermission(this, item.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.permission);
                message.append("\n\u2022 ").append(item.permissionName);
            }
        }
        // The dialog lists each missing permission's name as a text bullet and never uses
        // permissionIconRes, whereas HiPermission shows the items as a grid with their icons.
        AlertDialog dialog = new AlertDialog.Builder(this, check.style)
                .setTitle(check.title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        ActivityCompat.requestPermissions(PermissionActivity.this,
                                missing.toArray(new String[0]), REQUEST_CODE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        finishWith(false);
                    }
                })
                .setCancelable(false)
                .create();
        dialog.getWindow().setWindowAnimations(check.animStyle);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            int position = 0;
            while (!check.permissions.get(position).permission.equals(permissions[i])) {
                position++;
            }
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                check.callback.onGuarantee(permissions[i], position);
            } else {
                check.callback.onDeny(permissions[i], position);
                allGranted = false;
            }
        }
        finishWith(allGranted);
    }

    private void finishWith(boolean granted) {
        finish();
        if (granted) {
            check.callback.onFinish();
        } else {
            check.callback.onClose();
        }
    }
}
