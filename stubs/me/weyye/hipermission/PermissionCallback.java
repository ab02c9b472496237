// Stand-in for the HiPermission runtime-permission library: asks for missing permissions in a dialog.
package me.weyye.hipermission;

/** Hears the outcome of a permission check. */
public interface PermissionCallback {

    /** The user refused (cancelled the dialog or denied at least one permission). */
    void onClose();

    /** Every permission is granted. */
    void onFinish();

    /** A requested permission was denied; position is its index in the given list. */
    void onDeny(String permission, int position);

    /** A requested permission was granted; position is its index in the given list. */
    void onGuarantee(String permission, int position);
}
