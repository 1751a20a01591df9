/*
 * Shows a two-tab bar, all and mystar, and keeps it in step with a ViewPager: clicking a tab moves
 * the pager to that page, and setSelected moves the pager and disables the chosen tab. The bar's
 * width in scale units follows CMListItem_Nows.getTotalWidth for the current column count. The
 * constructor and onRefreshContents lay out both tabs with the same formulas from that width.
 * Touch-down times on the tab labels are recorded for getTouch_Time.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.specific;

import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obletra.android.scalablelayout.ScalableLayout;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.CPostingLists;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.LSA;
import com.cyrerio.smtownnow.androidapp.ui.view.MLLinearLayout;
import com.cyrerio.smtownnow.androidapp.ui.view.listview.listitem.CMListItem_Nows;

public class VSPostingLists_Tab extends MLLinearLayout {
	void log(String pLog) {
		JMLog.d("VSPostingLists_Tab] " + pLog);
	}

	/**
	 * The index in this array equals the pager page that tab selects.
	 */
	private View[] mTabs = new View[2];

	/**
	 * Empty hook, called from the root layout's onSizeChanged.
	 */
	public void onMLSizeChanged(int w, int h) {
	}

	private ScalableLayout mSL_Root;
	private ScalableLayout mSL_Tab1;
	private ImageView mIV_Tab1Left;
	private ImageView mIV_Tab1Center;
	private TextView mTVTab1;
	private ScalableLayout mSL_Tab2;
	private ImageView mIV_Tab2Center;
	private ImageView mIV_Tab2Right;
	private TextView mTVTab2;
	private View mTabBG;

	/**
	 * Stays -1 until a tab label first receives a touch down.
	 */
	private long mTabTouch_Time = -1;
	private ViewPager mVP;

	public VSPostingLists_Tab(MLContent pMLContent, ViewPager pVP) {
		super(pMLContent, MLLinearLayout.MLLinearLayout_Style.Horizontal);
		this.mVP = pVP;

		log("construct CMListItem_Nows.getTotalWidth:" + CMListItem_Nows.getTotalWidth(CPostingLists.getColCount()));
		// The root's scale size is the list's total width by 134; its onSizeChanged forwards to
		// onMLSizeChanged.
		this.mSL_Root = new ScalableLayout(super.getMLActivity(), 
				CMListItem_Nows.getTotalWidth(CPostingLists.getColCount()), 134f) {
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				VSPostingLists_Tab.this.onMLSizeChanged(w, h);
				VSPostingLists_Tab.this.log("construct onMLSizeChanged:" + w + "," + h);
			}
		};
		this.mSL_Root.setBackgroundResource(R.drawable.vspostinglists_tab_bg);
		super.addView(this.mSL_Root, 
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		log("construct mSL_Root.getScaleWidth:" + mSL_Root.getScaleWidth() + " mSL_Root.getScaleHeight:" + mSL_Root.getScaleHeight());

		// Tab 1
		this.mSL_Tab1 = new ScalableLayout(super.getMLActivity(), 
				(this.mSL_Root.getScaleWidth() - 200) / 2f + 7, 89f) {
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				VSPostingLists_Tab.this.log("mSL_Tab1 onSizeChanged w:" + w + " h:" + h);
			}
		};
		
		// With root width W, tab 1 is (W - 200) / 2 + 7 wide at x = 100, and tab 2 is (W - 200) /
		// 2 wide at x = its width + 100. For W = 1000, tab 1 spans 100 to 507 and tab 2 spans 500
		// to 900. So tab 1 overlaps tab 2 by 7 units, and 100 units stay free at each side.
		this.mSL_Root.addView(this.mSL_Tab1, 100f, 15f, this.mSL_Tab1.getScaleWidth(), this.mSL_Tab1.getScaleHeight());

		log("construct mSL_Tab1.getScaleWidth:" + mSL_Tab1.getScaleWidth() + " mSL_Tab1.getScaleHeight:" + mSL_Tab1.getScaleHeight());

		// Tab 1 is a 16-unit left cap plus a center piece that fills the rest of its width.
		this.mIV_Tab1Left = this.mSL_Tab1.addNewImageView(
		super.getMLActivity().getResources().getDrawable(R.drawable.vspostinglists_tab_drawablestatelist_left),
		0f, 0f, 16f, 89f, true);
		this.mIV_Tab1Center = this.mSL_Tab1.addNewImageView(
		super.getMLActivity().getResources().getDrawable(R.drawable.vspostinglists_tab_drawablestatelist_center),
		16f, 0f, this.mSL_Tab1.getScaleWidth() - 16f, 89f, true);

		// The label is (W - 200) / 2 wide, 7 units narrower than tab 1, with text size 40.
		this.mTVTab1 = this.mSL_Tab1.addNewTextView(LSA.tab.all.get(), 40f,
		0f, 0f, (this.mSL_Root.getScaleWidth() - 200) / 2f, 89f, true);
		this.mTVTab1.setGravity(Gravity.CENTER);
		this.mTVTab1.setTextColor(super.getMLActivity().getResources().getColorStateList(R.drawable.vspostinglists_textview_colorstatelist_gray_light));
		// Records when a finger goes down on the label. Returning false leaves the event
		// unconsumed, so the touch can still reach the tab's click handling.
		this.mTVTab1.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mTabTouch_Time = System.currentTimeMillis();
				}
				return false;
			}
		});

		// Tab 2
		this.mSL_Tab2 = new ScalableLayout(super.getMLActivity(), (this.mSL_Root.getScaleWidth() - 200) / 2f, 89f) {
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				VSPostingLists_Tab.this.log("mSL_Tab2 onSizeChanged w:" + w + " h:" + h);
			}
		};
		this.mSL_Root.addView(this.mSL_Tab2, this.mSL_Tab2.getScaleWidth() + 100f, 15f, this.mSL_Tab2.getScaleWidth(), this.mSL_Tab2.getScaleHeight());

		log("construct mSL_Tab2.getScaleWidth:" + mSL_Tab2.getScaleWidth() + " mSL_Tab2.getScaleHeight:" + mSL_Tab2.getScaleHeight());

		// Tab 2 mirrors tab 1: a center piece from 0 to width - 16, and a 16-unit right cap at the
		// end.
		this.mIV_Tab2Right = this.mSL_Tab2.addNewImageView(
		super.getMLActivity().getResources().getDrawable(R.drawable.vspostinglists_tab_drawablestatelist_right),
		this.mSL_Tab2.getScaleWidth() - 16f, 0f, 16f, 89f, true);
		this.mIV_Tab2Center = this.mSL_Tab2.addNewImageView(
		super.getMLActivity().getResources().getDrawable(R.drawable.vspostinglists_tab_drawablestatelist_center),
		0f, 0f, this.mSL_Tab2.getScaleWidth() - 16f, 89f, true);

		this.mTVTab2 = this.mSL_Tab2.addNewTextView(LSA.tab.mystar.get(), 40f,
		0f, 0f,
				(this.mSL_Root.getScaleWidth() - 200) / 2f, 89f, true);
		this.mTVTab2.setGravity(Gravity.CENTER);
		this.mTVTab2.setTextColor(super.getMLActivity().getResources().getColorStateList(R.drawable.vspostinglists_textview_colorstatelist_gray_light));
		this.mTVTab2.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					mTabTouch_Time = System.currentTimeMillis();
				}
				return false;
			}
		});

		this.mTabs[0] = this.mSL_Tab1;
		this.mTabs[1] = this.mSL_Tab2;

		// Clicking a tab only moves the pager; enabled states change in setSelected.
		this.mTabs[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				log("onClick 0");
				VSPostingLists_Tab.this.mVP.setCurrentItem(0);
			}
		});
		this.mTabs[1].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				log("onClick 1");
				VSPostingLists_Tab.this.mVP.setCurrentItem(1);
			}
		});
	}
	
	public long getTouch_Time() {
		return mTabTouch_Time;
	}

	/**
	 * Disables the tab at position and enables the other. A disabled tab does not fire its click
	 * listener, so the current tab ignores clicks. A position outside 0..1 leaves both tabs
	 * enabled.
	 */
	public void setSelected(int position) {
		this.mVP.setCurrentItem(position);
		for (int i = 0; i < this.mTabs.length; i++) {
			this.mTabs[i].setEnabled(i != position);
		}
	}

	/**
	 * Fixed at 2, matching the length of mTabs.
	 */
	public int getTabSize() {
		return 2;
	}

	public void onRefreshContents(int pRefreshContent, Object... pVargs) {
		log("onRefreshContents " + pRefreshContent);
		// Codes -200, -101, -100 and 100 all re-run the layout from the current column count; any
		// other code is ignored.
		switch (pRefreshContent) {
		
		case -200:
		case -101:
		case -100:
		case 100: {
			// Uses the same formulas as the constructor, so a new column count resizes the root
			// and moves both tabs, their labels and their images to match. The root width must be
			// set first, because every other size here is derived from it.
			this.mSL_Root.setScaleWidth(CMListItem_Nows.getTotalWidth(CPostingLists.getColCount()));
			this.mSL_Tab1.setScaleWidth((this.mSL_Root.getScaleWidth() - 200) / 2f + 7);
			this.mSL_Tab2.setScaleWidth((this.mSL_Root.getScaleWidth() - 200) / 2f);
			this.mSL_Root.moveChildView(this.mSL_Tab1, 100f, 15f, this.mSL_Tab1.getScaleWidth(), this.mSL_Tab1.getScaleHeight());
			this.mSL_Root.moveChildView(this.mSL_Tab2, this.mSL_Tab2.getScaleWidth() + 100f, 15f, this.mSL_Tab2.getScaleWidth(), this.mSL_Tab2.getScaleHeight());

			this.mSL_Tab1.moveChildView(this.mTVTab1, 0f, 0f, (this.mSL_Root.getScaleWidth() - 200) / 2f, 89f);
			this.mSL_Tab1.moveChildView(this.mIV_Tab1Left, 0f, 0f, 16f, 89f);
			this.mSL_Tab1.moveChildView(this.mIV_Tab1Center, 16f, 0f, this.mSL_Tab1.getScaleWidth() - 16f, 89f);

			this.mSL_Tab2.moveChildView(this.mTVTab2, 0f, 0f, (this.mSL_Root.getScaleWidth() - 200) / 2f, 89f);
			this.mSL_Tab2.moveChildView(this.mIV_Tab2Center, 0f, 0f, this.mSL_Tab2.getScaleWidth() - 16f, 89f);
			this.mSL_Tab2.moveChildView(this.mIV_Tab2Right, this.mSL_Tab2.getScaleWidth() - 16f, 0f, 16f, 89f);
			// Asks for a new layout pass so the moved children are placed again.
			this.mSL_Root.requestLayout();
			break;
		}
	
	}
	}

	/**
	 * Reads the page from the pager, so it also reflects page changes that did not go through
	 * setSelected.
	 */
	public int getSelectedPosition() {
		return mVP.getCurrentItem();
	}
}
