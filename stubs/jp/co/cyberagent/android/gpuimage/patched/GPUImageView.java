// Stand-in for the members a locally patched GPUImage fork adds to its GPUImageView, on the served
// jp.co.cyberagent.android:gpuimage 2.1.0 GPUImageView: setOnPictureLoadedListener (setImage(File) loads the file off
// the main thread, then shows it and calls the listener on the main thread), and saveToPictures to a file path (the
// filtered picture, captured off the main thread with the served capture(), written there as JPEG; the listener gets
// Uri.fromFile on the main thread). Only what CChooseFilter calls.
package jp.co.cyberagent.android.gpuimage.patched;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

public class GPUImageView extends jp.co.cyberagent.android.gpuimage.GPUImageView {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GPUImage.OnPictureLoadedListener mOnPictureLoadedListener;

    public GPUImageView(Context context) {
        super(context);
    }

    public void setOnPictureLoadedListener(GPUImage.OnPictureLoadedListener listener) {
        mOnPictureLoadedListener = listener;
    }

    @Override
    public void setImage(final File file) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        setImage(bitmap);
                        if (mOnPictureLoadedListener != null) {
                            mOnPictureLoadedListener.onPictureLoaded();
                        }
                    }
                });
            }
        }).start();
    }

    public void saveToPictures(String filePath, OnPictureSavedListener listener) {
        saveToPictures(filePath, 0, 0, listener);
    }

    public void saveToPictures(final String filePath, final int width, final int height, final OnPictureSavedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap bitmap = width != 0 ? capture(width, height) : capture();
                    FileOutputStream out = new FileOutputStream(filePath);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    } finally {
                        out.close();
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onPictureSaved(Uri.fromFile(new File(filePath)));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
