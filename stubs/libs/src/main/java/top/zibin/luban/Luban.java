// Stand-in for Luban (top.zibin.luban), written for this app from its callers:
// with(ctx).load(path).ignoreBy(kb).setTargetDir(dir).filter(...).setCompressListener(...).launch().
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Re-encodes an image as a smaller JPEG on a background thread: decoded at a power-of-two
 * sample size so its long side is at most {@value #MAX_SIDE} px, turned upright by its EXIF
 * orientation, laid on white where see-through, and written at quality {@value #QUALITY} into the target folder. Files at or
 * below the ignoreBy size, or refused by the filter, come back unchanged.
 */
public final class Luban {

    private static final int MAX_SIDE = 1920;
    private static final int QUALITY = 75;
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "luban");
        thread.setDaemon(true);
        return thread;
    });

    private final Context mContext;
    private String mPath;
    private int mIgnoreKb = 100;
    private String mTargetDir;
    private CompressionPredicate mFilter;
    private OnCompressListener mListener;

    private Luban(Context context) {
        mContext = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        mPath = path;
        return this;
    }

    /** Files of at most {@code kb} kilobytes are not compressed. */
    public Luban ignoreBy(int kb) {
        mIgnoreKb = kb;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        mTargetDir = targetDir;
        return this;
    }

    public Luban filter(CompressionPredicate filter) {
        mFilter = filter;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /** Compresses in the background; the listener hears of it on the main thread. */
    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        final OnCompressListener listener = mListener;
        main.post(() -> {
            if (listener != null) {
                listener.onStart();
            }
        });
        EXECUTOR.execute(() -> {
            try {
                final File result = compress();
                main.post(() -> {
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                });
            } catch (final Exception e) {
                main.post(() -> {
                    if (listener != null) {
                        listener.onError(e);
                    }
                });
            }
        });
    }

    private File compress() throws IOException {
        if (TextUtils.isEmpty(mPath)) {
            throw new IOException("no image given");
        }
        File source = new File(mPath);
        if (!source.isFile()) {
            throw new IOException("no image at " + mPath);
        }
        if ((mFilter != null && !mFilter.apply(mPath)) || source.length() <= mIgnoreKb * 1024L) {
            return source;
        }

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mPath, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + mPath);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // This stub only doubles the sample size until the long side fits within 1920 px. Luban
        // itself sets the size by its own rule, based on the ratio of the image's short side to
        // its long side.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(mPath, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + mPath);
        }
        int degrees = rotation(mPath);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }

        if (bitmap.hasAlpha()) {
            // JPEG has no transparency: see-through parts become white, not black.
            Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(opaque);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
            bitmap.recycle();
            bitmap = opaque;
        }

        File dir = TextUtils.isEmpty(mTargetDir) ? new File(mContext.getCacheDir(), "luban") : new File(mTargetDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            // This stub encodes at quality 75, where Luban encodes at 60.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("cannot encode " + mPath);
            }
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    private static int rotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
