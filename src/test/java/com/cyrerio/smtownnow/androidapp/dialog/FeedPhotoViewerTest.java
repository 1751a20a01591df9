/*
 * Exercises the photo grid's full-screen viewer through real taps and touches. grid() starts the
 * app and waits for the grid's first page, and open() taps a cell and returns the pager of the
 * Photo_Popup_dialog it shows. shown() and caption() find the page that fills the pager by its
 * scroll offset. swipe() and doubleTap() feed timed MotionEvents while the main looper's clock
 * moves on, and imageLoaded() plays Fresco's completion callback so that zooming has an image size
 * to work with.
 */
package com.cyrerio.smtownnow.androidapp.dialog;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.activity.StartTest;
import com.cyrerio.smtownnow.androidapp.fragment.FeedPagingTest;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import me.relex.photodraweeview.PhotoDraweeView;

import static com.cyrerio.smtownnow.androidapp.activity.FeedTabsTest.settle;
import static com.cyrerio.smtownnow.androidapp.fragment.FeedHomeTest.assertOpensWebView;
import static com.cyrerio.smtownnow.androidapp.fragment.FeedHomeTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo grid and its viewer: opened on the tapped photo; left/right, swipe, zoom holding the paging, caption, close. */
@RunWith(RobolectricTestRunner.class)
public class FeedPhotoViewerTest {

    @Before
    public void startServer() throws Exception {
        Test_Host.startServer();
    }

    static RecyclerView grid() throws Exception {
        // Main_Activity keeps all five pages loaded, so the photo page's grid exists without
        // paging to it.
        RecyclerView aGrid = StartTest.startFromLauncher().findViewById(R.id.f_photo_rv_recycler);
        assertTrue(Test_Host.idleUntil(() -> aGrid.getAdapter().getItemCount() == 11));   // 10 and the footer
        return aGrid;
    }

    static ViewPager open(RecyclerView aGrid, int aPosition) throws Exception {
        row(aGrid, aPosition).performClick();
        // Runs the main looper once, which shows the dialog the click asked for.
        Test_Host.idleUntil(() -> true);
        Dialog aDialog = ShadowDialog.getLatestDialog();
        assertTrue(aDialog instanceof Photo_Popup_dialog && aDialog.isShowing());
        return aDialog.findViewById(R.id.d_photopopup_vp_pager);
    }

    /** The page the viewer shows. */
    static View shown(ViewPager aPager) {
        // ViewPager keeps neighbouring pages as children too, so the page shown is the child whose
        // left edge equals the scroll offset: with scrollX at 3240, the child laid out at 3240.
        for (int i = 0; i < aPager.getChildCount(); i++)
            if (aPager.getChildAt(i).getLeft() == aPager.getScrollX())
                return aPager.getChildAt(i);
        // Mid-scroll no child lines up, so this is only called after settle().
        throw new AssertionError("no page at " + aPager.getScrollX());
    }

    static String caption(ViewPager aPager) {
        return ((TextView) shown(aPager).findViewById(R.id.h_photo_popup_tv_content)).getText().toString();
    }

    /** A finger across the view by aDx pixels. */
    static void swipe(View aView, float aDx) {
        long aDown = SystemClock.uptimeMillis();
        float aX = aView.getWidth() / 2f, aY = aView.getHeight() / 2f;
        // Every event of the gesture shares the same down time, and metaState is 0.
        aView.dispatchTouchEvent(MotionEvent.obtain(aDown, aDown, MotionEvent.ACTION_DOWN, aX, aY, 0));
        for (int i = 1; i <= 10; i++) {
            // Advancing the clock 16 ms per step gives the events rising times, so the pager can
            // measure a finger speed; aDx is split into ten equal steps, for example -600 px as
            // ten steps of -60.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            aView.dispatchTouchEvent(MotionEvent.obtain(aDown, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, aX + aDx * i / 10, aY, 0));
        }
        aView.dispatchTouchEvent(MotionEvent.obtain(aDown, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, aX + aDx, aY, 0));
        // Lets the pager's snap to a page finish before its position is read.
        settle(aView);
    }

