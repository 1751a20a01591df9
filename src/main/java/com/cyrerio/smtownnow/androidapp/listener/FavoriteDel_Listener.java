package com.cyrerio.smtownnow.androidapp.listener;

// 즐겨찾기 아티스트 삭제 인터페이스
public interface FavoriteDel_Listener {
	/**
	 * Receives the artist by name, not by id.
	 */
	public void delFavoriteArtist( String _a_strArtistName );
}
