/*
 * Turns action-sheet clicks into titled actions. The constructor takes a map from item title to
 * integer code and copies its keys once into a list. That list feeds the sheet through
 * getItemTittles, and onClick uses it to turn the clicked index back into a title and code. The
 * activity is held through a WeakReference, so a click after it is gone just returns.
 */
package com.galsafen.imlibrary.bean;

import android.app.Activity;

import com.galsafen.imlibrary.widget.UIActionSheetView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemActions implements UIActionSheetView.OnSheetItemListener {
    public static final String recorderVideo = "拍摄视频";
    public static final String takePhoto = "拍摄照片";
    private WeakReference<Activity> mActivity;
    private HashMap<String, Integer> map;
    private List<String> list;

    public String getmImagePath() {
        return mImagePath;
    }

    private String mImagePath;

    public ItemActions(Activity activity, HashMap<String, Integer> map) {
        mActivity = new WeakReference(activity);
        this.map = map;
        // The list order follows the HashMap's key iteration, which is unspecified, so an index
        // only has meaning against this same list.
        list = new ArrayList(map.keySet());
    }


    public List<String> getItemTittles() {
        return list;
    }


    @Override
    public void onClick(int which) {
        String tittle = list.get(which);
        int code = map.get(tittle);
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }
        switch (tittle) {
            case takePhoto:
                break;
            case recorderVideo:
                break;
            default:
                break;
        }
    }
}
