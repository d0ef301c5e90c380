/*
 * Stand-in for PictureSelector's Luban image compressor (com.luck.picture.lib.compress; not served):
 * with(context).load(path).ignoreBy(kb).get() returns one file per loaded path. A file of at most
 * ignoreBy KB, or one that is no JPEG, is returned as it is; a larger JPEG is decoded at 1/2, 1/4 ...
 * of its size and saved at quality 60 into the cache folder until the copy is at most ignoreBy KB
 * (or its longer side is down to 320 pixels).
 */
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int QUALITY = 60;
    private static final int MIN_LONG_SIDE = 320;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreByKb = 100;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreByKb = kb;
            return this;
        }

        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) files.add(compress(new File(path)));
            return files;
        }

        private File compress(File source) throws IOException {
            long limit = ignoreByKb * 1024L;
            if (!source.exists()) throw new IOException("no such file: " + source);
            if (source.length() <= limit) return source;

            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getPath(), bounds);
            if (!"image/jpeg".equals(bounds.outMimeType) || bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return source;
            }

            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File target = new File(dir, System.currentTimeMillis() + "_" + source.getName());
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            for (int sample = 1; ; sample *= 2) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = sample;
                Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
                if (bitmap == null) throw new IOException("cannot decode " + source);
                try (FileOutputStream out = new FileOutputStream(target)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
                } finally {
                    bitmap.recycle();
                }
                if (target.length() <= limit || longSide / (sample * 2) < MIN_LONG_SIDE) return target;
            }
        }
    }
}
