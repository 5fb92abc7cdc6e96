/*
 * Binds the activity_add_diszster_situation layout to typed view references, so callers get every
 * view without calling findViewById themselves. Callers either inflate the layout through one of
 * the inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up each required view in a fixed order and then hands all of them to the private
 * constructor. The constructor stores them in final fields that getRoot and the public fields
 * expose. If any lookup finds nothing, bind throws at once, so an instance only exists when every
 * view was found.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Each instance ties one inflated view tree to its fields; the fields are final and set only in
 * the constructor, so an instance cannot be pointed at a different tree later.
 */
public final class ActivityAddDiszsterSituationBinding implements ViewBinding {
    /**
     * Private and typed LinearLayout because bind casts the root to that type; callers reach it
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field below is non-null in practice, since bind returns an instance only
     * after every lookup has succeeded.
     */
    @NonNull
    public final EditText etCyjycls;

    @NonNull
    public final EditText etCyjydws;

    @NonNull
    public final EditText etCyjyrs;

    @NonNull
    public final EditText etFwsss;

    @NonNull
    public final EditText etJywzs;

    @NonNull
    public final EditText etJyzbs;

    @NonNull
    public final EditText etLxdh;

    @NonNull
    public final EditText etLxr;

    @NonNull
    public final EditText etQzbkrs;

    @NonNull
    public final EditText etQzslrs;

    @NonNull
    public final EditText etQzssrs;

    @NonNull
    public final EditText etQzswrs;

    @NonNull
    public final EditText etQzzsrs;

    @NonNull
    public final EditText etShjylls;

    @NonNull
    public final EditText etSzrs;

    @NonNull
    public final EditText etXfyslrs;

    @NonNull
    public final EditText etXfyssrs;

    @NonNull
    public final EditText etXfyswrs;

    @NonNull
    public final EditText etXfyzsrs;

    @NonNull
    public final EditText etYjyrs;

    @NonNull
    public final EditText etYsjczs;

    @NonNull
    public final EditText etYsjjzs;

    @NonNull
    public final EditText etYsjmj;

    @NonNull
    public final EditText etYzyrs;

    /**
     * One of the few views whose ID comes from the app's own R class rather than the wxz one; the
     * others are ivSzd, llCurrentLocation, stvSzd and tvCurrentLocation.
     */
    @NonNull
    public final LinearLayout fileLayout;

    /**
     * The album, camera and video image views are bound as separate fields next to
     * rvItemFormFilesDisaster; this class only stores them and sets no listeners.
     */
    @NonNull
    public final ImageView formItemFileTakeAlbum;

    @NonNull
    public final ImageView formItemFileTakeCamera;

    @NonNull
    public final ImageView formItemFileTakeVideo;

    /**
     * The title image views are bound apart from the matching ll title and content layouts, so
     * each part of a pair can be reached on its own.
     */
    @NonNull
    public final ImageView ivJyxxTitle;

    /**
     * The ID for this view comes from com.galsafen.imlibrary, not from the wxz R class used by
     * most fields.
     */
    @NonNull
    public final ImageView ivLocation;

    @NonNull
    public final ImageView ivSwxxTitle;

    /**
     * ivSzd comes from the app's R, while llSzd and tvSzd come from the wxz R, so the three
     * similarly named IDs live in two different R classes.
     */
    @NonNull
    public final ImageView ivSzd;

    @NonNull
    public final ImageView ivSzdxxTitle;

    @NonNull
    public final ImageView ivXcxxTitle;

    /**
     * llCurrentLocation and tvCurrentLocation use app IDs, but rtvCurrentLocation uses a wxz ID,
     * so renaming one of them in the layout affects different R classes.
     */
    @NonNull
    public final LinearLayout llCurrentLocation;

    @NonNull
    public final LinearLayout llJyxxContent;

    @NonNull
    public final LinearLayout llJyxxTitle;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final LinearLayout llSwxxContent;

    @NonNull
    public final LinearLayout llSwxxTitle;

    @NonNull
    public final LinearLayout llSzd;

