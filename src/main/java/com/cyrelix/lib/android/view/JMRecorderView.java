/*
 * Shows a camera preview and records it to a file descriptor through a MediaRecorder that shares
 * one Camera with the preview surface. Setup is driven by the surface: surfaceCreated opens and
 * configures the camera, unlocks it, and builds and prepares the recorder, then sends
 * INFO_CAMERA_SURFACE_CREATED to the info listener. After that, start and stop bracket one
 * recording and their timestamps feed getRecordDuration. surfaceDestroyed calls release, which
 * frees both the recorder and the camera. Setup failures go to the registered error listener, and
 * setup throws IllegalStateException if none is registered, so one must be set before the view is
 * shown.
 */
package com.cyrelix.lib.android.view;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.FileDescriptor;
import java.io.IOException;

public class JMRecorderView extends FrameLayout implements SurfaceHolder.Callback, MediaRecorder.OnInfoListener, MediaRecorder.OnErrorListener {
	/**
	 * Reported to the error listener when opening the camera or preparing the recorder fails.
	 */
	public static final int ERROR_FailToInit = 0x1000;// 4096;

	/**
	 * Passed as the info code once the camera and recorder are ready, with the new recorder as the
	 * first argument and 0 as the extra.
	 */
	public static final int INFO_CAMERA_SURFACE_CREATED = 0x100;// 256;

	/**
	 * Attempts allowed for opening the camera (old API path) and for prepare, with a 500 ms pause
	 * after each failed attempt.
	 */
	private static final int Camera_Retry = 5;

	Camera mCamera = null;
	MediaRecorder mMediaRecorder = null;
	SurfaceView mSurfaceView = null;

	long mRecordStartTime = 0;
	long mRecordEndTime = 0;

	boolean mRecording = false;

	int mVideoWidth = 160;
	int mVideoHeight = 120;
	int mVideoFrameRate = 30;
	/**
	 * Milliseconds, so the default limit is 60000 ms, or one minute.
	 */
	int mMaxDuration = 1 * 60 * 1000;
	FileDescriptor mSource = null;

	Activity mActivity = null;

	boolean mUseFrontCamera = false;

	/**
	 * Degrees of sensor rotation, read from the chosen camera's info on the newer API path and
	 * fixed per facing on the older one.
	 */
	int mCameraOrientation = 0;

	OnJMRecorderViewErrorListener mOnJMRecorderViewErrorListener = null;

	/**
	 * Uses the last start and stop times, truncated to whole seconds; for example, 61500 ms
	 * between them gives 61.
	 */
	public int getRecordDuration() {
		int Duration = (int) ((mRecordEndTime - mRecordStartTime) / 1000);

		return Duration;
	}

	public boolean isRecording() {
		return this.mRecording;
	}

	/**
	 * Read by createMediaRecorder and onMeasure, so set this before the surface is created for it
	 * to reach the recording.
	 */
	public void setVideoSize(int pWidth, int pHeight) {
		this.mVideoWidth = pWidth;
		this.mVideoHeight = pHeight;
	}

	public void setVideoFrameRate(int pFrameRate) {
		this.mVideoFrameRate = pFrameRate;
	}

	/**
	 * Takes seconds and stores milliseconds, so 90 becomes 90000; it applies to the next recorder
	 * built.
	 */
	public void setMaxDuration(int pMaxDurationSec) {
		this.mMaxDuration = pMaxDurationSec * 1000;
	}

	public int getCameraOrientation() {
		return this.mCameraOrientation;
	}

