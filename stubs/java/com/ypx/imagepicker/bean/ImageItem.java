/*
 * Stand-in for the YImagePicker library's ImageItem: one picked file, by path, with the path of
 * its cropped copy when it was cropped.
 */
package com.ypx.imagepicker.bean;

import android.net.Uri;

public class ImageItem {

    public String path;
    private String cropUrl;

    public String getPath() {
        return path;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    /**
     * The stand-in works with file paths only, so there is no content Uri: callers use the path.
     */
    public Uri getUri() {
        return null;
    }
}
