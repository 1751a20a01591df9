// Stand-in for the listener interface a locally patched GPUImage fork adds to its GPUImage
// (GPUImage.OnPictureLoadedListener); the served jp.co.cyberagent.android:gpuimage 2.1.0 lacks it.
// Only what CChooseFilter uses; GPUImageView beside it calls it.
package jp.co.cyberagent.android.gpuimage.patched;

public class GPUImage {

    public interface OnPictureLoadedListener {
        void onPictureLoaded();
    }
}
