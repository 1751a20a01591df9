/*
 * Checks that RobustDrawable subclasses set on ImageViews are decoded to each view's size and
 * drawn once loaded. Before each test, init writes a red 80x60 PNG to the app's files directory
 * and serves the same bytes from an HttpServer on loopback. Each test builds views with view(),
 * reads their pixels with pixel() and waits with shown(), which runs the main looper through
 * Test_Host.idleUntil until the centre pixel is no longer transparent. The last test also reads
 * the library's log back through logged(), which searches ShadowLog under JMLog's tag.
 */
package com.cyrelix.android.robustdrawable;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.Test_Host;
import com.cyrerio.smtownnow.androidapp.ui.view.robustdrawable.RDOption_Circle;
import com.cyrerio.smtownnow.androidapp.ui.view.robustdrawable.RDOption_RoundedRect;
import com.cyrerio.smtownnow.androidapp.ui.view.robustdrawable.RDOption_StrokeCircle;
import com.cyrerio.smtownnow.androidapp.ui.view.robustdrawable.RD_Http;
import com.cyrerio.smtownnow.androidapp.ui.view.robustdrawable.RD_LocalImage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Images set on ImageViews, decoded at the views' size and shown once loaded (real pixels: native graphics). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RobustDrawableTest {

    /**
     * The PNG written by init, read by RD_LocalImage.
     */
    File mRed;
    HttpServer mServer;
    /**
     * Scheme, loopback address and port with no trailing slash, so each test appends a path such
     * as "/red.png".
     */
    String mUrl;

    // an 80x60 red image on the device and on a server of loopback (other paths: 404)
    @Before
    public void init() throws Exception {
        // RobustDrawable is set up on Robolectric's application before recycleAll is called on it.
        RobustDrawable.init(RuntimeEnvironment.getApplication());
        RobustDrawable.recycleAll(true, false);
        // The last test looks for JMLog's messages in ShadowLog.
        JMLog.setDebugging(true);
        // The 80x60 image has the same 4:3 ratio as the views that view() lays out.
        Bitmap aBitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        aBitmap.eraseColor(Color.RED);
        ByteArrayOutputStream aPng = new ByteArrayOutputStream();
        // The encoded bytes stay in aPng so the server handler can send them on every request.
        aBitmap.compress(Bitmap.CompressFormat.PNG, 100, aPng);
        mRed = new File(RuntimeEnvironment.getApplication().getFilesDir(), "red.png");
        try (FileOutputStream aOut = new FileOutputStream(mRed)) {
            aPng.writeTo(aOut);
        }
        // Port 0 lets the system choose a free port, which is read back from getAddress() when
        // mUrl is built.
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/red.png", aExchange -> {
            // The content length is sent first, then the body, and close ends the exchange.
            aExchange.sendResponseHeaders(200, aPng.size());
            aPng.writeTo(aExchange.getResponseBody());
            aExchange.close();
        });
        mServer.start();
        mUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + mServer.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // stop(0) returns without waiting for open exchanges.
        mServer.stop(0);
    }

    /**
     * Lays the view out at aSize wide and aSize * 3 / 4 high with integer division (30 gives
     * 30x22, 40 gives 40x30), then sets the drawable, so the view already has its bounds when the
     * drawable is set.
     */
    static ImageView view(RobustDrawable aDrawable, int aSize) {
        ImageView aView = new ImageView(RuntimeEnvironment.getApplication());
        aView.layout(0, 0, aSize, aSize * 3 / 4);
        aView.setImageDrawable(aDrawable);
        return aView;
    }

    // the view's pixel at (x, y) as it is drawn now
    static int pixel(View aView, int x, int y) {
        // A new bitmap the size of the view is drawn on each call, so the result reflects only
        // what is drawn at that moment; 0 means a transparent pixel where nothing was drawn.
        Bitmap aShot = Bitmap.createBitmap(aView.getWidth(), aView.getHeight(), Bitmap.Config.ARGB_8888);
        aView.draw(new Canvas(aShot));
        return aShot.getPixel(x, y);
    }

    static boolean shown(View aView) throws Exception {
        // Returns whatever idleUntil returns for the condition that the centre pixel's alpha is
        // above 0.
        return Test_Host.idleUntil(() -> Color.alpha(pixel(aView, aView.getWidth() / 2, aView.getHeight() / 2)) > 0);
    }

    @Test
    public void aResourceALocalFileAndAnHttpImageAtTheViewsSizeThenFromTheCaches() throws Exception {
        // a resource is made on the main thread when set; a file and a download come in from the workers
        assertTrue(Color.alpha(pixel(view(new RD_Resource(android.R.drawable.star_big_on), 24), 12, 9)) > 0);
        // At size 30, this image is expected decoded at 30x22.
        RD_Http aHttp = new RD_Http(mUrl + "/red.png");
        ImageView aHttpView = view(aHttp, 30);
        ImageView aLocalView = view(new RD_LocalImage(mRed), 60);
        // Right after the drawable is set, the local file's pixel at the view's centre is still
        // transparent, because its decode has not yet been delivered.
        assertEquals(0, pixel(aLocalView, 30, 20));
        assertTrue(shown(aLocalView) && shown(aHttpView));
        // The point (15, 11) is the centre of the 30x22 view.
        assertEquals(Color.RED, pixel(aHttpView, 15, 11));
        // The memory cache is keyed by the drawable's constant state; the 80x60 original scaled to
        // a width of 30 gives 30x22.
        Bitmap aDecoded = RobustDrawable.getMemCache(aHttp.getConstantState());
        assertEquals("30x22", aDecoded.getWidth() + "x" + aDecoded.getHeight());

        // with the server gone: the same key at once from the memory cache, another size from the original's cache file
        mServer.stop(0);
        // The pixel is read without idling, so the bitmap must already be available when the
        // drawable is set.
        assertEquals(Color.RED, pixel(view(new RD_Http(mUrl + "/red.png"), 30), 15, 11));
        // A size of 20 (20x15) is a different key, so this load waits for a worker.
        assertTrue(shown(view(new RD_Http(mUrl + "/red.png"), 20)));
    }

    /**
     * Every view here is 40x30, so (20, 15) is its centre and (1, 1) lies in its top-left corner.
     */
    @Test
    public void theOptionsOnTheImageAndAHardOneOffTheMainThread() throws Exception {
        // the circles cut the corners and the strokes are drawn at the edge; each option makes its own key
        RD_LocalImage aCircle = new RD_LocalImage(mRed), aRounded = new RD_LocalImage(mRed), aStroked = new RD_LocalImage(mRed);
        // Each option is added to the constant state before view() hands the drawable to its view.
        aCircle.getConstantState().addFilterOption(new RDOption_Circle());
        aRounded.getConstantState().addFilterOption(new RDOption_RoundedRect(Color.BLUE));
        aStroked.getConstantState().addFilterOption(new RDOption_StrokeCircle(Color.BLUE, 0.2f));
        ImageView aCircleView = view(aCircle, 40), aRoundedView = view(aRounded, 40), aStrokedView = view(aStroked, 40);
        ImageView aPlainView = view(new RD_LocalImage(mRed), 40);
        assertTrue(shown(aCircleView) && shown(aRoundedView) && shown(aStrokedView) && shown(aPlainView));
        // The corner of the circle is transparent, while the plain image is red at the same point.
        assertEquals(0, Color.alpha(pixel(aCircleView, 1, 1)));
        assertEquals(Color.RED, pixel(aPlainView, 1, 1));
        assertEquals(Color.RED, pixel(aCircleView, 20, 15));
        // At the top edge of the rounded rect, only the blue channel is checked, with a bound of
        // 100 rather than exact equality.
        assertTrue(Color.blue(pixel(aRoundedView, 20, 0)) > 100);
        assertEquals(Color.RED, pixel(aRoundedView, 20, 15));
        // With stroke width 0.2f, a point one pixel below the top centre is fully blue, and the
        // corner stays transparent.
        assertEquals(Color.BLUE, pixel(aStrokedView, 20, 1));
        assertEquals(0, Color.alpha(pixel(aStrokedView, 1, 1)));

        // a hard option keeps even a resource off the main thread
        RD_Resource aHard = new RD_Resource(android.R.drawable.star_big_on);
        // This option returns the original bitmap unchanged, and it reports itself as hard.
        aHard.getConstantState().addFilterOption(new RobustDrawable_FilterOption() {
            @Override
            public Bitmap applyOption(RobustDrawable_ConstantState pConstantState, Bitmap pOriginal) {
                return pOriginal;
            }

            @Override
            public boolean isHardOption() {
                return true;
            }
        });
        ImageView aHardView = view(aHard, 24);
        // The same resource and point that test 1 reads at once are still transparent here until
        // the worker delivers them.
        assertEquals(0, pixel(aHardView, 12, 9));
        assertTrue(shown(aHardView));
    }

    @Test
    public void theFactoryMakesTheViewsOfALayoutAndAMissingUrlIsReportedAndDrawsNothing() throws Exception {
        // The layout is inflated through an activity that Robolectric has built, created, started
        // and resumed.
        Activity aActivity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflatorFactory.setFactory(aActivity);
        View aLayout = aActivity.getLayoutInflater().inflate(R.layout.holder_drawer_recserv, null);
        assertTrue(aLayout.findViewById(R.id.holder_drawer_recserv_iv_icon) instanceof ImageView);
        // The factory's handling of the layout is confirmed from the log text it writes, not only
        // from the view types.
        assertTrue(logged("LayoutInflatorFactory_Default] onCreateView1 Name:LinearLayout"));
        assertTrue(logged("LayoutInflatorFactory_Default] ImageView:null"));

        // No context on the server matches /missing.png, so the download fails.
        ImageView aView = view(new RD_Http(mUrl + "/missing.png"), 40);
        // The log line carries the key: the URL and the destination Rect of the view's 40x30
        // bounds.
        assertTrue(Test_Host.idleUntil(() -> logged("Key: URL:" + mUrl + "/missing.png DstRect:Rect(0, 0 - 40, 30)")));
        assertTrue(logged("java.io.FileNotFoundException"));
        // One more pass of the main looper runs anything posted after the failure before the pixel
        // is read.
        shadowOf(getMainLooper()).idle();
        // After the failed load, nothing is drawn at the view's centre.
        assertEquals(0, pixel(aView, 20, 15));
    }

    static boolean logged(String aText) {
        // Entries are matched by substring, so any message under JMLog's tag that contains aText
        // is enough.
        for (ShadowLog.LogItem aLog : ShadowLog.getLogsForTag(JMLog.getLogTag())) {
            if (aLog.msg.contains(aText)) return true;
        }
        return false;
    }
}
