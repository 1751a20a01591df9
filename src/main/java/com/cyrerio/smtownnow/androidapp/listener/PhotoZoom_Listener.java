package com.cyrerio.smtownnow.androidapp.listener;

/**
 * The flag carries the new zoom state rather than asking to flip it.
 */
public interface PhotoZoom_Listener {

	// 사진 확대/축소 리스너
	public abstract void setZoom( boolean _a_bZoom );
}
