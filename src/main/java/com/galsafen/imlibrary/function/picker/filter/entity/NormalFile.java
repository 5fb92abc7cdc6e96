package com.galsafen.imlibrary.function.picker.filter.entity;

import android.os.Parcel;

import com.galsafen.imlibrary.function.mediapicker.entity.Media;

/**
 * A file that NormalFilePickActivity hands back.
 */
public class NormalFile extends Media {

    public NormalFile(Media media) {
        super(media.path, media.name, media.mediaType, media.size);
    }

    protected NormalFile(Parcel in) {
        super(in);
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            return new NormalFile(in);
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
