// Stand-in for me.relex.photodraweeview.OnViewTapListener (PhotoDraweeView library, not served here):
// only what holder/Photo_Popup_Holder uses.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
