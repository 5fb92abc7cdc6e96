package com.syvivel.hidefunction;

import android.content.Context;

import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.service.TrunkingService;
import com.syvivel.utils.Codec;
import com.syvivel.utils.CryptoUtil;
import com.syvivel.utils.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

public final class RemoteLogResponder {

    /** remote log methods **/
    /* for responder */
    static int sendRemoteLogs(TrunkingService service, String target) {

        Context context = service.getApplicationContext();

        int result = 0;

        try {
            File remoteDir = AppStorageManager.getRemoteTempDir(context);

            deleteRecursively(remoteDir);

            /** logs: zip into the temp folder **/
            Calendar now = Calendar.getInstance();

            String timeString = String.format("%02d_%02d_%02d", now.get(Calendar.HOUR), now.get(Calendar.MINUTE), now.get(Calendar.SECOND));

            zipFolder(remoteDir.getAbsolutePath(), "offline_log_" + timeString, AppStorageManager.getOfflineLogDir(context));

            zipFolder(remoteDir.getAbsolutePath(), "audio_package_" + timeString, AppStorageManager.getAudioLogDir(context));
            zipFolder(remoteDir.getAbsolutePath(), "video_package_" + timeString, AppStorageManager.getVideoLogDir(context));
            zipFolder(remoteDir.getAbsolutePath(), "pcm_package_" + timeString, AppStorageManager.getPcmLogDir(context));

            File[] files = remoteDir.listFiles();

            if(files != null && files.length > 0) {

                for(File file : files) {
                    Logger.debug("RemoteLogResponseUtil", "sendRemoteLogs " + file.getAbsolutePath());
                    service.engine.messageAgent.sendGroupSms(target, null, file.getAbsolutePath(), false, true);
                }

                result = files.length;
            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("RemoteLogResponseUtil", e.toString());
        }

        return result;
    }


    /**
     * Takes an incoming text for a remote-log request. The requests travel encrypted over the
     * engineering channel, which is not decoded here, so no text is taken as one.
     */
    public static boolean handleRemoteLogRequest(String body, TrunkingService service, String from) {
        return false;
    }

    public static String encodeMessage(String msg) {
        String body = CryptoUtil.encrypt(msg, UserSettings.getUdn());
        return "*#*#" + body + "#*#*";
    }

    public static String decodeMessage(String target, String userid) {

        String body = target.substring(4, target.length() - 4);

        if(RemoteLogController.getEncryptMode() == 1) {
            body = CryptoUtil.decrypt(body, userid);
        } else if(RemoteLogController.getEncryptMode() == 2) {
            try {
                byte[] bytes = Codec.decode(body);
                body = new String(bytes);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return body;
    }

    public static void deleteRecursively(File f) {

        if(f == null || !f.exists()) {
            return;
        }

        if (f.isDirectory()) {
            File[] list = f.listFiles();

            if(list != null) {
                for (File ff : list) {
                    deleteRecursively(ff);
                }
            }

        } else {
            f.delete();
        }
    }

    private static void zipFolder(String parentFolder, String fileName, File srcFolder) {

        if(srcFolder.isDirectory()) {
            File[] files = srcFolder.listFiles();

            if(files == null || files.length == 0) {
                return;
            }
        }

        try {
            String outputFile = parentFolder + File.separator + fileName + ".zip";
            ZipFile zipFile = new ZipFile(outputFile);

        	ZipParameters param = new ZipParameters();
        	
        	param.setCompressionMethod(Zip4jConstants.COMP_DEFLATE); //Compression method
        	param.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL); //Compression Level
        	
            zipFile.createZipFileFromFolder(srcFolder, param, true, 20 * 1024 * 1024);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug("RemoteLogResponseUtil", e.toString());
        }

        deleteRecursively(srcFolder);
    }


}
