/*
 * A FrameLayout that records camera video and microphone audio to a file path through
 * MediaRecorder, and shows a live preview in a child SurfaceView. prepare() builds and configures
 * the recorder and adds the Preview child. The recorder is prepared only when Preview's surface is
 * created, so start() must wait for that callback. start() and stop() toggle a recording flag and
 * stamp each end, and getRecordDuration() works from those stamps. reset() swaps in a new recorder
 * and preview for another path, and destroying the surface releases the recorder; recorder info
 * and error events are forwarded to listeners set by callers.
 */
package com.cyrelix.lib.android.view;

import android.app.Activity;
import android.content.Context;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;

public class JMRecorderViewN extends FrameLayout implements android.media.MediaRecorder.OnInfoListener, android.media.MediaRecorder.OnErrorListener {
	/**
	 * Error code sent to OnJMRecorderViewErrorListener when the recorder cannot be prepared or
	 * rebuilt.
	 */
	public static final int ERROR_FailToInit = 0x1000;// 4096;

	public static final int INFO_CAMERA_SURFACE_CREATED = 0x100;// 256;

	MediaRecorder mMediaRecorder = null;
	Preview mSurfaceView = null;

	long mRecordStartTime = 0;
	long mRecordEndTime = 0;

	boolean mRecording = false;

	/**
	 * Frame size used by the recorder and, in onMeasure, the aspect ratio for any dimension that
	 * is not EXACTLY. createMediaRecorder reads it, so set it before prepare() or reset().
	 */
	int mVideoWidth = 160;
	int mVideoHeight = 120;
	int mVideoFrameRate = 30;
	/**
	 * Kept in milliseconds, one minute by default; setMaxDuration takes seconds and multiplies by
	 * 1000.
	 */
	int mMaxDuration = 1 * 60 * 1000;
	String mSource = null;

	Activity mActivity = null;

	boolean mUseFrontCamera = false;

	int mCameraOrientation = 0;

	OnJMRecorderViewErrorListener mOnJMRecorderViewErrorListener = null;

	/**
	 * The difference between the last stop() and start() stamps, divided by 1000 and truncated;
	 * for example stamps 1000 and 3500 give 2. While recording, the end stamp still comes from the
	 * earlier stop() or is 0, so read this after stop().
	 */
	public int getRecordDuration() {
		int Duration = (int) ((mRecordEndTime - mRecordStartTime) / 1000);

		return Duration;
	}

	public boolean isRecording() {
		return this.mRecording;
	}

	public void setVideoSize(int pWidth, int pHeight) {
		this.mVideoWidth = pWidth;
		this.mVideoHeight = pHeight;
	}

	public void setVideoFrameRate(int pFrameRate) {
		this.mVideoFrameRate = pFrameRate;
	}

	public void setMaxDuration(int pMaxDurationSec) {
		this.mMaxDuration = pMaxDurationSec * 1000;
	}

	public void prepare() {
		this.createMediaRecorder();
	}

	public JMRecorderViewN(Activity context, String pTargetPath, boolean pUseFrontCamera) {
		super(context);

		this.mActivity = context;
		this.mSource = pTargetPath;
		this.mUseFrontCamera = pUseFrontCamera;
	}

	@SuppressWarnings("deprecation")
	void createMediaRecorder(){
		// The setters follow MediaRecorder's state order: sources first, then setProfile (format,
		// encoders, bitrates), then the output file, all before prepare() in surfaceCreated.
		this.mMediaRecorder = new MediaRecorder();

		this.mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		this.mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

		// Only the profile's frame size is overridden; the other values come from the device's
		// QUALITY_HIGH profile.
		CamcorderProfile pf = CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH);
		pf.videoFrameWidth = this.mVideoWidth;
		pf.videoFrameHeight = this.mVideoHeight;

		this.mMediaRecorder.setProfile(pf);

		this.mMediaRecorder.setMaxDuration(this.mMaxDuration);

		this.mMediaRecorder.setOutputFile(this.mSource);

		this.mMediaRecorder.setOnErrorListener(this);
		this.mMediaRecorder.setOnInfoListener(this);

		// The preview surface sets the display and prepares the recorder once it is created
		this.mSurfaceView = new Preview(getContext(), mMediaRecorder);
		addView(mSurfaceView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}

	public int getCameraOrientation(){
		return this.mCameraOrientation;
	}

