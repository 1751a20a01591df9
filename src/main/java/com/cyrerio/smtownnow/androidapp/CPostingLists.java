/*
 * Builds the home screen: a title bar over a ViewPager whose tab strip overlays the top of the
 * pages, with each page a pull-to-refresh grid of postings loaded page by page through
 * Manager_NowAPI. One page shows all postings and the other shows the followed stars' postings.
 * Each PostingList lives in mLists at the index equal to its E_PostingListType ordinal, which is
 * also its pager position. The adapter shows only lists that exist, so createWhenNull must build a
 * slot before that position can show anything, and building a slot also starts its first load.
 * Each list's doOnMore allows one request at a time through the list view's getting flag, groups
 * the results into rows of getColCount items, and hands the result to stopOnMore, which shows or
 * hides the shared error overlay and the slide menu. onRefreshContents passes hint-coded refreshes
 * to the title bar, the tabs and the lists; page changes save the tab and send Manager_GA screen
 * views and events.
 */
package com.cyrerio.smtownnow.androidapp;

import android.graphics.Color;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.lib.LSA;
import com.cyrerio.smtownnow.androidapp.lib.MLDefaultActivity;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.manager.Manager_GA;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Login;
import com.cyrerio.smtownnow.androidapp.manager.Manager_NowAPI;
import com.cyrerio.smtownnow.androidapp.manager.Manager_Pref;
import com.cyrerio.smtownnow.androidapp.structure.SNPush;
import com.cyrerio.smtownnow.androidapp.ui.view.MLFrameLayout;
import com.cyrerio.smtownnow.androidapp.ui.view.MLLinearLayout;
import com.cyrerio.smtownnow.androidapp.ui.view.listview.MLPullListView;
import com.cyrerio.smtownnow.androidapp.ui.view.listview.listitem.CMListItem_Margin;
import com.cyrerio.smtownnow.androidapp.ui.view.listview.listitem.CMListItem_Nows;
import com.cyrerio.smtownnow.androidapp.ui.view.specific.VSError;
import com.cyrerio.smtownnow.androidapp.ui.view.specific.VSPostingLists_Tab;
import com.cyrerio.smtownnow.androidapp.ui.view.specific.VSSplash;
import com.cyrerio.smtownnow.androidapp.ui.view.specific.VSTitleBar;

public final class CPostingLists extends MLContent {
    /**
     * The push is read only at the end of on0Create, to tag the launch event; null means the
     * screen was not opened from a push.
     */
    public CPostingLists(final SNPush sPush) {
        aPush = sPush;
    }

    /**
     * Used when the screen is opened without a push, so the launch is reported as by icon.
     */
    public CPostingLists() {
        this(null);
    }

    private static void log(final String sLog) {
        JMLog.e("CPostingList" + "] " + sLog);
    }

