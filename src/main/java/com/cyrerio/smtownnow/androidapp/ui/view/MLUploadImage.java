/*
 * Shows a scaled thumbnail of a local image file in a tile and uploads that file as soon as the
 * tile is built. The FrameLayout stacks the thumbnail, a horizontal progress bar, a hidden retry
 * button and a delete button. The upload callbacks update these views through Tool_App.post. On
 * success they store the parsed JSON and notify the parent CUpload.ImageList. The thumbnail bitmap
 * is shared by the size-change and attach hooks that decode it and the detach hook that recycles
 * it, so it is rebuilt whenever the tile returns to a window.
 */
package com.cyrerio.smtownnow.androidapp.ui.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.CUpload;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.manager.Manager_CyreRioNowAPI;
import com.cyrerio.smtownnow.androidapp.manager.Manager_CyreRioNowAPI.OnAPIListener_Progress;
import com.cyrerio.smtownnow.androidapp.manager.Manager_CyreRioNowAPI.OnAPIListener_Result;

import java.io.File;

import org.json.JSONObject;

public class MLUploadImage extends MLCommonView<FrameLayout> {

	private ProgressBar mPB_Upload;
	/**
	 * Set only when a response with status "success" is parsed; isUploaded reads it.
	 */
	public JSONObject mUploaded_JSON = null;
	private Button mBTN_Fail;
	private Bitmap mBM_Thumbnail;
	private ImageView mIV_Thumbnail;
	private File mToUploadFile;
	private Button mBTN_Delete;
	private CUpload.ImageList mParentImageList;
	
	private static void log(String pLog){ JMLog.d("MLUploadImage] " + pLog); }

