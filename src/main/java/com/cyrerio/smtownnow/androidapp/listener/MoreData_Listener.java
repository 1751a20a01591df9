package com.cyrerio.smtownnow.androidapp.listener;

// MORE 데이터 불러오기 요청 인터페이스
public interface MoreData_Listener {
	/**
	 * Takes no page or offset, only a request for more.
	 */
	public void getMoreData();
}
