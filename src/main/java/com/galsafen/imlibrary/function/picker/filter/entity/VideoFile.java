package com.galsafen.imlibrary.function.picker.filter.entity;

import android.os.Parcel;

import com.galsafen.imlibrary.function.mediapicker.entity.Media;

/**
 * A file that VideoPickActivity hands back.
 */
public class VideoFile extends Media {

    public VideoFile(Media media) {
        super(media.path, media.name, media.mediaType, media.size);
    }

    protected VideoFile(Parcel in) {
        super(in);
    }

    public static final Creator<VideoFile> CREATOR = new Creator<VideoFile>() {
        @Override
        public VideoFile createFromParcel(Parcel in) {
            return new VideoFile(in);
        }

        @Override
        public VideoFile[] newArray(int size) {
            return new VideoFile[size];
        }
    };
}
