package accessory.rvm.playback.json;

/** What the mirror's client reports to the playback screen. */
public interface PlaybackCallback {

    /**
     * msgId's upper bits give the channel (0 command, 512 data, 1024 stream): 17 session ready, 5 a
     * directory listing (JSONObject), 42 listing complete, 6 a file deleted; 512 a download starts
     * (Long size, -1 unknown), 513 its progress (Integer bytes), 514 it is done, 519 a thumbnail
     * saved (String path).
     */
    interface OnMessageListener {
        void onMessage(int msgId, Object param);
    }
}
