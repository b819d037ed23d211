/*
 * Stand-in for the YImagePicker library's OnImagePickCompleteListener2: a pick listener that is
 * also told when nothing could be picked.
 */
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.PickerError;

public interface OnImagePickCompleteListener2 extends OnImagePickCompleteListener {

    void onPickFailed(PickerError error);
}
