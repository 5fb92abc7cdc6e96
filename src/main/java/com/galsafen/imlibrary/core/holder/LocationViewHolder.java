/*
 * Binds location-message rows: the address text comes from the message content. Tapping the bubble
 * opens LocationActivity at the stored coordinates.
 */
package com.galsafen.imlibrary.core.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galsafen.imlibrary.R;
import com.galsafen.imlibrary.bean.MessageMultiEntity;
import com.galsafen.imlibrary.function.location.LocationActivity;

/**
 * 位置消息
 */
public class LocationViewHolder extends BasicViewHolder {

    private static LocationViewHolder locationViewHolder;

    private LocationViewHolder() {
    }

    public static LocationViewHolder getInstance() {
        if (locationViewHolder == null) {
            synchronized (LocationViewHolder.class) {
                if (locationViewHolder == null)
                    locationViewHolder = new LocationViewHolder();
            }
        }
        return locationViewHolder;
    }

    @Override
    protected void setListener(BaseViewHolder holder, MessageMultiEntity entity) {

        holder.getView(R.id.relativeLayout).setOnClickListener(v -> {
            // The first two array values become the LatLng passed to LocationActivity, with the
            // content passed as the address. A null or empty array shows an error toast instead.
            // The view's context is cast to Activity, so the row must be inside an Activity.
            double[] location = entity.getLocation();
            if (location != null && location.length != 0) {
                //启动定位页面
                Log.e("LocationViewHolder", "setListener: 跳转location页面");
                LocationActivity.startLocationActivity((Activity) v.getContext(), new LatLng(location[0], location[1]), entity.getContent());
            } else {
                Toast.makeText(v.getContext(), "信息有误", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initData(BaseViewHolder holder, MessageMultiEntity entity) {
        // Null or empty content shows a placeholder that reads as an unknown location.
        holder.setText(R.id.tv_address, TextUtils.isEmpty(entity.getContent()) ? "未知位置" : entity.getContent());

    }
}