    @NonNull
    public final LinearLayout llSzdxxContent;

    @NonNull
    public final LinearLayout llSzdxxTitle;

    @NonNull
    public final LinearLayout llXcxxContent;

    @NonNull
    public final LinearLayout llXcxxTitle;

    /**
     * The four ret fields are RadiusEditText, not plain EditText, so the matching layout tags must
     * be that class or a subclass or the cast in bind fails.
     */
    @NonNull
    public final RadiusEditText retBz;

    @NonNull
    public final RadiusEditText retGkms;

    @NonNull
    public final RadiusEditText retLocation;

    @NonNull
    public final RadiusEditText retMc;

    /**
     * A RadiusTextView, kept apart from the LinearLayout and TextView that share the
     * current-location name.
     */
    @NonNull
    public final RadiusTextView rtvCurrentLocation;

    /**
     * The RecyclerView is stored as found; setting its adapter and layout manager is left to the
     * code that uses this binding.
     */
    @NonNull
    public final RecyclerView rvItemFormFilesDisaster;

    /**
     * stvClLxSl and tvClLxSl are two distinct views, a SuperTextView and a plain TextView, under
     * separate IDs.
     */
    @NonNull
    public final SuperTextView stvClLxSl;

    @NonNull
    public final SuperTextView stvJyzt;

    /**
     * The only SuperTextView whose ID comes from the app's own R class.
     */
    @NonNull
    public final SuperTextView stvSzd;

    @NonNull
    public final SuperTextView stvSzdj;

    @NonNull
    public final SuperTextView stvSzlx;

    @NonNull
    public final SuperTextView stvZbLxSl;

    @NonNull
    public final SuperTextView stvZyjydw;

    /**
     * Typed RadiusTextView, so click handling on submit goes through that view and not through a
     * Button type.
     */
    @NonNull
    public final RadiusTextView submit;

    /**
     * This is the androidx appcompat Toolbar, and its ID comes from com.galsafen.imlibrary.
     */
    @NonNull
    public final Toolbar titleToolbar;

    @NonNull
    public final TextView tvClLxSl;

    @NonNull
    public final TextView tvCurrentLocation;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvSzd;

    /**
     * Comes from com.galsafen.imlibrary like the toolbar, so the title text and toolbar IDs follow
     * that library's names.
     */
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvZbLxSl;

