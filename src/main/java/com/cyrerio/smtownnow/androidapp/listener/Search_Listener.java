/*
 * Switches the search screen between its states: running a search, listing suggestions, listing
 * recent keywords, clearing the input, or showing nothing.
 */
package com.cyrerio.smtownnow.androidapp.listener;

import java.util.ArrayList;

// 검색리스트 화면 전환 이벤트 핸들러 인터페이스
public interface Search_Listener {
    public void performSearch( String _a_strKeyword );
    public void showAutoCompleteList( ArrayList<String> _a_strKeywords );
    public void showRecentList();
    public void clearText();
    public void showNone();
}
