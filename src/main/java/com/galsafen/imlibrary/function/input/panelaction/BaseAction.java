package com.galsafen.imlibrary.function.input.panelaction;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galsafen.imlibrary.core.session.Container;

import java.util.List;

/**
 * One entry of the input panel (picture, shot, video, voice to text, location): its icon and title, what a tap
 * does, and the permission request and activity results that come back to it.
 */
public abstract class BaseAction {
    protected final Fragment mFragment;
    private final int iconResId;
    private final int titleId;
    private final int permissionCode;
    protected final Object speechRecognizer;
    private Container container;

    protected BaseAction(int iconResId, int titleId, Fragment fragment, int permissionCode) {
        this(iconResId, titleId, fragment, permissionCode, null);
    }

    protected BaseAction(int iconResId, int titleId, Fragment fragment, int permissionCode, Object speechRecognizer) {
        this.iconResId = iconResId;
        this.titleId = titleId;
        this.mFragment = fragment;
        this.permissionCode = permissionCode;
        this.speechRecognizer = speechRecognizer;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getPermissionCode() {
        return permissionCode;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public Activity getActivity() {
        return mFragment.getActivity();
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }
}
