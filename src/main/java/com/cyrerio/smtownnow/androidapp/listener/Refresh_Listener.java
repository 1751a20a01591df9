package com.cyrerio.smtownnow.androidapp.listener;

// 더 보기 리스트 새로고침 완료 리스너
public interface Refresh_Listener {

    // 새로고침 종료
    public void refreshFinish();
}
