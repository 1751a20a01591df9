/*
 * Builds a post-writing screen where the user attaches photos from the camera or the gallery,
 * picks artist and user tags, types an optional subject and body, and submits the post. Each photo
 * passes through a chain of launched screens that all report back to onActivityResult: capture or
 * pick, copy to a temp cache file, doCrop, doChooseFilter, then ImageList.addNewUploadImage.
 * ImageList keeps a placeholder view as its last child. Every add, remove or finished upload calls
 * refresh, which toggles that placeholder and lets refreshSubmit enable the submit button. Submit
 * sends the tags, the text and ImageList's JSON through Manager_CyreRioNowAPI inside a
 * progress-dialog job, and closes the screen only when the server answers with status "success".
 */
package com.cyrerio.smtownnow.androidapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.JMLog;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.manager.Manager_File;
import com.cyrerio.smtownnow.androidapp.manager.Manager_CyreRioNowAPI;
import com.cyrerio.smtownnow.androidapp.structure.SNTag;
import com.cyrerio.smtownnow.androidapp.ui.view.MLButton_ForTag;
import com.cyrerio.smtownnow.androidapp.ui.view.MLFlowLayout;
import com.cyrerio.smtownnow.androidapp.ui.view.MLFlowLayout.MLFlowLayout_Style;
import com.cyrerio.smtownnow.androidapp.ui.view.MLFlowLayout_ForTag;
import com.cyrerio.smtownnow.androidapp.ui.view.MLLinearLayout;
import com.cyrerio.smtownnow.androidapp.ui.view.MLLinearLayout.MLLinearLayout_LayoutType;
import com.cyrerio.smtownnow.androidapp.ui.view.MLLinearLayout.MLLinearLayout_Style;
import com.cyrerio.smtownnow.androidapp.ui.view.MLUploadImage;

import eu.janmuller.android.simplecropimage.CropImage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as an activity-result listener in on0Create, so every result from the screens
 * it launches is routed back through onActivityResult.
 */
public final class CUpload extends MLContent implements PreferenceManager.OnActivityResultListener
{
	private static void log(String pLog)
	{
		JMLog.d("CUpload] " + pLog);
	}

	// State Variables
	private Uri mCapturedImageURI;

	/**
	 * Request codes tell onActivityResult which launched screen a result belongs to, so each value
	 * must differ from the others.
	 */
	private static final int RequestCode_CaptureCamera = 10;
	private static final int RequestCode_PickGallery = 11;
	private static final int RequestCode_Crop = 20;
	private static final int RequestCode_ChooseFilter = 30;

	private static final int RequestCode_ChooseTag = 100;

	private EditText mET_Subject;
	private EditText mET_Content;

	/**
	 * Artist tag buttons supply mArtistID at submit time, while user tag buttons supply mKorName.
	 */
	private MLFlowLayout_ForTag mFL_ArtistTags;
	private MLFlowLayout_ForTag mFL_CustomTags;
	private ImageList mFL_ImageList;

	private Button mBTN_Submit;

	/**
	 * The image list's child count includes the trailing placeholder, so the loop stops at count -
	 * 1. With 3 children, images 0 and 1 are checked, and one image that is not yet uploaded
	 * disables submit. A list holding only the placeholder, with a count of 1, always disables it.
	 * A child that yields no MLUploadImage is skipped.
	 */
	private void refreshSubmit()
	{
		boolean lEnable = true;
		if (mFL_ImageList.getView().getChildCount() > 1)
		{
			for (int i = 0; i < mFL_ImageList.getView().getChildCount() - 1; i++)
			{
				MLUploadImage ui = mFL_ImageList.getChildAt_CMUploadImage(i);
				if (ui != null)
				{
					if (ui.isUploaded() == false)
					{
						lEnable = false;
						break;
					}
				}
			}
		}
		else
		{
			lEnable = false;
		}

		mBTN_Submit.setEnabled(lEnable);
	}

