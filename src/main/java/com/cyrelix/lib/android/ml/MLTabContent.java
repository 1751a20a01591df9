/*
 * Hosts a set of tabs, each holding a stack of contents, and routes selection, lifecycle, key and
 * refresh events to them. Subclasses call setTabSize to build the tab buttons and addTab to append
 * MLTab objects. setCurrentTabIndex then pauses the top content of the old tab, checks the
 * matching button and refreshes the new tab. Menu and back presses go first to the top content of
 * the current tab, and deployment reports are counted so the parent container hears once all tabs
 * have loaded.
 */
package com.cyrelix.lib.android.ml;

import android.widget.FrameLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMVector;

import java.lang.reflect.Array;

/**
 * MLTabContent는 MLContent를 상속받은 클래스로, MLTab을 관리한다.
 */
public abstract class MLTabContent<T extends MLTabButton> extends MLContent
{	
	private FrameLayout mContentLayout = null;
	private T[] mTabButtons = null;

    FrameLayout getContentLayout()
    {
        return mContentLayout;
    }

    public void setContentLayout(FrameLayout pFrameLayout)
    {
        mContentLayout = pFrameLayout;
    }

    @SuppressWarnings("unchecked")
    protected void setTabSize(int pSize, Class<T> pTabButtonClass)
    {
        // Array.newInstance is used because a generic T[] cannot be created directly; each of the
        // pSize buttons comes from a public constructor taking MLContent, and any reflection
        // failure is rethrown as an unchecked exception.
        mTabButtons = (T[])Array.newInstance(pTabButtonClass, pSize);

        try
        {
            for(int i = 0; i < mTabButtons.length; i++)
            {
                mTabButtons[i] = pTabButtonClass.getConstructor(MLContent.class).newInstance(getMLContent());
            }
        }
        catch(Exception ex)
        {
            throw new IllegalStateException(ex);
        }
    }

    protected T getTabButton(int pIndex)
    {
        return mTabButtons[pIndex];
    }

	protected JMVector<MLTab> mTabs = new JMVector<MLTab>();

	public JMVector<MLTab> getTabs()
	{
		return mTabs;
	}

	/**
	 * 탭을 추가한다.
	 * @param pContent 추가할 Content.
	 */
	protected void addTab(MLContent pContent)
	{
		try
		{
			// If building the MLTab throws, the error is logged, this content goes back and a
			// toast is shown instead of the error propagating.
			mTabs.add(new MLTab(this, pContent));
		}
		catch(Throwable th)
		{
			JMLog.ex(th);
			back();
			JMProject_AndroidApp.toast("비정상적인 오류가 발생하였습니다.");
		}
	}

	/**
	 * -1 means no tab is selected, so getCurrentTab returns null and onShow with Down hands off to
	 * the parent.
	 */
	protected int mCurrentTabIndex = -1;

	public int getCurrentTabIndex()
	{
		return mCurrentTabIndex;
	}

	public void setCurrentTabIndex(int pCurrentTabIndex)
	{
		if(mCurrentTabIndex != pCurrentTabIndex)
		{
			// The old tab's top content is paused only when the old index is in range and that
			// tab's stack is not empty.
			if(mCurrentTabIndex >= 0 && mCurrentTabIndex < mTabs.size() && mTabs.get(mCurrentTabIndex).getContentStack().size() > 0)
			{
				
				if(mTabs.get(mCurrentTabIndex) != null)
				{
	        		if(mTabs.get(mCurrentTabIndex).getContentStack() != null)
	        		{
	    				if(mTabs.get(mCurrentTabIndex).getContentStack().lastElement() != null)
	    				{
	    					mTabs.get(mCurrentTabIndex).getContentStack().lastElement().on7Pause();
	    				}
	        		}
	            }
			}

			mCurrentTabIndex = pCurrentTabIndex;

            // The loop runs over mTabButtons, so setTabSize must already have run, and button i
            // stands for tab i; for example, selecting 1 of 3 unchecks buttons 0 and 2, checks 1
            // and refreshes tab 1 with direction New.
            for(int i = 0; i < mTabButtons.length; i++)
            {
                getTabButton(i).setChecked(i == mCurrentTabIndex);

                if(i == mCurrentTabIndex)
                {
                    mTabs.get(mCurrentTabIndex).refreshContent(MLTab.MLContentDirection.New);
                }
            }
		}
	}

	@Override
	public void onRefreshContents(int pRefreshContent, Object... pVargs)
	{
		super.onRefreshContents(pRefreshContent, pVargs);

		// The code -100 reaches this content but is not forwarded to the tabs.
		if(pRefreshContent != -100)
		{
			for(MLTab mcTab : mTabs)
			{
				mcTab.onRefreshContents(pRefreshContent, pVargs);
			}
		}
	}

