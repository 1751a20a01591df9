/*
 * Host for MLContent screens. It starts child content and goes back, is told when a child is
 * deployed, and exposes its activity, parent content and title bar. It also receives refresh and
 * show callbacks.
 */
package com.cyrelix.lib.android.ml;

import com.cyrelix.lib.core.structure.util.JMVector;

public interface IMLContentContainer {
	public void startContent(MLContent pStartContent);
	public void back();
	public void onChildContentDeployed(MLContent pStartedContent);

	public boolean isShowing(MLContent pCommand);
	public MLActivity getMLActivity();
	public void setTitleBar(MLTitleBar pTitleBar);
	public MLContent getParentMLContent();
	public void onRefreshContents(int pContainerType, Object... pParams);
	public void onShow(MLContent.E_OnShowDirection pOnShowDirection, JMVector<String> pCommandPath);
}
