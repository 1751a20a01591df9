/*
 * Runs each custom view in a Robolectric Activity and drives it the way the system would. Layout
 * passes run through the main looper, surface callbacks are invoked by hand, and the media shadows
 * are stepped through looper time. The helpers surfaceCreated and waitFor are shared by the video
 * and recorder tests. Each test registers its shadow data (media info, camera info, camcorder
 * profiles) before the view reaches for it. The assertions check both the view's own answers and
 * the state of the platform object it drives.
 */
package com.cyrelix.lib.android.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.cyrelix.lib.android.Test_AndroidApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The views other than galleries and page viewer: JMFixedAspectRatioFrameLayout and JMBitmap, JMVideoView through MediaPlayer, JMRecorderView(N) through Camera and MediaRecorder. */
@RunWith(RobolectricTestRunner.class)
public class JMViewTest {

    Activity mActivity;

    @Before
    public void init() {
        Test_AndroidApp.init();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void theAspectRatioLayoutFitsTheLargestBoxAndJMBitmapRecycles() {
        FrameLayout vParent = new FrameLayout(mActivity);
        JMFixedAspectRatioFrameLayout vBox = new JMFixedAspectRatioFrameLayout(mActivity);
        // The parent offers a 300 × 400 box, and the layout must choose the largest 16:9 rectangle
        // inside it.
        vParent.addView(vBox, new FrameLayout.LayoutParams(300, 400));
        mActivity.setContentView(vParent);
        vBox.setAspectRatio(16, 9);
        // Layout runs on the main looper; idling it performs the pending measure and layout so the
        // sizes read below are real.
        shadowOf(Looper.getMainLooper()).idle();
        // This is the width-bound case: 300 wide gives 300 × 9 / 16 = 168.75, truncated to 168.
        assertEquals(300, vBox.getWidth());
        assertEquals(168, vBox.getHeight());
        // This is the height-bound case: 100 high gives 100 × 16 / 9 = 177.8, truncated to 177,
        // which fits within the 300 offered.
        vBox.setLayoutParams(new FrameLayout.LayoutParams(300, 100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(177, vBox.getWidth());
        assertEquals(100, vBox.getHeight());

        JMBitmap aBitmap = new JMBitmap();
        aBitmap.setBitmap(Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        // recycle must reach the wrapped Bitmap itself, which the assertion reads back through
        // getBitmap.
        aBitmap.recycle();
        assertTrue(aBitmap.getBitmap().isRecycled());
    }

    /** What the system does once a SurfaceView's surface is there. */
    static void surfaceCreated(SurfaceView vSurface) {
        // Robolectric's fake holder does not create a surface on its own. Calling surfaceCreated
        // on every registered callback stands in for the system, with the view's real holder as
        // the argument.
        SurfaceHolder aHolder = vSurface.getHolder();
        for (SurfaceHolder.Callback aCallback : shadowOf(vSurface).getFakeSurfaceHolder().getCallbacks())
            aCallback.surfaceCreated(aHolder);
    }

    /**
     * Polls for an event that a listener may add later. It makes up to 100 rounds of idling the
     * main looper and sleeping 50 ms, about 5 seconds, then fails with the events seen so far in
     * the message.
     */
    static void waitFor(Vector<String> aEvents, String aEvent) throws InterruptedException {
        for (int i = 0; i < 100 && !aEvents.contains(aEvent); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(aEvents + " has " + aEvent, aEvents.contains(aEvent));
    }

    @Test
    public void theVideoViewPlaysPausesReportsAndReleases() throws Exception {
        // The address is never fetched; ShadowMediaPlayer serves it from the media info registered
        // on the next line.
        String aSource = "http://127.0.0.1/clip.mp4";
        // MediaInfo(4000, 100) describes a 4000 ms clip that takes 100 ms to prepare, measured in
        // looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(aSource), new ShadowMediaPlayer.MediaInfo(4000, 100));
        JMVideoView vVideo = new JMVideoView(mActivity, aSource);
        mActivity.setContentView(vVideo);
        final Vector<String> aEvents = new Vector<String>();
        vVideo.setOnJMVideoListener(new JMVideoView.OnJMVideoListener() {
            public void onPlayCompleted(MediaPlayer pMP) {
                aEvents.add("completed");
            }

            public void onPlayPositionChanged(MediaPlayer pMP, int pPositionInSec) {
                aEvents.add("at " + pPositionInSec);
            }

            public boolean onError(MediaPlayer pMP, int pError) {
                aEvents.add("error " + pError);
                return true;
            }
        });
        // The first child is taken as the video's SurfaceView. Its surface appearing is what
        // starts preparation, as the PREPARING state right after shows.
        surfaceCreated((SurfaceView) vVideo.getChildAt(0));
        ShadowMediaPlayer aPlayer = shadowOf(vVideo.getMediaPlayer());
        assertEquals(ShadowMediaPlayer.State.PREPARING, aPlayer.getState());
        // 100 ms of looper time covers the preparation delay, and the view must then be playing
        // without any further call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ShadowMediaPlayer.State.STARTED, aPlayer.getState());

        // The position now passes 2000 ms, so a report of whole second 2 is due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        waitFor(aEvents, "at 2");
        vVideo.pause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, aPlayer.getState());
        vVideo.resume();
        assertEquals(ShadowMediaPlayer.State.STARTED, aPlayer.getState());
        // 2000 ms more goes past the 4000 ms end, so completion must be reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor(aEvents, "completed");

        // The same error arrives three times. The listener must see MEDIA_ERROR_CANTPLAY only
        // after the third, not after the first two.
        aPlayer.invokeErrorListener(-38, 0);
        aPlayer.invokeErrorListener(-38, 0);
        assertTrue(!aEvents.contains("error " + JMVideoView.MEDIA_ERROR_CANTPLAY));
        aPlayer.invokeErrorListener(-38, 0);
        assertTrue(aEvents.contains("error " + JMVideoView.MEDIA_ERROR_CANTPLAY));

        // release must end the player and drop the view's reference to it.
        vVideo.release();
        assertEquals(ShadowMediaPlayer.State.END, aPlayer.getState());
        assertNull(vVideo.getMediaPlayer());
    }

    @Test
    public void theRecordersOpenTheCameraPrepareRecordAndRelease() throws Exception {
        // Camera 0 is a back camera mounted at 90 degrees, which getCameraOrientation must report
        // later.
        Camera.CameraInfo aBack = new Camera.CameraInfo();
        aBack.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        aBack.orientation = 90;
        ShadowCamera.addCameraInfo(0, aBack);
        // Profiles for both LOW and HIGH quality are registered on camera 0, so whichever one the
        // view asks for exists. They are removed again near the end to reach the failure path.
        for (int aQuality : new int[] {CamcorderProfile.QUALITY_LOW, CamcorderProfile.QUALITY_HIGH})
            ShadowCamcorderProfile.addProfile(0, aQuality, ShadowCamcorderProfile.createProfile(60, aQuality,
                    MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264, 1000000, 30, 176, 144,
                    MediaRecorder.AudioEncoder.AAC, 64000, 44100, 1));
        // The test gets the view's MediaRecorder from the info callback rather than from a field
        // of the view.
        final Vector<MediaRecorder> aInfo = new Vector<MediaRecorder>();
        File aFile = File.createTempFile("clip", ".mp4");
        // The stream stays open for the whole first recording, since this view is given a file
        // descriptor, not a path.
        try (FileOutputStream aOut = new FileOutputStream(aFile)) {
            JMRecorderView vRecorder = new JMRecorderView(mActivity, aOut.getFD(), false);
            // This is set before the surface exists, so the prepared recorder must already carry
            // the 320 width.
            vRecorder.setVideoSize(320, 240);
            vRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                public void onInfo(MediaRecorder pRecorder, int pWhat, int pExtra) {
                    if (pWhat == JMRecorderView.INFO_CAMERA_SURFACE_CREATED) aInfo.add(pRecorder);
                }
            });
            mActivity.setContentView(vRecorder);
            surfaceCreated((SurfaceView) vRecorder.getChildAt(0));
            ShadowMediaRecorder aRecorder = shadowOf(aInfo.get(0));
            assertEquals(ShadowMediaRecorder.STATE_PREPARED, aRecorder.getState());
            assertEquals(aOut.getFD(), aRecorder.getOutputFileDescriptor());
            assertEquals(320, aRecorder.getVideoWidth());
            assertEquals(90, vRecorder.getCameraOrientation());
            Camera aCamera = aRecorder.getCamera();
            // MediaRecorder can only use a camera that has been unlocked.
            assertTrue(!shadowOf(aCamera).isLocked());

            vRecorder.start();
            assertEquals(ShadowMediaRecorder.STATE_RECORDING, aRecorder.getState());
            assertTrue(vRecorder.isRecording());
            vRecorder.stop();
            assertTrue(!vRecorder.isRecording());
            // This stands in for the surface going away; the view must release both the recorder
            // and the camera in response.
            for (SurfaceHolder.Callback aCallback : shadowOf((SurfaceView) vRecorder.getChildAt(0)).getFakeSurfaceHolder().getCallbacks())
                aCallback.surfaceDestroyed(null);
            assertEquals(ShadowMediaRecorder.STATE_RELEASED, aRecorder.getState());
            assertTrue(shadowOf(aCamera).isReleased());
        }

        // The N variant writes to a path and is given an explicit prepare before its surface
        // exists.
        JMRecorderViewN vRecorderN = new JMRecorderViewN(mActivity, aFile.getPath(), true);
        vRecorderN.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            public void onInfo(MediaRecorder pRecorder, int pWhat, int pExtra) {
                aInfo.add(pRecorder);
            }
        });
        mActivity.setContentView(vRecorderN);
        vRecorderN.prepare();
        surfaceCreated((SurfaceView) vRecorderN.getChildAt(0));
        ShadowMediaRecorder aRecorderN = shadowOf(vRecorderN.mMediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_PREPARED, aRecorderN.getState());
        assertEquals(aFile.getPath(), aRecorderN.getOutputPath());
        vRecorderN.start();
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, aRecorderN.getState());
        // Fires the recorder's own info listener as the platform would when the duration limit is
        // reached.
        aRecorderN.getInfoListener().onInfo(vRecorderN.mMediaRecorder, MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED, 0);
        assertSame(vRecorderN.mMediaRecorder, aInfo.lastElement());   // the recorder's own news reach the view's listener
        vRecorderN.stop();
        // Kept so its destruction can be simulated after reset has swapped in a new preview.
        SurfaceView vOldPreview = (SurfaceView) vRecorderN.getChildAt(0);
        File aNext = File.createTempFile("clip", ".mp4");
        vRecorderN.reset(aNext.getPath());   // another file: a new recorder on a new preview, in place of the old
        assertEquals(1, vRecorderN.getChildCount());
        // The old preview is destroyed only after reset. The new one then gets its surface and
        // must prepare a second recorder on the new path.
        for (SurfaceHolder.Callback aCallback : shadowOf(vOldPreview).getFakeSurfaceHolder().getCallbacks())
            aCallback.surfaceDestroyed(null);
        surfaceCreated((SurfaceView) vRecorderN.getChildAt(0));
        ShadowMediaRecorder aNextRecorder = shadowOf(vRecorderN.mMediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_PREPARED, aNextRecorder.getState());
        assertEquals(aNext.getPath(), aNextRecorder.getOutputPath());
        // A single release must leave both the first and the second recorder released.
        vRecorderN.release();
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, aRecorderN.getState());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, aNextRecorder.getState());

        // With no camcorder profile registered, the error must reach the error listener as soon as
        // the surface appears.
        ShadowCamcorderProfile.reset();
        // A one-element array lets the anonymous listener write out the code it receives.
        final int[] aError = {0};
        JMRecorderView vNoProfile = new JMRecorderView(mActivity, null, false);
        vNoProfile.setOnJMRecorderViewErrorListener(new JMRecorderView.OnJMRecorderViewErrorListener() {
            public void onJMRecorderViewError(int error) {
                aError[0] = error;
            }
        });
        surfaceCreated((SurfaceView) vNoProfile.getChildAt(0));
        assertEquals(JMRecorderView.ERROR_FailToInit, aError[0]);
    }
}