	@Override
	public void onShow(E_OnShowDirection pDirection, JMVector<String> pSettled)
	{
		switch(pDirection)
		{
		// When a tab is selected, Down is passed to that tab; otherwise this content settles the
		// title bar itself and turns the walk upward to the parent.
		case Down:
			if(mCurrentTabIndex > -1)
			{
				getCurrentTab().onShow(pDirection, pSettled);
			}
			else
			{
				settleTitleBar(pSettled);
				getParentContainer().onShow(MLContent.E_OnShowDirection.Up, pSettled);
			}
			break;

		case Up:
			settleTitleBar(pSettled);
			getParentContainer().onShow(pDirection, pSettled);
			break;
		}
	}

	private int mLoadedSize = 0;
	protected boolean isAllTabLoaded()
	{
		// The count is compared with the tab count, so with no tabs this is true at once.
		return mLoadedSize >= mTabs.size();
	}

	public void onChildTabDeployed(MLTab pTab)
	{
		mLoadedSize++;

		if(isAllTabLoaded())
		{
			getParentContainer().onChildContentDeployed(this);
		}
	}

	protected MLTab getCurrentTab()
	{
		return mCurrentTabIndex < mTabs.size() && mCurrentTabIndex >= 0 ? mTabs.get(mCurrentTabIndex) : null;
	}

	@Override
	public boolean onPressed_Menu()
	{
		boolean result = false;
		MLTab currentTab = getCurrentTab();

		if(currentTab == null)
		{
			result = false;
		}
		else if(currentTab.getContentStack().size() > 0 && currentTab.getContentStack().lastElement().onPressed_Menu()){ result = true; }
		else { result = super.onPressed_Menu(); }

		return result;
	}

	@Override
	public boolean onPressed_Back()
	{
		// A press goes first to the current tab's top content; if that does not consume it, a
		// stack of two or more steps back within the tab, and only a single-content tab passes the
		// press to the superclass.
		boolean result = false;
		MLTab currentTab = getCurrentTab();

		if(currentTab == null)
		{
			result = false;
		}
		else if(currentTab.getContentStack().size() > 0 && currentTab.getContentStack().lastElement().onPressed_Back()){ result = true; }
		else if(currentTab.getContentStack().size() > 1) { currentTab.refreshContent(MLTab.MLContentDirection.Back); result = true; }
		else { result = super.onPressed_Back(); }

		return result;
	}

	boolean isShowingTab(MLTab pJMTab)
	{
		// Returns true only for the selected tab, and only while this content itself is showing.
		return getCurrentTabIndex() >= 0 && isShowing() && pJMTab.equals(getCurrentTab());
	}

	@Override
	public void on0Create()
	{
		super.on0Create();
	}

	@Override
	public void on2Start()
	{
		super.on2Start();

		// Start reaches every content in every tab's stack, while resume and pause reach only the
		// current tab's top content.
		for(int i = 0; i < mTabs.size(); i++)
		{
			JMVector<MLContent> cs = mTabs.get(i).getContentStack();

			for(int j = 0; j < cs.size(); j++)
			{
				cs.get(j).on2Start();
			}
		}
	}

	@Override
	public void on3Resume()
	{
		super.on3Resume();

		if(getCurrentTab() != null && getCurrentTab().getContentStack().size() > 0)
		{
			if(getCurrentTab().getContentStack().size() > 0)
			{
				getCurrentTab().getContentStack().lastElement().on3Resume();
			}
		}
	}

	@Override
	public void on7Pause()
	{
		// Children pause before this content, the reverse of on3Resume where this content resumes
		// first.
		if(getCurrentTab() != null && getCurrentTab().getContentStack().size() > 0)
		{
			if(getCurrentTab().getContentStack().size() > 0)
			{
				getCurrentTab().getContentStack().lastElement().on7Pause();
			}
		}

		super.on7Pause();
	}

	@Override
	public void on8Stop()
	{
		// Stop, and destroy below, reach all children before the superclass runs, the reverse of
		// the order in on2Start.
		for(int i = 0; i < mTabs.size(); i++)
		{
			JMVector<MLContent> cs = mTabs.get(i).getContentStack();

			for(int j = 0; j < cs.size(); j++)
			{
				cs.get(j).on8Stop();
			}
		}

		super.on8Stop();
	}

	@Override
	public void on9Destroy()
	{
		for(int i = 0; i < mTabs.size(); i++)
		{
			JMVector<MLContent> cs = mTabs.get(i).getContentStack();

			for(int j = 0; j < cs.size(); j++)
			{
				cs.get(j).on9Destroy();
			}
		}

		super.on9Destroy();
	}

	@Override
	public void onKeyboardChanged(boolean pShown)
	{
		super.onKeyboardChanged(pShown);

		for(int i = 0; i < mTabs.size(); i++)
		{
			JMVector<MLContent> cs = mTabs.get(i).getContentStack();

			for(int j = 0; j < cs.size(); j++)
			{
				cs.get(j).onKeyboardChanged(pShown);
			}
		}
	}
}
