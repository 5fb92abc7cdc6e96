/*
 * Wraps the inflated activity_feedback layout so callers reach its 22 required child views through
 * typed final fields instead of repeated lookups. Creation runs through inflate, which inflates
 * the layout without attaching it, optionally adds it to a parent, then hands the root to bind.
 * bind finds each child by id in alphabetical field order and either builds the binding or throws,
 * naming the first id it could not find. Once built, the binding holds only view references; it
 * keeps no other state and does not change any view's content.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusSwitch;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances come only from bind through the private constructor, so every public field points at a
 * view that was present when binding ran; the fields are final and do not follow later removals or
 * replacements in the hierarchy.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * The inflated layout root, kept private and exposed through getRoot with its concrete
     * LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText etInput;

    @NonNull
    public final AppCompatImageView ivAudio;

    @NonNull
    public final AppCompatImageView ivImg;

    @NonNull
    public final AppCompatImageView ivSelectVideo;

    @NonNull
    public final RelativeLayout layoutAudio;

    @NonNull
    public final RelativeLayout layoutChat;

    @NonNull
    public final RelativeLayout layoutImage;

    @NonNull
    public final RelativeLayout layoutTemplate;

    /**
     * The two lists are only located here; the binding sets no adapter or layout manager on
     * rvAudio or rvImg.
     */
    @NonNull
    public final RecyclerView rvAudio;

    @NonNull
    public final RecyclerView rvImg;

    /**
     * Typed with the imported SuperTextView class, so the layout must declare that class or a
     * subclass under stv_location.
     */
    @NonNull
    public final SuperTextView stvLocation;

    @NonNull
    public final RadiusSwitch swSend;

    @NonNull
    public final TagFlowLayout tagLayout;

    /**
     * Declared as plain View, so any view class carrying the templateLine id satisfies this lookup
     * without a cast failure.
     */
    @NonNull
    public final View templateLine;

    @NonNull
    public final Toolbar titleToolbar;

    @NonNull
    public final AppCompatTextView tvAudio;

    @NonNull
    public final AppCompatTextView tvChat;

    @NonNull
    public final AppCompatTextView tvImg;

    @NonNull
    public final AppCompatTextView tvMore;

    @NonNull
    public final AppCompatTextView tvSend;

    @NonNull
    public final AppCompatTextView tvTemplate;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores the references unchanged and does no null checks itself; it relies on bind having
     * rejected every missing view first.
     */
    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText etInput,
            @NonNull AppCompatImageView ivAudio, @NonNull AppCompatImageView ivImg,
            @NonNull AppCompatImageView ivSelectVideo, @NonNull RelativeLayout layoutAudio,
            @NonNull RelativeLayout layoutChat, @NonNull RelativeLayout layoutImage,
            @NonNull RelativeLayout layoutTemplate, @NonNull RecyclerView rvAudio, @NonNull RecyclerView rvImg,
            @NonNull SuperTextView stvLocation, @NonNull RadiusSwitch swSend, @NonNull TagFlowLayout tagLayout,
            @NonNull View templateLine, @NonNull Toolbar titleToolbar, @NonNull AppCompatTextView tvAudio,
            @NonNull AppCompatTextView tvChat, @NonNull AppCompatTextView tvImg, @NonNull AppCompatTextView tvMore,
            @NonNull AppCompatTextView tvSend, @NonNull AppCompatTextView tvTemplate,
            @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.etInput = etInput;
        this.ivAudio = ivAudio;
        this.ivImg = ivImg;
        this.ivSelectVideo = ivSelectVideo;
        this.layoutAudio = layoutAudio;
        this.layoutChat = layoutChat;
        this.layoutImage = layoutImage;
        this.layoutTemplate = layoutTemplate;
        this.rvAudio = rvAudio;
        this.rvImg = rvImg;
        this.stvLocation = stvLocation;
        this.swSend = swSend;
        this.tagLayout = tagLayout;
        this.templateLine = templateLine;
        this.titleToolbar = titleToolbar;
        this.tvAudio = tvAudio;
        this.tvChat = tvChat;
        this.tvImg = tvImg;
        this.tvMore = tvMore;
        this.tvSend = tvSend;
        this.tvTemplate = tvTemplate;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same view that was passed to bind, narrowed from View to LinearLayout by the
     * covariant return type.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes have no parent to produce LayoutParams
     * against, so the returned root has none until it is added somewhere.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
        // returns the parent instead of the new root, and bind needs the root itself; passing
        // parent still lets the root's layout_ attributes be read against it.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all 22 ids, but the view itself must be a LinearLayout
     * or the final cast throws ClassCastException.
     */
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Ids come from several R classes: the app's own R supplies layoutAudio, layoutImage,
        // templateLine, tvAudio, tvChat and tvImg, and other R classes supply the rest, so each
        // reference must resolve to the id actually used in the layout.
        missingId: {
            id = com.cn.talrovo.chinafree.wxz.R.id.etInput;
            // findViewById tests the root and then its descendants and returns the first match, so
            // a duplicate id binds whichever view is reached first; a view of the wrong class
            // throws ClassCastException at this assignment rather than the missing-view error.
            AppCompatEditText etInput = rootView.findViewById(id);
            if (etInput == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ivAudio;
            AppCompatImageView ivAudio = rootView.findViewById(id);
            if (ivAudio == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ivImg;
            AppCompatImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.ivSelectVideo;
            AppCompatImageView ivSelectVideo = rootView.findViewById(id);
            if (ivSelectVideo == null) {
                break missingId;
            }

            id = R.id.layoutAudio;
            RelativeLayout layoutAudio = rootView.findViewById(id);
            if (layoutAudio == null) {
                break missingId;
            }

            // Example: if the layout lacks this id, the five lookups above have succeeded, the
            // break leaves id holding layoutChat's value, the message ends with its full name in
            // the form package:id/layoutChat, and the views after it are never looked up.
            id = com.cn.talrovo.chinafree.wxz.R.id.layoutChat;
            RelativeLayout layoutChat = rootView.findViewById(id);
            if (layoutChat == null) {
                break missingId;
            }

            id = R.id.layoutImage;
            RelativeLayout layoutImage = rootView.findViewById(id);
            if (layoutImage == null) {
                break missingId;
            }

            // Field names are the ids camel-cased: layout_template becomes layoutTemplate, just as
            // stv_location, tag_layout and tv_template below become stvLocation, tagLayout and
            // tvTemplate.
            id = com.cn.talrovo.chinafree.wxz.R.id.layout_template;
            RelativeLayout layoutTemplate = rootView.findViewById(id);
            if (layoutTemplate == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.rvAudio;
            RecyclerView rvAudio = rootView.findViewById(id);
            if (rvAudio == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.rvImg;
            RecyclerView rvImg = rootView.findViewById(id);
            if (rvImg == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.stv_location;
            SuperTextView stvLocation = rootView.findViewById(id);
            if (stvLocation == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.swSend;
            RadiusSwitch swSend = rootView.findViewById(id);
            if (swSend == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tag_layout;
            TagFlowLayout tagLayout = rootView.findViewById(id);
            if (tagLayout == null) {
                break missingId;
            }

            id = R.id.templateLine;
            View templateLine = rootView.findViewById(id);
            if (templateLine == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.title_toolbar;
            Toolbar titleToolbar = rootView.findViewById(id);
            if (titleToolbar == null) {
                break missingId;
            }

            id = R.id.tvAudio;
            AppCompatTextView tvAudio = rootView.findViewById(id);
            if (tvAudio == null) {
                break missingId;
            }

            id = R.id.tvChat;
            AppCompatTextView tvChat = rootView.findViewById(id);
            if (tvChat == null) {
                break missingId;
            }

            id = R.id.tvImg;
            AppCompatTextView tvImg = rootView.findViewById(id);
            if (tvImg == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tvMore;
            AppCompatTextView tvMore = rootView.findViewById(id);
            if (tvMore == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tvSend;
            AppCompatTextView tvSend = rootView.findViewById(id);
            if (tvSend == null) {
                break missingId;
            }

            id = com.cn.talrovo.chinafree.wxz.R.id.tv_template;
            AppCompatTextView tvTemplate = rootView.findViewById(id);
            if (tvTemplate == null) {
                break missingId;
            }

            id = com.galsafen.imlibrary.R.id.tvTitle;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only if all 22 lookups returned non-null; arguments must follow the
            // constructor's order, since many share a type and a swap would still compile but
            // mis-wire the fields.
            return new ActivityFeedbackBinding((LinearLayout) rootView, etInput, ivAudio, ivImg, ivSelectVideo,
                    layoutAudio, layoutChat, layoutImage, layoutTemplate, rvAudio, rvImg, stvLocation, swSend,
                    tagLayout, templateLine, titleToolbar, tvAudio, tvChat, tvImg, tvMore, tvSend, tvTemplate, tvTitle);
        }
        // id still holds the value that failed, and getResourceName turns it into
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A failed bind surfaces as an unchecked exception at inflate or bind time, rather than as
        // a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
