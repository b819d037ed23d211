/*
 * Stand-in for the YImagePicker library's ImagePicker: entry point of the picker builder, and a
 * preview of image paths. The device's gallery is not rebuilt (see MultiPickerBuilder.pick);
 * the preview is a dialog showing one image.
 */
package com.ypx.imagepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ImageView;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.IPickerPresenter;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;

public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        // The presenter is ignored here; the library uses it to show the gallery's images.
        return new MultiPickerBuilder();
    }

    /**
     * Shows the image at position in a dialog; when the dialog closes, the listener gets the items
     * of all paths (nothing is edited here).
     */
    public static void preview(Activity activity, IPickerPresenter presenter, ArrayList<String> paths,
                               int position, final OnImagePickCompleteListener listener) {
        final ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            ImageItem item = new ImageItem();
            item.path = path;
            items.add(item);
        }
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (position >= 0 && position < items.size()) {
            presenter.displayImage(imageView, items.get(position));
        }
        new AlertDialog.Builder(activity)
                .setView(imageView)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onImagePickComplete(items);
                        }
                    }
                })
                .show();
    }
}
