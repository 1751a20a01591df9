/*
 * Decodes an image file at a reduced sample size, turns it upright by its EXIF orientation and
 * crops it to cover a target size. Each step that builds a new bitmap recycles the one it was
 * given, so after a call only the returned bitmap may be used.
 */
package com.cyrelix.android.robustdrawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

final class Tool_Bitmap {
    // the image of the file, halved while it stays at least pWidth x pHeight (whole when the size is not known)
    static Bitmap createBitmap(File pFile, int pWidth, int pHeight) throws IOException {
        BitmapFactory.Options aOptions = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        aOptions.inJustDecodeBounds = true;
        decode(pFile, aOptions);
        aOptions.inJustDecodeBounds = false;
        aOptions.inSampleSize = 1;
        // The sample size doubles while the next halving still covers the target. A 4000x3000 file
        // drawn at 900x600 goes 1, 2, 4 and stops because 4000/8=500 < 900, so it decodes at
        // 1000x750.
        while (pWidth > 0 && pHeight > 0
                && aOptions.outWidth / (aOptions.inSampleSize * 2) >= pWidth && aOptions.outHeight / (aOptions.inSampleSize * 2) >= pHeight) {
            aOptions.inSampleSize *= 2;
        }
        Bitmap aBitmap = decode(pFile, aOptions);
        // decodeStream returns null for data it cannot decode; that becomes an IOException instead
        // of a null result.
        if (aBitmap == null) {
            throw new IOException("Not an image: " + pFile);
        }
        return aBitmap;
    }

    private static Bitmap decode(File pFile, BitmapFactory.Options pOptions) throws IOException {
        InputStream aIn = new FileInputStream(pFile);
        try {
            return BitmapFactory.decodeStream(aIn, null, pOptions);
        } finally {
            aIn.close();
        }
    }

    // turned upright as the file's EXIF orientation says
    static Bitmap rotateByEXIF(Bitmap pBitmap, File pFile) throws IOException {
        InputStream aIn = new FileInputStream(pFile);
        int aOrientation;
        try {
            aOrientation = new ExifInterface(aIn).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } finally {
            aIn.close();
        }
        Matrix aMatrix = new Matrix();
        // Only the three rotations are handled. Any other value, including flips and a missing tag
        // read as normal, returns the bitmap unchanged.
        switch (aOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                aMatrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                aMatrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                aMatrix.postRotate(270);
                break;
            default:
                return pBitmap;
        }
        Bitmap aRotated = Bitmap.createBitmap(pBitmap, 0, 0, pBitmap.getWidth(), pBitmap.getHeight(), aMatrix, true);
        // createBitmap may hand back the same bitmap, which then must not be recycled.
        if (aRotated != pBitmap) {
            pBitmap.recycle();
        }
        return aRotated;
    }

    // scaled to cover pWidth x pHeight, the middle kept
    static Bitmap scaleCenterCrop(Bitmap pBitmap, int pWidth, int pHeight) {
        if (pWidth <= 0 || pHeight <= 0 || (pBitmap.getWidth() == pWidth && pBitmap.getHeight() == pHeight)) {
            return pBitmap;
        }
        // The larger ratio makes the image cover both sides. For example, 200x100 into 100x100
        // scales by max(0.5, 1)=1 and then shifts left by (100-200)/2=-50, so the middle is kept.
        float aScale = Math.max((float) pWidth / pBitmap.getWidth(), (float) pHeight / pBitmap.getHeight());
        Matrix aMatrix = new Matrix();
        aMatrix.setScale(aScale, aScale);
        aMatrix.postTranslate((pWidth - pBitmap.getWidth() * aScale) / 2, (pHeight - pBitmap.getHeight() * aScale) / 2);
        Bitmap aCropped = Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888);
        new Canvas(aCropped).drawBitmap(pBitmap, aMatrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        pBitmap.recycle();
        return aCropped;
    }
}
