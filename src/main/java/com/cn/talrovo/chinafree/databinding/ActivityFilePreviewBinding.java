/*
 * Binds the activity_file_preview layout, whose only required child is a BDVideoView, to a typed
 * final field. inflate creates the root without attaching it, optionally adds it to the given
 * parent, and passes it to bind, which looks up the player by id and returns the binding or throws
 * naming that id when the player is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.player.video.bdvideoplayer.BDVideoView;

public final class ActivityFilePreviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BDVideoView bdVideoView;

    private ActivityFilePreviewBinding(@NonNull RelativeLayout rootView, @NonNull BDVideoView bdVideoView) {
        this.rootView = rootView;
        this.bdVideoView = bdVideoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFilePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_file_preview, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it after
        // inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFilePreviewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = com.cn.talrovo.chinafree.wxz.R.id.bdVideoView;
            BDVideoView bdVideoView = rootView.findViewById(id);
            if (bdVideoView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException; the
            // binding neither configures nor starts the player.
            return new ActivityFilePreviewBinding((RelativeLayout) rootView, bdVideoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
