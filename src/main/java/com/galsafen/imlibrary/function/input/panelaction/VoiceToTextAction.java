/*
 * Panel action that, after permission and microphone checks, opens AudioPopupWindow as an XPopup
 * for voice-to-text input. startCheckClick requests storage and audio permissions under code 4113.
 * Once they are held, it probes the microphone with validateMicAvailability and opens the popup
 * only if the probe passes. The SpeechRecognizer given to the constructor is handed to BaseAction;
 * this class does not use it directly.
 */
package com.galsafen.imlibrary.function.input.panelaction;

import android.Manifest;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.iflytek.cloud.SpeechRecognizer;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.widget.AudioPopupWindow;
import com.lxj.xpopup.XPopup;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 *  语音转文字
 */
public class VoiceToTextAction extends BaseAction {

    public VoiceToTextAction(Fragment fragment, SpeechRecognizer speechRecognizer) {
        super(R.drawable.message_plus_viceo_totext_selector, R.string.panel_voice_to_text, fragment, 4113,speechRecognizer);
    }

    @Override
    public void onClick() {
        startCheckClick();
    }


    @AfterPermissionGranted(4113)
    private void startCheckClick() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.RECORD_AUDIO};
        if (!EasyPermissions.hasPermissions(mFragment.getContext(), perms)) {
            EasyPermissions.requestPermissions(mFragment, "需要相关权限", 4113, perms);
        } else {
            Log.e("TAG", "startCheckClick: 声音转文字  点击事件");
            // If the microphone is busy or unusable, the click does nothing and shows no message
            // to the user.
            if (validateMicAvailability()) {
                startVoiceToText();
            }

        }
    }

    /**
     * 检查是否录音可用
     *
     * @return true：可用，false：不可用
     */
    private boolean validateMicAvailability() {
        Boolean available = true;
        // The probe recorder uses 44100 Hz mono input, default encoding and a 44100-byte buffer.
        // It only tests whether recording can start and is never read from.
        AudioRecord recorder =
                new AudioRecord(MediaRecorder.AudioSource.MIC, 44100,
                        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_DEFAULT, 44100);
        try {
            // A newly built recorder is expected to be stopped; any other state marks the
            // microphone unavailable.
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                available = false;

            }
            recorder.startRecording();
            // If the state is not recording after startRecording, the microphone is treated as
            // unavailable.
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                recorder.stop();
                available = false;

            }
            recorder.stop();
        } catch (IllegalStateException e) {
            // startRecording throws IllegalStateException when the recorder failed to initialize,
            // and that also counts as unavailable.
            available = false;
        } finally {
            // The recorder is released on every path, so the probe does not keep hold of the
            // microphone when the popup starts.
            recorder.release();
        }

        return available;
    }


    private void startVoiceToText() {
        AudioPopupWindow audioPopupWindow = new AudioPopupWindow(mFragment.getContext());
        new XPopup.Builder(mFragment.getActivity())
                .asCustom(audioPopupWindow)
                .show();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if(requestCode == 4113){
            Log.e("TAG", "startCheckClick: 声音转文字  点击事件");
        }
        // Opens the popup for any granted request code, without the microphone probe that the
        // click path runs.
        startVoiceToText();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

}
