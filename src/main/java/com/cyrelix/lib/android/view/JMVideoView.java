/*
 * Plays one video from a string source or file descriptor on a SurfaceView inside a FrameLayout,
 * with a centred progress overlay above it. The MediaPlayer is created on the first
 * surfaceCreated, which attaches its listeners and calls play(); play() sets the data source and
 * prepares asynchronously, and onPrepared seeks, hides the overlay and starts playback. A monitor
 * thread (run) polls about every 333 ms while the player field is non-null. It reports each new
 * whole second and counts ticks in which the buffering percent has not changed. Player callbacks,
 * the monitor thread and the UI thread share the position, buffering and flag fields. release()
 * interrupts the monitor and nulls the player, which ends the monitor loop.
 */
package com.cyrelix.lib.android.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnBufferingUpdateListener;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnInfoListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceHolder.Callback;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.core.JMLog;

import java.io.FileDescriptor;
import java.io.IOException;

public class JMVideoView extends FrameLayout implements Runnable, Callback {
	/**
	 * Codes this view passes to OnJMVideoListener.onError: the first for a buffering stall seen by
	 * the monitor, the second for the third -38 player error.
	 */
	public static final int MEDIA_ERROR_FAILTOBUFFERING = 4096;
	public static final int MEDIA_ERROR_CANTPLAY = 8192;
	
	LinearLayout mLL_Progress = null;
	ImageView mProgressView = null;
	int mProgressViewAnimResID = -1;
	TextView mTextView_Progress = null;
	
	SurfaceView mSurfaceView = null;
	
	MediaPlayer mMediaPlayer = null;
	int mVideoWidth = 100;
	int mVideoHeight = 100;
	
	/**
	 * Highest whole second reported so far; -1 until the first report, and setOnJMVideoListener
	 * resets it to 0. onPrepared seeks here only when it is above 0.
	 */
	int mCurPositionBySecond = -1;
	/**
	 * Last buffering percent the monitor acted on; -1 until a change is seen, and while negative
	 * the overlay text is String_Initializing.
	 */
	int mCurBufferingPercent = -1;
	int mRepeatedCountForBuffering = 0;
	/**
	 * Latest percent written by the buffering callback; the monitor compares it with
	 * mCurBufferingPercent each tick.
	 */
	int mNewBufferingPercent = -1;
	
	/**
	 * Passed to String.format with the current percent as an int argument, so any format specifier
	 * in it must accept an integer.
	 */
	public String String_Buffering = "";
	public String String_Initializing = "";

	boolean mDoMonitoring = false;
	String mSource = null;
	FileDescriptor mSourceFD = null;
	long mSourceFDOffset = -1;
	long mSourceFDLength = -1;
	
	Activity mActivity = null;

	/**
	 * Counted in monitor ticks, not seconds: 90 ticks is about 30 seconds.
	 */
	private int mMaxWaitForBuffering = 90;
	
	int m38ErrorCount = 0;
	
	public interface OnJMVideoListener
	{
		void onPlayCompleted(MediaPlayer pMP);
		void onPlayPositionChanged(MediaPlayer pMP, int pPositionInSec);
		boolean onError(MediaPlayer pMP, int pError);
	}
	
	// The monitor thread ticks about three times per second
	public void setMaxWaitForBuffering(int pSec) {
		// For example, 10 seconds gives 30 ticks, so the stall error fires on the 31st unchanged
		// tick.
		mMaxWaitForBuffering = pSec * 3;
	}

	public MediaPlayer getMediaPlayer() {
		return mMediaPlayer;
	}
	
	public JMVideoView(Activity activity, String pSource) {
		this(activity, 0, pSource);
	}
	public JMVideoView(Activity activity, FileDescriptor pSourceFD) {
		this(activity, 0, pSourceFD);
	}

	public JMVideoView(Activity activity, FileDescriptor pSourceFD, long pSourceFDOffset, long pSourceFDLength) {
		this(activity, 0, pSourceFD, pSourceFDOffset, pSourceFDLength);
	}

	public JMVideoView(Activity activity, int pProgressAnimResId, String pSource) {
		super(activity);
		mActivity = activity;
		mSource = pSource;
		init(pProgressAnimResId);
	}
	public JMVideoView(Activity activity, int pProgressAnimResId, FileDescriptor pSourceFD) {
		// Offset and length of -1 make play() use the whole descriptor.
		this(activity, pProgressAnimResId, pSourceFD, -1, -1);
	}
	
