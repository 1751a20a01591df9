// Stand-in for eu.janmuller.android.simplecropimage.CropImage (the simple-crop-image library, not served here):
// an activity that crops the picture at IMAGE_PATH, without a frame to drag, to the centred ASPECT_X:ASPECT_Y area,
// writes it over the same file and answers RESULT_OK with that path under IMAGE_PATH; only the members CUpload uses.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;

public class CropImage extends Activity
{
    public static final String IMAGE_PATH = "image-path";
    public static final String SCALE = "scale";
    public static final String ASPECT_X = "aspectX";
    public static final String ASPECT_Y = "aspectY";

    @Override
    protected void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        String lPath = getIntent().getStringExtra(IMAGE_PATH);
        try
        {
            Bitmap lBitmap = BitmapFactory.decodeFile(lPath);
            int lAspectX = getIntent().getIntExtra(ASPECT_X, 1), lAspectY = getIntent().getIntExtra(ASPECT_Y, 1);
            int lWidth = Math.min(lBitmap.getWidth(), lBitmap.getHeight() * lAspectX / lAspectY);
            int lHeight = lWidth * lAspectY / lAspectX;
            Bitmap lCropped = Bitmap.createBitmap(lBitmap, (lBitmap.getWidth() - lWidth) / 2, (lBitmap.getHeight() - lHeight) / 2, lWidth, lHeight);
            try (FileOutputStream lOut = new FileOutputStream(lPath))
            {
                lCropped.compress(Bitmap.CompressFormat.JPEG, 90, lOut);
            }
            setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, lPath));
        }
        catch (Throwable e)
        {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
