/*
 * Gives typed access to the 25 child views of the item_details_layout layout, among them two
 * lists, a tab bar, a TimeLine widget and several rounded text views, under a RelativeLayout root.
 * inflate builds the tree and hands its root to bind; bind finds each child by id in the same
 * order the constructor takes them, then builds the binding or throws naming the first id that was
 * not found. Fields are final and set once in the private constructor, so a binding stays tied to
 * the root it was made from.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.TimeLine;
import com.google.android.material.tabs.TabLayout;

public final class ItemDetailsLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivSoundRecord;

    @NonNull
    public final RelativeLayout layoutBase;

    @NonNull
    public final RelativeLayout layoutPlan;

    /**
     * Typed as RadiusLinearLayout, so the layout's view with this id must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final RadiusLinearLayout layoutStatus;

    /**
     * bind only finds this list; it sets no adapter or layout manager, so the caller must supply
     * both before any rows show.
     */
    @NonNull
    public final RecyclerView rvInfo;

    @NonNull
    public final RecyclerView rvTask;

    /**
     * No tabs or listeners are added here; filling the tab bar is left to the caller.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Bound as this app's own TimeLine widget, so the layout must declare that class for this id.
     */
    @NonNull
    public final TimeLine timeLine;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvCurrent;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvFloor;

    @NonNull
    public final TextView tvLdDw;

    /**
     * Like tvRevoke and tvType, this must be a RadiusTextView in the layout or the typed lookup
     * throws ClassCastException.
     */
    @NonNull
    public final RadiusTextView tvLevel;

    @NonNull
    public final TextView tvMobile;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNav;

    @NonNull
    public final TextView tvPeople;

    @NonNull
    public final TextView tvPlace;

    @NonNull
    public final RadiusTextView tvRevoke;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final RadiusTextView tvType;

    @NonNull
    public final TextView tvZddwCkxq;

    @NonNull
    public final TextView tvZddwName;

    /**
     * Private, so instances come only from bind or inflate, which pass a found, non-null view for
     * every argument.
     */
    private ItemDetailsLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivSoundRecord, @NonNull RelativeLayout layoutBase,
            @NonNull RelativeLayout layoutPlan, @NonNull RadiusLinearLayout layoutStatus,
            @NonNull RecyclerView rvInfo, @NonNull RecyclerView rvTask, @NonNull TabLayout tabLayout,
            @NonNull TimeLine timeLine, @NonNull TextView tvArea, @NonNull TextView tvCurrent,
            @NonNull TextView tvDate, @NonNull TextView tvDescribe, @NonNull TextView tvFloor,
            @NonNull TextView tvLdDw, @NonNull RadiusTextView tvLevel, @NonNull TextView tvMobile,
            @NonNull TextView tvName, @NonNull TextView tvNav, @NonNull TextView tvPeople,
            @NonNull TextView tvPlace, @NonNull RadiusTextView tvRevoke, @NonNull TextView tvStatus,
            @NonNull RadiusTextView tvType, @NonNull TextView tvZddwCkxq,
            @NonNull TextView tvZddwName) {
        this.rootView = rootView;
        this.ivSoundRecord = ivSoundRecord;
        this.layoutBase = layoutBase;
        this.layoutPlan = layoutPlan;
        this.layoutStatus = layoutStatus;
        this.rvInfo = rvInfo;
        this.rvTask = rvTask;
        this.tabLayout = tabLayout;
        this.timeLine = timeLine;
        this.tvArea = tvArea;
        this.tvCurrent = tvCurrent;
        this.tvDate = tvDate;
        this.tvDescribe = tvDescribe;
        this.tvFloor = tvFloor;
        this.tvLdDw = tvLdDw;
        this.tvLevel = tvLevel;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvNav = tvNav;
        this.tvPeople = tvPeople;
        this.tvPlace = tvPlace;
        this.tvRevoke = tvRevoke;
        this.tvStatus = tvStatus;
        this.tvType = tvType;
        this.tvZddwCkxq = tvZddwCkxq;
        this.tvZddwName = tvZddwName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is neither given parent layout params nor attached; the caller
        // must add getRoot() to a view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so the parent only shapes layout params; the view is
        // added afterwards only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailsLayoutBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id kept for the error message.
        int id;
        missingId: {
            id = com.cn.talrovo.chinafree.wxz.R.id.iv_sound_record;
            // findViewById is generic, so each result is cast to the local's type; a view with
            // this id but another class throws ClassCastException instead of breaking out.
            ImageView ivSoundRecord = rootView.findViewById(id);
            if (ivSoundRecord == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.layout_base;
            RelativeLayout layoutBase = rootView.findViewById(id);
            if (layoutBase == null) {
                break missingId;
            }

            // Ids come from three R classes: this app's R, the com.cn.talrovo.chinafree.wxz R and the
            // com.galsafen.imlibrary R; the layout must use the same id as the class named on each
            // lookup.
            id = R.id.layout_plan;
            // Example: if the layout lacks layout_plan, ivSoundRecord and layoutBase are found, id
            // is left at this app's R.id.layout_plan, the message names that resource, and none of
            // the later views is looked up.
            RelativeLayout layoutPlan = rootView.findViewById(id);
            if (layoutPlan == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.layoutStatus;
            RadiusLinearLayout layoutStatus = rootView.findViewById(id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.rvInfo;
            RecyclerView rvInfo = rootView.findViewById(id);
            if (rvInfo == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.rv_task;
            RecyclerView rvTask = rootView.findViewById(id);
            if (rvTask == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.timeLine;
            TimeLine timeLine = rootView.findViewById(id);
            if (timeLine == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_area;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }

            // tv_current, tv_name, tv_nav and tv_type are resolved through the com.galsafen.imlibrary
            // R class rather than this app's R.
            id = com.galsafen.imlibrary.R.id.tv_current;
            TextView tvCurrent = rootView.findViewById(id);
            if (tvCurrent == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tvDescribe;
            TextView tvDescribe = rootView.findViewById(id);
            if (tvDescribe == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_floor;
            TextView tvFloor = rootView.findViewById(id);
            if (tvFloor == null) {
                break missingId;
            }

            // tvLdDw, like layout_plan, tv_zddw_ckxq and tv_zddw_name, is resolved through this
            // app's own R class.
            id = R.id.tvLdDw;
            TextView tvLdDw = rootView.findViewById(id);
            if (tvLdDw == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_level;
            RadiusTextView tvLevel = rootView.findViewById(id);
            if (tvLevel == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_mobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tv_nav;
            TextView tvNav = rootView.findViewById(id);
            if (tvNav == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_people;
            TextView tvPeople = rootView.findViewById(id);
            if (tvPeople == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_place;
            TextView tvPlace = rootView.findViewById(id);
            if (tvPlace == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_revoke;
            RadiusTextView tvRevoke = rootView.findViewById(id);
            if (tvRevoke == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tv_type;
            RadiusTextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_zddw_ckxq;
            TextView tvZddwCkxq = rootView.findViewById(id);
            if (tvZddwCkxq == null) {
                break missingId;
            }

            id = R.id.tv_zddw_name;
            TextView tvZddwName = rootView.findViewById(id);
            if (tvZddwName == null) {
                break missingId;
            }

            // The cast to RelativeLayout comes only after all 25 children are found, so a root of
            // another type gives ClassCastException rather than the missing-view message.
            return new ItemDetailsLayoutBinding((RelativeLayout) rootView, ivSoundRecord,
                    layoutBase, layoutPlan, layoutStatus, rvInfo, rvTask, tabLayout, timeLine,
                    tvArea, tvCurrent, tvDate, tvDescribe, tvFloor, tvLdDw, tvLevel, tvMobile,
                    tvName, tvNav, tvPeople, tvPlace, tvRevoke, tvStatus, tvType, tvZddwCkxq,
                    tvZddwName);
        }
        // getResourceName returns the package:type/entry form, so the message shows which
        // package's id was missing, which matters here since ids come from several R classes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
