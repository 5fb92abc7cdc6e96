/*
 * Reports a picked emoji by its key, or a sticker by its category and name.
 */
package com.galsafen.imlibrary.listener;

public interface IEmoticonSelectedListener {

    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);
}