    static void doubleTap(View aView) {
        float aX = aView.getWidth() / 2f, aY = aView.getHeight() / 2f;
        // Two taps, each with 50 ms gaps, well inside the platform's double-tap timeout; the final
        // 500 ms lets the zoom run.
        for (int i = 0; i < 2; i++) {
            long aDown = SystemClock.uptimeMillis();
            aView.dispatchTouchEvent(MotionEvent.obtain(aDown, aDown, MotionEvent.ACTION_DOWN, aX, aY, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            aView.dispatchTouchEvent(MotionEvent.obtain(aDown, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, aX, aY, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * The image pipeline's part: Fresco's decoder can't decode under Robolectric's bitmaps (and the window never
     * becomes visible there), so the controller's listener hears of the 720 x 720 photo as the pipeline would tell it.
     */
    @SuppressWarnings("unchecked")
    static void imageLoaded(PhotoDraweeView aImage) throws Exception {
        // getControllerListener isn't public, so reflection reaches the listener set on the view's
        // controller.
        java.lang.reflect.Method aGet = AbstractDraweeController.class.getDeclaredMethod("getControllerListener");
        aGet.setAccessible(true);
        ((ControllerListener<ImageInfo>) aGet.invoke(aImage.getController())).onFinalImageSet("photo", new ImageInfo() {
            @Override public int getWidth() { return 720; }
            @Override public int getHeight() { return 720; }
            @Override public QualityInfo getQualityInfo() { return ImmutableQualityInfo.FULL_QUALITY; }
            @Override public Map<String, Object> getExtras() { return Collections.emptyMap(); }
        }, null);
        // Runs what the listener posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theViewerPagesZoomsOpensTheCaptionAndCloses() throws Exception {
        RecyclerView aGrid = grid();
        ViewPager aPager = open(aGrid, 2);
        // The viewer opens on the tapped cell, position 2.
        assertEquals(2, aPager.getCurrentItem());
        assertEquals("Coda stage", caption(aPager));

        View aDialog = aPager.getRootView();
        aDialog.findViewById(R.id.d_photopopup_iv_right).performClick();
        settle(aPager);
        assertEquals("Daylight fan sign", caption(aPager));
        // A tap turns ButterKnife's clicks off until the main looper runs again, so the looper
        // runs once here before the next tap.
        Test_Host.idleUntil(() -> true);
        aDialog.findViewById(R.id.d_photopopup_iv_left).performClick();
        settle(aPager);
        assertEquals("Coda stage", caption(aPager));

        // A finger moving 0.6 of the width to the left passes the half-way point, so the pager
        // goes on to the next page, 3.
        swipe(aPager, -aPager.getWidth() * 0.6f);
        assertEquals(3, aPager.getCurrentItem());
        assertEquals("Daylight fan sign", caption(aPager));

        // zoomed in, the caption hides and a swipe pans the photo instead of paging; zoomed out, paging goes on
        PhotoDraweeView aImage = shown(aPager).findViewById(R.id.h_photo_popup_pv_image);
        // Without an image size the double tap has nothing to zoom.
        imageLoaded(aImage);
        doubleTap(aImage);
        assertEquals(View.GONE, shown(aPager).findViewById(R.id.h_photo_popup_tv_content).getVisibility());
        // Zoomed in, the same swipe pans the photo, so the page stays 3.
        swipe(aPager, -aPager.getWidth() * 0.6f);
        assertEquals(3, aPager.getCurrentItem());
        doubleTap(aImage);
        assertEquals(View.VISIBLE, shown(aPager).findViewById(R.id.h_photo_popup_tv_content).getVisibility());
        swipe(aPager, -aPager.getWidth() * 0.6f);
        // Zoomed back out, the swipe pages on to 4.
        assertEquals(4, aPager.getCurrentItem());

        shown(aPager).findViewById(R.id.h_photo_popup_tv_content).performClick();
        // Tapping the caption must open the page for /article/17.
        assertOpensWebView("/article/17", "/article/17");

        aDialog.findViewById(R.id.d_photopopup_v_close).performClick();
        // Runs the main looper so the close takes effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theViewerNeverShowsTheMorePlaceholderOfTheGrid() throws Exception {
        RecyclerView aGrid = grid();
        ViewPager aPager = open(aGrid, 9);   // the last photo, the grid's footer after it
        // Ten pages although the grid has eleven items, because the footer is not a page.
        assertEquals(10, aPager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, aPager.getRootView().findViewById(R.id.d_photopopup_iv_right).getVisibility());
        // Swiping left from the last page has nowhere to go, so the pager stays on 9.
        swipe(aPager, -aPager.getWidth() * 0.6f);
        assertEquals(9, aPager.getCurrentItem());
        assertEquals("Echo Park press event", caption(aPager));

        // the grid's next page: the viewer then holds all twelve
        aPager.getRootView().findViewById(R.id.d_photopopup_v_close).performClick();
        // Loads the grid's next page through FeedPagingTest.tapMore before the viewer is opened
        // again.
        FeedPagingTest.tapMore(aGrid, 12);
        aPager = open(aGrid, 11);
        // Opened again, the viewer holds all twelve photos from the grid, the last at position 11.
        assertEquals(12, aPager.getAdapter().getCount());
        assertEquals("Blue Nine concert", caption(aPager));
    }
}
