// Stand-in for the HiPermission runtime-permission library: asks for missing permissions in a dialog.
package me.weyye.hipermission;

/** One permission to ask for, with the name and icon shown to the user. */
public class PermissionItem {

    final String permission;
    final String permissionName;
    final int permissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionIconRes = permissionIconRes;
    }
}