	@SuppressWarnings("deprecation")
	public JMRecorderView(Activity context, FileDescriptor pTargetPath, boolean pUseFrontCamera) {
		super(context);

		this.mActivity = context;
		this.mSource = pTargetPath;
		this.mUseFrontCamera = pUseFrontCamera;

		this.mSurfaceView = new SurfaceView(context);

		// The push-buffers type is what older platforms require for a surface fed by the camera.
		this.mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		this.mSurfaceView.getHolder().addCallback(this);

		this.addView(this.mSurfaceView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		JMLog.lib("surfaceCreated");

		try {
			// Below API 9 there is no per-index camera lookup, so the default camera is opened and
			// the orientation is set by facing.
			if (Build.VERSION.SDK_INT < 9) {

				int i = 0;
				while (i < Camera_Retry) {
					try {
						this.mCamera = Camera.open();

						break;
					} catch (Throwable re) {

						JMLog.ex(re);

						// Only after the last of five attempts is the failure reported; the loop
						// then ends without a camera.
						if (++i >= Camera_Retry) {
							if (this.mOnJMRecorderViewErrorListener == null) {
								throw new IllegalStateException("ErrorListener Not Initialized ");
							} else {
								this.mOnJMRecorderViewErrorListener.onJMRecorderViewError(ERROR_FailToInit);
							}
						}

						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
						}

					}
				}

				if (!this.mUseFrontCamera) {
					this.mCameraOrientation = 90;
				} else {
					this.mCameraOrientation = 0;
				}

				Camera.Parameters parameters = mCamera.getParameters();
				parameters.set("camera-id", this.mUseFrontCamera ? 2 : 1);
				parameters.setPreviewSize(this.mVideoWidth, this.mVideoHeight);
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

				this.mCamera.setParameters(parameters);

				// Unlocking hands the camera to MediaRecorder.setCamera in createMediaRecorder,
				// which cannot use a locked camera.
				this.mCamera.unlock();
			} else {

				int mNumberOfCamera = android.hardware.Camera.getNumberOfCameras();
				Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

				JMLog.lib("Camera Test " + mNumberOfCamera);

				// Opens a camera whose facing matches the requested side and configures it with
				// the first supported preview size and frame rate, not with mVideoWidth and
				// mVideoHeight.
				for (int i = 0; i < mNumberOfCamera; i++) {
					Camera.getCameraInfo(i, cameraInfo);

					JMLog.lib("Camera Test " + i + ", " + mUseFrontCamera + ", " + cameraInfo.facing);

					if (this.mUseFrontCamera) {
						if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
							this.mCameraOrientation = cameraInfo.orientation;

							this.mCamera = Camera.open(i);

							JMLog.lib("Camera open front");

							Camera.Parameters parameters = mCamera.getParameters();

							parameters.setPreviewSize(parameters.getSupportedPreviewSizes().get(0).width, parameters.getSupportedPreviewSizes().get(0).height);
							parameters.setPreviewFrameRate(parameters.getSupportedPreviewFrameRates().get(0));
							parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

							this.mCamera.setParameters(parameters);

							this.mCamera.unlock();
						}

					} else {
						if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
							this.mCameraOrientation = cameraInfo.orientation;

							this.mCamera = Camera.open(i);

							Camera.Parameters parameters = mCamera.getParameters();

							JMLog.lib("Camera open back " + parameters.getSupportedPictureSizes().get(0).width + ", " + parameters.getSupportedPictureSizes().get(0).height);

							parameters.setPreviewSize(parameters.getSupportedPreviewSizes().get(0).width, parameters.getSupportedPreviewSizes().get(0).height);
							parameters.setPreviewFrameRate(parameters.getSupportedPreviewFrameRates().get(0));
							parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

							this.mCamera.setParameters(parameters);

							this.mCamera.unlock();
						}
					}
				}

			}

