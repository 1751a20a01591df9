package com.cyrerio.smtownnow.androidapp.listener;

// 즐겨찾기 아티스트 설정 인터페이스
public interface FavoriteSet_Listener {
	/**
	 * The flag gives the new favorite state; the call is not a toggle.
	 */
	public void setFavoriteArtist( String _a_strArtistName, boolean _a_bFavorite );
}
