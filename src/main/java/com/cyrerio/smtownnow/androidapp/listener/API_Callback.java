package com.cyrerio.smtownnow.androidapp.listener;

import java.io.Serializable;

// API 콜백
public interface API_Callback< _GSON extends Object > extends Serializable {

	// API 콜백
	public void onResult( int _a_nStatusCode_Http, _GSON _a_data );
}
