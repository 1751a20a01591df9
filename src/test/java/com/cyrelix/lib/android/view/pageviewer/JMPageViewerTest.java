/*
 * Shows the abstract page viewer and composer working together through minimal subclasses. The
 * Composer reports its five pages from a posted task on load, creates one small bitmap per page on
 * request and records its click and destroy calls. The Viewer maps flings to page moves and draws
 * the current page's bitmap over its whole area. The test makes the flip view visible, turns three
 * pages with fast swipes, then checks which bitmaps are kept, which one is drawn, and that a tap
 * reaches the composer before destroy.
 */
package com.cyrelix.lib.android.view.pageviewer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.android.Test_AndroidApp;
import com.cyrelix.lib.android.ml.MLActivity;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.view.gallery.JMGalleryTest;
import com.cyrerio.smtownnow.androidapp.Test_Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The page viewer with its composer, as a caller writes them: a composer of five pages, each drawn as a
 * bitmap, and a viewer that turns one page a fling and draws the current page's bitmap.
 */
@RunWith(RobolectricTestRunner.class)
public class JMPageViewerTest {

    static class Elem extends JMPageComposer_PageElem__Parent<View> {
        Elem(MLContent pContent) {
            super(pContent);
        }
    }

    static class Page extends JMPageComposer_Page__Parent<View, Elem> {
        Page(MLContent pContent) {
            super(pContent);
            // Each page gets a plain View and one element, the least a page holds here.
            setView(new View(pContent.getMLActivity()));
            getElems().add(new Elem(pContent));
        }
    }

    static class Composer extends JMPageComposer__Parent<Page> {
        Page[] mPages = new Page[5];
        Bitmap[] mBitmaps = new Bitmap[5];
        Vector<String> mCalls = new Vector<String>();

        Composer(MLContent pContent) {
            super(pContent);
            for (int i = 0; i < mPages.length; i++) mPages[i] = new Page(pContent);
        }

        @Override
        public void load(final JMPageViewer__Parent<?> pPageViewer) {
            // The parent's load runs first; the compute callbacks run later from the handler, so
            // the viewer gets its pages asynchronously.
            super.load(pPageViewer);
            JMProject_AndroidApp.getHandler().post(new Runnable() {
                public void run() {
                    for (Page aPage : mPages) {
                        // Each page gets a start call and then an end call, and onComputeEnd
                        // follows only after all five pages.
                        pPageViewer.onComputePage_Start(aPage);
                        pPageViewer.onComputePage_End(aPage);
                    }
                    pPageViewer.onComputeEnd();
                }
            });
        }

        public int getPage_Count() {
            return mPages.length;
        }

        public Page getPage(int pPageIndex) {
            return mPages[pPageIndex];
        }

        public Bitmap createPageBitmap(int pPageIndex) {
            // Kept per index so the test can see which pages have bitmaps and which of them were
            // recycled.
            mBitmaps[pPageIndex] = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            return mBitmaps[pPageIndex];
        }

        public void destroy() {
            mCalls.add("destroy");
        }

        public void onPressed(int pPageIndex, MotionEvent pEvent) {
        }

        public boolean onClick(int pPageIndex, MotionEvent pEvent) {
            mCalls.add("click " + pPageIndex);
            // Returns true, taking the click as handled.
            return true;
        }

        public void onLongClick(int pPageIndex, MotionEvent pEvent) {
        }

        public void onTouchUp(int pPageIndex, MotionEvent pEvent) {
        }
    }

    static class Viewer extends JMPageViewer__Parent<Composer> {
        Viewer(MLContent pContent) {
            super(pContent, new Composer(pContent));
        }

        protected void onFling(float pVelocityX, float pVelocityY) {
            // A leftward fling (negative x velocity) calls movePage_Backward unless on the last
            // page, and a rightward one calls movePage_Forward unless on page 0; the test expects
            // the leftward ones to raise the page index.
            if (pVelocityX < 0 && getPage_Current() < getPage_Count() - 1) movePage_Backward();
            if (pVelocityX > 0 && getPage_Current() > 0) movePage_Forward();
        }

        protected void doDraw(Canvas pCanvas) {
            Rect aRect = new Rect(0, 0, getWidth(), getHeight());
            // Source and destination are both the view's full area.
            doDraw_Bitmap(pCanvas, getPage_Current(), aRect, aRect);
        }

        protected void onTouchUp() {
        }

        protected void onScroll(float pDistanceX, float pDistanceY) {
        }

        protected void onSizeChanged(int pW, int pH, int pOldW, int pOldH) {
        }

        protected void calculateCurrentX() {
        }
    }

    /** A canvas that keeps the last bitmap drawn on it. */
    static class Drawn extends Canvas {
        Bitmap mBitmap;

        @Override
        public void drawBitmap(Bitmap pBitmap, Rect pSrc, Rect pDst, Paint pPaint) {
            mBitmap = pBitmap;
        }
    }

    @Test
    public void theViewerTurnsPagesOnFlingsDrawsTheCurrentOneAndKeepsOnlyItsNeighboursBitmaps() throws Exception {
        Test_AndroidApp.init();
        MLActivity aActivity = Robolectric.buildActivity(MLActivity.class).setup().get();
        MLContent aContent = aActivity.getMLContent();
        final Viewer vViewer = new Viewer(aContent);
        final Composer aComposer = vViewer.getPageComposer();
        aContent.getRoot().addView(vViewer.getView(), new LinearLayout.LayoutParams(300, 200));
        // what the system does once the window shows (Robolectric's window stays GONE)
        vViewer.getFlipView().dispatchWindowVisibilityChanged(View.VISIBLE);
        assertTrue(Test_Host.idleUntil(() -> aComposer.mBitmaps[2] != null));

        View vFlip = vViewer.getFlipView();
        // Three gestures, each 200 px leftwards in 20 ms, fast enough to be flings, with down
        // times 1000, 2000 and 3000 so each is its own gesture.
        for (int i = 0; i < 3; i++) {
            long aDown = 1000 * (i + 1);
            JMGalleryTest.touch(vFlip, aDown, aDown, MotionEvent.ACTION_DOWN, 250);
            JMGalleryTest.touch(vFlip, aDown, aDown + 10, MotionEvent.ACTION_MOVE, 150);
            JMGalleryTest.touch(vFlip, aDown, aDown + 20, MotionEvent.ACTION_UP, 50);
        }
        // The three flings end on page 3.
        assertEquals(3, vViewer.getPage_Current());
        // On page 3, page 0's bitmap is expected to be recycled, page 4's to be made and page 2's
        // to be kept.
        assertTrue(Test_Host.idleUntil(() -> aComposer.mBitmaps[0].isRecycled() && aComposer.mBitmaps[4] != null
                && !aComposer.mBitmaps[2].isRecycled()));
        Drawn aDrawn = new Drawn();
        vFlip.draw(aDrawn);
        // The drawn bitmap is the current page's.
        assertSame(aComposer.mBitmaps[3], aDrawn.mBitmap);

        // A 50 ms tap without moving, taken as a click on page 3, comes before destroy, and both
        // land in mCalls in that order.
        JMGalleryTest.touch(vFlip, 5000, 5000, MotionEvent.ACTION_DOWN, 150);
        JMGalleryTest.touch(vFlip, 5000, 5050, MotionEvent.ACTION_UP, 150);
        vViewer.destroy();
        assertEquals("[click 3, destroy]", aComposer.mCalls.toString());
    }
}
