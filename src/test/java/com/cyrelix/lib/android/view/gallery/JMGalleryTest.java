/*
 * Lays out each gallery at a fixed size inside a FrameLayout, then feeds it synthetic
 * MotionEvents. It checks the index the gallery centres, the listeners it fires and the bitmaps it
 * draws. All gestures share one event clock that only moves forward. Drawn records drawBitmap
 * calls so the draw order can be asserted, and bitmaps makes pictures of different widths so each
 * one can be told apart. The galleries move on their own after a gesture, so the tests wait with
 * sleeps or Test_Host.idleUntil before asserting.
 */
package com.cyrelix.lib.android.view.gallery;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.Test_AndroidApp;
import com.cyrelix.lib.core.structure.util.JMTable;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.smtownnow.androidapp.Test_Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The galleries: each laid out in an Activity, tapped, dragged and flung as a finger would, and drawn. */
@RunWith(RobolectricTestRunner.class)
public class JMGalleryTest {

    Activity mActivity;
    /**
     * This is the event clock in ms; each gesture moves it on by at least 1000 ms, so consecutive
     * gestures are far apart in time.
     */
    long mTime = 1000;

    @Before
    public void init() {
        Test_AndroidApp.init();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A canvas that keeps the bitmaps drawn on it, in order. */
    static class Drawn extends Canvas {
        /**
         * Only the Matrix overload is recorded; bitmaps drawn through other overloads are not
         * kept.
         */
        Vector<Bitmap> mBitmaps = new Vector<Bitmap>();

        @Override
        public void drawBitmap(Bitmap pBitmap, Matrix pMatrix, Paint pPaint) {
            mBitmaps.add(pBitmap);
        }
    }

    static JMVector<Bitmap> bitmaps(int aCount) {
        JMVector<Bitmap> aBitmaps = new JMVector<Bitmap>();
        // Widths of 20, 21, 22 … keep the bitmaps distinct, while assertSame checks identity
        // regardless.
        for (int i = 0; i < aCount; i++) aBitmaps.add(Bitmap.createBitmap(20 + i, 20, Bitmap.Config.ARGB_8888));
        return aBitmaps;
    }

    void show(View vGallery, int aWidth, int aHeight) throws Exception {
        FrameLayout vRoot = new FrameLayout(mActivity);
        vRoot.addView(vGallery, new ViewGroup.LayoutParams(aWidth, aHeight));
        mActivity.setContentView(vRoot);
        // Waits until layout has given the gallery the requested width. Only the width is checked,
        // so a WRAP_CONTENT height also works.
        Test_Host.idleUntil(() -> vGallery.getWidth() == aWidth);
    }

    /** A finger down at aFromX, moved in steps to aToX (quickly when aFling), and up. */
    void swipe(View vGallery, float aFromX, float aToX, boolean aFling) {
        // All events of one gesture share the same down time, as the platform's events do.
        long aDown = mTime;
        touch(vGallery, aDown, mTime, MotionEvent.ACTION_DOWN, aFromX);
        for (int i = 1; i <= 5; i++) {
            // A fling makes five moves 10 ms apart, a drag 100 ms apart. From 400 to 40 the steps
            // land at 328, 256, 184, 112 and 40.
            mTime += aFling ? 10 : 100;
            touch(vGallery, aDown, mTime, MotionEvent.ACTION_MOVE, aFromX + (aToX - aFromX) * i / 5);
        }
        // A last move at the end point comes after 10 ms, or for a drag after a 500 ms pause, so
        // the finger is at rest when lifted.
        mTime += aFling ? 10 : 500;
        touch(vGallery, aDown, mTime, MotionEvent.ACTION_MOVE, aToX);
        touch(vGallery, aDown, mTime, MotionEvent.ACTION_UP, aToX);
        mTime += 1000;
    }

    void tap(View vGallery, float aX) {
        touch(vGallery, mTime, mTime, MotionEvent.ACTION_DOWN, aX);
        // Down and up are 50 ms apart at the same x.
        touch(vGallery, mTime, mTime + 50, MotionEvent.ACTION_UP, aX);
        mTime += 1000;
    }

    /** A finger's event at aX, halfway down the view. */
    public static void touch(View vView, long aDownTime, long aTime, int aAction, float aX) {
        MotionEvent aEvent = MotionEvent.obtain(aDownTime, aTime, aAction, aX, vView.getHeight() / 2f, 0);
        vView.dispatchTouchEvent(aEvent);
        // Returns the event to MotionEvent's pool. Dispatch has already returned, so the view is
        // done with the event.
        aEvent.recycle();
    }

    @Test
    public void theFoldingFlowCentresWhatIsTappedOrFlungAndDrawsTheCentreOnTop() throws Exception {
        final JMGallery_FoldingFlow vFlow = new JMGallery_FoldingFlow(mActivity);
        show(vFlow, 480, 110);
        // Six slots are given a 10 × 10 placeholder and filled one by one below.
        vFlow.setBitmapSize(6, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        JMVector<Bitmap> aBitmaps = bitmaps(6);
        for (int i = 0; i < 6; i++) vFlow.setBitmap(i, aBitmaps.get(i));
        final Vector<View> aClicked = new Vector<View>();
        vFlow.setCenterViewOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                aClicked.add(v);
            }
        });
        Thread.sleep(1000); // setBitmapSize centres the first picture after 500 ms

