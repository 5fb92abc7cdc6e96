/*
 * Sends and receives one media message and mirrors its progress in the conversation and message
 * tables. For an outgoing message, getTimeoutMillis copies the file into a temp directory, builds
 * a thumbnail, inserts rows with status -1 and calls sendMediaMessage. sendMediaMessage encodes
 * the request on a worker thread and starts a 10 second timer; handleTick sends an existing row
 * the same way. handleMessage case 84 takes the server's grant and, for remote logs, hands the
 * upload to SendMediaRunnable and UploadCallback; case 83 stores and answers an incoming notice.
 * invokeCallback ends the agent, and messageId ties every step to one row.
 */
package com.syvivel.pnas.agent.dynamicgroup;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.syvivel.api.TrunkingConversation;
import com.syvivel.api.TrunkingMessage;
import com.syvivel.callsupport.AppSettings;
import com.syvivel.callsupport.AppStorageManager;
import com.syvivel.callsupport.UserSettings;
import com.syvivel.hidefunction.RemoteLogResponder;
import com.syvivel.pnas.base.BusinessMessageBase;
import com.syvivel.pnas.message.content.ServerMessageRequest;
import com.syvivel.pnas.message.content.ServerMessageResponse;
import com.syvivel.pnas.message.pnasmessage.PNAS_MESSAGE_REQUEST;
import com.syvivel.pnas.message.pnasmessage.PNAS_MESSAGE_RESPONSE;
import com.syvivel.pnas.timer.TimerManager;
import com.syvivel.pnaslibrary.R;
import com.syvivel.pnaslibraryapi.PnasApplicationUtil;
import com.syvivel.service.PnasService;
import com.syvivel.transport.TransportInstance;
import com.syvivel.ui.contacts.DatabaseBusiness;
import com.syvivel.utils.FileBytesReader;
import com.syvivel.utils.Logger;
import com.syvivel.utils.ToastUtil2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Agent for one media message, either outgoing (getTimeoutMillis stores the file and sends the
 * request) or incoming (case 83 in handleMessage). Its state, messageId and timeoutKey, belongs
 * to that single message.
 */
public final class MediaMessageAgent extends AgentMessageBase implements TimerManager.TimerListener {

    /**
     * Timer id for this message, set to messageId + 65536 when a request is sent; onTimeout only
     * reacts to this id, and invokeCallback and case 84 cancel it.
     */
    private int timeoutKey;

    /**
     * Row id of the message in the message table. It is written by getTimeoutMillis, handleTick
     * and case 83, and read by SendMediaRunnable and UploadCallback to update the same row.
     * invokeCallback and cleanupTempFiles do nothing with a value of -1, and case 84 ignores a
     * reply while it is zero or below.
     */
    long messageId;

    /**
     * Own number, read once at construction; it is the calling number in requests and the account
     * on every stored row.
     */
    private final String localAccount;

    /**
     * Recipient or group number of an outgoing message; it also selects the temp upload directory
     * the file is copied into.
     */
    String targetNumber;

    /**
     * Passed to saveConversation as the group flag for outgoing messages, so true stores mode 0
     * and false stores mode 1; it is also reported with overflow notices.
     */
    boolean secureMode;

    /**
     * Source file of an outgoing message. For remote logs its last path segment becomes the
     * conversation account name, and cleanupTempFiles deletes the file after the upload.
     */
    String filePath;

    /**
     * Switches to remote-log handling: sending ignores the UseMediaSms setting, case 84 starts the
     * HTTP upload, and cleanup deletes the file, messages and conversation instead of notifying
     * the service.
     */
    boolean remoteLog;

    /**
     * When non-empty, it is stored on outgoing rows as the pre-download file name in place of the
     * real file name, and SendMediaRunnable puts that name into the upload URL.
     */
    String sendUdn;

    /**
     * Message count of the conversation after the latest saveConversation call, including the new
     * message; callers compare it with 79 right after inserting to raise the overflow notice.
     */
    private int messageSum = 0;

    public MediaMessageAgent(Context context, PnasService service, boolean ackRequired) {
        super(context, service, ackRequired);

        // The listener stays registered until invokeCallback removes it, so an agent that never
        // reaches invokeCallback keeps receiving timer events.
        TimerManager.getInstance().addListener(this);

        localAccount = UserSettings.getUdn();
    }

