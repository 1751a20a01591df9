/*
 * Shows a full-screen, title-less window that turns the screen on and appears over the lock
 * screen, holding only a transparent root with a 40dp tall, mostly opaque black strip at the top.
 */
package com.cyrerio.smtownnow.androidapp;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

public class CPushNoti extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// requestWindowFeature must be called before setContentView, which is why it comes before
		// the layout is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout lLL = new LinearLayout(this.getApplicationContext()); lLL.setBackgroundColor(Color.TRANSPARENT);
		this.setContentView(lLL);
			LinearLayout lLL_Noti = new LinearLayout(this.getApplicationContext());
			lLL_Noti.setOrientation(LinearLayout.HORIZONTAL);
			// An alpha of 180 out of 255 makes the strip about 70% opaque black.
			lLL_Noti.setBackgroundColor(Color.argb(180, 0, 0, 0));
			lLL.addView(lLL_Noti, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tool_App.dp(40)));
	}

}
