/*
 * Panel action that opens CameraActivity for a photo or video and sends the outcome as an outgoing
 * chat message. A click goes through startCheckActivity, which either asks EasyPermissions for
 * storage, audio and camera access under request code 16 or starts the camera with request code 1;
 * a later grant comes back through onPermissionsGranted. onActivityResult branches on the result
 * code: photos pass through Luban compression before being sent, while videos are sent at their
 * recorded path. Each send goes to the container's proxy, and the path is also registered with the
 * matching view holder.
 */
package com.galsafen.imlibrary.function.input.panelaction;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.galsafen.im_middleware.ForegroundCallbacks;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.core.builder.MessageBuilder;
import com.galsafen.imlibrary.core.holder.ImageViewHolder;
import com.galsafen.imlibrary.core.holder.VideoViewHolder;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.function.video.CameraActivity;
import com.galsafen.imlibrary.util.Util;
import com.galsafen.imlibrary.util.VideoCommpressUtil;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * -----------------------------------------
 * Description：录制功能
 * -----------------------------------------
 */
public class ShotAction extends BaseAction{

    /**
     * Shared by the video compression callbacks: it is created on the first compression start,
     * then reused and dismissed on success or failure.
     */
    ProgressDialog progressDialog = null;

    public ShotAction(Fragment fragment) {
        // Passes icon, label, host fragment and the permission request code 16, which
        // startCheckActivity and onPermissionsGranted also use.
        super(R.drawable.message_plus_video_selector, R.string.panel_video, fragment,16);
    }

    @Override
    public void onClick() {
        startCheckActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: photo taken, 101: video recorded
        if (resultCode == 100) {
            // Both branches depend on data carrying the path extra under the key that matches that
            // result code.
            String photoPath = data.getStringExtra("PhotoPath");
            imageFileCompress(photoPath);
        } else if (resultCode == 101) {
            String videoPath = data.getStringExtra("VideoPath");
            // Recorded videos are sent unchanged, with no compression step, and then registered
            // through VideoViewHolder.addVideoMessage.
            getContainer().
                    proxy.
                    sendMessage(MessageBuilder.createVideoMessage(videoPath, MsgDirectionEnum.Out));
            VideoViewHolder.addVideoMessage(videoPath);
        }
    }

    /**
     * 图片压缩
     *
     * @param photoPath
     */
    private void imageFileCompress(String photoPath) {
        // Luban compresses asynchronously; with ignoreBy(200), images of 200 KB or less are not
        // recompressed, and output goes to the save folder from VideoCommpressUtil. Only onSuccess
        // acts, so a failed compression sends nothing and shows nothing.
        Luban.with(getActivity())
                .load(photoPath)
                .ignoreBy(200)
                .setTargetDir(VideoCommpressUtil.getSaveFolder("Achinafree").getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file's path, not the original photo path, is what gets
                        // sent and registered.
                        getContainer().proxy.sendMessage(MessageBuilder.createImageMessage(file.getPath(), MsgDirectionEnum.Out));
                        ImageViewHolder.addImageMessage(file.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    private void videoFileCompress(final String videoPath) {
        // The output name is VID_ plus a yyyyMMdd_HHmmss timestamp in the locale from
        // VideoCommpressUtil, so two compressions started within the same second would target the
        // same file.
        final String destPath = VideoCommpressUtil.getSaveFolder("Achinafree").getAbsolutePath() + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", VideoCommpressUtil.getLocale(getActivity())).format(new Date()) + ".mp4";
        VideoCompress.compressVideoLow(videoPath, destPath, new VideoCompress.CompressListener() {
            @Override
            public void onStart() {
                // Only the first compression creates the dialog; later compressions show the same
                // instance again.
                if (progressDialog == null) {
                    progressDialog = ProgressDialog.show(getActivity(), "压缩", "压缩中...");
                }
                progressDialog.show();

                // Passes a start-time line in HH:mm:ss form to Util.writeFile.
                Util.writeFile(getActivity(),"Start at: " + new SimpleDateFormat("HH:mm:ss", VideoCommpressUtil.getLocale(getActivity())).format(new Date()) + "\n");
            }

            @Override
            public void onSuccess() {
                Log.e(ForegroundCallbacks.TAG, "压缩成功onSuccess: "+destPath);
                getContainer().
                        proxy.
                        sendMessage(MessageBuilder.createVideoMessage(destPath, MsgDirectionEnum.Out));
                VideoViewHolder.addVideoMessage(destPath);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFail() {
                // Failure only closes the dialog; the uncompressed video is not sent.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onProgress(float percent) {
            }
        });
    }


    @AfterPermissionGranted(16)
    private void startCheckActivity() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
        // If any of the three permissions is missing, the camera is not opened here; once all are
        // granted, EasyPermissions calls this method again through @AfterPermissionGranted(16).
        if (!EasyPermissions.hasPermissions(mFragment.getContext(), perms)) {
            EasyPermissions.requestPermissions(mFragment, "需要相关权限", 16, perms);
        } else {
            Intent intent = new Intent(mFragment.getActivity(), CameraActivity.class);
            mFragment.startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 16 launches the camera, matching the code used when the permissions
        // were requested.
        if(requestCode == 16){
            Intent intent = new Intent(mFragment.getActivity(), CameraActivity.class);
            mFragment.startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