    /**
     * Private, so instances come only from bind. Many parameters share a type, for example all the
     * EditTexts, so swapping two arguments in the call from bind would still compile but store the
     * wrong view in a field; parameter order must match that call exactly.
     */
    private ActivityAddDiszsterSituationBinding(@NonNull LinearLayout rootView, @NonNull EditText etCyjycls,
            @NonNull EditText etCyjydws, @NonNull EditText etCyjyrs, @NonNull EditText etFwsss,
            @NonNull EditText etJywzs, @NonNull EditText etJyzbs, @NonNull EditText etLxdh,
            @NonNull EditText etLxr, @NonNull EditText etQzbkrs, @NonNull EditText etQzslrs,
            @NonNull EditText etQzssrs, @NonNull EditText etQzswrs, @NonNull EditText etQzzsrs,
            @NonNull EditText etShjylls, @NonNull EditText etSzrs, @NonNull EditText etXfyslrs,
            @NonNull EditText etXfyssrs, @NonNull EditText etXfyswrs, @NonNull EditText etXfyzsrs,
            @NonNull EditText etYjyrs, @NonNull EditText etYsjczs, @NonNull EditText etYsjjzs,
            @NonNull EditText etYsjmj, @NonNull EditText etYzyrs, @NonNull LinearLayout fileLayout,
            @NonNull ImageView formItemFileTakeAlbum, @NonNull ImageView formItemFileTakeCamera,
            @NonNull ImageView formItemFileTakeVideo, @NonNull ImageView ivJyxxTitle, @NonNull ImageView ivLocation,
            @NonNull ImageView ivSwxxTitle, @NonNull ImageView ivSzd, @NonNull ImageView ivSzdxxTitle,
            @NonNull ImageView ivXcxxTitle, @NonNull LinearLayout llCurrentLocation,
            @NonNull LinearLayout llJyxxContent, @NonNull LinearLayout llJyxxTitle, @NonNull LinearLayout llLocation,
            @NonNull LinearLayout llSwxxContent, @NonNull LinearLayout llSwxxTitle, @NonNull LinearLayout llSzd,
            @NonNull LinearLayout llSzdxxContent, @NonNull LinearLayout llSzdxxTitle,
            @NonNull LinearLayout llXcxxContent, @NonNull LinearLayout llXcxxTitle, @NonNull RadiusEditText retBz,
            @NonNull RadiusEditText retGkms, @NonNull RadiusEditText retLocation, @NonNull RadiusEditText retMc,
            @NonNull RadiusTextView rtvCurrentLocation, @NonNull RecyclerView rvItemFormFilesDisaster,
            @NonNull SuperTextView stvClLxSl, @NonNull SuperTextView stvJyzt, @NonNull SuperTextView stvSzd,
            @NonNull SuperTextView stvSzdj, @NonNull SuperTextView stvSzlx, @NonNull SuperTextView stvZbLxSl,
            @NonNull SuperTextView stvZyjydw, @NonNull RadiusTextView submit, @NonNull Toolbar titleToolbar,
            @NonNull TextView tvClLxSl, @NonNull TextView tvCurrentLocation, @NonNull TextView tvLocation,
            @NonNull TextView tvSzd, @NonNull TextView tvTitle, @NonNull TextView tvZbLxSl) {
        // Plain field copies; no check or transformation happens here, because bind has already
        // rejected null views.
        this.rootView = rootView;
        this.etCyjycls = etCyjycls;
        this.etCyjydws = etCyjydws;
        this.etCyjyrs = etCyjyrs;
        this.etFwsss = etFwsss;
        this.etJywzs = etJywzs;
        this.etJyzbs = etJyzbs;
        this.etLxdh = etLxdh;
        this.etLxr = etLxr;
        this.etQzbkrs = etQzbkrs;
        this.etQzslrs = etQzslrs;
        this.etQzssrs = etQzssrs;
        this.etQzswrs = etQzswrs;
        this.etQzzsrs = etQzzsrs;
        this.etShjylls = etShjylls;
        this.etSzrs = etSzrs;
        this.etXfyslrs = etXfyslrs;
        this.etXfyssrs = etXfyssrs;
        this.etXfyswrs = etXfyswrs;
        this.etXfyzsrs = etXfyzsrs;
        this.etYjyrs = etYjyrs;
        this.etYsjczs = etYsjczs;
        this.etYsjjzs = etYsjjzs;
        this.etYsjmj = etYsjmj;
        this.etYzyrs = etYzyrs;
        this.fileLayout = fileLayout;
        this.formItemFileTakeAlbum = formItemFileTakeAlbum;
        this.formItemFileTakeCamera = formItemFileTakeCamera;
        this.formItemFileTakeVideo = formItemFileTakeVideo;
        this.ivJyxxTitle = ivJyxxTitle;
        this.ivLocation = ivLocation;
        this.ivSwxxTitle = ivSwxxTitle;
        this.ivSzd = ivSzd;
        this.ivSzdxxTitle = ivSzdxxTitle;
        this.ivXcxxTitle = ivXcxxTitle;
        this.llCurrentLocation = llCurrentLocation;
        this.llJyxxContent = llJyxxContent;
        this.llJyxxTitle = llJyxxTitle;
        this.llLocation = llLocation;
        this.llSwxxContent = llSwxxContent;
        this.llSwxxTitle = llSwxxTitle;
        this.llSzd = llSzd;
        this.llSzdxxContent = llSzdxxContent;
        this.llSzdxxTitle = llSzdxxTitle;
        this.llXcxxContent = llXcxxContent;
        this.llXcxxTitle = llXcxxTitle;
        this.retBz = retBz;
        this.retGkms = retGkms;
        this.retLocation = retLocation;
        this.retMc = retMc;
        this.rtvCurrentLocation = rtvCurrentLocation;
        this.rvItemFormFilesDisaster = rvItemFormFilesDisaster;
        this.stvClLxSl = stvClLxSl;
        this.stvJyzt = stvJyzt;
        this.stvSzd = stvSzd;
        this.stvSzdj = stvSzdj;
        this.stvSzlx = stvSzlx;
        this.stvZbLxSl = stvZbLxSl;
        this.stvZyjydw = stvZyjydw;
        this.submit = submit;
        this.titleToolbar = titleToolbar;
        this.tvClLxSl = tvClLxSl;
        this.tvCurrentLocation = tvCurrentLocation;
        this.tvLocation = tvLocation;
        this.tvSzd = tvSzd;
        this.tvTitle = tvTitle;
        this.tvZbLxSl = tvZbLxSl;
    }

