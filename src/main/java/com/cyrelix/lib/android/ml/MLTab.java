/*
 * Keeps one tab's stack of MLContent and shows its top content in the tab content's FrameLayout,
 * hiding every other child. startContent pushes a new content after pausing the current top. back
 * pops the top while more than one remain; otherwise it passes the back to the tab content. Views
 * of lower contents stay in the layout while hidden, so showing one again brings it forward and
 * resumes it instead of adding it.
 */
package com.cyrelix.lib.android.ml;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

/**
 * A tab of MLTabContent: its own stack of contents, shown in the tab content's content layout.
 */
public class MLTab implements IMLContentContainer
{
	public enum MLContentDirection
	{
		New,
		Back;
	}

	private MLTabContent<?> mTabContent;
	private JMVector<MLContent> mContentStack = new JMVector<MLContent>();

	public MLTab(MLTabContent<?> pTabContent, MLContent pContent) throws Throwable
	{
		mTabContent = pTabContent;
		mContentStack.add(MLContent.createContent(this, pContent));
		pContent.startLoad();
	}

	public JMVector<MLContent> getContentStack()
	{
		return mContentStack;
	}

	public void refreshContent(MLContentDirection pDirection)
	{
		FrameLayout vLayout = mTabContent.getContentLayout();

		// Back removes the top content's view and runs its pause, stop and destroy steps before
		// dropping it. The bottom content is never removed here.
		if(pDirection == MLContentDirection.Back && mContentStack.size() > 1)
		{
			MLContent lContent = mContentStack.lastElement();
			vLayout.removeView(lContent.getRootContainer());
			lContent.on7Pause();
			lContent.on8Stop();
			lContent.on9Destroy();
			mContentStack.removeElement(lContent);
		}

		for(int i = 0; i < vLayout.getChildCount(); i++)
		{
			vLayout.getChildAt(i).setVisibility(View.GONE);
		}

		// The top is read after the possible pop, so on Back it is the content underneath, whose
		// view is already a child.
		MLContent lContent = mContentStack.lastElement();
		if(vLayout.indexOfChild(lContent.getRootContainer()) >= 0)
		{
			// shown again (Back, or its tab chosen again): it was paused when it was hidden
			vLayout.bringChildToFront(lContent.getRootContainer());
			lContent.on3Resume();
		}
		else
		{
			vLayout.addView(lContent.getRootContainer(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		lContent.getRootContainer().setVisibility(View.VISIBLE);
		lContent.onShow(MLContent.E_OnShowDirection.Down, new JMVector<String>());
	}

	@Override
	public void startContent(MLContent pStartContent)
	{
		try
		{
			MLContent lContent = MLContent.createContent(this, pStartContent);
			lContent.startLoad();
			// The new content is created and loaded before the current top is paused. A failure in
			// createContent or startLoad is therefore logged and leaves the stack and the shown
			// content unchanged.
			mContentStack.lastElement().on7Pause();
			mContentStack.add(lContent);
			refreshContent(MLContentDirection.New);
		}
		catch(Throwable e)
		{
			JMLog.ex(e);
		}
	}

	@Override
	public void back()
	{
		if(mContentStack.size() > 1)
		{
			refreshContent(MLContentDirection.Back);
		}
		else
		{
			mTabContent.back();
		}
	}

	@Override
	public void onChildContentDeployed(MLContent pStartedContent)
	{
		// Only the bottom content of the stack reports its deployment up to the tab content.
		if(mContentStack.indexOf(pStartedContent) == 0)
		{
			mTabContent.onChildTabDeployed(this);
		}
	}

	@Override
	public boolean isShowing(MLContent pContent)
	{
		return mTabContent.isShowingTab(this) && mContentStack.lastElement() == pContent;
	}

	@Override
	public MLActivity getMLActivity()
	{
		return mTabContent.getMLActivity();
	}

	@Override
	public void setTitleBar(MLTitleBar pTitleBar)
	{
		mTabContent.getParentContainer().setTitleBar(pTitleBar);
	}

	@Override
	public MLContent getParentMLContent()
	{
		return mTabContent;
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		for(MLContent lContent : mContentStack)
		{
			lContent.onRefreshContents(pRefreshContent, pVargs);
		}
	}

	public void onShow(MLContent.E_OnShowDirection pDirection, JMVector<String> pSettled)
	{
		// Down passes the show to the top content; any other direction goes up to the tab content.
		if(pDirection == MLContent.E_OnShowDirection.Down)
		{
			mContentStack.lastElement().onShow(pDirection, pSettled);
		}
		else
		{
			mTabContent.onShow(pDirection, pSettled);
		}
	}
}
