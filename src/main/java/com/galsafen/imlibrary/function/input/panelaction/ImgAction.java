package com.galsafen.imlibrary.function.input.panelaction;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galsafen.imlibrary.core.builder.MessageBuilder;
import com.galsafen.imlibrary.enums.MsgDirectionEnum;
import com.galsafen.imlibrary.function.picker.activity.ImagePickActivity;
import com.galsafen.imlibrary.function.picker.filter.entity.ImageFile;

import java.util.ArrayList;

/**
 * 图片: picks pictures and sends each.
 */
public class ImgAction extends BaseAction {

    public ImgAction(Fragment fragment) {
        super(android.R.drawable.ic_menu_gallery, com.galsafen.imlibrary.R.string.panel_image, fragment, 256 + 1);
    }

    @Override
    public void onClick() {
        mFragment.startActivityForResult(new Intent(mFragment.getContext(), ImagePickActivity.class).putExtra("MaxNumber", 9), getPermissionCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<ImageFile> images = data == null ? null : data.getParcelableArrayListExtra("ResultPickImage");
        if (images != null) {
            for (ImageFile image : images) {
                getContainer().proxy.sendMessage(MessageBuilder.createImageMessage(image.path, MsgDirectionEnum.Out));
            }
        }
    }
}
