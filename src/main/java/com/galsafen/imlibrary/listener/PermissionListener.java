/*
 * Receives the granted or denied permission lists for a request, which the caller matches to its
 * own request by request code.
 */
package com.galsafen.imlibrary.listener;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 权限监听
 */
public interface PermissionListener {

    void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

    void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
}
