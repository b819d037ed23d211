/*
 * Stand-in for the YImagePicker library's MimeType: the media types a pick may take, recognised
 * by file extension.
 */
package com.ypx.imagepicker.bean;

import java.util.Locale;

public enum MimeType {
    /**
     * Only three types here; the library lists many more.
     */
    JPEG("image/jpeg", "jpg", "jpeg"),
    PNG("image/png", "png"),
    MPEG("video/mpeg", "mpeg", "mpg");

    private final String mimeTypeName;
    private final String[] extensions;

    MimeType(String mimeTypeName, String... extensions) {
        this.mimeTypeName = mimeTypeName;
        this.extensions = extensions;
    }

    public boolean isImage() {
        return mimeTypeName.startsWith("image/");
    }

    public boolean matches(String fileName) {
        String name = fileName.toLowerCase(Locale.US);
        for (String extension : extensions) {
            if (name.endsWith("." + extension)) {
                return true;
            }
        }
        return false;
    }
}