    @Override
    public void on0Create() {
        super.on0Create();
        // Runs before any list is created, so every list request is sent after the session cookies
        // are cleared.
        Tool_App.clearSessionCookies();

        log("LanguageISO:" + Tool_App.getLanguageISO());

        try {
            this.getMLActivity().getWindow().setFlags(1024, 1024);
            this.getMLActivity().getWindow().clearFlags(256);

            this.getMLActivity().setFinishActivityAnimation(android.R.anim.fade_in, android.R.anim.fade_out);

            // The wrapper stacks the main layout, the splash and the error overlay in the order
            // they are added, so each later view draws above the earlier ones.
            this.mFL_RootWrapper = new MLFrameLayout(this.getMLContent());
            this.getRoot().addView(this.mFL_RootWrapper.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            MLLinearLayout lMain = new MLLinearLayout(this.getMLContent(), MLLinearLayout.MLLinearLayout_Style.Vertical);
            this.mFL_RootWrapper.addView(lMain.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

            MLFrameLayout lFL_Main = new MLFrameLayout(this.getMLContent());

            // Sized by the enum, so index equals ordinal; every slot stays null until
            // createWhenNull fills it.
            this.mLists = new PostingList[E_PostingListType.values().length];

            // A tap on the title smooth-scrolls the current page's list up by a very large
            // distance over 500 ms. After the same delay it jumps to the first row after the
            // header, so the list ends exactly at the top even if the smooth scroll stopped short.
            // mVP is assigned a few lines below, within this same method.
            this.mTitleBar = new VSTitleBar(this) {
                @Override
                public void onClick_Title() {
                    CPostingLists.log("setScrollTop 1");

                    CPostingLists.this.mLists[CPostingLists.this.mVP.getCurrentItem()].mListView.getListView().smoothScrollBy(-1000000, 500);
                    CPostingLists.log("setScrollTop 2");
                    Tool_App.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            CPostingLists.log("setScrollTop 3");
                            CPostingLists.this.mLists[CPostingLists.this.mVP.getCurrentItem()].mListView.getListView().setSelectionAfterHeaderView();
                            CPostingLists.log("setScrollTop 4");
                        }
                    }, 500);
                }
            };

            this.mVP = new ViewPager(this.getMLActivity());

            // The tab view is given the pager so tab taps can move it; its touch time is later
            // compared in sendGAEvent.
            this.mVS_Tab = new VSPostingLists_Tab(this, this.mVP) {
            };

            lMain.addView(this.mTitleBar.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Weight 1 gives the pager frame all the height left below the title bar.
            lMain.addView(lFL_Main.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

            lFL_Main.addView(this.mVP, MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);
            // The tab strip sits on top of the pager in the same frame instead of above it. The
            // lists make up for this with a leading margin row and a progress-spinner offset
            // worked out from the tab height.
            lFL_Main.addView(this.mVS_Tab.getView(), MLFrameLayout.MLFrameLayout_LayoutType.HorMatch, (int) (55));

            // The off-screen limit equals the tab count, so no page is torn down while swiping
            // between tabs.
            this.mVP.setOffscreenPageLimit(this.mVS_Tab.getTabSize());
            this.mVP.setBackgroundColor(Color.argb(0x00, 0x00, 0x00, 0x00));

            // Records when a finger last went down on the pager. It returns false so the pager
            // still handles the swipe.
            this.mVP.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        CPostingLists.this.mVPTouch_Time = System.currentTimeMillis();
                    }
                    return false;
                }
            });

            this.mVP.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(final int sPos) {
                    CPostingLists.log("onPageSelected");

                    // Order matters: highlight the tab, save the index, make sure the list exists,
                    // then send analytics. The analytics step reads the list's last MyStar screen
                    // name from mLists.
                    CPostingLists.this.mVS_Tab.setSelected(sPos);

                    Manager_Pref.CPostingLists_Tab_LastSelectedTabIndex.set(sPos);
                    CPostingLists.log("onPageSelected: " + sPos + " mLists[]: " + CPostingLists.this.mLists[sPos]);

                    // The first visit to a page creates its list, which starts loading at once.
                    CPostingLists.this.createWhenNull(sPos);

                    CPostingLists.this.sendGAScreenView(CPostingLists.this.mVS_Tab.getSelectedPosition());
                    CPostingLists.this.sendGAEvent(CPostingLists.this.mVS_Tab.getSelectedPosition());
                }

                @Override
                public void onPageScrolled(final int sPos, final float sPositionOffset, final int sPositionOffsetPixels) {
                    CPostingLists.log("onPageScrolled");
                    return;
                }

                @Override
                public void onPageScrollStateChanged(final int sState) {
                    CPostingLists.log("onPageScrollStateChanged");
                    return;
                }
            });

            // The adapter hands out the PostingList views held in mLists. It does not create them;
            // createWhenNull does.
            this.mVP.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    // The page count follows the tab view, not the length of mLists.
                    return CPostingLists.this.mVS_Tab.getTabSize();
                }

                @Override
                public int getItemPosition(final Object object) {
                    // POSITION_NONE makes every notifyDataSetChanged re-instantiate all pages. A
                    // list created after its position was first instantiated (when the slot was
                    // still null) is then attached, and a list that replaced an older one takes
                    // its place.
                    return POSITION_NONE;
                }

                @Override
                public Object instantiateItem(final ViewGroup sPager, int sPos) {
                    CPostingLists.log("instantiateItem: " + sPos + " mLists[]: " + CPostingLists.this.mLists[sPos]);

                    // Stays null when the slot has not been created yet; isViewFromObject then
                    // matches no child, so the page stays blank until createWhenNull notifies the
                    // adapter.
                    Object lResult = null;

                    final PostingList lPM = CPostingLists.this.mLists[sPos];
                    if (lPM != null && lPM.getView() != null) {
                        // A re-instantiated page may already have its view attached, and Android
                        // refuses to add a view that has a parent, so the view is added only when
                        // it is detached.
                        if (lPM.getView().getParent() == null) {
                            CPostingLists.log("instantiateItem addView " + sPos);
                            sPager.addView(lPM.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        }

                        lResult = lPM.getView();
                    }

                    return lResult;
                }

                @Override
                public void destroyItem(final ViewGroup sPager, final int sPos, final Object object) {
                    // Only the view is detached; the PostingList stays in mLists, so its items and
                    // paging state come back when the page is instantiated again.
                    sPager.removeView((View) object);
                }

                @Override
                public boolean isViewFromObject(final View sView, final Object sObject) {
                    return (sView == sObject);
                }
            });

            // The splash is added after the main layout, so it covers the lists while they load.
            VSSplash lFL_Intro = new VSSplash(this.getMLContent());
            this.mFL_RootWrapper.addView(lFL_Intro.getView(), MLFrameLayout.MLFrameLayout_LayoutType.AllMatch);

            // The last selected tab is saved in onPageSelected, so the screen reopens on the tab
            // the user left.
            int lCurrentPos = Manager_Pref.CPostingLists_Tab_LastSelectedTabIndex.get();

            // The list is created before notifying the adapter and moving to the position, so
            // instantiateItem finds a view there.
            this.createWhenNull(lCurrentPos);

            this.mVP.getAdapter().notifyDataSetChanged();
            this.mVP.setCurrentItem(lCurrentPos);
            this.mVS_Tab.setSelected(lCurrentPos);

        } catch (Throwable e) {
            JMLog.ex(e);
        }

        // Refresh on the error overlay sends hint -200, which onRefreshContents handles by
        // refreshing every created list.
        this.mFL_Error = new VSError(this.getMLContent()) {
            @Override
            public void onRefresh() {
                CPostingLists.log("mFL_Error onRefresh");
                Tool_App.doRefreshContents(-200);
            }

            @Override
            public void onBack() {
                CPostingLists.this.getMLActivity().back();
            }
        };
        // Starts hidden; stopOnMore shows it when a list request returns null and hides it on any
        // non-null result.
        this.mFL_Error.setVisibility(View.GONE);
        this.mFL_RootWrapper.addView(this.mFL_Error.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.FILL));

        // The argument passed to Manager_Login.checkSignedIn, true, is not explained here.
        Manager_Login.checkSignedIn(true);

        GCMIntentService.setReceivePush(this.getMLActivity());


        // The launch event label is the push UUID and message joined by a dot; for example UUID 42
        // with message "Hi" gives "42.Hi".
        if (this.aPush == null) {
            Manager_GA.sendEvent("Launch", "ByIcon");
        } else {
            Manager_GA.sendEvent("Launch", "ByPush", String.format("%d.%s", this.aPush.mPushUUID, this.aPush.mMessage));
        }
    }

    /**
     * Position 0 always reports "/All". Other positions report the screen name last recorded by
     * that list's MyStar result, and send nothing while the list is missing or has not had a
     * result yet.
     */
    private void sendGAScreenView(final int Pos) {
        try {
            if (Pos == 0) {
                Manager_GA.sendScreenView("/All");

            } else {
                // Guards against a position whose list has not been created yet; the catch below
                // logs any other failure.
                if (CPostingLists.this.mLists != null && CPostingLists.this.mLists[Pos] != null) {
                    if (CPostingLists.this.mLists[Pos].mLastScreenName_MyStar != null) {
                        Manager_GA.sendScreenView(CPostingLists.this.mLists[Pos].mLastScreenName_MyStar);
                    }
                }
            }
        } catch (Throwable e) {
            JMLog.ex(e);

        }
    }

    /**
     * Classifies a page change as a swipe or a tab tap by comparing the latest touch times; the
     * later one wins. Example: tab touched at 1000 ms and pager at 1500 ms is a swipe, and landing
     * on position 0 is logged as a swipe from MyStar to All. With both times still -1 (no touch
     * yet) nothing is sent.
     */
    private void sendGAEvent(final int Pos) {
        if ((this.mVPTouch_Time == -1) && (this.mVS_Tab.getTouch_Time() == -1)) {

        } else {
            // If only the tab has been touched, mVPTouch_Time is still -1, which is below any real
            // time, so the event is counted as a tab tap.
            if (this.mVPTouch_Time > this.mVS_Tab.getTouch_Time()) {
                if (Pos == 0) {
                    log("onPageSelected Swipe_FromMyStarToAll");
                    Manager_GA.sendEvent("Home", "Swipe_FromMyStarToAll");

                } else {
                    log("onPageSelected Swipe_FromAllToMyStar");
                    Manager_GA.sendEvent("Home", "Swipe_FromAllToMyStar");

                }

            } else {
                if (Pos == 0) {
                    log("onPageSelected Tab_All");
                    Manager_GA.sendEvent("Home", "Tab_All");

                } else {
                    log("onPageSelected Tab_MyStar");
                    Manager_GA.sendEvent("Home", "Tab_MyStar");

                }

            }
        }
    }

    ;

    @Override
    public void on3Resume() {
        super.on3Resume();
        // Resends the current page's screen view each time the screen comes back, because
        // onPageSelected does not fire on resume.
        this.sendGAScreenView(this.mVP.getCurrentItem());
    }

    @Override
    public void onRefreshContents(final int sHint, final Object... sVargs) {
        super.onRefreshContents(sHint, sVargs);
        log("onRefreshContents " + sHint);

        try {
            // The title bar and tabs receive every hint, whether or not the switch below handles
            // it.
            if (this.mTitleBar != null) {
                this.mTitleBar.onRefreshContents(sHint, sVargs);
            }
            if (this.mVS_Tab != null) {
                this.mVS_Tab.onRefreshContents(sHint, sVargs);
            }

            // Hints -200, -100 and -101 refresh each list that already exists; refresh skips a
            // list that is mid-load. Hint 100 drops every list and builds a new one, which loads
            // at once. Any other hint only reaches the title bar and tabs.
            switch (sHint) {
                case -200:
                case -100:
                    log("onRefreshContents mLists:" + this.mLists);
                    if (this.mLists != null) {
                        for (final PostingList nl : this.mLists) {
                            log("onRefreshContents PostingList nl:" + nl);
                            if (nl != null) {
                                nl.refresh();
                            }
                        }
                    }

                    break;
                case 100:
                    if (this.mLists != null) {
                        for (int i = 0; i < this.mLists.length; i++) {
                            // Nulling the slot first forces createWhenNull to build a new list.
                            // Its notifyDataSetChanged, together with POSITION_NONE, swaps the new
                            // view in for the old one in the pager.
                            this.mLists[i] = null;
                            this.createWhenNull(i);
                        }
                    }
                    break;
                case -101:
                    log("onRefreshContents Logined IsLogined:" + Manager_Login.isLogined() + " mLists:" + this.mLists);
                    if (this.mLists != null) {
                        for (final PostingList nl : this.mLists) {
                            if (nl != null) {
                                nl.refresh();
                            }
                        }
                    }

                    break;
            }
        } catch (Throwable e) {
            // Failures are reported to Crashlytics instead of being rethrown, so one bad refresh
            // does not end the screen.
            Crashlytics.logException(e);
        }
    }

    ;

    /**
     * Does nothing for a position past mLists or a slot that is already filled. Otherwise it
     * builds the list for the enum constant at that ordinal, starts its first load and notifies
     * the adapter so the page picks up the new view. Example: position 1 builds the MyStar list.
     */
    private void createWhenNull(final int sPos) {
        if (this.mLists != null && sPos < this.mLists.length) {
            if (this.mLists[sPos] == null) {
                log("createWhenNull position:" + sPos);
                this.mLists[sPos] = new PostingList(this.getMLContent(), E_PostingListType.values()[sPos]) {
                };
                this.mLists[sPos].refresh();
                this.mVP.getAdapter().notifyDataSetChanged();
            }
        }
    }

    /**
     * Phones get 2 columns. Tablets get 4 when Tool_App.getDisplayOrientation returns 1 and 5
     * otherwise. Each result batch calls this again, so the row grouping follows the current
     * orientation.
     */
    public static int getColCount() {
        int lResult = 2;
        if (Tool_App.isTablet()) {
            if (Tool_App.getDisplayOrientation() == 1) {
                lResult = 4;
            } else {
                lResult = 5;
            }

        } else {
            lResult = 2;
        }

        return lResult;
    }

    public SNPush aPush = null;
    private VSTitleBar mTitleBar = null;
    private VSPostingLists_Tab mVS_Tab;

    /**
     * Null until on0Create; after that each slot is null or the list for the tab at that index.
     */
    private PostingList[] mLists = null;

    /**
     * -1 means the pager has not been touched yet; sendGAEvent treats that as older than any tab
     * touch.
     */
    private long mVPTouch_Time = -1;

    /* View */

    private ViewPager mVP;

    private MLFrameLayout mFL_RootWrapper;
    /**
     * Shared by both lists; whichever list finished a request last decides whether it is shown.
     */
    private VSError mFL_Error;

    /* PostingList */
    public enum E_PostingListType {
        All,
        MyStar
    }

    ;

    /**
     * One tab page: a pull-to-refresh list of posting rows, plus an empty-state panel on the
     * MyStar page. Paging state lives here, and the list view's getting flag keeps requests from
     * overlapping.
     */
    private abstract class PostingList extends MLFrameLayout {
        private E_PostingListType mType;
        protected MLPullListView mListView;

        /**
         * Caches the last spinner start offset so the offset is set again only when the tab height
         * or spinner size changes.
         */
        private int mLastStartOffset = -1;
        /**
         * The next page to request. It starts at 1, goes up after each result that has data, and
         * goes back to 1 on refresh.
         */
        private int mPage = 1;
        /**
         * 0 means not yet known. It is sent with every request and keeps the first maxSeq a result
         * returns until the next refresh.
         */
        private int mMaxSeq = 0;
        private EmptyMyStar mLLEmptyMyStar;
        /**
         * Set only by MyStar results; sendGAScreenView sends it again when this tab is selected or
         * the screen resumes.
         */
        private String mLastScreenName_MyStar = null;

        public PostingList(final MLContent sMLContent, final E_PostingListType sType) {
            super(sMLContent, MLFrameLayout_Style.Default);
            this.mType = sType;

            // The spinner starts where the tab strip's bottom edge meets the spinner's own height,
            // so it appears from behind the overlaid tabs, and it ends two diameters lower.
            // Example: tab height 150 and diameter 80 give start 70 and end 230.
            this.mListView = new MLPullListView(this.getMLContent()) {
                @Override
                protected void onMLMeasure(final int sWidth, final int sHeight) {
                    super.onMLMeasure(sWidth, sHeight);

                    int lStartOffset = CPostingLists.this.mVS_Tab.getView().getHeight() - PostingList.this.mListView.getView().getProgressCircleDiameter();

                    log("onMLMeasure 1 mVS_Tab.getView().getHeight():" + CPostingLists.this.mVS_Tab.getView().getHeight() + " progressCirckeDiameter:" + PostingList.this.mListView.getView().getProgressCircleDiameter());
                    log("onMLMeasure 2 mLastStartOffset:" + PostingList.this.mLastStartOffset + " lStartOffset:" + lStartOffset);

                    if (PostingList.this.mLastStartOffset != lStartOffset) {
                        PostingList.this.mLastStartOffset = lStartOffset;
                        PostingList.this.mListView.getView().setProgressViewOffset(false, PostingList.this.mLastStartOffset, PostingList.this.mLastStartOffset + (PostingList.this.mListView.getView().getProgressCircleDiameter() * 2));
                    }
                }
            };

            log("construct CMListItem_Nows.getTotalWidth(getColCount()):" + CMListItem_Nows.getTotalWidth(getColCount()));

            // The first row template is a margin item whose height adds a fixed 134 to
            // CMListItem_Nows.TotalMargin, so the first content row clears the tab strip. Each
            // load puts a ListItemData_Margin first in an empty list to use it.
            this.mListView.addCMListItem(new CMListItem_Margin(CMListItem_Nows.getTotalWidth(getColCount()), (float) (CMListItem_Nows.TotalMargin + 134f)));
            // The row template's column count is fixed here, while each result groups its items
            // with the count current at that moment.
            this.mListView.addCMListItem(new CMListItem_Nows(getColCount()));
            this.mListView.setNoMoreDataHeight(Tool_App.dp(10));
            this.mListView.getListView().setFadingEdgeLength(0);

            // Pulling down reloads from page 1.
            this.mListView.getView().setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    PostingList.this.doOnMore(true);
                }
            });
            // Reaching the last row loads the next page, unless a request is in flight or an
            // earlier result marked the end of the data.
            this.mListView.setOnLastItemVisibleListener(new MLPullListView.OnLastItemVisibleListener() {
                @Override
                public void onLastItemVisible() {
                    CPostingLists.log("onLastItemVisible 1");

                    if (PostingList.this.mListView.isGetting() == false && PostingList.this.mListView.getNoMoreData() == false) {
                        CPostingLists.log("onLastItemVisible 2");
                        PostingList.this.doOnMore(false);
                    }
                }
            });

            this.addView(this.mListView.getView(), MLFrameLayout_LayoutType.AllMatch);

            // Only the MyStar page has the empty panel. On the All page mLLEmptyMyStar stays null,
            // and only the MyStar result branch touches it.
            if (this.mType == E_PostingListType.MyStar) {
                this.mLLEmptyMyStar = new EmptyMyStar(this.getMLContent());
                this.mLLEmptyMyStar.getView().setOrientation(LinearLayout.VERTICAL);
                this.mLLEmptyMyStar.getView().setGravity(Gravity.CENTER_HORIZONTAL);
                this.addView(this.mLLEmptyMyStar.getView(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                this.mLLEmptyMyStar.setVisibility(View.GONE);
            }
        }

        /**
         * Skips the reload while a request is in flight, so a refresh during loading is dropped
         * rather than queued.
         */
        public void refresh() {
            log("refresh isGetting:" + this.mListView.isGetting());
            if (this.mListView.isGetting() == false) {
                this.doOnMore(true);
            }
        }

        private int getPageSize() {
            // Tablets request 100 items per page and phones 20.
            return Tool_App.isTablet() ? (100) : (20);
        }

        /* More */
        private void stopOnMore(final Manager_NowAPI.MainListResult sResult) {
            log("stopOnMore pResult:" + sResult);

            if (sResult == null) {
                this.mListView.setNoMoreData();
                CPostingLists.this.mFL_Error.setVisibility(View.VISIBLE);
                ((MLDefaultActivity) this.getMLActivity()).setSlideMenuShowable(false);

            } else {
                // mPage has already been incremented when the result had data. Example: a result
                // with totalPage 1 after loading page 1 leaves mPage at 2, so paging stops.
                if (this.mPage >= sResult.totalPage) {
                    this.mListView.setNoMoreData();
                }

                CPostingLists.this.mFL_Error.setVisibility(View.GONE);
                ((MLDefaultActivity) this.getMLActivity()).setSlideMenuShowable(true);
            }

            // Always clears the in-flight flag, on failure as well, so the next pull or scroll can
            // load again.
            this.mListView.gettingEnd();
        }

        public void doOnMore(final boolean sIsRefresh) {
            log("doOnMore pIsRefresh:" + sIsRefresh + " isGetting:" + this.mListView.isGetting() + " mType:" + this.mType);

            // This flag is the only guard against overlapping requests; gettingStart sets it and
            // stopOnMore clears it.
            if (this.mListView.isGetting() == false) {
                this.mListView.gettingStart();
                if (sIsRefresh) {
                    // A refresh restarts at page 1 and clears mMaxSeq, so the first result of the
                    // new load sets it again.
                    this.mPage = 1;
                    this.mMaxSeq = 0;

                    // lDiameter is only written to the log below.
                    int lDiameter = this.mListView.getView().getProgressCircleDiameter() == 0 ? (int) (CPostingLists.this.mVS_Tab.getView().getHeight() * 0.85) : (this.mListView.getView().getProgressCircleDiameter());

                    log("doOnMore getProgressCircleDiameter:" + this.mListView.getView().getProgressCircleDiameter() + " mVS_Tab.getHeight:" + CPostingLists.this.mVS_Tab.getView().getHeight() + " lDiameter:" + lDiameter);

                    // The spinner shows for refresh loads only; loading further pages at the
                    // bottom does not show it.
                    this.mListView.getView().setRefreshing(true);
                }

                if (this.mType == E_PostingListType.All) {
                    // The page, page size and maxSeq are taken now, when the request is built; the
                    // callback changes them only after the reply arrives.
                    final Manager_NowAPI.NowApi<Manager_NowAPI.MainListResult> lNowapi = Manager_NowAPI.getMainList(this.mPage, this.getPageSize(), this.mMaxSeq);
                    lNowapi.setOnListener_Result(new Manager_NowAPI.OnNowAPIListener_Result<Manager_NowAPI.MainListResult>() {
                        @Override
                        public void onResult(final Manager_NowAPI.MainListResult sResult) {
                            log("onResult " + sResult);

                            // Old rows are cleared only when the reply arrives, so they stay
                            // visible during a reload. A refresh that fails still empties the
                            // list.
                            if (sIsRefresh) {
                                PostingList.this.mListView.clear();
                            }

                            if (sResult != null && sResult.Lists != null) {

                                int lColCount = getColCount();
                                CMListItem_Nows.CyreRioNowMains lData = null;
                                // An empty list first gets the margin row that clears the overlaid
                                // tabs.
                                if (PostingList.this.mListView.getItemCount() <= 0) {
                                    PostingList.this.mListView.addItem(new CMListItem_Margin.ListItemData_Margin());
                                }

                                log("onResult " + sResult + " " + sResult.Lists.length);

                                // Items are grouped into rows of lColCount. Example: 5 items and 2
                                // columns give rows [0,1], [2,3] and [4]; the short last row is
                                // added by the last-index check.
                                for (int i = 0; i < sResult.Lists.length; i++) {
                                    if (i % lColCount == 0) {
                                        lData = new CMListItem_Nows.CyreRioNowMains();
                                    }

                                    if (lData != null) {
                                        final Manager_NowAPI.CyreRioNowMainList mList = sResult.Lists[i];

                                        log("onResult " + i + " TID:" + mList.TID + " Subject:" + mList.Subject + " ContentType:" + mList.ContentType);
                                        lData.mNows.add(mList);

                                        if (lData.mNows.size() >= lColCount || i == sResult.Lists.length - 1) {
                                            if (lData.mNows.size() > 0) {
                                                log("onResult addItem " + lData.mNows.size());
                                                PostingList.this.mListView.addItem(lData);
                                            }
                                        }
                                    }
                                }

                                log("maxSeq:" + sResult.maxSeq);

                                // Only the first maxSeq after a refresh is kept, so later pages
                                // send the same value.
                                if (PostingList.this.mMaxSeq <= 0) {
                                    PostingList.this.mMaxSeq = sResult.maxSeq;
                                }

                                // The page moves on only when the result had a list; a non-null
                                // result without one leaves mPage unchanged.
                                ++PostingList.this.mPage;
                            }

                            PostingList.this.stopOnMore(sResult);
                        }
                    });
                    lNowapi.start();
                } else {
                    log("MyStarList] islogined : " + Manager_Login.isLogined());

                    // Same flow as the All branch, but against the MyStar endpoint, with the
                    // server's message string choosing an empty state.
                    final Manager_NowAPI.NowApi<Manager_NowAPI.MainListResult> lNowapi = Manager_NowAPI.getMyStarList(this.mPage, this.getPageSize(), this.mMaxSeq);
                    lNowapi.setOnListener_Result(new Manager_NowAPI.OnNowAPIListener_Result<Manager_NowAPI.MainListResult>() {
                        @Override
                        public void onResult(final Manager_NowAPI.MainListResult sResult) {
                            log("onResult " + sResult);

                            if (sIsRefresh) {
                                PostingList.this.mListView.clear();
                            }

                            if (sResult != null && sResult.Lists != null) {
                                // "no_follow" shows panel case 1. "unauthorize" shows case 0 and
                                // stops paging. "no_content" shows case 2. Any other message shows
                                // the grid. Each branch records its screen name and sends it at
                                // once.
                                if (sResult.messages != null && sResult.messages.equals("no_follow")) {
                                    log("onResult no_follow ");
                                    PostingList.this.mLastScreenName_MyStar = "/MyStar/NoMyStar";
                                    Manager_GA.sendScreenView(PostingList.this.mLastScreenName_MyStar);

                                    PostingList.this.mLLEmptyMyStar.setVisibility(View.VISIBLE);
                                    PostingList.this.mLLEmptyMyStar.setEmpty(1);
                                    PostingList.this.mListView.setVisibility(View.GONE);

                                } else if (sResult.messages != null && sResult.messages.equals("unauthorize")) {
                                    PostingList.this.mLastScreenName_MyStar = "/MyStar/SignIn";
                                    Manager_GA.sendScreenView(PostingList.this.mLastScreenName_MyStar);

                                    PostingList.this.mLLEmptyMyStar.setVisibility(View.VISIBLE);
                                    PostingList.this.mListView.setVisibility(View.GONE);
                                    PostingList.this.mLLEmptyMyStar.setEmpty(0);
                                    // Marks the end of the data so scrolling cannot ask for more
                                    // pages while signed out.
                                    PostingList.this.mListView.setNoMoreData();
                                    PostingList.this.mListView.gettingEnd();

                                } else if (sResult.messages != null && sResult.messages.equals("no_content")) {
                                    PostingList.this.mLastScreenName_MyStar = "/MyStar/NoNews";
                                    Manager_GA.sendScreenView(PostingList.this.mLastScreenName_MyStar);

                                    PostingList.this.mLLEmptyMyStar.setVisibility(View.VISIBLE);
                                    PostingList.this.mLLEmptyMyStar.setEmpty(2);
                                    PostingList.this.mListView.setVisibility(View.GONE);

                                } else {
                                    PostingList.this.mLastScreenName_MyStar = "/MyStar";
                                    Manager_GA.sendScreenView(PostingList.this.mLastScreenName_MyStar);

                                    // Hides any empty panel left by an earlier result, since a
                                    // later refresh can go from empty to having content.
                                    PostingList.this.mLLEmptyMyStar.setVisibility(View.GONE);
                                    PostingList.this.mListView.setVisibility(View.VISIBLE);

                                    // Same row grouping as the All branch; see the example there.
                                    int lColCount = getColCount();
                                    CMListItem_Nows.CyreRioNowMains lData = null;
                                    if (PostingList.this.mListView.getItemCount() <= 0) {
                                        PostingList.this.mListView.addItem(new CMListItem_Margin.ListItemData_Margin());
                                    }

                                    log("onResult " + sResult + " " + sResult.Lists.length);

                                    for (int i = 0; i < sResult.Lists.length; i++) {
                                        if (i % lColCount == 0) {
                                            lData = new CMListItem_Nows.CyreRioNowMains();
                                        }

                                        if (lData != null) {
                                            final Manager_NowAPI.CyreRioNowMainList mList = sResult.Lists[i];

                                            log("onResult " + i + " TID:" + mList.TID + " Subject:" + mList.Subject + " ContentType:" + mList.ContentType);
                                            lData.mNows.add(mList);

                                            if (lData.mNows.size() >= lColCount || i == sResult.Lists.length - 1) {
                                                if (lData.mNows.size() > 0) {
                                                    log("onResult addItem " + lData.mNows.size());
                                                    PostingList.this.mListView.addItem(lData);
                                                }
                                            }
                                        }
                                    }
                                }

                                // As in the All branch, the first maxSeq is kept and the page
                                // moves on only when Lists was present.
                                if (PostingList.this.mMaxSeq <= 0) {
                                    PostingList.this.mMaxSeq = sResult.maxSeq;
                                }

                                ++PostingList.this.mPage;
                            }

                            PostingList.this.stopOnMore(sResult);
                        }
                    });
                    lNowapi.start();
                }
            }
        }

        /* MyStar */
        private class EmptyMyStar extends MLLinearLayout {
            TextView mTV1;
            TextView mTV2;
            Button mBTMyStar;

            public EmptyMyStar(final MLContent sMLContent) {
                super(sMLContent, MLLinearLayout_Style.Vertical);

                this.mTV1 = new TextView(this.getMLActivity());

                this.mTV1.setPadding(Tool_App.dp(20), Tool_App.dp(110), Tool_App.dp(20), 0);

                this.mTV1.setGravity(Gravity.CENTER_HORIZONTAL);
                this.mTV1.setTextColor(Color.parseColor("#646464"));
                // The size is given in pixels from a dp conversion, so the text scales with screen
                // density.
                this.mTV1.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(18));
                this.addView(this.mTV1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                this.mTV2 = new TextView(this.getMLActivity());
                this.mTV2.setPadding(Tool_App.dp(20), Tool_App.dp(15), Tool_App.dp(20), Tool_App.dp(40));
                this.mTV2.setGravity(Gravity.CENTER_HORIZONTAL);
                this.mTV2.setTextColor(Color.parseColor("#858585"));
                this.mTV2.setTextSize(TypedValue.COMPLEX_UNIT_PX, Tool_App.dp(15));
                this.addView(this.mTV2, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                this.mBTMyStar = new Button(this.getMLActivity());
                this.mBTMyStar.setTextColor(Color.WHITE);
                this.mBTMyStar.setBackgroundColor(Color.parseColor("#FFF9567C"));
                this.addView(this.mBTMyStar, new LinearLayout.LayoutParams(Tool_App.dp(110), ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            // 0: not signed in, 1: no followed stars, 2: no news from followed stars
            public void setEmpty(final int sCase) {
                // An unknown case leaves the previous texts and listener in place; until the first
                // call the button has no text and no listener.
                switch (sCase) {
                    case 0: {
                        this.mBTMyStar.setOnClickListener(this.mBTLoginListener);
                        this.mTV1.setText(LSA.postinglists.mystar_available_sign.get());
                        this.mTV2.setText(LSA.postinglists.mystar_please_sign.get());
                        this.mBTMyStar.setText(LSA.postinglists.sign_in.get());
                        break;
                    }
                    case 1: {
                        this.mBTMyStar.setOnClickListener(this.mBTNoMyStarListener);
                        this.mTV1.setText(LSA.postinglists.mystar_does_not_exist.get());
                        this.mTV2.setText(LSA.postinglists.please_setup_mystar.get());
                        this.mBTMyStar.setText(LSA.postinglists.list_of_artists.get());
                        break;
                    }
                    case 2: {
                        this.mBTMyStar.setOnClickListener(this.mBTNoDataListener);
                        this.mTV1.setText(LSA.postinglists.no_mystar_news.get());
                        this.mTV2.setText(LSA.postinglists.please_wait_mystar.get());
                        this.mBTMyStar.setText(LSA.postinglists.list_of_artists.get());
                        break;
                    }
                }
            }

            /**
             * Field initializers run before the constructor body, so every listener exists by the
             * time setEmpty can be called.
             */
            View.OnClickListener mBTLoginListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the sign-in screen through Manager_Login.
                    Manager_Login.openSignIn((MLDefaultActivity) EmptyMyStar.this.getMLActivity());

                }
            };

            View.OnClickListener mBTNoMyStarListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cases 1 and 2 both open the artist-selection page through CPage.openUrl.
                    CPage.openUrl((MLDefaultActivity) EmptyMyStar.this.getMLActivity(), "http://portal.example/m/Favorite/SetArtists", false);
                }
            };

            View.OnClickListener mBTNoDataListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CPage.openUrl((MLDefaultActivity) EmptyMyStar.this.getMLActivity(), "http://portal.example/m/Favorite/SetArtists", false);
                }
            };
        }
    }

    /**
     * Key handling, back handling and destroy all pass straight to MLContent without changes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean onPressed_Back() {
        return super.onPressed_Back();
    }

    @Override
    public void on9Destroy() {
        super.on9Destroy();
    }
}