			// A null camera at this point, for example when no camera faces the requested side,
			// becomes an IOException handled by the catch below.
			if (mCamera != null) {
				this.createMediaRecorder();

				// Tells the client that the recorder is prepared, so start may now be called.
				if (this.mOnInfoListener != null) {
					this.mOnInfoListener.onInfo(this.mMediaRecorder, INFO_CAMERA_SURFACE_CREATED, 0);
				}
			} else {
				throw new IOException("Camera Not Found");
			}

		} catch (Exception e) {
			JMLog.ex(e);
			// With no error listener the failure is rethrown as IllegalStateException out of the
			// surface callback.
			if (this.mOnJMRecorderViewErrorListener == null) {
				throw new IllegalStateException("ErrorListener Not Initialized ");
			} else {
				this.mOnJMRecorderViewErrorListener.onJMRecorderViewError(ERROR_FailToInit);
			}
		}

	}

	/**
	 * The MediaRecorder setters run in the order the platform requires: camera, then sources, then
	 * format or profile, then limits, display and output, and prepare last.
	 */
	private void createMediaRecorder() throws IllegalStateException, IOException {

		this.mMediaRecorder = new MediaRecorder();

		this.mMediaRecorder.setCamera(this.mCamera);

		this.mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		this.mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

		// Below API 8 there is no CamcorderProfile, so format, encoders, frame rate and size are
		// set one by one.
		if (Build.VERSION.SDK_INT < 8) {
			this.mMediaRecorder.setOutputFormat(0);
			this.mMediaRecorder.setAudioEncoder(0);
			this.mMediaRecorder.setVideoEncoder(0);

			this.mMediaRecorder.setVideoFrameRate(this.mVideoFrameRate);
			this.mMediaRecorder.setVideoSize(this.mVideoWidth, this.mVideoHeight);
		} else {
			CamcorderProfile pf = CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);

			// On the one device model matched here, the profile's audio codec is switched to AAC.
			if (Build.MODEL.compareTo("SHW-M100S") == 0) {
				pf.audioCodec = MediaRecorder.AudioEncoder.AAC;
			}

			// Takes the low-quality profile's other settings and overrides only the frame size
			// with the requested one.
			pf.videoFrameWidth = this.mVideoWidth;
			pf.videoFrameHeight = this.mVideoHeight;

			this.mMediaRecorder.setProfile(pf);
		}

		this.mMediaRecorder.setMaxDuration(this.mMaxDuration);

		this.mMediaRecorder.setPreviewDisplay(this.mSurfaceView.getHolder().getSurface());

		this.mMediaRecorder.setOutputFile(this.mSource);

		this.mMediaRecorder.setOnErrorListener(this);
		this.mMediaRecorder.setOnInfoListener(this);

		JMLog.lib("Log Source Path " + this.mSource);

		int i = 0;
		// prepare is retried up to five times; after the fifth failure it is reported, or rethrown
		// as IllegalStateException if there is no listener.
		while (i < Camera_Retry) {
			try {
				this.mMediaRecorder.prepare();

				break;
			} catch (Exception e) {

				JMLog.ex(e);

				if (++i >= Camera_Retry) {
					if (this.mOnJMRecorderViewErrorListener == null) {
						throw new IllegalStateException("ErrorListener Not Initialized ");
					} else {
						this.mOnJMRecorderViewErrorListener.onJMRecorderViewError(ERROR_FailToInit);
					}

				}
				try {
					Thread.sleep(500);
				} catch (InterruptedException ie) {
				}
			}
		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		JMLog.lib("StarCall surfaceChanged");
	}

	/**
	 * Tying release to surface destruction frees the camera whenever the view leaves the screen,
	 * so it must be recreated and reprepared before recording again.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		JMLog.lib("StarCall surfaceDestroyed");
		this.release();
	}

	public void release() {

		JMLog.lib("released");

		// stop throws a RuntimeException when no valid data was recorded, for example when stop
		// comes right after start; it is logged and the flag cleared so teardown continues.
		try {
			this.stop();
		} catch (RuntimeException e) {
			JMLog.ex(e);
			this.mRecording = false;
		}

		// reset comes before release so the recorder leaves any prepared state; the null guards
		// make a second release call do nothing.
		if (this.mMediaRecorder != null) {
			JMLog.lib("MediaRecorder release");
			this.mMediaRecorder.reset();
			this.mMediaRecorder.release();
			this.mMediaRecorder = null;
		}

		if (this.mCamera != null) {
			JMLog.lib("Camera release");
			this.mCamera.stopPreview();
			this.mCamera.release();
			this.mCamera = null;
		}
	}

	/**
	 * Fits the view to the video aspect ratio. Example: 160x120 video, width AT_MOST 320 and
	 * height AT_MOST 100 give width 160, then height 120; that exceeds 100, so the width is scaled
	 * to 160*100/120 = 133 and the height set to 100.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int viewWidth, viewHeight;

		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
		if (modeWidth == MeasureSpec.EXACTLY) {
			// Must be this size
			viewWidth = sizeWidth;
		} else {
			// Can't be bigger than...
			viewWidth = this.mVideoWidth;

			if (modeWidth == MeasureSpec.AT_MOST)
				viewWidth = Math.min(viewWidth, sizeWidth);
		}

		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		if (modeHeight == MeasureSpec.EXACTLY) {
			// Must be this size
			viewHeight = sizeHeight;
		} else {
			// Can't be bigger than...
			viewHeight = (int) ((float) this.mVideoHeight * viewWidth / this.mVideoWidth);
			if (modeHeight == MeasureSpec.AT_MOST)
				if ((viewHeight > sizeHeight)) {
					viewWidth = (int) ((float) viewWidth * sizeHeight / viewHeight);
					viewHeight = sizeHeight;
				}
		}

		// Children are measured with the computed size and the original modes, then the same size
		// is recorded for this view.
		super.onMeasure(MeasureSpec.makeMeasureSpec(viewWidth, modeWidth), MeasureSpec.makeMeasureSpec(viewHeight, modeHeight));

		setMeasuredDimension(viewWidth, viewHeight);
	}

	/**
	 * Needs a prepared recorder, so call it only after INFO_CAMERA_SURFACE_CREATED; a call while
	 * recording is ignored.
	 */
	public void start() {

		if (this.mRecording == false) {
			this.mMediaRecorder.start();

			this.mRecording = true;

			this.mRecordStartTime = JMDate.getCurrentTime();
		}
	}

	/**
	 * Does nothing unless recording, and records the end time used by getRecordDuration.
	 */
	public void stop() {

		if (this.mRecording) {

			this.mMediaRecorder.stop();
			this.mRecording = false;

			this.mRecordEndTime = JMDate.getCurrentTime();
		}
	}

	/**
	 * Replaces only the recorder for a new target while keeping the unlocked camera, so another
	 * clip can be recorded without reopening the camera.
	 */
	public void reset(final FileDescriptor pTargetPath) {

		try {
			this.mMediaRecorder.release();

			this.mSource = pTargetPath;

			this.createMediaRecorder();

		} catch (Exception e) {
			e.printStackTrace();
			if (this.mOnJMRecorderViewErrorListener == null) {
				throw new IllegalStateException("ErrorListener Not Initialized ");
			} else {
				this.mOnJMRecorderViewErrorListener.onJMRecorderViewError(ERROR_FailToInit);
			}
		}

	}

	public interface OnJMRecorderViewErrorListener {
		public void onJMRecorderViewError(int error);
	}

	public void setOnJMRecorderViewErrorListener(OnJMRecorderViewErrorListener pOnJMRecorderViewErrorListener) {
		this.mOnJMRecorderViewErrorListener = pOnJMRecorderViewErrorListener;
	}

	MediaRecorder.OnInfoListener mOnInfoListener = null;

	public void setOnInfoListener(MediaRecorder.OnInfoListener pOnInfoListener) {
		this.mOnInfoListener = pOnInfoListener;
	}

	/**
	 * The recorder registers this view as its listener, so each info event, including max-duration
	 * notices, is forwarded to the client's listener if one is set.
	 */
	@Override
	public void onInfo(MediaRecorder arg0, int arg1, int arg2) {

		if (this.mOnInfoListener != null) {
			this.mOnInfoListener.onInfo(arg0, arg1, arg2);
		}
	}

	MediaRecorder.OnErrorListener mOnErrorListener = null;

	public void setOnErrorListener(MediaRecorder.OnErrorListener pOnErrorListener) {
		this.mOnErrorListener = pOnErrorListener;
	}

	@Override
	public void onError(MediaRecorder arg0, int arg1, int arg2) {

		if (this.mOnErrorListener != null) {
			this.mOnErrorListener.onError(arg0, arg1, arg2);
		}
	}

}
