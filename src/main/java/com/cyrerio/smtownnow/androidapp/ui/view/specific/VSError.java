/*
 * Builds a full-screen error view on a FrameLayout with a dark background: a centered block of
 * pictures and text, and a bottom row with a back button and a refresh button. Subclasses decide
 * what the buttons do by implementing onBack and onRefresh, which the buttons' click listeners
 * call. All views are built in the constructor.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.specific;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obletra.android.scalablelayout.ScalableLayout;
import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.LSA;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

public abstract class VSError extends MLCommonView<FrameLayout> {

	/**
	 * Public so callers can reach the back button after construction; the refresh button is kept
	 * only as a local.
	 */
	public Button mBTN_Back;

	public abstract void onBack();

	public abstract void onRefresh();

	public VSError(MLContent pMLContent) {
		super(pMLContent);

		super.setView(new FrameLayout(super.getMLActivity()));
		// The background is the gray rgb 35, 35, 35.
		super.getView().setBackgroundColor(Color.rgb(0x23, 0x23, 0x23));

		// Scale units are 640 by 280. Each of the three images is centered on x = 320; for
		// example, 238 + 164 / 2 = 320.
		ScalableLayout lSL_Main = new ScalableLayout(super.getMLActivity(), 640, 280);
		lSL_Main.addNewImageView(R.drawable.img_sorry, 238f, 0f, 164f, 125f);
		lSL_Main.addNewImageView(R.drawable.img_sorry_text_01, 252f, 180f, 136f, 48f);
		lSL_Main.addNewImageView(R.drawable.img_sorry_text_02, 195f, 250f, 250f, 18f);

		FrameLayout.LayoutParams fllp = null;
		// The block is centered vertically and stretched across the width, with 10 dp above and
		// below.
		fllp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL);
		fllp.topMargin = Tool_App.dp(10);
		fllp.bottomMargin = Tool_App.dp(10);
		super.getView().addView(lSL_Main, fllp);

		LinearLayout lLL_Buttons = new LinearLayout(super.getMLActivity());

		this.mBTN_Back = new Button(super.getMLActivity());
		this.mBTN_Back.setText(LSA.error.back.get());
		this.mBTN_Back.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
		this.mBTN_Back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pV) {
				VSError.this.onBack();
			}
		});
		// Both buttons are 50 dp high with equal weight 1.0, so they share the row equally.
		lLL_Buttons.addView(this.mBTN_Back,
		new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Tool_App.dp(50), 1.0f));

		Button lBTN_Refresh = new Button(super.getMLActivity());
		lBTN_Refresh.setText(LSA.error.refresh.get());
		lBTN_Refresh.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
		lBTN_Refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pV) {
				VSError.this.onRefresh();
			}
		});
		lLL_Buttons.addView(lBTN_Refresh,
		new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, Tool_App.dp(50), 1.0f));

		// The button row sits at the bottom with a 5 dp margin on every side. It is added after
		// the image block, so where they overlap it is drawn on top.
		fllp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
		fllp.leftMargin = Tool_App.dp(5);
		fllp.topMargin = Tool_App.dp(5);
		fllp.rightMargin = Tool_App.dp(5);
		fllp.bottomMargin = Tool_App.dp(5);
		super.getView().addView(lLL_Buttons, fllp);

	}
}