	/**
	 * Stops any recording first, then resets and releases the recorder and nulls it, so a second
	 * call does nothing more. Both a failed prepare and surface destruction also call this.
	 */
	public void release() {

		JMLog.lib("released");

		this.stop();

		if(this.mMediaRecorder!= null){
			JMLog.lib("MediaRecorder release");
			this.mMediaRecorder.reset();
			this.mMediaRecorder.release();
			this.mMediaRecorder = null;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example with a 160x120 video size, width AT_MOST 100 and height AT_MOST 60: width
		// becomes 100, height 120*100/160=75, which is over 60, so width is scaled to 100*60/75=80
		// and height to 60, keeping 4:3.
		int viewWidth,viewHeight;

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
			viewHeight = (int)((float)this.mVideoHeight * (float)viewWidth / (float)this.mVideoWidth);  
			if (modeHeight == MeasureSpec.AT_MOST)  
				if ((viewHeight > sizeHeight)) {    
					viewWidth = (int)((float)viewWidth *(float)sizeHeight / (float)viewHeight);  
					viewHeight = sizeHeight;  
				}  
		}  

		// Children are measured with the computed sizes under the original modes, then the view's
		// own size is set explicitly.
		super.onMeasure(MeasureSpec.makeMeasureSpec(viewWidth, modeWidth), MeasureSpec.makeMeasureSpec(viewHeight, modeHeight));  

		setMeasuredDimension(viewWidth, viewHeight);  
	}  

	/**
	 * Only acts when not recording. The recorder must already be prepared by surfaceCreated, or
	 * MediaRecorder.start throws IllegalStateException.
	 */
	public void start() {

		if(this.mRecording == false){
			this.mMediaRecorder.start();

			this.mRecording = true;			

			this.mRecordStartTime = JMDate.getCurrentTime();
		}
	}

	public void stop() {

		if(this.mRecording)
		{
			this.mMediaRecorder.stop();
			this.mRecording = false;

			this.mRecordEndTime = JMDate.getCurrentTime();
		}
	}

	/**
	 * Any exception is reported as ERROR_FailToInit, or rethrown as IllegalStateException when no
	 * error listener is set.
	 */
	public void reset(final String pTargetPath) {

		try{
			this.mMediaRecorder.reset();
			this.mMediaRecorder.release();

			this.mSource = pTargetPath;

			// the new preview takes the old one's place; the old surface's end no longer releases the recorder
			this.mSurfaceView.getHolder().removeCallback(this.mSurfaceView);
			removeView(this.mSurfaceView);

			this.createMediaRecorder();

		}catch(Exception e){
			e.printStackTrace();

			if(this.mOnJMRecorderViewErrorListener == null){
				throw new IllegalStateException("ErrorListener Not Initialized ");
			}else{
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
	 * Forwards events such as the max duration being reached; with no listener set, the event is
	 * dropped.
	 */
	@Override
	public void onInfo(MediaRecorder arg0, int arg1, int arg2) {

		if(this.mOnInfoListener != null){
			this.mOnInfoListener.onInfo(arg0, arg1, arg2);
		}
	}

	MediaRecorder.OnErrorListener mOnErrorListener = null;

	public void setOnErrorListener(MediaRecorder.OnErrorListener pOnErrorListener) {
		this.mOnErrorListener = pOnErrorListener;
	}

	@Override
	public void onError(MediaRecorder arg0, int arg1, int arg2) {

		if(this.mOnErrorListener != null){
			this.mOnErrorListener.onError(arg0, arg1, arg2);
		}
	}

	class Preview extends SurfaceView implements SurfaceHolder.Callback {

		SurfaceHolder mHolder;
		@SuppressWarnings("deprecation")
		public Preview(Context context, MediaRecorder recorder) {
			super(context);

			this.mHolder = getHolder();
			this.mHolder.addCallback(this);
			// Push-buffer surfaces are what older Android versions need for a camera or recorder
			// preview.
			this.mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);					
		}

		public Surface getSurface(){
			return this.mHolder.getSurface();
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {

			JMLog.lib("surfaceCreated " + mSource);
			mMediaRecorder.setPreviewDisplay(this.mHolder.getSurface());

			try 
			{
				mMediaRecorder.prepare();				
			}
			catch (Exception e) {

				release();

				if (mOnJMRecorderViewErrorListener != null) {
					mOnJMRecorderViewErrorListener.onJMRecorderViewError(ERROR_FailToInit);
				}
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {			
			release();
		}
	}
}