    /**
     * Satisfies ViewBinding; the return type is narrowed to LinearLayout, so callers can use it as
     * one without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root that bind received, not a copy, so an activity can pass it
        // straight to setContentView.
        return rootView;
    }

    /**
     * Convenience form with no parent. Because LayoutInflater then has no parent to build layout
     * params from, the root's own layout_ attributes are not turned into params.
     */
    @NonNull
    public static ActivityAddDiszsterSituationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the null parent is never
        // dereferenced on this path.
        return inflate(inflater, null, false);
    }

    /**
     * The parent may be null only when attachToParent is false; when it is true, parent.addView is
     * called on it directly.
     */
    @NonNull
    public static ActivityAddDiszsterSituationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent but with attach set to false, so the inflater can still
        // build layout params from the parent while this method decides about attaching.
        View root = inflater.inflate(R.layout.activity_add_diszster_situation, parent, false);
        // Attaching here after inflation, rather than through the inflater's own flag, keeps root
        // as the inflated layout root, which bind then casts to LinearLayout.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads funnel into bind, so a layout that lacks a view fails the same
        // way whichever entry point is used.
        return bind(root);
    }

    /**
     * Precondition: rootView must be a LinearLayout whose subtree holds every required ID with the
     * expected view type. A missing ID gives the NullPointerException below, a wrong view type
     * gives a ClassCastException from the cast, and a root that is not a LinearLayout fails at the
     * cast in the final return.
     */
    @NonNull
    public static ActivityAddDiszsterSituationBinding bind(@NonNull View rootView) {
        // Any view that cannot be found breaks out with its ID left in "id" for the error message.
        int id;
        // The labelled block lets every failed lookup jump straight past the return to the shared
        // error path with a single break; nothing inside the block assigns fields, so a failure
        // leaves no partial instance.
        missingId: {
            // IDs are read from three R classes: the app's own, the wxz one and
            // com.galsafen.imlibrary. A view moved between those layouts must keep the ID name this
            // lookup expects, or binding fails at runtime.
            id = com.cn.talrovo.chinafree.wxz.R.id.et_cyjycls;
            // findViewById checks rootView itself and then its descendants, returning the first
            // match or null; the cast happens before the null check, so a view of the wrong type
            // fails here instead of at the break.
            EditText etCyjycls = (EditText) rootView.findViewById(id);
            if (etCyjycls == null) {
                break missingId;
            }

            // Lookups run one after another in a fixed order, so only the first missing view is
            // reported. For example, if both et_lxr and submit were absent, the message would name
            // et_lxr because it is checked earlier.
            id = com.cn.talrovo.chinafree.wxz.R.id.et_cyjydws;
            EditText etCyjydws = (EditText) rootView.findViewById(id);
            if (etCyjydws == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_cyjyrs;
            EditText etCyjyrs = (EditText) rootView.findViewById(id);
            if (etCyjyrs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_fwsss;
            EditText etFwsss = (EditText) rootView.findViewById(id);
            if (etFwsss == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_jywzs;
            EditText etJywzs = (EditText) rootView.findViewById(id);
            if (etJywzs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_jyzbs;
            EditText etJyzbs = (EditText) rootView.findViewById(id);
            if (etJyzbs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_lxdh;
            EditText etLxdh = (EditText) rootView.findViewById(id);
            if (etLxdh == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_lxr;
            EditText etLxr = (EditText) rootView.findViewById(id);
            if (etLxr == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_qzbkrs;
            EditText etQzbkrs = (EditText) rootView.findViewById(id);
            if (etQzbkrs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_qzslrs;
            EditText etQzslrs = (EditText) rootView.findViewById(id);
            if (etQzslrs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_qzssrs;
            EditText etQzssrs = (EditText) rootView.findViewById(id);
            if (etQzssrs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_qzswrs;
            EditText etQzswrs = (EditText) rootView.findViewById(id);
            if (etQzswrs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_qzzsrs;
            EditText etQzzsrs = (EditText) rootView.findViewById(id);
            if (etQzzsrs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_shjylls;
            EditText etShjylls = (EditText) rootView.findViewById(id);
            if (etShjylls == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_szrs;
            EditText etSzrs = (EditText) rootView.findViewById(id);
            if (etSzrs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_xfyslrs;
            EditText etXfyslrs = (EditText) rootView.findViewById(id);
            if (etXfyslrs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_xfyssrs;
            EditText etXfyssrs = (EditText) rootView.findViewById(id);
            if (etXfyssrs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_xfyswrs;
            EditText etXfyswrs = (EditText) rootView.findViewById(id);
            if (etXfyswrs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_xfyzsrs;
            EditText etXfyzsrs = (EditText) rootView.findViewById(id);
            if (etXfyzsrs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_yjyrs;
            EditText etYjyrs = (EditText) rootView.findViewById(id);
            if (etYjyrs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_ysjczs;
            EditText etYsjczs = (EditText) rootView.findViewById(id);
            if (etYsjczs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_ysjjzs;
            EditText etYsjjzs = (EditText) rootView.findViewById(id);
            if (etYsjjzs == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_ysjmj;
            EditText etYsjmj = (EditText) rootView.findViewById(id);
            if (etYsjmj == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.et_yzyrs;
            EditText etYzyrs = (EditText) rootView.findViewById(id);
            if (etYzyrs == null) {
                break missingId;
            }

            // The lookup switches to the app's own R class here; after this, the source R class
            // changes from view to view, so each line's qualifier has to be read on its own.
            id = R.id.file_layout;
            LinearLayout fileLayout = (LinearLayout) rootView.findViewById(id);
            if (fileLayout == null) {
                break missingId;
            }

            // These three image views must all exist in the layout even if a screen hides some of
            // them, because each one is required here.
            id = com.cn.talrovo.chinafree.wxz.R.id.form_item_file_take_album;
            ImageView formItemFileTakeAlbum = (ImageView) rootView.findViewById(id);
            if (formItemFileTakeAlbum == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.form_item_file_take_camera;
            ImageView formItemFileTakeCamera = (ImageView) rootView.findViewById(id);
            if (formItemFileTakeCamera == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.form_item_file_take_video;
            ImageView formItemFileTakeVideo = (ImageView) rootView.findViewById(id);
            if (formItemFileTakeVideo == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.iv_jyxx_title;
            ImageView ivJyxxTitle = (ImageView) rootView.findViewById(id);
            if (ivJyxxTitle == null) {
                break missingId;
            }

            // This ID and the toolbar and title IDs below come from com.galsafen.imlibrary, so the
            // layout has to declare them under those exact names.
            id = com.galsafen.imlibrary.R.id.iv_location;
            ImageView ivLocation = (ImageView) rootView.findViewById(id);
            if (ivLocation == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.iv_swxx_title;
            ImageView ivSwxxTitle = (ImageView) rootView.findViewById(id);
            if (ivSwxxTitle == null) {
                break missingId;
            }

            // ivSzd uses the app's R, unlike the neighbouring title image views that use the wxz
            // R.
            id = R.id.iv_szd;
            ImageView ivSzd = (ImageView) rootView.findViewById(id);
            if (ivSzd == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.iv_szdxx_title;
            ImageView ivSzdxxTitle = (ImageView) rootView.findViewById(id);
            if (ivSzdxxTitle == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.iv_xcxx_title;
            ImageView ivXcxxTitle = (ImageView) rootView.findViewById(id);
            if (ivXcxxTitle == null) {
                break missingId;
            }

            // Resolved from the app's own R class, unlike ll_location and the other ll views
            // around it.
            id = R.id.ll_current_location;
            LinearLayout llCurrentLocation = (LinearLayout) rootView.findViewById(id);
            if (llCurrentLocation == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ll_jyxx_content;
            LinearLayout llJyxxContent = (LinearLayout) rootView.findViewById(id);
            if (llJyxxContent == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ll_jyxx_title;
            LinearLayout llJyxxTitle = (LinearLayout) rootView.findViewById(id);
            if (llJyxxTitle == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ll_location;
            LinearLayout llLocation = (LinearLayout) rootView.findViewById(id);
            if (llLocation == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ll_swxx_content;
            LinearLayout llSwxxContent = (LinearLayout) rootView.findViewById(id);
            if (llSwxxContent == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ll_swxx_title;
            LinearLayout llSwxxTitle = (LinearLayout) rootView.findViewById(id);
            if (llSwxxTitle == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ll_szd;
            LinearLayout llSzd = (LinearLayout) rootView.findViewById(id);
            if (llSzd == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ll_szdxx_content;
            LinearLayout llSzdxxContent = (LinearLayout) rootView.findViewById(id);
            if (llSzdxxContent == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ll_szdxx_title;
            LinearLayout llSzdxxTitle = (LinearLayout) rootView.findViewById(id);
            if (llSzdxxTitle == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ll_xcxx_content;
            LinearLayout llXcxxContent = (LinearLayout) rootView.findViewById(id);
            if (llXcxxContent == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ll_xcxx_title;
            LinearLayout llXcxxTitle = (LinearLayout) rootView.findViewById(id);
            if (llXcxxTitle == null) {
                break missingId;
            }

            // From here the lookups cast to RadiusEditText, so the layout must declare these views
            // as that class or a subclass.
            id = com.cn.talrovo.chinafree.wxz.R.id.ret_bz;
            RadiusEditText retBz = (RadiusEditText) rootView.findViewById(id);
            if (retBz == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ret_gkms;
            RadiusEditText retGkms = (RadiusEditText) rootView.findViewById(id);
            if (retGkms == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ret_location;
            RadiusEditText retLocation = (RadiusEditText) rootView.findViewById(id);
            if (retLocation == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ret_mc;
            RadiusEditText retMc = (RadiusEditText) rootView.findViewById(id);
            if (retMc == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.rtv_current_location;
            RadiusTextView rtvCurrentLocation = (RadiusTextView) rootView.findViewById(id);
            if (rtvCurrentLocation == null) {
                break missingId;
            }

            // Found like any other view; a layout without this RecyclerView makes the whole
            // binding fail, not just the file list.
            id = com.cn.talrovo.chinafree.wxz.R.id.rv_item_form_files_disaster;
            RecyclerView rvItemFormFilesDisaster = (RecyclerView) rootView.findViewById(id);
            if (rvItemFormFilesDisaster == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.stv_cl_lx_sl;
            SuperTextView stvClLxSl = (SuperTextView) rootView.findViewById(id);
            if (stvClLxSl == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.stv_jyzt;
            SuperTextView stvJyzt = (SuperTextView) rootView.findViewById(id);
            if (stvJyzt == null) {
                break missingId;
            }

            // stv_szd comes from the app's R, while the other stv IDs in this run come from the
            // wxz R.
            id = R.id.stv_szd;
            SuperTextView stvSzd = (SuperTextView) rootView.findViewById(id);
            if (stvSzd == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.stv_szdj;
            SuperTextView stvSzdj = (SuperTextView) rootView.findViewById(id);
            if (stvSzdj == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.stv_szlx;
            SuperTextView stvSzlx = (SuperTextView) rootView.findViewById(id);
            if (stvSzlx == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.stv_zb_lx_sl;
            SuperTextView stvZbLxSl = (SuperTextView) rootView.findViewById(id);
            if (stvZbLxSl == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.stv_zyjydw;
            SuperTextView stvZyjydw = (SuperTextView) rootView.findViewById(id);
            if (stvZyjydw == null) {
                break missingId;
            }

            // The submit view is looked up by the wxz ID named submit and cast to RadiusTextView.
            id = com.cn.talrovo.chinafree.wxz.R.id.submit;
            RadiusTextView submit = (RadiusTextView) rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            // The cast targets the androidx appcompat Toolbar, so the layout must use that widget,
            // not the platform android.widget.Toolbar, or the cast throws.
            id = com.galsafen.imlibrary.R.id.title_toolbar;
            Toolbar titleToolbar = (Toolbar) rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_cl_lx_sl;
            TextView tvClLxSl = (TextView) rootView.findViewById(id);
            if (tvClLxSl == null) {
                break missingId;
            }

            // tv_current_location comes from the app's R, although tv_location and tv_szd next to
            // it come from the wxz R.
            id = R.id.tv_current_location;
            TextView tvCurrentLocation = (TextView) rootView.findViewById(id);
            if (tvCurrentLocation == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_location;
            TextView tvLocation = (TextView) rootView.findViewById(id);
            if (tvLocation == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_szd;
            TextView tvSzd = (TextView) rootView.findViewById(id);
            if (tvSzd == null) {
                break missingId;
            }

            // The last lookup from com.galsafen.imlibrary; the title text has to carry that
            // library's tv_title ID.
            id = com.galsafen.imlibrary.R.id.tv_title;
            TextView tvTitle = (TextView) rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_zb_lx_sl;
            TextView tvZbLxSl = (TextView) rootView.findViewById(id);
            if (tvZbLxSl == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root cast to LinearLayout happens
            // here, and the argument order must match the constructor's parameter list one for
            // one.
            return new ActivityAddDiszsterSituationBinding((LinearLayout) rootView, etCyjycls, etCyjydws,
                    etCyjyrs, etFwsss, etJywzs, etJyzbs, etLxdh, etLxr, etQzbkrs, etQzslrs, etQzssrs, etQzswrs,
                    etQzzsrs, etShjylls, etSzrs, etXfyslrs, etXfyssrs, etXfyswrs, etXfyzsrs, etYjyrs, etYsjczs,
                    etYsjjzs, etYsjmj, etYzyrs, fileLayout, formItemFileTakeAlbum, formItemFileTakeCamera,
                    formItemFileTakeVideo, ivJyxxTitle, ivLocation, ivSwxxTitle, ivSzd, ivSzdxxTitle, ivXcxxTitle,
                    llCurrentLocation, llJyxxContent, llJyxxTitle, llLocation, llSwxxContent, llSwxxTitle, llSzd,
                    llSzdxxContent, llSzdxxTitle, llXcxxContent, llXcxxTitle, retBz, retGkms, retLocation, retMc,
                    rtvCurrentLocation, rvItemFormFilesDisaster, stvClLxSl, stvJyzt, stvSzd, stvSzdj, stvSzlx,
                    stvZbLxSl, stvZyjydw, submit, titleToolbar, tvClLxSl, tvCurrentLocation, tvLocation, tvSzd,
                    tvTitle, tvZbLxSl);
        }
        // Reached only through a break, with id still holding the ID that failed. getResourceName
        // turns it into package:type/entry form, for example package:id/et_lxr, so the message
        // names the layout ID rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception instead of returning null means callers never hold a binding
        // with an empty field; the error surfaces from inflate or bind at the moment the layout
        // and this class disagree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
