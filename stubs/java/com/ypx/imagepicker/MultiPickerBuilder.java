/*
 * Stand-in for the YImagePicker library's MultiPickerBuilder. The device's gallery is not
 * rebuilt: pick() takes the files of the wanted types from the device's pictures folder, sorted
 * by name, after the previous selection, up to the max count. Select mode 3 (crop) takes one
 * image and writes its square centre crop as a PNG into the app's cache dir.
 * The settings of the gallery screen itself (columns, camera, preview, ...) have no effect.
 */
package com.ypx.imagepicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {

    private static final int SELECT_MODE_CROP = 3;
    private static final int MAX_DECODE_SIZE = 2048;

    private int maxCount = 9;
    private Set<MimeType> mimeTypes = new HashSet<>(Arrays.asList(MimeType.values()));
    private int selectMode;
    private ArrayList<ImageItem> lastImageList;
    private ArrayList<ImageItem> shieldList;

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean original) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean imageOrVideoType) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    /** The previous selection: it stays selected, ahead of the newly taken files. */
    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> lastImageList) {
        this.lastImageList = lastImageList;
        return this;
    }

    /** Files that must not be taken. */
    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> shieldList) {
        this.shieldList = shieldList;
        return this;
    }

    /**
     * The listener is called before pick returns, on the calling thread, with no screen shown,
     * unlike the library, which opens its picker screen and answers only once the user finishes
     * there.
     */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        List<File> files = findFiles(dir);
        if (selectMode == SELECT_MODE_CROP) {
            pickCropped(activity, dir, files, listener);
            return;
        }
        ArrayList<ImageItem> items = new ArrayList<>();
        if (lastImageList != null) {
            for (ImageItem item : lastImageList) {
                if (items.size() < maxCount) {
                    items.add(item);
                }
            }
        }
        for (File file : files) {
            if (items.size() >= maxCount) {
                break;
            }
            if (!contains(items, file.getPath()) && !contains(shieldList, file.getPath())) {
                items.add(newItem(file.getPath()));
            }
        }
        if (items.isEmpty()) {
            fail(listener, "图片文件夹中没有可选的图片：" + dir.getPath());
            return;
        }
        listener.onImagePickComplete(items);
    }

    private void pickCropped(Activity activity, File dir, List<File> files, OnImagePickCompleteListener listener) {
        for (File file : files) {
            if (!isImage(file) || contains(shieldList, file.getPath())) {
                continue;
            }
            Bitmap bitmap = decode(file);
            if (bitmap == null) {
                continue;
            }
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                    (bitmap.getHeight() - size) / 2, size, size);
            File out = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
            FileOutputStream stream = null;
            try {
                stream = new FileOutputStream(out);
                square.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (IOException e) {
                fail(listener, "图片裁剪失败：" + e.getMessage());
                return;
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            ImageItem item = newItem(file.getPath());
            item.setCropUrl(out.getPath());
            ArrayList<ImageItem> items = new ArrayList<>();
            items.add(item);
            listener.onImagePickComplete(items);
            return;
        }
        fail(listener, "图片文件夹中没有可裁剪的图片：" + dir.getPath());
    }

    private List<File> findFiles(File dir) {
        List<File> result = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return result;
        }
        for (File file : files) {
            if (file.isFile() && typeOf(file) != null) {
                result.add(file);
            }
        }
        Collections.sort(result, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return a.getName().compareTo(b.getName());
            }
        });
        return result;
    }

    private MimeType typeOf(File file) {
        for (MimeType type : mimeTypes) {
            if (type.matches(file.getName())) {
                return type;
            }
        }
        return null;
    }

    private boolean isImage(File file) {
        MimeType type = typeOf(file);
        return type != null && type.isImage();
    }

    /** Decodes the file, scaled down by powers of two to at most MAX_DECODE_SIZE a side. */
    private Bitmap decode(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_DECODE_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    private static boolean contains(List<ImageItem> items, String path) {
        if (items == null) {
            return false;
        }
        for (ImageItem item : items) {
            if (path.equals(item.path)) {
                return true;
            }
        }
        return false;
    }

    private static ImageItem newItem(String path) {
        ImageItem item = new ImageItem();
        item.path = path;
        return item;
    }

    private static void fail(OnImagePickCompleteListener listener, String message) {
        if (listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(new PickerError(message));
        }
    }
}
