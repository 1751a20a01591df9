// Stand-in for me.relex.photodraweeview.OnScaleChangeListener (PhotoDraweeView library, not served here):
// only what holder/Photo_Popup_Holder uses.
package me.relex.photodraweeview;

public interface OnScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