    /**
     * 保存媒体信息到会话表
     * @param from     发件号码
     * @param to       收件号码
     * @param sendUdn  发送者号码
     * @param bodyType 消息类型 MESSAGE_BODY_TXT=0,MESSAGE_BODY_IMG=3,MESSAGE_BODY_AUDIO=4,
     *                 MESSAGE_BODY_VIDEO=5,MESSAGE_BODY_FILE=6
     * @param isZip    判断是否为zip压缩包
     * @return 会话ID
     */
    private long saveConversation(String from, String to, String sendUdn, int bodyType, boolean isZip,
                                  boolean group) {
        // 1 marks the message as our own (sender SELF or our number) and 0 as the peer's; this
        // decides which number keys the conversation and whether the message counts as unread.
        int groupConversation = 0;

        // 判断是对方还是自己的消息，1表示自己的消息，0表示对方的消息
        if (from.equals("SELF") || from.equals(localAccount)) {
            groupConversation = 1;
        }

        // 远程日志
        String zipName = "";
        // 判断是不是远程日志
        if (remoteLog) {
            // Remote-log conversations are keyed by the log file's name instead of the account,
            // e.g. "/sdcard/logs/a.zip" gives "a.zip".
            zipName = filePath.substring(filePath.lastIndexOf("/") + 1);
        }
        // 自己的消息按收件号码查找会话，对方的消息按发件号码查找
        long conversationId = DatabaseBusiness.getInstance().findConversationId(
                groupConversation != 0 ? to : from,
                remoteLog ? zipName : localAccount, group);

        // The conversation list type and preview text follow the body type one to one; any other
        // body type, such as text 0, leaves type 0 and an empty preview.
        int type = 0;  // conversationList 消息类型
        String body = "";  // 会话列表显示的新消息
        switch (bodyType) {
            case 3: // MESSAGE_BODY_IMG
                body = "picture";
                type = 3;
                break;
            case 4: // MESSAGE_BODY_AUDIO
                body = "voice";
                type = 4;
                break;
            case 5: // MESSAGE_BODY_VIDEO
                body = "video";
                type = 5;
                break;
            case 6: // MESSAGE_BODY_FILE
                body = "doc";
                type = 6;
                break;
            default:
                break;
        }

        long date = System.currentTimeMillis();

        ContentValues values = new ContentValues();
        String conversationFrom = groupConversation != 0 ? to : from;
        values.put("conversation_from", conversationFrom);
        values.put("full_from",  conversationFrom);
        values.put("date", date);
        values.put("message_body", body);
        values.put("message_read", true);
        values.put("type", type);
        values.put("mode", group ? 0 : 1);
        // Incoming messages record the real sender, which in a group differs from
        // conversation_from (the group number); own messages record SELF.
        String udn = groupConversation == 0 ? sendUdn : "SELF";
        values.put("message_send_udn", udn);

        // 获取会话中消息数量(会话列表该会话的消息条数)
        int count = 0;
        // Only an existing conversation has messages to count, so a new one gets message_sum 1.
        // For example, 5 stored messages give message_sum 6, and messageSum keeps 6 for the
        // caller's overflow check.
        if (conversationId > 0) {
            count = DatabaseBusiness.getInstance().getMessageCount(conversationId);
        }
        messageSum = count;
        values.put("message_sum", ++messageSum);

        if (groupConversation != 0) {
            values.put("message_read", true);
        } else {
            // The stored unread count is raised by one for the new message, e.g. 2 becomes 3; a
            // new conversation starts at 1.
            int cntUnReadMSG = 0;  // 查看未读状态的消息数量
            if (conversationId > 0) {
                cntUnReadMSG = DatabaseBusiness.getInstance().getUnreadCount((int)conversationId);
            }
            // Unread marking happens when no chat is open or a chat with a different number is
            // open. Only an open chat with the sender keeps message_read true from the earlier
            // put.
            if (service.pendingNumber == null || !from.equals(service.pendingNumber)) {
                values.put("message_read", false);
                values.put("message_un_read_count", cntUnReadMSG + 1);
            }
        }

        // A non-negative id updates the found row, except for zip packages, whose existing
        // conversation row is left untouched. Otherwise a new row is inserted, and its id, parsed
        // from the returned Uri, is what the method returns.
        if (conversationId >= 0) {
            if (!isZip) {
                Uri conversationUri = ContentUris.withAppendedId(TrunkingConversation.CONVERSATION_ID_URI_BASE,
                        conversationId);
                context.getContentResolver().update(conversationUri, values, null, null); // 更新会话表
            }
        } else {
            // zip文件的会话类型设置为100
            if (isZip) {
                values.put("type", 100);
            }
            if (remoteLog) {
                // New rows need the account column: remote logs use the log file name, which is
                // the same value findConversationId is asked for above, so later messages land in
                // this row.
                values.put("account_user_name", zipName);
            } else {
                values.put("account_user_name", localAccount);
            }
            Uri conversationUri = context.getContentResolver().insert(TrunkingConversation.CONVERSATION_URI, values);
            conversationId = ContentUris.parseId(conversationUri);
        }
        return conversationId;
    }

