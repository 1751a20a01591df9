package com.cyrerio.smtownnow.androidapp.listener;

// 탭 이동 요청 인터페이스
public interface OnMoveTabClickListener {
    /**
     * The target tab is given by its position.
     */
    public void onClick( int _a_nPosition );
}
