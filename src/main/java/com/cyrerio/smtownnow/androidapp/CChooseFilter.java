/*
 * Screen that shows an image file through a chosen GPU filter and, on confirm, writes the filtered
 * image back to the same path and returns that path as the activity result. on0Create decodes the
 * file and builds one FilterPreview per entry of sFilters, a Gallery listing them, a GPUImageView
 * showing the full image, and an OK button. Each preview's own thread waits on the shared
 * semaphore mSem_Filter; the main image's load releases the first permit and each finished preview
 * releases another, so thumbnails are rendered through the one GPUImageView one at a time. refresh
 * enables OK only once every preview bitmap exists.
 */
package com.cyrerio.smtownnow.androidapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.android.view.JMFixedAspectRatioFrameLayout;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.manager.Manager_File;

import java.io.File;
import java.util.concurrent.Semaphore;

import jp.co.cyberagent.android.gpuimage.patched.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.patched.GPUImageView;

public final class CChooseFilter extends MLContent
{
	/**
	 * Path of the image to filter; it must be set before on0Create, and the confirmed result is
	 * written back to it.
	 */
	public 									String 									aFilePath 									= "";
	
	private static 							void 									log(final String pLog)
	{
		JMLog.d("CChooseFilter] "+pLog);
	}
	
	/**
	 * One cache file per filter index; index 3 gives the cache directory path plus /filtered_3.
	 */
	private static 							String 									getFilteredFilePath(final int pIndex)
	{
		return Manager_File.getDir_Cache().getPath()+"/filtered_"+pIndex;
	}
	
	public final static 					String 									IMAGE_PATH 								= "image-path"; 
	
	/**
	 * Indexed in parallel with sFilterNames and the Gallery positions, so both arrays must keep
	 * the same length and order.
	 */
	private final static					GPUImageFilter[]						sFilters 									= 
	{
		new GPUImageFilter(),
		new GPUImageGrayscaleFilter(),
		new GPUImageContrastFilter(1.75f),
		new GPUImageContrastFilter(3.25f),
		new GPUImageContrastFilter(0.65f),
		new GPUImageEmbossFilter(1.5f),
		new GPUImageGammaFilter(1.2f),
		new GPUImageHueFilter(2.0f),
		new GPUImageSaturationFilter(3.0f)
	};
	
	private final static					String[]								sFilterNames 								= 
	{
		"Original",
		"Grascale",
		"Contrast 1.75",
		"Contrast 3.25",
		"Contrast 0.75",
		"Emboss 1.5",
		"Gamma 1.5",
		"Hue 2.0",
		"Saturation 3.0"
	};
	
	
	
	private 								GPUImageView 							mIV_Filter;
	private 								JMFixedAspectRatioFrameLayout 			mFARFL;
	private 								Button 									mBTN_OK;
	private 								Gallery			 						mGalleryView;
	private 	   							Bitmap 									mBM_Thumbnail;
	private 	   							Bitmap 									mBM_Original;
	/**
	 * Starts with zero permits so no preview renders before the main image has loaded.
	 */
	private 	   							Semaphore 								mSem_Filter 								= new Semaphore(0);
	
	/**
	 * Gallery cell for one filter, showing a thumbnail and a label. The thumbnail comes from
	 * rendering the filter through mIV_Filter into mPreviewFilePath and decoding that file.
	 */
	private class FilterPreview extends FrameLayout implements GPUImageView.OnPictureSavedListener, Runnable
	{
		private String 										mPreviewFilePath;
		private GPUImageFilter 								mFilter;
		private Bitmap 										mBM 										= null;

		private ImageView 									mIV;
		private TextView 									mTV;
		
		public FilterPreview(final Context pContext, final String pPreviewFilePath, final Bitmap pBM_Org, final GPUImageFilter pFilter, final String pText) 
		{
			super(pContext);

			this.mPreviewFilePath = pPreviewFilePath;
			this.mFilter = pFilter;

			setPadding(Tool_App.dp(25), Tool_App.dp(5), Tool_App.dp(25), Tool_App.dp(5));
			
			setLayoutParams(new Gallery.LayoutParams(Tool_App.dp(100), Tool_App.dp(60)));
			
			
			mIV = new ImageView(getContext());
			mIV.setScaleType(ImageView.ScaleType.FIT_XY);
			addView(mIV, new LayoutParams(Tool_App.dp(50), Tool_App.dp(50), Gravity.FILL));
			
			mTV = new TextView(getContext());
			mTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.0f);
			mTV.setText(pText);
			mTV.setTextColor(Color.WHITE);
			mTV.setBackgroundColor(Color.argb(80, 0, 0, 0));
			mTV.setPadding(Tool_App.dp(3), Tool_App.dp(3), Tool_App.dp(3), Tool_App.dp(3));
			addView(mTV, new LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL));

