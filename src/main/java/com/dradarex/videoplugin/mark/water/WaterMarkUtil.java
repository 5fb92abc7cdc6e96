/*
 * Holds one shared set of watermark state (call type, user text, GPS text, frame size, portrait
 * flag) and turns it into a YUV overlay for video frames. The painter pulls its text through the
 * observer on each draw: the current time, then the user line, then the GPS lines. updataCallType
 * decides whether marking is on. markVideoFrame blends a fresh overlay into the frame, but only
 * for video-pull calls. getMarkInfo returns cached overlay bytes and offsets, redrawn only when
 * the formatted second changes. A change of frame size or portrait flag reruns updateReslution,
 * which picks offsets and font size.
 */
package com.dradarex.videoplugin.mark.water;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;

import com.dradarex.videoplugin.R;
import com.dradarex.videoplugin.mark.util.YuvUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WaterMarkUtil {
    private static final String TAG = "WaterMarkUtil";
    /**
     * Created on the first getInstance call and shared from then on.
     */
    private static WaterMarkUtil _instance;
    /**
     * Call type codes checked in updataCallType; the values are not contiguous.
     */
    public static final int CALLTYPE_FULL_DUPLEX_VOICE = 0;
    public static final int CALLTYPE_HALF_DUPLEX_VOICE = 1;
    public static final int CALLTYPE_VOICE_GROUP = 3;
    public static final int CALLTYPE_VIDEO_PULL = 6;
    public static final int CALLTYPE_ENVIRONMENT_WATCH = 7;
    public static final int CALLTYPE_VIDEO_BACKAUL = 14;
    public static final int CALLTYPE_ENVIRONMENT_WATCH_WITHOUT_VOICE = 15;
    /**
     * Set by updataCallType, cleared by resetStatus, read only through needWaterMark.
     */
    private boolean mNeedWaterMark = false;
    /**
     * Half the shorter frame side; passed as the drawing box to drawYuvOsd and subtracted from the
     * frame size to place the overlay in markVideoFrame.
     */
    private int mMarkWidth;
    private int mMarkHeight;
    /**
     * Overlay position reported through getMarkInfo; for sizes in the default case these keep
     * their previous values, which start at 0.
     */
    private int mMarkOffsetW;
    private int mMarkOffsetH;

    private int mHeight;

    private int mWidth;
    private double mLongitude;
    private double mLatitude;
    private String mUsername = "";
    private String mUsernumber = "";
    private boolean mRemotePortrait = false;
    /**
     * -1 means no accepted call type; markVideoFrame does nothing unless this is
     * CALLTYPE_VIDEO_PULL.
     */
    private int mVideoCalltype = -1;
    /**
     * Cleared before each draw, so its width and height describe only the newly drawn overlay.
     */
    private final Rect mOsdRect = new Rect();

    /**
     * The same object is returned on every getMarkInfo call, with its fields overwritten in place.
     */
    private final MarkInfo mInfo = new MarkInfo();
    private final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private String mGpsData = "";
    /**
     * Last formatted time for which mInfo was redrawn; because the format stops at seconds, at
     * most one redraw happens per second.
     */
    private String mCurrentDate = "";
    /**
     * Starts with a newline so the user text sits below the time.
     */
    private String mUserInfo = "";
    /**
     * Maximum characters per line when wrapping the user text.
     */
    private int mMaxFontSize = 18;
    private final WaterPainter mWaterPainter = new TextWater(new OnTextWaterObserver() {
        @Override
        public String onWaterText() {
            // Text order is time, user line, GPS lines; empty strings simply drop out.
            return format.format(new Date()) + mUserInfo + mGpsData;
        }
    }, WaterPainter.ALIGN_BOTTOM_LEFT, 20);

    public static WaterMarkUtil getInstance() {
        if (_instance == null) {
            _instance = new WaterMarkUtil();
        }
        return _instance;
    }

    // Picks the OSD offsets and font size for the frame size; some device models need shifted positions.
    private void updateReslution(int width, int height) {
        mWidth = width;
        mHeight = height;
        // For example, 640x480 gives 240 and 1280x720 gives 360.
        mMarkHeight = mMarkWidth = mWidth > mHeight ? (mHeight / 2) : (mWidth / 2);
        int fontsize = 10;
        // The case is chosen by pixel count, so a rotated size such as 288x352 lands in the same
        // case as 352x288.
        switch (width * height) {
            case 352 * 288:
                if (!mRemotePortrait) {
                    if (Build.MODEL.toUpperCase().startsWith("PNC380")) {
                        // Integer division truncates: 352 - 352*19/20 = 352 - 334 = 18, and 288 -
                        // 259 - 5 = 24.
                        mMarkOffsetW = mWidth - mWidth * 19 / 20;
                        mMarkOffsetH = mHeight - mHeight * 7 / 10 - 15;
                    } else {
                        mMarkOffsetW = mWidth - mWidth * 19 / 20;
                        mMarkOffsetH = mHeight - mHeight * 9 / 10 - 5;
                    }
                } else {
                    if (Build.MODEL.toUpperCase().startsWith("PNC380")) {
                        mMarkOffsetW = mWidth - mWidth / 20;
                        mMarkOffsetH = mHeight - mHeight * 3 / 5;
                    } else {
                        mMarkOffsetW = mWidth - mWidth / 20;
                        mMarkOffsetH = mHeight - mHeight * 7 / 11 - 2;
                    }
                    // The extra shift for this model is applied only in portrait, after either
                    // branch above.
                    if (Build.MODEL.toUpperCase().startsWith("PNC560")) {
                        mMarkOffsetW += 12;
                    }
                }
                break;
            case 640 * 480:
                fontsize = 20;
                if (!mRemotePortrait) {
                    if (Build.MODEL.toUpperCase().startsWith("PNC380")) {
                        mMarkOffsetW = mWidth - mWidth * 19 / 20;
                        mMarkOffsetH = mHeight - mHeight * 7 / 10 - 20;
                    } else {
                        mMarkOffsetW = mWidth - mWidth * 19 / 20;
                        // For 640x480: offsetW = 640 - 608 = 32 and offsetH = 480 - 432 = 48.
                        mMarkOffsetH = mHeight - mHeight * 9 / 10;
                    }
                } else {
                    if (Build.MODEL.toUpperCase().startsWith("PNC380")) {
                        mMarkOffsetW = mWidth - mWidth * 1 / 7;
                        mMarkOffsetH = mHeight - mHeight * 3 / 5 + 32;
                    } else {
                        mMarkOffsetW = mWidth - mWidth * 1 / 7;
                        mMarkOffsetH = mHeight - mHeight * 7 / 12 - 10;
                    }
                    if (Build.MODEL.toUpperCase().startsWith("PNC560")) {
                        mMarkOffsetW += 18;
                    }
                }
                break;
            case 1280 * 720:
                fontsize = 30;
                if (!mRemotePortrait) {
                    if (Build.MODEL.toUpperCase().startsWith("PNC380")) {
                        mMarkOffsetW = mWidth - mWidth * 19 / 20;
                        mMarkOffsetH = mHeight - mHeight * 4 / 5;
                    } else {
                        mMarkOffsetW = mWidth - mWidth * 19 / 20;
                        mMarkOffsetH = mHeight - mHeight * 9 / 10;
                    }
                } else {
                    if (Build.MODEL.toUpperCase().startsWith("PNC380")) {
                        mMarkOffsetW = mWidth - mWidth * 2 / 5;
                        mMarkOffsetH = mHeight - mHeight * 3 / 10;
                    } else {
                        mMarkOffsetW = mWidth - mWidth * 2 / 5 + 60;
                        mMarkOffsetH = mHeight - mHeight * 5 / 12 - 12;
                    }
                    if (Build.MODEL.toUpperCase().startsWith("PNC560")) {
                        mMarkOffsetW += 60;
                    }
                }
                break;
            case 1920 * 1080:
                fontsize = 40;
                if (!mRemotePortrait) {
                    if (Build.MODEL.toUpperCase().startsWith("PNC380")) {
                        mMarkOffsetW = mWidth - mWidth * 19 / 20;
                        mMarkOffsetH = mHeight - mHeight * 9 / 10;
                    } else {
                        mMarkOffsetW = mWidth - mWidth * 19 / 20;
                        mMarkOffsetH = mHeight - mHeight * 4 / 5;
                    }
                } else {
                    if (Build.MODEL.toUpperCase().startsWith("PNC380")) {
                        mMarkOffsetW = mWidth - mWidth * 2 / 5;
                        mMarkOffsetH = mHeight - mHeight * 3 / 10;
                    } else {
                        mMarkOffsetW = mWidth - mWidth * 2 / 5;
                        mMarkOffsetH = mHeight - mHeight * 5 / 12;
                    }
                }
                break;
            // Unlisted sizes change only the font size; the offsets are left as they were.
            default:
                fontsize = 20;
                break;
        }

        Log.e(TAG, "waterMark info updateReslution"
                + " w:" + width
                + " h:" + height
                + " portrait:" + mRemotePortrait
                + " offsetW:" + mMarkOffsetW
                + " offsetH:" + mMarkOffsetH);

        ((TextWater) mWaterPainter).updataTextSize(fontsize);
    }

    /**
     * Splits str into chunks of maxSize characters joined by "\r\n"; if maxSize <= 0 it returns an
     * empty string. For example, "abcdefg" with 3 gives "abc\r\ndef\r\ng".
     */
    public String enterString(String str, int maxSize) {
        StringBuffer sb = new StringBuffer();
        if (maxSize > 0) {
            if (str.length() > maxSize) {
                // Ceiling division: 7 characters at 3 per line gives (7+2)/3 = 3 lines.
                int line = (str.length() + maxSize - 1) / maxSize;
                for (int i = 0; i < line; i++) {
                    String temp;
                    // The last chunk takes the remainder and gets no trailing break.
                    if (i == line - 1) {
                        temp = str.substring(i * maxSize);
                    } else {
                        temp = str.substring(i * maxSize, i * maxSize + maxSize) + "\r\n";
                    }
                    sb.append(temp);
                }
            } else {
                sb.append(str);
            }
        }

        return sb.toString();
    }

    public int getCallType() {
        return mVideoCalltype;
    }

    public MarkInfo getMarkInfo(int width, int height) {
        // A size change reruns the layout, but offsets reach mInfo only at the next redraw, which
        // waits for a new second.
        if (mWidth != width || mHeight != height) {
            mWidth = width;
            mHeight = height;
            updateReslution(mWidth, mHeight);
        }
        String currentDate = format.format(new Date());
        if (!currentDate.equals(mCurrentDate)) {
            mCurrentDate = currentDate;
            mOsdRect.setEmpty();
            mInfo.osdData = mWaterPainter.drawYuvOsd(mOsdRect, mMarkWidth, mMarkHeight);
            mInfo.offsetX = mMarkOffsetW;
            mInfo.offsetY = mMarkOffsetH;
            mInfo.osdWidth = mOsdRect.width();
            mInfo.osdHeight = mOsdRect.height();
        }
        return mInfo;
    }

    /**
     * Redraws the overlay on every frame, unlike getMarkInfo, which caches it per second.
     */
    public void markVideoFrame(byte[] data, int width, int height) {
        if (mVideoCalltype != CALLTYPE_VIDEO_PULL)
            return;

        // The size comparison must happen before the assignments below; updateReslution also
        // stores the size itself.
        if (mWidth != width || mHeight != height) {
            updateReslution(width, height);
        }
        mWidth = width;
        mHeight = height;

        mOsdRect.setEmpty();
        byte[] osd = mWaterPainter.drawYuvOsd(mOsdRect, mMarkWidth, mMarkHeight);

        if (osd != null) {
            // Places the overlay at (width - markWidth, height - markHeight), not at
            // mMarkOffsetW/H; for 640x480 that is (400, 240).
            YuvUtil.addYuvOsdWithOffset(data, mWidth, mHeight, osd, mWidth - mMarkWidth, mHeight - mMarkHeight, mOsdRect.width(), mOsdRect.height());
        }
    }

    public boolean needWaterMark() {
        return mNeedWaterMark;
    }

    /**
     * The user text and the size are kept; only GPS text, call type and the mark flag are reset.
     */
    public void resetStatus() {
        mGpsData = "";
        mVideoCalltype = -1;
        mNeedWaterMark = false;
    }

    public void updataCallType(int callType) {
        // Voice call types return without touching state, so the previous call type and mark flag
        // remain.
        if (callType == CALLTYPE_VOICE_GROUP || callType == CALLTYPE_FULL_DUPLEX_VOICE) {
            return;
        } else if (callType == CALLTYPE_HALF_DUPLEX_VOICE) {
            return;
        } else if (Build.MODEL.toUpperCase().startsWith("MSM8953 FOR ARM64") || Build.MODEL.toUpperCase().startsWith("TVZ580") || Build.MODEL.toUpperCase().startsWith("PNC 370")) {
            mNeedWaterMark = false;
            return;
        }
        mVideoCalltype = callType;
        mNeedWaterMark = callType == CALLTYPE_VIDEO_PULL || callType == CALLTYPE_ENVIRONMENT_WATCH || callType == CALLTYPE_ENVIRONMENT_WATCH_WITHOUT_VOICE || callType == CALLTYPE_VIDEO_BACKAUL;
        // Each accepted call type drops old GPS text until updateGpsData is called again.
        mGpsData = "";
        Log.d(TAG, "waterMark info callType:" + callType);
    }

    public void updataUserInfo(String username, String usernumber) {
        // A null name or number leaves the stored info as it was.
        if (username == null || usernumber == null) {
            return;
        }
        mUsername = username;
        mUsernumber = usernumber;
        // When both are empty, the name and number are stored but the previous mUserInfo text
        // stays.
        if ("".equals(username) && "".equals(mUsernumber))
            return;

        if (usernumber != null) {
            if (usernumber.length() > 12) {
                // The whole line, leading newline included, is wrapped at mMaxFontSize. A
                // 5-character name with a 13-digit number gives 22 characters, split into 18 and
                // 4.
                mUserInfo = "\n" + mUsername + "   " + mUsernumber;
                mUserInfo = enterString(mUserInfo, mMaxFontSize);
            } else {
                // Each digit past 7 takes one char off the name width, for this number only.
                int maxSize = mMaxFontSize;
                if (usernumber.length() > 7)
                    maxSize -= (usernumber.length() - 7);
                // For example, a 10-digit number gives 15, so a 20-character name splits into 15
                // and then 5.
                if (mUsername.length() > maxSize)
                    mUsername = enterString(mUsername, maxSize);
                mUserInfo = "\n" + mUsername + "   " + mUsernumber;
            }
            Log.d(TAG, "waterMark info username:" + username + " usernumber:" + usernumber + " size:" + mUserInfo.length());
        }
    }

    public void updateGpsData(Context context, double longitude, double latitude) {
        mLongitude = longitude;
        mLatitude = latitude;

        String mStrLongitude = "Lon: ";
        // Without a Context the labels fall back to the fixed English prefixes.
        if (context != null)
            mStrLongitude = context.getString(R.string.longitude) + " ";

        String mStrLatitude = "Lat: ";
        if (context != null)
            mStrLatitude = context.getString(R.string.latitude) + " ";

        // Six decimal places, with longitude and latitude on separate lines; String.format uses
        // the default locale, so the decimal separator follows it.
        mGpsData = "\n" +
                mStrLongitude +
                String.format("%.6f", mLongitude) +
                "\n" +
                mStrLatitude +
                String.format("%.6f", mLatitude);

        Log.d(TAG, "waterMark info longitude:" + longitude + " latitude:" + latitude);
    }

    public void updateRemotePortrait(boolean portrait) {
        mRemotePortrait = portrait;
        // Before any frame arrives the stored size is 0x0, which falls to the default case with
        // font 20 and a mark size of 0.
        updateReslution(mWidth, mHeight);
        Log.d(TAG, "waterMark info portrait:" + mRemotePortrait);
    }
}
