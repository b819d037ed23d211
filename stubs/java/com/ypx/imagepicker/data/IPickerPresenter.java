/*
 * Stand-in for the YImagePicker library's IPickerPresenter: the app's hook that shows an image
 * item in an ImageView.
 */
package com.ypx.imagepicker.data;

import android.widget.ImageView;

import com.ypx.imagepicker.bean.ImageItem;

public interface IPickerPresenter {

    void displayImage(ImageView imageView, ImageItem item);
}
