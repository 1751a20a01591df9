/*
 * A list row that shows nothing and only takes up space. createView builds a horizontal
 * LinearLayout that fills the row width and adds one empty ScalableLayout with a base size of
 * aWidth by aHeight, so the row's size comes only from the constructor values.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.listview.listitem;

import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.obletra.android.scalablelayout.ScalableLayout;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.JMStructure;
import com.cyrerio.smtownnow.androidapp.ui.view.listview.CMListItemViewParent;

public class CMListItem_Margin extends CMListItemViewParent<CMListItem_Margin.ListItemData_Margin, LinearLayout>{

	void log(String pLog){
		JMLog.d("CMListItem_Margin] " + pLog); 
	}
	
	public static class ListItemData_Margin extends JMStructure{};

	public Class<ListItemData_Margin> getDataClass(){return ListItemData_Margin.class;}
	
	public float aWidth;
	public float aHeight;
	
	/**
	 * The default constructor gives a 0 by 0 base size.
	 */
	public CMListItem_Margin(){
		this(0, 0);
	}

	public CMListItem_Margin(float pWidth, float pHeight){
		aWidth = pWidth;
		aHeight = pHeight;
	}
	
	@Override
	public void createView() {
		setView(new LinearLayout(this.getMLActivity()));
		getView().setOrientation(LinearLayout.HORIZONTAL);

		getView().setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		getView().setPadding(0, 0, 0, 0);
		
		// The anonymous subclass only logs size changes and does not affect layout.
		ScalableLayout s = new ScalableLayout(this.getMLActivity(), aWidth, aHeight){
			protected void onSizeChanged(int w, int h, int oldw, int oldh) {
				CMListItem_Margin.this.log("createView onMLSizeChanged:" + w + "," + h);
			};
		};
		getView().addView(s, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Data is ignored, so rebinding never changes the row.
	 */
	@Override
	public void setData(ListItemData_Margin pData){
		
	}
	
}