        // x = 320 lies right of the centre 240 of the 480-wide view, and picture 2 must become the
        // centre.
        tap(vFlow, 320);
        // Waiting for both thread fields to be null means the centring has finished and the index
        // is final.
        Test_Host.idleUntil(() -> vFlow.mCenteringThread == null && vFlow.mCalculatingThread == null);
        assertEquals(2, vFlow.getCenterViewIDX());
        Drawn aDrawn = new Drawn();
        vFlow.draw(aDrawn);
        // All six pictures are drawn, the centre one last so it lies on top.
        assertEquals(6, aDrawn.mBitmaps.size());
        assertSame(aBitmaps.get(2), aDrawn.mBitmaps.lastElement());

        // A fast leftward fling from 400 to 40 must carry the flow to the last picture, index 5.
        swipe(vFlow, 400, 40, true);
        Test_Host.idleUntil(() -> vFlow.mCenteringThread == null && vFlow.mCalculatingThread == null);
        assertEquals(5, vFlow.getCenterViewIDX());
        // Neither the off-centre tap nor the fling counts as a click on the centre view; the tap
        // at the middle x = 240 below does.
        assertEquals(0, aClicked.size());
        tap(vFlow, 240);
        assertEquals(1, aClicked.size());
    }

    @Test
    public void theOverlappingGallerySettlesOnTheNextPictureAfterADragAndReportsTaps() throws Exception {
        final JMGallery_Overlapping vGallery = new JMGallery_Overlapping(mActivity, bitmaps(3));
        // Only the width is fixed here; the gallery picks its own height, which must be 270 for a
        // width of 480.
        show(vGallery, 480, ViewGroup.LayoutParams.WRAP_CONTENT);
        assertEquals(270, vGallery.getHeight());
        final Vector<Integer> aClicked = new Vector<Integer>();
        vGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                aClicked.add(position);
            }
        });
        // A tap at the middle reports item 0. The slow drag from 400 to 100 then moves on one
        // picture, and after 1200 ms the same tap reports item 1.
        tap(vGallery, 240);
        swipe(vGallery, 400, 100, false);
        Thread.sleep(1200);
        tap(vGallery, 240);
        vGallery.destroy();
        assertEquals("[0, 1]", aClicked.toString());
    }

    @Test
    public void theTranslatingFlowReportsTheItemItSettlesOn() throws Exception {
        final JMGallery_TranslatingFlow vFlow = new JMGallery_TranslatingFlow(mActivity, bitmaps(5));
        show(vFlow, 480, 110);
        final Vector<Integer> aSelected = new Vector<Integer>();
        vFlow.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (Looper.myLooper() == Looper.getMainLooper()) aSelected.add(position);   // views change on the main thread only
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        Thread.sleep(1000); // the constructor centres the first picture after 500 ms
        // A tap at 440, near the right edge, must settle on item 2.
        tap(vFlow, 440);
        // Selection is reported later, so the test waits until the listener has added something.
        Test_Host.idleUntil(() -> !aSelected.isEmpty());
        assertEquals("[2]", aSelected.toString());
        assertEquals(2, vFlow.getCenterViewIDX());
    }

    @Test
    public void theIGalleryDrawsItsCachedPicturesAndTheLoadingOneForTheRest() throws Exception {
        final JMGallery_iGallery vGallery = new JMGallery_iGallery(mActivity);
        JMTable<String, String> aTable = new JMTable<String, String>();
        aTable.add("a", "http://127.0.0.1/a.png");
        vGallery.setBitmaps("cache", aTable);
        assertNull(vGallery.mBitmapArray[0]); // setBitmaps makes no renderers: put in the ones it would make

        File aCached = File.createTempFile("cached", ".png");
        try (FileOutputStream aOut = new FileOutputStream(aCached)) {
            // A real 30 × 20 PNG is written to disk, so a drawn bitmap 30 wide marks the decoded
            // file.
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, aOut);
        }
        // This file is never created, so its renderer has no file to read.
        File aMissing = new File(aCached.getPath() + ".missing");
        vGallery.mBitmapArray = new JMGalleryBitmap_Cache[] {
                new JMGalleryBitmap_Cache(vGallery, aCached.getPath(), aCached.toURI().toString()),
                new JMGalleryBitmap_Cache(vGallery, aMissing.getPath(), aMissing.toURI().toString())};
        show(vGallery, 480, 260);
        final Drawn aDrawn = new Drawn();
        // The decoded picture shows up only after some time. Each try clears the list and redraws,
        // so only one frame is counted, until that frame holds four bitmaps with the decoded PNG
        // third.
        Test_Host.idleUntil(() -> {
            aDrawn.mBitmaps.clear();
            vGallery.draw(aDrawn);
            return aDrawn.mBitmaps.size() == 4 && aDrawn.mBitmaps.get(2).getWidth() == 30;
        });
        // The first bitmap of the frame is the gallery's loading picture.
        assertSame(vGallery.getLoadingBitmap(), aDrawn.mBitmaps.get(0));
        assertEquals(30, aDrawn.mBitmaps.get(2).getWidth());
    }
}