    /**
     * 复制文件到指定目录
     * @param local      本地文件
     * @param targetUser 消息发送目标
     */
    private String copyToDirectory(File local, String targetUser) {
        // The target is the source's name inside the recipient's temp upload directory. An
        // existing file with identical bytes is reused; otherwise a free name with a numeric
        // suffix is searched for. The result is the absolute path of the copy, or an empty string
        // after a toast when creating or copying fails.
        File temp = new File(AppStorageManager.getImTempUpDir(context, targetUser).getAbsoluteFile() + File.separator
                + local.getName());

        // 如果文件已存在
        if (temp.exists()) {
            // 如果指向的是文件
            if (temp.isFile()) {
                try {
                    if (isSameContent(local, temp)) {
                        return temp.getAbsolutePath();
                    }

                    // Splits at the last dot so the suffix goes before the extension: "photo.jpg"
                    // tries photo_0.jpg, photo_1.jpg and so on. A name with no dot or ending in a
                    // dot keeps the whole name and no extension, so "notes." tries notes._0.
                    int dotIndex = local.getName().lastIndexOf(".");
                    String fileName = "";
                    String extension = "";
                    if (dotIndex >= 0) {
                        if (dotIndex + 1 != local.getName().length()) {
                            fileName = local.getName().substring(0, local.getName().lastIndexOf("."));
                            extension = local.getName().substring(local.getName().lastIndexOf("."));
                        } else {
                            fileName = local.getName();
                        }
                    } else {
                        fileName = local.getName();
                    }
                    // Takes the first of up to 1000 suffixed names that does not exist yet.
                    for (int i = 0; i < 1000; i++) {
                        temp = new File(AppStorageManager.getImTempUpDir(context, targetUser).getAbsoluteFile()
                                + File.separator + fileName + "_" + i + extension);
                        if( ! temp.exists()) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil2.show(context, R.string.make_file_failure);
                    return "";
                }
            }
        }

        // 确定了文件名之后，创建并保存文件
        try {
            // Creates the chosen file and copies the bytes into it; any exception shows a toast
            // and gives an empty path.
            temp.createNewFile();
            copyFile(local, temp);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.show(context, R.string.make_file_failure);
            return "";
        }
        return temp.getAbsolutePath();
    }

    /**
     * URLEncode 编码
     */
    public static String urlEncode(String str) {
        // URLEncoder turns spaces into '+', which is replaced with %20 so the result fits a URL
        // path, e.g. "my file.jpg" becomes "my%20file.jpg".
        String urlEncode = "";
        try {
            urlEncode = URLEncoder.encode(str, StandardCharsets.UTF_8.name()).
                    replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return urlEncode;
    }

    /**
     * 获取指定消息类型和文件格式对应的MIME类型
     * @param filePath 文件路径
     * @param type     文件类型
     * @return MIME类型
     */
    public static String getMimeType(String filePath, int type) {
        // The extension is the text after the last dot, compared without regard to case, e.g.
        // "a/b.PNG" with type 3 gives "image/png". An unknown extension, one that does not belong
        // to the given body type, or any other type yields an empty string. A path without a dot
        // is compared as a whole.
        String mimeType = "";
        // 判断文件格式
        String ext = filePath.substring(filePath.lastIndexOf(".") + 1);
        if (!TextUtils.isEmpty(ext)) {
            if (type == 3) { // 图片
                if ("bmp".equalsIgnoreCase(ext)) {
                    mimeType = "application/x-bmp";
                }
                if ("jpeg".equalsIgnoreCase(ext)) {
                    mimeType = "image/jpeg";
                }
                if ("jpg".equalsIgnoreCase(ext)) {
                    mimeType = "image/jpeg";
                }
                if ("png".equalsIgnoreCase(ext)) {
                    mimeType = "image/png";
                }
                if ("gif".equalsIgnoreCase(ext)) {
                    mimeType = "image/gif";
                }
                if ("ico".equalsIgnoreCase(ext)) {
                    mimeType = "image/x-icon";
                }
                if ("jpe".equalsIgnoreCase(ext)) {
                    mimeType = "image/jpeg";
                }
                if ("tiff".equalsIgnoreCase(ext)) {
                    mimeType = "image/tiff";
                }
                if ("tif".equalsIgnoreCase(ext)) {
                    mimeType = "image/tiff";
                }
            } else if (type == 5) { // 视频
                if ("mp4".equalsIgnoreCase(ext)) {
                    mimeType = "video/mpeg4";
                }
                if ("avi".equalsIgnoreCase(ext)) {
                    mimeType = "video/avi";
                }
                if ("rmvb".equalsIgnoreCase(ext)) {
                    mimeType = "application/vnd.rn-realmedia-vbr";
                }
                if ("3gp".equalsIgnoreCase(ext)) {
                    mimeType = "video/3gp";

                }
                if ("wmv".equalsIgnoreCase(ext)) {
                    mimeType = "video/x-ms-wmv";
                }
                if ("rm".equalsIgnoreCase(ext)) {
                    mimeType = "application/vnd.rn-realmedia";
                }
                if ("mpeg".equalsIgnoreCase(ext)) {
                    mimeType = "video/mpg";
                }
                if ("mpg".equalsIgnoreCase(ext)) {
                    mimeType = "video/mpg";
                }
                if ("swf".equalsIgnoreCase(ext)) {
                    mimeType = "application/x-shockwave-flash";
                }
            } else if (type == 4) { // 音频
                if ("mp3".equalsIgnoreCase(ext)) {
                    mimeType = "audio/mp3";
                }
                if ("wma".equalsIgnoreCase(ext)) {
                    mimeType = "audio/x-ms-wma";
                }
                if ("ra".equalsIgnoreCase(ext)) {
                    mimeType = "audio/vnd.rn-realaudio";
                }
                if ("wav".equalsIgnoreCase(ext)) {
                    mimeType = "audio/wav";
                }
                if ("au".equalsIgnoreCase(ext)) {
                    mimeType = "audio/basic";
                }

            } else if (type == 6) {
                if ("txt".equalsIgnoreCase(ext)) {
                    mimeType = "text/plain";
                }
                if ("doc".equalsIgnoreCase(ext)) {
                    mimeType = "application/msword";
                }
                if ("docx".equalsIgnoreCase(ext)) {
                    mimeType = "application/msword";
                }
                if ("pdf".equalsIgnoreCase(ext)) {
                    mimeType = "application/pdf";
                }
                if ("vsd".equalsIgnoreCase(ext)) {
                    mimeType = "application/vnd.visio";
                }
                if ("xlsx".equalsIgnoreCase(ext)) {
                    mimeType = "application/msword";
                }
                if ("xml".equalsIgnoreCase(ext)) {
                    mimeType = "text/xml";
                }
                if ("rar".equalsIgnoreCase(ext)) {
                }
            }
        }
        return mimeType;
    }

    /**
     * 保存jpg缩略图，目标尺寸320像素
     */
    private String saveImageThumbnail(String local, String filePath) {
        // Returns an empty string when the source is missing. Glide decodes the image fitted into
        // 320 by 320, and get blocks the calling thread until it is done; the bitmap is then
        // written as JPEG at quality 100.
        File source = new File(local);
        if (TextUtils.isEmpty(local) || !source.exists()) {
            return "";
        }
        try {
            Bitmap bitmap = Glide.with(context).asBitmap().load(local).submit(320, 320).get();
            FileOutputStream out = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * 多媒体消息要先存库，然后再执行
     */
    private void sendMediaMessage(final TrunkingMessage message) {
        // Without a row there is nothing to send, so the agent ends at once through
        // invokeCallback.
        if (message == null) {
            invokeCallback();
            return;
        }

        // Encoding and sending run on their own thread so the caller returns at once; the timeout
        // timer below starts right after the thread starts, whether or not the send succeeds.
        Thread thread = new Thread("PnasMediaMessage") {
            @Override
            public void run() {
                super.run();

                PNAS_MESSAGE_REQUEST request = null;
                try {
                    request = new PNAS_MESSAGE_REQUEST();
                    request.header.setTransactionID(transactionId);

                    request.messageContainerType.bitUse = true;
                    // Body types map to container types as follows: file 6 to MEDIA_F3, image 3 to
                    // MEDIA_F0, video 5 to MEDIA_F2, and audio 4 to MEDIA_F1. Case 83 in
                    // handleMessage uses the same mapping in reverse, so both places must change
                    // together. Other body types set no container value here.
                    if (message.getBodyType() == 6) {  // MESSAGE_BODY_FILE = 6
                        request.messageContainerType.msgValue = SmsAgent.MessageContainerType.MEDIA_F3;
                    } else if (message.getBodyType() == 3) {
                        request.messageContainerType.msgValue = SmsAgent.MessageContainerType.MEDIA_F0;
                    } else if (message.getBodyType() == 5) {
                        request.messageContainerType.msgValue = SmsAgent.MessageContainerType.MEDIA_F2;
                    } else if (message.getBodyType() == 4) {
                        request.messageContainerType.msgValue = SmsAgent.MessageContainerType.MEDIA_F1;
                    }


                    request.messageSQNumber.bitUse = true;
                    // The cast keeps only the low 8 bits of transactionId, e.g. 300 becomes 44.
                    request.messageSQNumber.msgValue = (byte) transactionId;

                    // 主叫号码
                    request.callingNumber.bitUse = true;
                    request.callingNumber.msgNumbers = localAccount.getBytes();
                    request.callingNumber.msgLength = request.callingNumber.msgNumbers.length;

                    // 被叫号码和组号
                    if (message.isGroupMessage()) {
                        // A group message fills groupNumber and a direct message fills
                        // calledNumber; only one of the two is marked in use.
                        request.groupNumber.bitUse = true;
                        request.groupNumber.msgNumbers = message.getTo().getBytes();
                        request.groupNumber.msgLength = request.groupNumber.msgNumbers.length;
                    } else {
                        request.calledNumber.bitUse = true;
                        request.calledNumber.msgNumbers = message.getTo().getBytes();
                        request.calledNumber.msgLength = request.calledNumber.msgNumbers.length;
                    }

                    // The request is encoded into a 100 byte buffer and the whole buffer goes to
                    // the transport; only an encode result of 1 leads to sending, and anything
                    // else is logged.
                    byte[] data = new byte[100];
                    int length = request.encode(data, 0);
                    if (length == 1) {
                        // 发送多媒体短消息
                        TransportInstance.getInstance().send(data);
                    } else {
                        Logger.e("PnasMediaMessage", "短消息编码失败，发送多媒体短消息request失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();

        // The key is messageId offset by 65536, e.g. message 12 uses timer 65548. The timer fires
        // after 10 seconds unless case 84 or invokeCallback cancels it, and onTimeout then ends
        // the agent.
        timeoutKey = (int) (messageId + 65536);
        TimerManager.getInstance().startTimer(timeoutKey, 10 * 1000);
    }


    /**
     * Compares the first three bytes with the GIF signature "GIF". A file shorter than three bytes
     * leaves zeros in the buffer and gives false, as does any read error.
     */
    private static boolean isGifFile(File file) {
        boolean isGif = false;

        InputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(file));
            byte[] bytes = new byte[3];
            is.read(bytes, 0, 3);
            isGif = bytes[0] == 0x47 && // G
                    bytes[1] == 0x49 && // I
                    bytes[2] == 0x46; // F
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return isGif;
    }

    /**
     * The cheap checks come first: both must be existing regular files of the same non-zero
     * length. Only then are both read fully and compared byte by byte, and a file that cannot be
     * read counts as different.
     */
    private static boolean isSameContent(File local, File server) {
        if (local != null && local.exists() && server.exists() && local.isFile() && server.isFile()
                && local.length() == server.length() && local.length() > 0) {
            byte[] localByte = FileBytesReader.readBytes(local);
            byte[] serverByte = FileBytesReader.readBytes(server);
            if (localByte == null || serverByte == null) {
                return false;
            }

            for (int i = 0; i < localByte.length; i++) {
                if (localByte[i] != serverByte[i]) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 根据文件扩展名，确定文件类型
     * @param filePath 文件路径
     * @return 文件类型
     */
    private static int getBodyTypeByExtension(String filePath) {
        // Unknown or missing extensions default to 6, file. Matching uses the text after the last
        // dot and ignores case, e.g. "clip.MP4" gives 5 and "song.amr" gives 4. This list is wider
        // than getMimeType's, so an extension can get a type here but no MIME type there.
        int type = 6;

        // 判断文件格式
        String ext = filePath.substring(filePath.lastIndexOf(".") + 1);
        if (!TextUtils.isEmpty(ext)) {
            if ("bmp".equalsIgnoreCase(ext) || "jpeg".equalsIgnoreCase(ext) || "jpg".equalsIgnoreCase(ext)
                    || "png".equalsIgnoreCase(ext) || "gif".equalsIgnoreCase(ext) || "ico".equalsIgnoreCase(ext)
                    || "jpe".equalsIgnoreCase(ext) || "tiff".equalsIgnoreCase(ext) || "tif".equalsIgnoreCase(ext)) {
                // 图片
                type = 3;
            } else if ("mp4".equalsIgnoreCase(ext) || "avi".equalsIgnoreCase(ext) || "rmvb".equalsIgnoreCase(ext)
                    || "3gp".equalsIgnoreCase(ext) || "wmv".equalsIgnoreCase(ext) || "rm".equalsIgnoreCase(ext)
                    || "DVD".equalsIgnoreCase(ext) || "mkv".equalsIgnoreCase(ext) || "mpeg".equalsIgnoreCase(ext)
                    || "mpg".equalsIgnoreCase(ext) || "vob".equalsIgnoreCase(ext) || "mov".equalsIgnoreCase(ext)
                    || "swf".equalsIgnoreCase(ext) || "flv".equalsIgnoreCase(ext) || "f4v".equalsIgnoreCase(ext)
                    || "dat".equalsIgnoreCase(ext) || "VCD".equalsIgnoreCase(ext)) {
                // 视频
                type = 5;
            } else if ("mp3".equalsIgnoreCase(ext) || "wma".equalsIgnoreCase(ext) || "flac".equalsIgnoreCase(ext)
                    || "aac".equalsIgnoreCase(ext) || "ra".equalsIgnoreCase(ext) || "mmf".equalsIgnoreCase(ext)
                    || "amr".equalsIgnoreCase(ext) || "m4a".equalsIgnoreCase(ext) || "m4r".equalsIgnoreCase(ext)
                    || "ogg".equalsIgnoreCase(ext) || "wav".equalsIgnoreCase(ext) || "wavepack".equalsIgnoreCase(ext)
                    || "au".equalsIgnoreCase(ext) || "CD".equalsIgnoreCase(ext)) {
                // 音频
                type = 4;
            } else if ("txt".equalsIgnoreCase(ext) || "doc".equalsIgnoreCase(ext) || "docx".equalsIgnoreCase(ext)
                    || "pdf".equalsIgnoreCase(ext) || "vsd".equalsIgnoreCase(ext) || "xlsx".equalsIgnoreCase(ext)
                    || "xml".equalsIgnoreCase(ext) || "rar".equalsIgnoreCase(ext) || "apk".equalsIgnoreCase(ext)
                    || "zip".equalsIgnoreCase(ext)) {
                // 文件
                //txt doc docx   pdf  vsd  xlsx  xml rar  apk zip
                type = 6;
            } else {
                // 未知类型默认为文件
                type = 6; // MESSAGE_BODY_FILE
            }
        }
        return type;
    }

    /**
     * Returns an empty string when the source is missing. A frame is taken through the file
     * descriptor of an open stream, and both the stream and the retriever are released in the
     * finally block whatever happens.
     */
    private static String saveVideoThumbnail(String local, String filePath) {
        File localFile = new File(local);
        if (TextUtils.isEmpty(local) || !localFile.exists()) {
            return "";
        }
        Bitmap bitmap = null;
        FileInputStream fis = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            try {
                fis = new FileInputStream(new File(local).getAbsolutePath());
                retriever.setDataSource(fis.getFD());
                bitmap = retriever.getFrameAtTime();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    retriever.release();
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        // The scale factor makes the shorter side 360: a 1920x1080 frame gives max(0.333, 0.1875)
        // = 0.333, so 640x360. Smaller frames are scaled up the same way.
        if (bitmap != null) {
            // 按较短边缩放到360像素
            float ratio = Math.max(360.0F / bitmap.getHeight(), 360.0F / bitmap.getWidth());
            try {
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, (int) (bitmap.getWidth() * ratio),
                        (int) (bitmap.getHeight() * ratio));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The output file is created even when there is no bitmap, leaving it empty;
        // getTimeoutMillis reuses only non-empty thumbnails, so such a file is rebuilt on the next
        // send.
        try {
            FileOutputStream out = new FileOutputStream(filePath);
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * Directories are copied recursively, each target folder being created first (a failed mkdir
     * is only logged); regular files are streamed in 4 KB chunks.
     */
    private void copyFile(File oldFile, File newFile) throws IOException {
        // 源文件是文件夹，递归拷贝它的内容
        if (oldFile.isDirectory()) {
            // 创建对应的目标文件夹
            if (!newFile.exists()) {
                if (!newFile.mkdir()) {
                    Logger.debug("PnasMediaMessage", Thread.currentThread().getStackTrace()[1].getMethodName() + ": failed mkdir : " + newFile.getName());
                }
            }
            // list returns null for a directory that cannot be read, and then nothing is copied
            // into the created folder.
            String[] children = oldFile.list();
            if (children != null) {
                for (String name :children) {
                    copyFile(new File(oldFile, name), new File(newFile, name));
                }
            }
        } else {
            int byteread = 0;
            FileInputStream fis = new FileInputStream(oldFile);
            FileOutputStream fos = new FileOutputStream(newFile);
            byte[] buffer = new byte[1024 * 4];
            while ((byteread = fis.read(buffer)) > 0) {
                fos.write(buffer, 0, byteread);
            }
            fis.close();
            fos.close();
        }
    }

    /**
     * Called when an outgoing message is finished: from invokeCallback for a row still at -1, from
     * case 84 on refusal, and from UploadCallback. For remote logs it deletes the source file, the
     * conversation's messages and row, and the stored remote file path; otherwise it only reports
     * the message through notifySendMessageResult.
     */
    final void cleanupTempFiles() {
        if (messageId != -1) {
            TrunkingMessage message = DatabaseBusiness.getInstance().getMessageById(messageId);
            if (remoteLog) {
                String filePath = this.filePath;
                Logger.debug("RemoteLogResponseUtil", "sendRemoteLogMessageResult oriFilePath:" + filePath);
                RemoteLogResponder.deleteRecursively(new File(filePath));

                Context appContext = PnasApplicationUtil.getInstance().getApplication();
                int threadId = message.getConversationKey();
                // Both deletes use the conversation key: first every message with that
                // conversation_key, then the conversation row with that id.
                appContext.getContentResolver().delete(TrunkingMessage.MESSAGE_URI, "conversation_key=?", new String[]{String.valueOf(threadId)});
                appContext.getContentResolver().delete(TrunkingConversation.CONVERSATION_URI, "_id=?", new String[]{String.valueOf(threadId)});

                String dir = message.getImRemoteFilePath();
                File tempFile = new File(dir);
                RemoteLogResponder.deleteRecursively(tempFile);
            } else if (message != null) {
                service.notifySendMessageResult(message);
            }
        }
    }

    /**
     * Every path ends here: the base callback runs first, then the timer and the listener are
     * dropped. A row still at status -1 never got past sending, so it is marked 401 and cleaned
     * up; rows that case 84 or UploadCallback already moved on keep their status. Rows that are
     * not outgoing are passed to the service as new incoming messages.
     */
    @Override
    public final void invokeCallback() {
        super.invokeCallback();

        TimerManager.getInstance().cancelTimer(timeoutKey);
        TimerManager.getInstance().removeListener(this);

        if (messageId != -1) {
            // The row is read fresh, since case 84 or UploadCallback may have changed its status
            // after the send.
            TrunkingMessage message = DatabaseBusiness.getInstance().getMessageById(messageId);
            if (message != null && message.getStatus() == -1) {
                ContentValues values = new ContentValues();
                values.put("status", 401);
                context.getContentResolver().update(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE,
                        messageId), values, null, null);
                // 清理临时文件
                cleanupTempFiles();
            }
            if (message != null && !message.isOutgoing()) {
                service.notifyIncomingMessage(message);
            }
        }
    }

    /**
     * Type 83 is a media message request from the server and type 84 the server's answer to our
     * request; other types are only logged.
     */
    @Override
    public final void handleMessage(int msgType, BusinessMessageBase msgBody) {
        switch (msgType) {
            case 83: {
                // 服务器下发的多媒体消息请求
                ServerMessageRequest body = (ServerMessageRequest) msgBody;
                AppSettings.getInstance();

                // With media messages enabled the notice is stored and answered with CODE_ZERO;
                // when disabled it is answered through sendResponse with code 113 and nothing is
                // stored.
                if (AppSettings.getBooleanOrDefault("UseMediaSms", true)) {
                    // A non-empty group number makes this a group message keyed by the group;
                    // otherwise the calling number is the conversation partner.
                    boolean isGroup = !TextUtils.isEmpty(body.groupNumber);
                    String fullFrom = isGroup ? body.groupNumber : body.callingNumber;
                    String fullTo = body.calledNumber;
                    int bodyType = 0;
                    // Reverse of the mapping in sendMediaMessage; an unknown container type leaves
                    // body type 0.
                    if (body.containerType == SmsAgent.MessageContainerType.MEDIA_F0) {
                        bodyType = 3; // MESSAGE_BODY_IMG
                    } else if (body.containerType == SmsAgent.MessageContainerType.MEDIA_F2) {
                        bodyType = 5; // MESSAGE_BODY_VIDEO
                    } else if (body.containerType == SmsAgent.MessageContainerType.MEDIA_F3) {
                        bodyType = 6; // MESSAGE_BODY_FILE
                    } else if (body.containerType == SmsAgent.MessageContainerType.MEDIA_F1) {
                        bodyType = 4; // MESSAGE_BODY_AUDIO
                    }
                    // Stored on the row in "ip:port" form, the same form case 84 writes for
                    // outgoing messages.
                    String server = body.serverIp + ":" + body.serverPort;
                    String grantInfo = body.authGrantInfo;
                    String thumbnailUrl = body.thumbnailUrl;
                    String originalUrl = body.originalUrl;
                    String name = body.fileName;
                    String sendUdn = body.callingNumber;
                    long cTime = System.currentTimeMillis();
                    //保存会话到数据库
                    long conversationId = saveConversation(fullFrom, fullTo, sendUdn, bodyType, false, isGroup);

                    // 多媒体短消息存入数据库
                    ContentValues values = new ContentValues();
                    values.put("conversation_key", conversationId);
                    values.put("account", localAccount);
                    values.put("sender", fullFrom);
                    values.put("receiver", fullTo);

                    // The thumbnail URL doubles as the message body, and 203 is the status written
                    // for every stored incoming notice.
                    values.put("body", thumbnailUrl);
                    values.put("status", 203);
                    values.put("date", cTime);
                    values.put("message_send_udn", sendUdn);
                    values.put("mode", isGroup ? 0 : 1);
                    //多媒体消息类型
                    values.put("body_type", bodyType);
                    values.put("im_server", server);
                    values.put("im_auth_grant_mt", grantInfo);
                    //媒体地址编码
                    String thumbnailUrlEncode = thumbnailUrl.substring(0, (thumbnailUrl.lastIndexOf("/") + 1)) + urlEncode(thumbnailUrl.substring((thumbnailUrl.lastIndexOf("/") + 1)));
                    // Only the last path segment is encoded so the slashes stay intact, e.g.
                    // ".../files/a b.jpg" becomes ".../files/a%20b.jpg"; a URL without '/' is
                    // encoded as a whole.
                    values.put("im_remote_trumbnail_file_path", thumbnailUrlEncode);
                    Logger.info("PnasMediaMessage", "thumbnailurl:" + thumbnailUrlEncode);
                    // Without a file name from the server, the last segment of the original URL,
                    // still unencoded, is used.
                    if (TextUtils.isEmpty(name)) {
                        name = originalUrl.substring((originalUrl.lastIndexOf("/") + 1));
                    }
                    values.put("im_file_name_before_download", name);
                    String urlEncode = originalUrl.substring(0, originalUrl.lastIndexOf("/") + 1) + urlEncode(originalUrl.substring((originalUrl.lastIndexOf("/") + 1)));
                    values.put("im_remote_file_path", urlEncode);
                    Logger.info("PnasMediaMessage", "originalurl:" + urlEncode);
                    Uri messageUri = context.getContentResolver().insert(TrunkingMessage.MESSAGE_URI, values);
                    // messageId has to be set before invokeCallback below, which reads the row
                    // back and, if it is not outgoing, hands it to notifyIncomingMessage.
                    messageId = ContentUris.parseId(messageUri);
                    // messageSum comes from saveConversation above and already includes this
                    // message; from 79 on the service is told about the overflow.
                    if (messageSum >= 79) {
                        service.notifyMessageOverflow(messageSum, fullFrom, isGroup);
                    }

                    byte msgSequence = body.sequenceNumber;
                    try {
                        PNAS_MESSAGE_RESPONSE response = new PNAS_MESSAGE_RESPONSE();
                        response.header.setTransactionID(transactionId);

                        response.messageSQNumber.bitUse = true;
                        response.messageSQNumber.msgValue = msgSequence;

                        response.resultCause.bitUse = true;
                        response.resultCause.msgValue = SmsAgent.ResultCode.CODE_ZERO;

                        byte[] data = new byte[100];
                        int length = response.encode(data, 0);
                        if (length == 1) {
                            // 发送短消息response
                            TransportInstance.getInstance().send(data);
                        } else {
                            Logger.e("PnasMediaMessage", "短消息编码失败，发送多媒体短消息response失败");
                        }

                        // Ends the agent once the reply has been handed to the transport or its
                        // encoding has failed.
                        invokeCallback();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }

                sendResponse(body.sequenceNumber, 113);
                break;
            }
            case 84:
                ServerMessageResponse body = (ServerMessageResponse) msgBody;
                String server = body.serverIp + ":" + body.serverPort;
                String grantInfo = body.authGrantInfo;

                // This is the answer to our request. Without a stored row it is only logged;
                // otherwise the timer is stopped and the row gets either status 401 and cleanup,
                // or the server address, the grant and status 201.
                if (messageId <= 0) {
                    Logger.info("PnasMediaMessage", "没有发送的数据库ID");
                } else {
                    // 取消消息超时计时器
                    TimerManager.getInstance().cancelTimer(timeoutKey);

                    if (TextUtils.isEmpty(grantInfo) || TextUtils.isEmpty(server)) {
                        Logger.info("PnasMediaMessage", "鉴权失败");
                        ContentValues values = new ContentValues();
                        values.put("status", 401);
                        context.getContentResolver().update(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, messageId),
                                values, null, null);
                        cleanupTempFiles();
                    } else {  // 鉴权通过
                        ContentValues values = new ContentValues();
                        values.put("im_server", server);
                        values.put("im_auth_grant_mt", grantInfo);
                        values.put("status", 201);
                        context.getContentResolver().update(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, messageId),
                                values, null, null);

                        // Only remote logs upload from here: SendMediaRunnable posts the file in
                        // the background, and UploadCallback sets the final status and cleans up.
                        if (remoteLog) {
                            BackgroundExecutor.getInstance().execute(new SendMediaRunnable(this, grantInfo, server));
                        }

                    }
                }
                // For normal messages the agent ends here, and because the status has already left
                // -1, invokeCallback does not overwrite it with 401. Remote logs skip this step,
                // and UploadCallback finishes their row.
                if (!remoteLog) {
                    PnasService.getInstance().notifyUploadMediaMessage(messageId);
                    // 通知上层发送结果
                    PnasService.getInstance().notifyOprResponse(7, body.resultCause, null);
                    invokeCallback();
                }
                break;

            default:
                Logger.e("PnasMediaMessage", "msgBodyToAgent -> Not Found: " + msgType);
                break;
        }
    }

    /**
     * Sends the message stored under the id dataSource: the row goes back to status -1 with a
     * fresh date, and sendMediaMessage repeats the request and the timer. A missing row ends the
     * agent.
     */
    @Override
    public final void handleTick(long dataSource) {
        this.messageId = dataSource;

        TrunkingMessage message = DatabaseBusiness.getInstance().getMessageById(dataSource);
        if (message == null) {
            invokeCallback();
            return;
        }

        // 更新消息状态为发送中并刷新时间
        long date = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("status", -1);
        values.put("date", date);
        context.getContentResolver().update(ContentUris.withAppendedId(TrunkingMessage.MESSAGE_ID_URI_BASE, this.messageId), values,
                null, null);

        sendMediaMessage(message);
    }

    /**
     * Starts an outgoing send and returns the new message id, or -1 on early exits such as media
     * messages being disabled outside remote logs or the file being missing. The steps run in
     * order: copy into the target's temp directory, thumbnail, conversation row, message row with
     * status -1, then sendMediaMessage.
     */
    @Override
    public final long getTimeoutMillis() {
        AppSettings.getInstance();

        if (!AppSettings.getBooleanOrDefault("UseMediaSms", true) && !remoteLog) {
            AppSettings.getInstance();
            Logger.debug("PnasMediaMessage", "send() UseMediaSms = "+ AppSettings.getBooleanOrDefault("UseMediaSms", true) + ",remoteLog = " +remoteLog);
            return -1;
        }

        long result = -1;

            // 检查文件是否存在
            File file = new File(filePath);
            if (!file.exists() || !file.isFile()) {
                Logger.info("PnasMediaMessage", "send -> file is no exists");
                invokeCallback();
                return result;
            }

            // 文件名校验
            String absoluteFile = file.getAbsolutePath();
            String fileName = absoluteFile.substring((absoluteFile.lastIndexOf("/") + 1));
            int dotIndex = fileName.lastIndexOf(".");
            String renameFileName = dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName;
            if (renameFileName.length() > 0 && "%".equals(renameFileName.substring(0, 1))) {
                if (renameFileName.length() <= 255 && renameFileName.matches(
                        "[^\\s\\\\/:\\*\\?\\\"<>\\|](\\x20|[^\\s\\\\/:\\*\\?\\\"<>\\|])*[^\\s\\\\/:\\*\\?\\\"<>\\|\\.]$")) {
                    ToastUtil2.show(context, R.string.file_name_invalid);
                    return result;
                }
            }

            String originalFileName = TextUtils.isEmpty(sendUdn) ? fileName : sendUdn;

            // 复制文件至应用专属目录
            String localPath = copyToDirectory(file, targetNumber);
            // The thumbnail, the size, the stored paths and the upload all use this copy in the
            // temp directory, not the source file.
            File local = new File(localPath);
            Logger.e("PnasMediaMessage", "local :" + file.getAbsolutePath() + ", temp :" + local.getAbsolutePath());

            // 获取缩略图路径
            String thumbnailPath = null;
            // Thumbnails live in the shared thumbnail directory under the copy's file name; one
            // that exists with non-zero length is reused instead of being rebuilt.
            if (getBodyTypeByExtension(local.getAbsolutePath()) == 5) { // MESSAGE_BODY_VIDEO
                // 获取视频文件的缩略图，并存储为jpg
                File thumbnailDir = AppStorageManager.getThumbnailDir(context);
                File thumbnailFile = new File(thumbnailDir.getAbsoluteFile() + File.separator + local.getName());
                if (thumbnailFile.exists() && thumbnailFile.isFile() && thumbnailFile.length() > 0) {
                    thumbnailPath = thumbnailFile.getAbsolutePath();
                } else {
                    thumbnailPath = saveVideoThumbnail(local.getAbsolutePath(), thumbnailFile.getAbsolutePath());
                }
            } else if (getBodyTypeByExtension(local.getAbsolutePath()) == 3) { // MESSAGE_BODY_IMG
                // 保存图像的缩略图
                if (isGifFile(local)) { // gif文件没有缩略图，直接使用本地文件
                    thumbnailPath = local.getAbsolutePath();
                } else {
                    File thumbnailDir = AppStorageManager.getThumbnailDir(context);
                    File thumbnailFile = new File(thumbnailDir.getAbsoluteFile() + File.separator + local.getName());
                    if (thumbnailFile.exists() && thumbnailFile.isFile() && thumbnailFile.length() > 0) {
                        thumbnailPath = thumbnailFile.getAbsolutePath();
                    } else {
                        thumbnailPath = saveImageThumbnail(local.getAbsolutePath(), thumbnailFile.getAbsolutePath());
                    }
                }
            }

            String from = localAccount;
            String to = targetNumber;
            String path = local.getAbsolutePath();
            long msgSize = local.length();

            boolean group = secureMode;
            int bodyType = getBodyTypeByExtension(path);
            // A path containing this marker is handled as a zip package: a newly created
            // conversation row gets type 100, and the message row gets an e2ee_key value.
            boolean isZipFile = path.contains("Zip21558Util");
            // Our own number is passed as sender, so saveConversation keys the conversation by the
            // recipient and leaves it marked read.
            long conversationId = saveConversation(from, to, localAccount, bodyType, isZipFile, group);

            long date = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put("conversation_key", conversationId);

            values.put("account", localAccount);
            values.put("sender", "SELF");
            values.put("receiver", to);
            values.put("body", path);
            // -1 is the sending state: invokeCallback turns a row still at -1 into 401, and case
            // 84 moves it to 201.
            values.put("status", -1);
            values.put("date", date);
            values.put("message_send_udn", "SELF");
            values.put("mode", group ? 0 : 1);
            //多媒体消息类型
            values.put("body_type", bodyType);
            // 缩略图文件路径
            if (thumbnailPath != null) {
                values.put("im_trumbnail_file_path", thumbnailPath);
            }
            values.put("file_decrypt_file_path", path);
            values.put("message_size", msgSize);
            // 多媒体文件加密标志
            values.put("im_encrypt_code", 2);
            if (originalFileName != null) {
                values.put("im_file_name_before_download", originalFileName);  // 原文件名，不是缓存文件名
            }
            if (isZipFile) {
                values.put("e2ee_key", "ZipUtil_e2ee");
            }
            Uri messageUri = context.getContentResolver().insert(TrunkingMessage.MESSAGE_URI, values);
            messageId = ContentUris.parseId(messageUri);
            // Same overflow check as for incoming notices, reported for the recipient.
            if (messageSum >= 79) {
                service.notifyMessageOverflow(messageSum, targetNumber, secureMode);
            }
            if (messageId < 0) {
                Logger.e("PnasMediaMessage", "多媒体消息保存数据库失败");
            }

            // The row is read back so the request is built from what was stored; if it cannot be
            // read, sendMediaMessage ends the agent.
            sendMediaMessage(DatabaseBusiness.getInstance().getMessageById(messageId));

            result = messageId;

        return result;
    }

    /**
     * Timers of other messages share the manager, so only this agent's key counts, and a message
     * id of -1 means nothing is pending.
     */
    @Override
    public final void onTimeout(int timerID) {
        if (timerID == timeoutKey && messageId != -1) {
            invokeCallback();
        }
    }
}