	@Override
	public void on0Create()
	{
		super.on0Create();

		// Apply Finish Animation
		getMLActivity().setFinishActivityAnimation(android.R.anim.fade_in, android.R.anim.fade_out);

		// Without this registration, the camera, gallery, crop, filter and tag results would never
		// reach onActivityResult.
		getMLActivity().addOnActivityResultListener(this);

		// Sub View - Title
		{
			final ScrollView lSV = new ScrollView(getMLActivity());
			// The weight of 1 lets the scroll area take the leftover height, so the button bar
			// added after it stays at the bottom.
			getRoot().addView(lSV, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

			MLLinearLayout lLL_Main = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Vertical);
			lLL_Main.getView().setFocusable(true);
			lLL_Main.getView().setFocusableInTouchMode(true);
			lSV.addView(lLL_Main.getView(), new ViewGroup.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			mFL_ImageList = new ImageList(getMLContent());
			lLL_Main.addView(mFL_ImageList.getView(), MLLinearLayout_LayoutType.HorMatch);

			{
				// 아티스트 태그
				TextView lTV_ArtistTags = new TextView(getMLActivity());
				lTV_ArtistTags.setTextColor(0xFF000000);
				lTV_ArtistTags.setText("아티스트 태그");
				lLL_Main.addView(lTV_ArtistTags, MLLinearLayout_LayoutType.HorMatch);
				mFL_ArtistTags = new MLFlowLayout_ForTag(getMLContent(), MLFlowLayout_Style.Default);
				lLL_Main.addView(mFL_ArtistTags.getView(), MLLinearLayout_LayoutType.HorMatch);
			}

			{
				// 사용자 태그
				TextView lTV_UserTags = new TextView(getMLActivity());
				lTV_UserTags.setTextColor(0xFF000000);
				lTV_UserTags.setText("사용자 태그");
				lLL_Main.addView(lTV_UserTags, MLLinearLayout_LayoutType.HorMatch);
				mFL_CustomTags = new MLFlowLayout_ForTag(getMLContent(), MLFlowLayout_Style.Default);
				lLL_Main.addView(mFL_CustomTags.getView(), MLLinearLayout_LayoutType.HorMatch);
			}

			mET_Subject = new EditText(getMLActivity());
			mET_Subject.setHint("제목 (옵션)");
			mET_Subject.setSingleLine();
			lLL_Main.addView(mET_Subject, MLLinearLayout_LayoutType.HorMatch);

			mET_Content = new EditText(getMLActivity());
			mET_Content.setHint("내용 (옵션)");
			mET_Content.setLines(5);
			lLL_Main.addView(mET_Content, MLLinearLayout_LayoutType.HorMatch);
		}

		// Sub View - Button
		{
			MLLinearLayout lLL_BTNs = new MLLinearLayout(getMLContent(), MLLinearLayout_Style.Horizontal);
			lLL_BTNs.getView().setBackgroundColor(0xFFCCCCCC);
			lLL_BTNs.getView().setPadding(0, Tool_App.dp(5), 0, 0);
			getRoot().addView(lLL_BTNs.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

			{
				// 취소
				Button lBTN_Cancel = new Button(getMLActivity());
				lBTN_Cancel.setText("취소");
				lBTN_Cancel.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View pV)
					{
						try
						{
							getMLActivity().finish();
						}
						catch (Throwable e)
						{
							JMLog.ex(e);
							Tool_App.toastL("알수 없는 이유로 에러 발생");
						}
					}
				});
				lLL_BTNs.addView(lBTN_Cancel, MLLinearLayout_LayoutType.AllMatch, 1.0f);
			}

			{
				// 태그
				Button lBTN_Tag = new Button(getMLActivity());
				lBTN_Tag.setText("태그");
				lBTN_Tag.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View pV)
					{
						try
						{
							// Collects the trimmed labels of both tag layouts, so CChooseTag opens
							// with the current selection. Each child is cast to Button, and the
							// answer arrives under RequestCode_ChooseTag.
							ArrayList<String> lChoosedTags = new ArrayList<String>();

							for (int i = 0; i < mFL_ArtistTags.getView().getChildCount(); i++)
							{
								lChoosedTags.add(((Button) mFL_ArtistTags.getView().getChildAt(i)).getText().toString().trim());
							}

							for (int i = 0; i < mFL_CustomTags.getView().getChildCount(); i++)
							{
								lChoosedTags.add(((Button) mFL_CustomTags.getView().getChildAt(i)).getText().toString().trim());
							}

							getMLActivity().startActivityForResult(new CChooseTag(lChoosedTags), RequestCode_ChooseTag);
						}
						catch (Throwable e)
						{
							JMLog.ex(e);
							Tool_App.toastL("알수 없는 이유로 에러 발생");
						}
					}
				});
				lLL_BTNs.addView(lBTN_Tag, MLLinearLayout_LayoutType.AllMatch, 1.0f);
			}

			{
				// 카메라로 업로드
				Button lBTN_FromCamera = new Button(getMLActivity());
				lBTN_FromCamera.setText("카메라");
				lBTN_FromCamera.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View pV)
					{
						try
						{
							// Inserts an empty MediaStore image entry first to obtain a URI for
							// the camera to write into. The URI is kept in a field because the
							// capture result is read back from it, not from the returned intent.
							String fileName = "temp.jpg";
							ContentValues values = new ContentValues();
							values.put(MediaStore.Images.Media.TITLE, fileName);
							mCapturedImageURI = getMLActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
							getMLActivity().startActivityForResult(intent, RequestCode_CaptureCamera);
						}
						catch (Throwable e)
						{
							JMLog.ex(e);
							Tool_App.toastL("알수 없는 이유로 에러 발생");
						}
					}
				});
				lLL_BTNs.addView(lBTN_FromCamera, MLLinearLayout_LayoutType.AllMatch, 1.0f);
			}

			{
				// 갤러리로 등록
				Button lBTN_FromGallery = new Button(getMLActivity());
				lBTN_FromGallery.setText("갤러리");
				lBTN_FromGallery.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View pV)
					{
						try
						{
							// The picked image's content URI comes back in the result intent's
							// data under RequestCode_PickGallery.
							Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							intent.setType("image/*");
							getMLActivity().startActivityForResult(intent, RequestCode_PickGallery);
						}
						catch (Throwable e)
						{
							JMLog.ex(e);
							Tool_App.toastL("알수 없는 이유로 에러 발생");
						}
					}
				});
				lLL_BTNs.addView(lBTN_FromGallery, MLLinearLayout_LayoutType.AllMatch, 1.0f);
			}

			{
				// 업로드
				mBTN_Submit = new Button(getMLActivity());
				mBTN_Submit.setText("등록");
				// Starts disabled and is switched only by refreshSubmit, once at least one image
				// exists and all of them are uploaded.
				mBTN_Submit.setEnabled(false);
				mBTN_Submit.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View pV)
					{
						// The progress dialog is dismissed on every path: in the finally block of
						// the API callback, or in the catch block below if building or starting
						// the request throws.
						Tool_App.doJobWithPD(new Tool_App.JobWithPD(getMLActivity()) {
							@Override
							public void run()
							{
								try
								{
									String[] pTagText = new String[mFL_CustomTags.getView().getChildCount()];
									for (int i = 0; i < mFL_CustomTags.getView().getChildCount(); i++)
									{
										pTagText[i] = mFL_CustomTags.getChildAt_MLButton_ForTag(i).getTag().mKorName;
									}

									int[] pNowArtists = new int[mFL_ArtistTags.getView().getChildCount()];
									for (int i = 0; i < mFL_ArtistTags.getView().getChildCount(); i++)
									{
										pNowArtists[i] = mFL_ArtistTags.getChildAt_MLButton_ForTag(i).getTag().mArtistID;
									}

									// createJsonFileData throws JSONException when an image's
									// upload data lacks a key. That exception lands in the outer
									// catch, which shows the error toast and dismisses the dialog.
									Manager_CyreRioNowAPI.createAPI_Create(mET_Subject.getText().toString().trim(), mET_Content.getText().toString().trim(), pTagText, pNowArtists,
											mFL_ImageList.createJsonFileData()).setOnListener_Result(new Manager_CyreRioNowAPI.OnAPIListener_Result() {
										@Override
										public void onResult(String pResult)
										{
											boolean lSuccess = false;

											try
											{
												log("Create Result " + pResult);

												// Success needs a non-null result whose "status"
												// equals "success". A null result, unparsable JSON
												// or any other status gives the error toast and
												// leaves the screen open with its input.
												if (pResult != null)
												{
													JSONObject jo = new JSONObject(pResult);
													if (jo.getString("status").compareTo("success") == 0)
													{
														lSuccess = true;
													}
												}
											}
											catch (Throwable e)
											{
												JMLog.ex(e);
											}
											finally
											{

												dismissPD();
												if (lSuccess == false)
												{
													Tool_App.toastL("알수 없는 이유로 에러 발생");
												}
												else
												{
													Tool_App.toastL("등록 완료되었습니다");
													getMLActivity().finish();
												}
											}
										}
									}).start();
								}
								catch (Throwable e)
								{
									JMLog.ex(e);
									Tool_App.toastL("알수 없는 이유로 에러 발생");
									dismissPD();
								}
							}
						});
					}
				});
				lLL_BTNs.addView(mBTN_Submit, MLLinearLayout_LayoutType.AllMatch, 1.0f);
			}
		}
	}

	/**
	 * Flow layout of MLUploadImage views. The placeholder text view is added first in the
	 * constructor and kept last by addNewUploadImage, so index count - 1 is always the
	 * placeholder.
	 */
	public class ImageList extends MLFlowLayout
	{
		/**
		 * Re-runs refresh so that the submit button can turn on once the last pending image
		 * reports it is uploaded.
		 */
		public void onSuccessUpload(MLUploadImage pUploadImage)
		{
			log("onSuccessUpload");
			refresh();
		}

		/**
		 * Inserting at count - 1 puts the new 120dp square image just before the placeholder. For
		 * example, with 2 children the new image goes to index 1 and the placeholder moves to
		 * index 2.
		 */
		public void addNewUploadImage(String pFilePath)
		{
			MLUploadImage pView = new MLUploadImage(this, pFilePath);
			ViewGroup.LayoutParams lllp = new ViewGroup.LayoutParams(Tool_App.dp(120), Tool_App.dp(120));
			((FlowLayout) getView()).addView(pView.getView(), ((FlowLayout) getView()).getChildCount() - 1, lllp);

			refresh();
		}

		public void removeImage(MLUploadImage pUploadImage)
		{
			((FlowLayout) getView()).removeView(pUploadImage.getView());

			refresh();
		}

		public MLUploadImage getChildAt_CMUploadImage(int i)
		{
			return MLUploadImage.getContainer(((FlowLayout) getView()).getChildAt(i));
		}

		private TextView mTV_Dummy;

		/**
		 * Shows the placeholder only while it is the sole child, then re-evaluates the submit
		 * button for every change to the list.
		 */
		private void refresh()
		{
			if (((FlowLayout) getView()).getChildCount() > 1)
			{
				mTV_Dummy.setVisibility(View.GONE);
			}
			else
			{
				mTV_Dummy.setVisibility(View.VISIBLE);
			}

			CUpload.this.refreshSubmit();
		}

		public ImageList(MLContent pContent)
		{
			super(pContent);

			mTV_Dummy = new TextView(getMLActivity());
			mTV_Dummy.setText("Image");
			mTV_Dummy.setTextColor(0xFF444444);
			mTV_Dummy.setGravity(Gravity.CENTER);
			mTV_Dummy.setBackgroundResource(R.drawable.border);
			addView(mTV_Dummy, new ViewGroup.LayoutParams(Tool_App.dp(120), Tool_App.dp(120)));
		}

		/**
		 * Builds one JSON object per image, skipping the trailing placeholder. Path, name, size
		 * and thumbnail are read from each image's mUploaded_JSON, while status and
		 * thumbnailRatioType are fixed strings. A missing key throws JSONException.
		 */
		public String createJsonFileData() throws JSONException
		{
			JSONArray ja = new JSONArray();
			for (int i = 0; i < ((FlowLayout) getView()).getChildCount() - 1; i++)
			{
				MLUploadImage ui = getChildAt_CMUploadImage(i);
				JSONObject jo = new JSONObject();
				jo.put("status", "success");
				// Assumes every image has upload data. The submit button enforces this through
				// refreshSubmit before this method can run.
				jo.put("filePath", ui.mUploaded_JSON.getString("path"));
				jo.put("name", ui.mUploaded_JSON.getString("fileName"));
				jo.put("size", ui.mUploaded_JSON.getInt("size"));
				jo.put("thumbnailRatioType", "2");
				jo.put("thumbnail", ui.mUploaded_JSON.getString("thumbName"));
				ja.put(jo);
			}
			return ja.toString();
		}
	}

	/**
	 * An aspect ratio of 2:2 requests a square crop. The cropped file's path comes back under
	 * RequestCode_Crop in the "image-path" extra.
	 */
	private void doCrop(String pFilePath)
	{
		Intent intent = new Intent(getMLActivity(), CropImage.class);
		intent.putExtra(CropImage.IMAGE_PATH, pFilePath);
		intent.putExtra(CropImage.SCALE, true);

		intent.putExtra(CropImage.ASPECT_X, 2);
		intent.putExtra(CropImage.ASPECT_Y, 2);
		getMLActivity().startActivityForResult(intent, RequestCode_Crop);
	}

	/**
	 * The path travels to the filter screen through its aFilePath field, and the result returns
	 * under RequestCode_ChooseFilter.
	 */
	private void doChooseFilter(String pFilePath)
	{
		CChooseFilter c = new CChooseFilter();
		c.aFilePath = pFilePath;
		startActivityForResult(c, RequestCode_ChooseFilter);
	}

	/**
	 * Logs every extra of the result first, then dispatches on the request code. Every branch
	 * returns false, and failures inside a branch are logged and shown as a toast instead of
	 * propagating.
	 */
	@Override
	public boolean onActivityResult(int pRequestCode, int pResultCode, Intent pData)
	{
		log("onActivityResult RequstCode:" + pRequestCode + ", ResultCode:" + pResultCode + ", Data:" + pData);
		if (pData != null)
		{
			if (pData.getExtras() != null)
			{
				Set<String> keys = pData.getExtras().keySet();
				Iterator it = keys.iterator();
				while (it.hasNext())
				{
					String key = (String) it.next();
					log("bundle[" + key + "] " + pData.getExtras().get(key));
				}
			}
		}

		// Cancelled or failed results are ignored
		if (pResultCode != Activity.RESULT_OK)
		{
			return false;
		}

		switch (pRequestCode)
		{
			case RequestCode_CaptureCamera:
			{
				try
				{
					log("onResult CaptureCamera ");

					// Reads the file path of the MediaStore entry created before launching the
					// camera, then copies it to a temp cache file so that cropping works on the
					// copy.
					Cursor cursor = getMLActivity().managedQuery(mCapturedImageURI, new String[] {
							MediaStore.Images.Media.DATA
					}, null, null, null);
					int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					cursor.moveToFirst();
					String lFilePath_Src = cursor.getString(column_index_data);

					log("aaa " + lFilePath_Src);
					String pTempFilePath = Manager_File.createTempCacheFile().getPath();
					Manager_File.copyFile(lFilePath_Src, pTempFilePath);

					doCrop(pTempFilePath);
				}
				catch (Throwable e)
				{
					JMLog.ex(e);
					Tool_App.toastL("알수 없는 이유로 에러 발생");
				}

				break;
			}
			case RequestCode_PickGallery:
			{
				try
				{
					log("onResult PickGallery");

					Uri selectedImage = pData.getData();
					String[] filePathColumn = {
						MediaStore.Images.Media.DATA
					};

					Cursor cursor = getMLActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
					cursor.moveToFirst();

					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String lFilePath_Src = cursor.getString(columnIndex);

					// The extension is used only in the log. For example, "/x/a.jpg" gives ".jpg",
					// and a path with no dot after index 0 gives "".
					String lFileExtension = "";
					if (lFilePath_Src.lastIndexOf(".") > 0)
					{
						lFileExtension = lFilePath_Src.substring(lFilePath_Src.lastIndexOf("."));
					}
					log("filePath: " + lFilePath_Src + " Ext: " + lFileExtension);
					cursor.close();

					String pTempFilePath = Manager_File.createTempCacheFile().getPath();
					// Like the camera path, cropping is done on a cache copy, not on the gallery
					// file itself.
					Manager_File.copyFile(lFilePath_Src, pTempFilePath);

					doCrop(pTempFilePath);
				}
				catch (Throwable e)
				{
					JMLog.ex(e);
					Tool_App.toastL("알수 없는 이유로 에러 발생");
				}

				break;
			}
			case RequestCode_Crop:
			{
				try
				{
					log("onResult Crop ");

					// The cropped image path is forwarded unchanged to the filter step.
					doChooseFilter(pData.getExtras().getString("image-path"));
				}
				catch (Throwable e)
				{
					JMLog.ex(e);
					Tool_App.toastL("알수 없는 이유로 에러 발생");
				}

				break;
			}
			case RequestCode_ChooseFilter:
			{
				try
				{
					log("onResult Choose Filter");

					// Only after filtering does the image enter the list, which triggers refresh
					// and so updates the submit button.
					mFL_ImageList.addNewUploadImage(pData.getExtras().getString("image-path"));
				}
				catch (Throwable e)
				{
					JMLog.ex(e);
					Tool_App.toastL("알수 없는 이유로 에러 발생");
				}
				break;
			}
			case RequestCode_ChooseTag:
			{
				try
				{
					// Both layouts are cleared before refilling, so choosing tags again replaces
					// the earlier selection instead of adding to it. A missing extra makes size()
					// throw, which is caught below.
					ArrayList<SNTag> lVector = (ArrayList<SNTag>)pData.getSerializableExtra("tags-user");

					mFL_CustomTags.removeAllViews();
					for (int i = 0; i < lVector.size(); i++)
					{
						mFL_CustomTags.addView(new MLButton_ForTag(getMLContent(), lVector.get(i)));
					}

					lVector = (ArrayList<SNTag>)pData.getSerializableExtra("tags-artist");

					mFL_ArtistTags.removeAllViews();
					for (int i = 0; i < lVector.size(); i++)
					{
						mFL_ArtistTags.addView(new MLButton_ForTag(getMLContent(), lVector.get(i)));
					}

				}
				catch (Throwable e)
				{
					JMLog.ex(e);
					Tool_App.toastL("알수 없는 이유로 에러 발생");
				}
				break;
			}
			default:
			{
				break;
			}
		}

		return false;
	}

	@Override
	public boolean onPressed_Back()
	{
		// Asks for confirmation before discarding the draft, and only the positive button finishes
		// the activity.
		new AlertDialog.Builder(getMLActivity()).setTitle("작성을 취소하시겠습니까?").setPositiveButton("작성 취소", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface pDialog, int pWhich)
			{
				getMLActivity().finish();
			}
		}).setNegativeButton("취소", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface pDialog, int pWhich)
			{
				pDialog.cancel();
			}
		}).show();

		// Returning true marks the back press as handled, so the screen stays open while the
		// dialog is shown.
		return true;
	}
}
