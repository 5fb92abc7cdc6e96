package com.galsafen.imlibrary.function.picker.filter.entity;

import android.os.Parcel;

import com.galsafen.imlibrary.function.mediapicker.entity.Media;

/**
 * A file that ImagePickActivity hands back.
 */
public class ImageFile extends Media {

    public ImageFile(Media media) {
        super(media.path, media.name, media.mediaType, media.size);
    }

    protected ImageFile(Parcel in) {
        super(in);
    }

    public static final Creator<ImageFile> CREATOR = new Creator<ImageFile>() {
        @Override
        public ImageFile createFromParcel(Parcel in) {
            return new ImageFile(in);
        }

        @Override
        public ImageFile[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
