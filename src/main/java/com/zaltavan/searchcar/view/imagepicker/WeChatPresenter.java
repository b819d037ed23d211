package com.zaltavan.searchcar.view.imagepicker;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.IPickerPresenter;

/**
 * Shows picker items with Glide: the cropped file when there is one, else the original path.
 */
public class WeChatPresenter implements IPickerPresenter {

    @Override
    public void displayImage(ImageView imageView, ImageItem item) {
        // A null or empty crop URL falls back to the picked file's path.
        String source = TextUtils.isEmpty(item.getCropUrl()) ? item.path : item.getCropUrl();
        Glide.with(imageView).load(source).into(imageView);
    }
}
