/*
 * Handles choosing or deleting one keyword from the recent searches.
 */
package com.cyrerio.smtownnow.androidapp.listener;

// 최근검색어 선택시 처리 인터페이스
public interface RecentSearch_Listener {
    public void searchRecent( String _a_strKeyword );
    public void removeRecent( String _a_strKeyword );
}
