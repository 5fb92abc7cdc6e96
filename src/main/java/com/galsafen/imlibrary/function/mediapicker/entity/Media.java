package com.galsafen.imlibrary.function.mediapicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture or video that PickerActivity hands back; mediaType is MediaStore's (1 image, 3 video).
 */
public class Media implements Parcelable {
    public String path;
    public String name;
    public int mediaType;
    public long size;

    public Media(String path, String name, int mediaType, long size) {
        this.path = path;
        this.name = name;
        this.mediaType = mediaType;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    protected Media(Parcel in) {
        path = in.readString();
        name = in.readString();
        mediaType = in.readInt();
        size = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeInt(mediaType);
        dest.writeLong(size);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
