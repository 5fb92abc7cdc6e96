/*
 * Panel action that lets the user pick existing videos and sends each one as an outgoing video
 * message. A click checks read-storage permission under request code 256. If the permission is
 * held, checkVideo opens VideoPickActivity with request code 100; otherwise EasyPermissions asks
 * first, and onPermissionsGranted opens the picker. The picked files come back in
 * onActivityResult, where each path is sent through the container's proxy and registered with
 * VideoViewHolder.
 */
package com.galsafen.imlibrary.function.input.panelaction;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.core.builder.MessageBuilder;
import com.galsafen.imlibrary.core.holder.VideoViewHolder;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.function.picker.activity.VideoPickActivity;
import com.galsafen.imlibrary.function.picker.filter.entity.VideoFile;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * -----------------------------------------
 * Description：视频事件
 * -----------------------------------------
 */
public class VideoAction extends BaseAction{

    public VideoAction(Fragment fragment) {
        super(R.drawable.message_plus_audio_selector, R.string.panel_audio, fragment,256);
    }

    @Override
    public void onClick() {
        startVideoActivity();
    }

    @AfterPermissionGranted(256)
    private void startVideoActivity() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mFragment.getContext(), perms)) {
            checkVideo();
        } else {
            EasyPermissions.requestPermissions(mFragment, "需要打开存储权限", 256, perms);
        }
    }

    /**
     * 打开视频选择
     */
    private void checkVideo() {
        Intent intent = new Intent(mFragment.getContext(), VideoPickActivity.class);
        // The picker is told to hide its camera entry and to allow at most 3 videos per pick.
        intent.putExtra("IsNeedCamera", false);
        intent.putExtra("MaxNumber", 3);
        mFragment.startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries data is processed, whatever its request or result code; a result
        // with no data sends nothing.
        if (data == null) {
            return;
        }
        ArrayList<VideoFile> videos = data.getParcelableArrayListExtra("ResultPickVideo");
        if (videos != null) {
            // Videos are sent in the order the picker returned them, one message each, so picking
            // 3 sends 3 messages.
            for (VideoFile video : videos) {
                String videoPath = video.getPath();
                getContainer().
                        proxy.
                        sendMessage(MessageBuilder.createVideoMessage(videoPath, MsgDirectionEnum.Out));
                VideoViewHolder.addVideoMessage(videoPath);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Opens the picker for any granted request code.
        checkVideo();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