	public MLUploadImage(CUpload.ImageList pImageList, String pFilePath) {
		super(pImageList.getMLContent());
		
		setView(new FrameLayout(getMLActivity()){
			@Override
			protected void onAttachedToWindow() {
				super.onAttachedToWindow();
				// On reattach the ImageView may keep its old size, so onSizeChanged may not fire
				// again; this call rebuilds the bitmap that detach recycled. A zero size before
				// layout is ignored by the guard in loadThumbnail.
				loadThumbnail(mIV_Thumbnail.getWidth(), mIV_Thumbnail.getHeight());
			}
			@Override
			protected void onDetachedFromWindow() {
				super.onDetachedFromWindow();
				log("onDetached");
				try{ 
					// The ImageView is cleared before recycling so it never draws a recycled
					// bitmap, and nulling the field lets loadThumbnail decode again later.
					if(mBM_Thumbnail != null){ mIV_Thumbnail.setImageBitmap(null); mBM_Thumbnail.recycle(); mBM_Thumbnail = null; }
				}catch(Throwable e){}
			}
		});
		getView().setBackgroundResource(R.drawable.border);
		getView().setPadding(Tool_App.dp(1), Tool_App.dp(1),Tool_App.dp(1),Tool_App.dp(1));
		mParentImageList = pImageList;
		mToUploadFile = new File(pFilePath);
		
		mIV_Thumbnail = new ImageView(getMLActivity()){
			@Override
			protected void onSizeChanged(int pW, int pH, int pOldw, int pOldh) {
				super.onSizeChanged(pW, pH, pOldw, pOldh);
				// Thumbnail is decoded at the first usable view size, and again after reattach
				loadThumbnail(pW, pH);
			}
		};
		mIV_Thumbnail.setDuplicateParentStateEnabled(true);
		getView().addView(
			mIV_Thumbnail,
			new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT,
				Gravity.LEFT | Gravity.BOTTOM | Gravity.RIGHT | Gravity.TOP));
		mIV_Thumbnail.setScaleType(ScaleType.FIT_XY);
		
		
		// The horizontal style gives a determinate bar, so the percentages passed to setProgress
		// are drawn.
		mPB_Upload = new ProgressBar(getMLActivity(), null, android.R.attr.progressBarStyleHorizontal);
		mPB_Upload.setDuplicateParentStateEnabled(true);
		getView().addView(mPB_Upload, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Tool_App.dp(20), Gravity.LEFT | Gravity.RIGHT | Gravity.CENTER_VERTICAL));
		
		mBTN_Fail= new Button(getMLActivity());
		mBTN_Fail.setGravity(Gravity.CENTER);
		mBTN_Fail.setText("업로드\n실패\n재시도");
		mBTN_Fail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
		mBTN_Fail.setTextColor(Color.RED);
		mBTN_Fail.setVisibility(View.GONE);
		// Retry reruns the whole upload from zero progress.
		mBTN_Fail.setOnClickListener(new OnClickListener() {@Override public void onClick(View pV) {startUploadIfNoUpload();}});
		getView().addView(mBTN_Fail, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.RIGHT | Gravity.BOTTOM));
		
		mBTN_Delete = new Button(getMLActivity());
		mBTN_Delete.setText("X");
		mBTN_Delete.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		mBTN_Delete.setTextColor(Color.RED);
		mBTN_Delete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View pV) {
				new AlertDialog.Builder(getMLActivity())
					.setMessage("삭제하시겠습니까?")
					.setPositiveButton("삭제", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface pDialog, int pWhich) {
							// Removal is handed to the parent list, which holds the tiles.
							mParentImageList.removeImage(MLUploadImage.this);
							pDialog.dismiss();
						}
					})
					.setNegativeButton("취소", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface pDialog, int pWhich) {
							pDialog.cancel();
						}
					})
					.show();
			}
		});
		getView().addView(mBTN_Delete, new FrameLayout.LayoutParams(Tool_App.dp(30), Tool_App.dp(30), Gravity.LEFT | Gravity.TOP));
		// The upload starts in the constructor, before the view is attached or sized.
		startUploadIfNoUpload();
		
	}
	
	public boolean isUploaded(){ return mUploaded_JSON != null; }
	
	private void loadThumbnail(int pW, int pH){
		// An existing bitmap, or a side of 10 px or less, skips the work, so repeated size and
		// attach calls decode only once.
		if(mBM_Thumbnail != null || pW <= 10 || pH <= 10) return;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass reads only the image dimensions, without allocating pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mToUploadFile.getPath(), opts);
		int sample = 1;
		while(opts.outWidth / (sample * 2) >= pW && opts.outHeight / (sample * 2) >= pH) sample *= 2;
		opts = new BitmapFactory.Options();
		opts.inSampleSize = sample;
		Bitmap bm = BitmapFactory.decodeFile(mToUploadFile.getPath(), opts);
		if(bm == null) return;
		// The scale is forced to the exact view size, matching FIT_XY, so the aspect ratio is not
		// kept.
		mBM_Thumbnail = Bitmap.createScaledBitmap(bm, pW, pH, true);
		// createScaledBitmap can return the source itself when the sizes already match, so the
		// source is recycled only when it is a separate object.
		if(bm != mBM_Thumbnail) bm.recycle();
		mIV_Thumbnail.setImageBitmap(mBM_Thumbnail);
	}
	
	private void startUploadIfNoUpload(){
		// The tile is reset for a fresh attempt: the retry button is hidden and the bar is shown
		// at zero.
		mBTN_Fail.setVisibility(View.GONE);
		
		mPB_Upload.setVisibility(View.VISIBLE);
		mPB_Upload.setProgress(0);
		
		Manager_CyreRioNowAPI.createAPI_Upload(mToUploadFile)
			.setOnListener_Progress(new OnAPIListener_Progress() {
				// Progress comes from the API callback and is posted through Tool_App.post before
				// it touches the bar.
				@Override public void onProgress(final int pProgress) { Tool_App.post(new Runnable() { @Override public void run() {
					mPB_Upload.setProgress(pProgress);
				}});}
			})
			.setOnListener_Result(new OnAPIListener_Result() {
				@Override public void onResult(String pResult) {
					log("onResult " + pResult);
					boolean isSuccess = false;
					// A null result, unparsable JSON, a missing "status" or any status other than
					// "success" leaves isSuccess false and shows the retry button.
					if(pResult != null){
						try{
							JSONObject json = new JSONObject(pResult);
							if(json.getString("status").compareTo("success") == 0){
								isSuccess = true;
								mUploaded_JSON = json;
							}
						}catch(Throwable e){
							JMLog.ex(e);
							isSuccess = false;
							mUploaded_JSON = null;
						}
					}
					if(isSuccess == false){
						Tool_App.post(new Runnable() { @Override public void run() { mBTN_Fail.setVisibility(View.VISIBLE);}});
					}else{
						Tool_App.post(new Runnable() { @Override public void run() {
							mParentImageList.onSuccessUpload(MLUploadImage.this);
						}});
					}
					// The bar is hidden after both success and failure.
					Tool_App.post(new Runnable() { @Override public void run() {
						mPB_Upload.setVisibility(View.GONE);
					}});
				}
			})
			.start();
	}
	
}