	public JMVideoView(Activity activity, int pProgressAnimResId, FileDescriptor pSourceFD, long pSourceFDOffset, long pSourceFDLength) {
		super(activity);
		mActivity = activity;
		mSourceFD = pSourceFD;
		mSourceFDOffset = pSourceFDOffset;
		mSourceFDLength = pSourceFDLength;
		init(pProgressAnimResId);
	}
	
	
	/**
	 * Builds the hidden overlay, schedules it to show, and adds the SurfaceView at index 0 so it
	 * draws behind the overlay. The player is only created once the surface exists.
	 */
	private void init(int pProgressAnimResId) {
		mLL_Progress = new LinearLayout(mActivity);
		mLL_Progress.setOrientation(LinearLayout.VERTICAL);
		mLL_Progress.setVisibility(View.GONE);
		mLL_Progress.setGravity(Gravity.CENTER);
		
		// With 0 no animation view is made, and the overlay's visibility is never switched. Any
		// given resource must be an AnimationDrawable, because showProgress and hideProgress cast
		// the background to one.
		if (pProgressAnimResId != 0) {
			mProgressViewAnimResID = pProgressAnimResId;
			mProgressView = new ImageView(mActivity);
			mProgressView.setBackgroundDrawable(mActivity.getResources().getDrawable(pProgressAnimResId));
			mLL_Progress.addView(mProgressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
		}
		mTextView_Progress = new TextView(mActivity);
		mTextView_Progress.setGravity(Gravity.CENTER);
		mTextView_Progress.setTextColor(Color.WHITE);
		mLL_Progress.addView(mTextView_Progress);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		addView(mLL_Progress, lp);
		
		showProgress();
		
		mSurfaceView = new SurfaceView(mActivity);
		mSurfaceView.getHolder().setKeepScreenOn(true);
		mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mSurfaceView.getHolder().addCallback(this);
		addView(mSurfaceView, 0);
	}

	Thread mThread_Monitor = null;
	@Override
	public void run() {
		try {
			while(mMediaPlayer != null) {
				// While paused or not monitoring, the loop only sleeps, so stall counting is
				// frozen.
				if (mDoMonitoring && !mIsPaused) {
					try {
						if (mMediaPlayer == null) break;
						
						// Milliseconds become whole seconds, e.g. 4999 ms gives 4. Only a value
						// above the last report counts, so seeking backwards reports nothing until
						// playback passes the old maximum.
						int lNewPosition = mMediaPlayer.getCurrentPosition() / 1000;
						if (mCurPositionBySecond < lNewPosition) {
							mCurPositionBySecond = lNewPosition;
							mRepeatedCountForBuffering = 0;
							
							if (mOnJMVideoListener != null) mOnJMVideoListener.onPlayPositionChanged(mMediaPlayer, mCurPositionBySecond);
						}
					} catch (IllegalStateException ignored) {}
					
					if (mMediaPlayer == null) break;

					// An unchanged percent counts as a stalled tick. With the default limit, the
					// 91st consecutive one raises the error.
					if (mCurBufferingPercent == mNewBufferingPercent) {
						mRepeatedCountForBuffering++;
						if (mRepeatedCountForBuffering > mMaxWaitForBuffering) {
							if (mOnJMVideoListener != null) {
								// Only a true result stops the player and clears the count; on
								// false the count keeps growing and onError is called again every
								// following tick.
								if (mOnJMVideoListener.onError(mMediaPlayer, MEDIA_ERROR_FAILTOBUFFERING)) {
									mDoMonitoring = false;
									mRepeatedCountForBuffering = 0;
									mMediaPlayer.stop();
								}
							}
						}
					} else if (mCurBufferingPercent <= 100 && mNewBufferingPercent <= 100) {
						mCurBufferingPercent = mNewBufferingPercent;
						mRepeatedCountForBuffering = 0;
						// The overlay hides from 5% buffered upward and is re-shown below that.
						if (mNewBufferingPercent >= 5) {
							hideProgress();
						} else {
							showProgress();
						}
					}
				}
				
				try {
					Thread.sleep(333);
				} catch (InterruptedException ignored) {
					
				}
			}
		} catch (Throwable e) {
			JMLog.ex(e);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		JMLog.lib("StarCall surfaceCreated");
		if (mMediaPlayer != null) {
			mMediaPlayer.setDisplay(holder);
		} else {
			mMediaPlayer = new MediaPlayer();

			if (mThread_Monitor == null) {
				mThread_Monitor = new Thread(this);
				mThread_Monitor.start();
			}
		
			mMediaPlayer.setDisplay(holder);
			mMediaPlayer.setScreenOnWhilePlaying(true);
			mMediaPlayer.setOnBufferingUpdateListener(new OnBufferingUpdateListener() {
				@Override
				public void onBufferingUpdate(MediaPlayer mp, int percent) {
					JMLog.lib("onBufferingUpdate percent:" + percent);
					mNewBufferingPercent = percent;
				}
			});
			mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
				public void onCompletion(MediaPlayer mp) {
					// Completion counts only for videos longer than one second whose last reported
					// second is within 2 of the end. For example, a 60500 ms duration gives 60, so
					// the position must be at least 58. Nothing happens without a listener.
					if (mp.getDuration() > 1000 && mCurPositionBySecond >= mp.getDuration() / 1000 - 2) {
						if (mOnJMVideoListener != null) {
							mDoMonitoring = false;
							mOnJMVideoListener.onPlayCompleted(mMediaPlayer);
						}
					}
				}
			});
			mMediaPlayer.setOnErrorListener(new OnErrorListener() {
				
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// Report the player as unusable after the third -38 error
					if (what == -38) {
						m38ErrorCount++;
						// Only the exact third -38 reaches the listener; earlier and later ones
						// return false, as do all other codes.
						if (m38ErrorCount == 3 && mOnJMVideoListener != null) {
							return mOnJMVideoListener.onError(mp, MEDIA_ERROR_CANTPLAY);
						} else {
							return false;
						}
					} else {
						return false;
					}
				}
			});
			mMediaPlayer.setOnVideoSizeChangedListener(new OnVideoSizeChangedListener() {
				
				@Override
				public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
					JMLog.lib("onVideoSizeChanged called ( " + width + ", " + height + " )" );
					// Zero sizes are ignored, so onMeasure never divides by a zero width.
					if (width != 0 && height != 0) {
						mVideoWidth = width;
						mVideoHeight = height;
						// Forces the whole tree to re-measure so onMeasure applies the new aspect
						// ratio.
						JMVideoView.this.forceLayout();
						JMVideoView.this.getRootView().requestLayout();
						JMVideoView.this.getRootView().forceLayout();
						JMVideoView.this.getRootView().invalidate();
						JMVideoView.this.getParent().requestLayout();
						JMVideoView.this.invalidate();
					} else {
						JMLog.e("invalid video width(" + width + ") or height(" + height + ")");
					}
				}
			});
			mMediaPlayer.setOnPreparedListener(new OnPreparedListener() {
				
				@Override
				public void onPrepared(MediaPlayer mp) {
					JMLog.lib("onPrepared, Cur Position: " + mCurPositionBySecond);
					// Resumes at the last reported second after a re-prepare, e.g. 42 seeks to
					// 42000 ms.
					if (mCurPositionBySecond > 0) {
						mMediaPlayer.seekTo(mCurPositionBySecond * 1000);
					}
					hideProgress();
					mMediaPlayer.start();
				}
			});
			mMediaPlayer.setOnInfoListener(new OnInfoListener() {
				
				@Override
				public boolean onInfo(MediaPlayer mp, int what, int extra) {
					JMLog.lib("onInfo " + what + ", " + extra);
					return false;
				}
			});
			mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			play();
		}
			
		
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		JMLog.lib("StarCall surfaceChanged");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		JMLog.lib("StarCall surfaceDestroyed");
	}
	


	OnJMVideoListener mOnJMVideoListener = null;
	/**
	 * Cleared by hideProgress so that a pending delayed show does nothing; volatile because the
	 * show is scheduled from a background thread.
	 */
	volatile boolean mProgressWanted = false;
	/**
	 * Waits 500 ms on a new thread, then updates the overlay on the UI thread, so a hide within
	 * that window cancels the show. The text is refreshed even when the overlay is already
	 * visible.
	 */
	void showProgress() {
		mProgressWanted = true;
		new Thread(){
			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException ignored) {
				}
				
				mActivity.runOnUiThread(new Runnable(){

					@Override
					public void run() {
						if (!mProgressWanted) return;
						if (mLL_Progress.getVisibility() == View.GONE) {
							if (mProgressView != null) {
								AnimationDrawable ad = (AnimationDrawable) mProgressView.getBackground();
								ad.setCallback(mProgressView);  
								ad.setVisible(true, true);
								ad.start();
								mLL_Progress.setVisibility(View.VISIBLE);
							}
							
						} 
						
						if (mCurBufferingPercent < 0) {
							mTextView_Progress.setText(String_Initializing);
						} else {
							mTextView_Progress.setText(String.format(String_Buffering, mCurBufferingPercent));
						}
					}
					
				});
			}
		}.start();
	}

	void hideProgress() {
		// Clearing the flag first cancels any show still waiting out its delay.
		mProgressWanted = false;
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (mLL_Progress.getVisibility() == View.VISIBLE) {
					
					if (mProgressView != null) {
						((AnimationDrawable)mProgressView.getBackground()).stop();
						mLL_Progress.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	boolean mReleased = false;
	/**
	 * Interrupting wakes the monitor from its sleep, and nulling the player makes its loop exit on
	 * the next check. The player is stopped only while it is playing, then reset and released.
	 */
	public void release() {
		if (mReleased) return;
		JMLog.lib("released");
		if (mThread_Monitor != null) {
			mThread_Monitor.interrupt();
			mThread_Monitor = null;
		}
		if (mMediaPlayer != null) {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.stop();
			}
			mMediaPlayer.reset();
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int lWStaus = MeasureSpec.getMode(widthMeasureSpec);
		final int lWSize = MeasureSpec.getSize(widthMeasureSpec);
		int lNewRealW = lWSize;
		if (lWStaus == MeasureSpec.EXACTLY) {
			//Size is set 
		} else {
			lNewRealW = mVideoWidth;
			if (lWStaus == MeasureSpec.AT_MOST) {
				lNewRealW = Math.min(lNewRealW, lWSize);
			} 
		}

		final int lHStaus = MeasureSpec.getMode(heightMeasureSpec);
		final int lHSize = MeasureSpec.getSize(heightMeasureSpec);
		int lNewRealH = lHSize;
		if (lHStaus == MeasureSpec.EXACTLY) {
			//Size is set 
		} else {
			lNewRealH = (int) (mVideoHeight * (float)lNewRealW / mVideoWidth);
			if (lHStaus == MeasureSpec.AT_MOST) {
				if (lNewRealH > lHSize) {
					lNewRealW = (int)(lNewRealW * (float)lHSize / lNewRealH);
					lNewRealH = lHSize;
				}
			} 
		}

		// Children are measured with the adjusted specs, then the computed size replaces
		// FrameLayout's own result.
		super.onMeasure(MeasureSpec.makeMeasureSpec(lNewRealW, lWStaus), MeasureSpec.makeMeasureSpec(lNewRealH, lHStaus));
		setMeasuredDimension(lNewRealW, lNewRealH);
	}

	/**
	 * Creates a view with no source; play() does nothing until setDataSource supplies one.
	 */
	public JMVideoView(Activity activity, int pProgressAnimResId) {
		this(activity, pProgressAnimResId, (FileDescriptor)null);
	}

	/**
	 * Without a player the descriptor is only stored for the play() in surfaceCreated. The stored
	 * offset and length are kept.
	 */
	public void setDataSource(FileDescriptor fd) {
		mSourceFD = fd;
		if (mSurfaceView != null && mMediaPlayer != null) {
			mMediaPlayer.reset();
			play();
		}
	}

	/**
	 * Expects the player to exist, so it should be called only after surfaceCreated. It does
	 * nothing without a source, and setup exceptions are only logged.
	 */
	public void play() {
		if (mSourceFD != null || mSource != null) {
			try {
				if (mSourceFD != null) {
					// Both must be positive; an offset of 0 falls back to the whole descriptor.
					if (mSourceFDOffset > 0 && mSourceFDLength > 0) {
						mMediaPlayer.setDataSource(mSourceFD, mSourceFDOffset, mSourceFDLength);
					} else {
						mMediaPlayer.setDataSource(mSourceFD);
					}
				} else {
					mMediaPlayer.setDataSource(mSource);
				}
				mDoMonitoring = true;
				mReleased = false;
				mMediaPlayer.prepareAsync();
			} catch (IllegalArgumentException e) {
				JMLog.ex(e);
			} catch (IllegalStateException e) {
				JMLog.ex(e);
			} catch (IOException e) {
				JMLog.ex(e);
			}
		}
	}

	/**
	 * Also pauses the monitor, which skips all work while this is set.
	 */
	boolean mIsPaused = false;
	public void pause() {
		JMLog.lib("pause " + (mSurfaceView != null) + ", " + (mMediaPlayer != null) + ", " + !mIsPaused);
		if (mSurfaceView != null && mMediaPlayer != null) {
			if (!mIsPaused) {
				JMLog.lib("pause");
				mMediaPlayer.pause();
				mIsPaused = true;
			}
		}
	}

	public void resume() {
		JMLog.lib("resume " + (mSurfaceView != null) + ", " + (mMediaPlayer != null) + ", " + !mIsPaused);
		if (mSurfaceView != null && mMediaPlayer != null && mIsPaused) {
			mMediaPlayer.start();
			mIsPaused = false;
		}
	}

	public void setOnJMVideoListener(OnJMVideoListener pListener) {
		mOnJMVideoListener = pListener;
		// Resetting to 0 means a later onPrepared does not seek, and second 0 itself is never
		// reported.
		mCurPositionBySecond = 0;
	}

}