			// The thread blocks on mSem_Filter, so starting it here is what queues this preview
			// for rendering.
			new Thread(this).start();
		}

		@Override
		public void onPictureSaved(Uri pUri)
		{
			log("onPictureSaved Path:"+mPreviewFilePath+", "+new File(mPreviewFilePath).length());
			try
			{
				// After decoding, refresh checks whether this was the last missing preview, and
				// the release lets another waiting preview take its turn with mIV_Filter.
				mBM = BitmapFactory.decodeFile(mPreviewFilePath);
				mIV.setImageBitmap(mBM);
				
				refresh();
				mSem_Filter.release();
			}
			catch (Throwable e)
			{
				JMLog.ex(e);
				mBM = null;
			}
		}

		/**
		 * Frees this preview's decoded bitmap; on9Destroy calls it.
		 */
		public void recycle()
		{
			mIV.setImageDrawable(null);
			
			if (mBM !=null) 
			{
				mBM.recycle();
				mBM = null;
			}
		}

		@Override
		public void run()
		{
			try
			{
				// Waits for a permit so only one preview at a time changes the filter of the
				// shared view; setFilter and saveToPictures then run through Tool_App.post.
				mSem_Filter.acquire();
				Tool_App.post(new Runnable() 
				{
					@Override
					public void run()
					{
						mIV_Filter.setFilter(mFilter);
						// Saves at 50 by 50 dp with this preview as the listener, so
						// onPictureSaved releases the permit afterwards.
						mIV_Filter.saveToPictures(mPreviewFilePath, Tool_App.dp(50), Tool_App.dp(50), FilterPreview.this);
					}
				});
			}
			catch (Throwable e)
			{
				JMLog.ex(e);
			}
		}
	};
	private 	FilterPreview[]		mFilterPreviews;

	/**
	 * Applies the selected filter to the main view and enables OK only when every preview bitmap
	 * exists and is not recycled, so the main view's filter is set only after the previews have
	 * finished borrowing it.
	 */
	private void refresh()
	{
		// Returns when nothing is selected, for which the Gallery reports a negative position.
		if (mGalleryView.getSelectedItemPosition() < 0 || mGalleryView.getSelectedItemPosition() >= sFilters.length)
			return;

		boolean can = true;
		for (FilterPreview fp : mFilterPreviews)
			if (fp.mBM == null || fp.mBM.isRecycled()) 
			{
				can = false;
				break;
			}
		
		if ( can )
		{
			mIV_Filter.setFilter( sFilters[mGalleryView.getSelectedItemPosition()] );
			mBTN_OK.setEnabled(true);
		}
	}
	
	@Override
	public void on0Create()
	{
		super.on0Create();
		
		mBM_Original = BitmapFactory.decodeFile(aFilePath);
		// Scales to 200 by 200 whatever the source aspect ratio is.
		mBM_Thumbnail = Bitmap.createScaledBitmap(mBM_Original, 200, 200, true);
		
		mFilterPreviews = new FilterPreview[sFilters.length];
		for (int i=0; i<sFilters.length;i++)
		{
			mFilterPreviews[i] = new FilterPreview(getMLActivity(), getFilteredFilePath(i), mBM_Thumbnail, sFilters[i], sFilterNames[i]);
		}

		mGalleryView = new Gallery( getMLActivity() );
		
		mGalleryView.setAdapter(new BaseAdapter() 
		{
			// Returns the prebuilt preview for each position and ignores pConvertView, so the same
			// views and their rendered bitmaps are kept.
			@Override
			public View getView(final int pPosition, View pConvertView, final ViewGroup pParent) 
			{
				return mFilterPreviews[pPosition];
			}

			@Override
			public long getItemId(final int pPosition) 
			{
				return pPosition;
			}

			@Override
			public Object getItem(final int pPosition)
			{
				return mFilterPreviews[pPosition];
			}

			@Override
			public int getCount()
			{
				return mFilterPreviews.length;
			}
		});
		
		mGalleryView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
		{
			@Override
			public void onItemSelected(AdapterView<?> pAV, View pV, final int pPosition, final long pExtra)
			{
				log("onItemSelected "+pPosition+" Extra:"+pExtra);
				
				refresh();
			}

			@Override
			public void onNothingSelected(AdapterView<?> pAV)
			{
				log("onNothingSelected ");
			}
		});
		getRoot().addView(mGalleryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		

		mFARFL = new JMFixedAspectRatioFrameLayout( getMLActivity() );
		getRoot().addView(mFARFL, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		mIV_Filter = new GPUImageView( getMLActivity() );
		mIV_Filter.setImage(new File(aFilePath));
		mIV_Filter.setOnPictureLoadedListener(new GPUImage.OnPictureLoadedListener() 
		{
			@Override
			public void onPictureLoaded()
			{
				// This first release starts the preview chain once the full image has loaded.
				mSem_Filter.release();
			}
		});
		mIV_Filter.setOnTouchListener(new View.OnTouchListener() 
		{
			GestureDetector mGD = new GestureDetector(getMLActivity(), new GestureDetector.OnGestureListener() 
			{
				@Override
				public boolean onSingleTapUp(MotionEvent pE){return false;}
				@Override public boolean onScroll(MotionEvent pE1, MotionEvent pE2, float pDistanceX, float pDistanceY){return false;}
				@Override public void onShowPress(MotionEvent pE) {}
				@Override public void onLongPress(MotionEvent pE) {}

				@Override
				public boolean onFling(MotionEvent pE1, MotionEvent pE2, float pVelocityX, float pVelocityY)
				{
					log("onFling "+pVelocityX+", "+pVelocityY+", "+mGalleryView.getSelectedItemPosition());
					
					// A fling to the right (positive X velocity) selects the previous filter and a
					// fling to the left selects the next, so a right fling at position 0 does
					// nothing.
					if (pVelocityX > 0 && mGalleryView.getSelectedItemPosition() > 0 )
					{
						int p = mGalleryView.getSelectedItemPosition();
						mGalleryView.setSelection(p-1, true);
					}
					else if (pVelocityX < 0 && mGalleryView.getSelectedItemPosition() < sFilters.length-1)
					{
						int p = mGalleryView.getSelectedItemPosition();
						mGalleryView.setSelection(p+1, true);
					}
					
					return false;
				}

				@Override public boolean onDown(MotionEvent pE){return false;}
			});

			@Override
			public boolean onTouch(View pV, MotionEvent pEvent) 
			{
				mGD.onTouchEvent(pEvent);
				// Consumes every touch so the gesture detector sees the full sequence.
				return true;
			}
		});
		mFARFL.addView(mIV_Filter, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
		mBTN_OK = new Button(getMLActivity());
		// Stays disabled until refresh sees that all previews are ready.
		mBTN_OK.setEnabled(false);
		mBTN_OK.setText("선택");
		mBTN_OK.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View pV)
			{
				Tool_App.doJobWithPD(new Tool_App.JobWithPD(getMLActivity())
				{
					@Override
					public void run()
					{
						// Overwrites the source file with the filtered full-size image, then
						// returns its path under IMAGE_PATH with RESULT_OK and finishes the
						// activity.
						mIV_Filter.setFilter(sFilters[mGalleryView.getSelectedItemPosition()]);
						mIV_Filter.saveToPictures(aFilePath, new GPUImageView.OnPictureSavedListener() 
						{
							@Override
							public void onPictureSaved(Uri pUri)
							{
								dismissPD();
								Intent data = new Intent();
								data.putExtra(IMAGE_PATH, aFilePath);
								
								CChooseFilter.this.getMLActivity().setResult(Activity.RESULT_OK, data);
								CChooseFilter.this.getMLActivity().finish();
							}
						});
					}
				});
			}
		});
		
		getRoot().addView(mBTN_OK, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
	}


	@Override
	public void on9Destroy()
	{
		super.on9Destroy();
		
		// Views are detached before their bitmaps are recycled.
		getRoot().removeAllViews();
		
		mBM_Original.recycle();
		for (FilterPreview fp : mFilterPreviews)
			fp.recycle();
	}
}
