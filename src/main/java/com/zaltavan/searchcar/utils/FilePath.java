package com.zaltavan.searchcar.utils;

import java.io.File;

import me.goldze.mvvmhabit.utils.Utils;

public class FilePath {

    /**
     * Folder for the compressed images (Luban's target dir); created when missing.
     */
    public static String getPath() {
        File dir = new File(Utils.getContext().getCacheDir(), "luban");
        // The path is returned whether or not the folder could be made.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
