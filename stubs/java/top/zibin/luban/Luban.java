/*
 * Stand-in for the Luban image compression library: files over ignoreBy KB are decoded (scaled down
 * to at most 1280 px a side) and re-encoded smaller into the target folder (PNG when alpha is kept
 * and the image has it, else JPEG); smaller files come back as they are.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String targetDir;
        private int ignoreBy = 100;
        private boolean focusAlpha;
        private final List<String> paths = new ArrayList<>();

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreBy = sizeKb;
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public <T> Builder load(List<T> list) {
            for (T item : list) {
                paths.add(item instanceof File ? ((File) item).getPath() : String.valueOf(item));
            }
            return this;
        }

        public List<File> get() throws IOException {
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            dir.mkdirs();
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                File source = new File(path);
                if (!source.exists()) {
                    throw new IOException("图片不存在：" + path);
                }
                files.add(source.length() > ignoreBy * 1024L ? compress(source, dir) : source);
            }
            return files;
        }

        private File compress(File source, File dir) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            // This stub does not rotate JPEGs by their EXIF orientation, which Luban does when it
            // compresses.
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
            if (bitmap == null) {
                throw new IOException("无法读取图片：" + source.getPath());
            }
            // Luban writes PNG whenever focusAlpha is set; this stub also requires that the
            // decoded bitmap has alpha, so an opaque image still becomes JPEG.
            boolean png = focusAlpha && bitmap.hasAlpha();
            File target = new File(dir, System.currentTimeMillis() + "_" + files(dir) + (png ? ".png" : ".jpg"));
            FileOutputStream out = new FileOutputStream(target);
            try {
                bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            return target;
        }

        private int files(File dir) {
            String[] names = dir.list();
            return names == null ? 0 : names.length;
        }
    }
}
