package com.cyrerio.smtownnow.androidapp.manager;

import com.cyrerio.smtownnow.androidapp.lib.Strs;

import java.io.File;
import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

// The older generation's posting client (CUpload, MLUploadImage), on the host of Strs.getDomain() like Manager_NowAPI:
// createAPI_Upload -> POST /m/Api/Upload, multipart/form-data with the image as the part "file"; the answer
//   {"status":"success","path":..,"fileName":..,"size":..,"thumbName":..}.
// createAPI_Create -> POST /m/Api/Create, a form with "subject", "content", one "customTagTexts" per custom tag text,
//   one "artistIds" per artist id and "files" (the JSON array of the uploaded files); the answer {"status":"success",..}.
// Both go through Manager_NowAPI.send with Manager_Login's access token as "Authorization: Bearer" (the post is the
// user's). The answer's body comes to the result listener as text (null on failure), and the upload's percentage to
// the progress listener while the body is written; both on OkHttp's worker thread (the callers post to the UI themselves).
public class Manager_CyreRioNowAPI
{
	// ===========================================================
	// Static Variables
	// ===========================================================

	private static final MediaType sOctetStream = MediaType.parse("application/octet-stream");

	// ===========================================================
	// Calls
	// ===========================================================

	public static Api createAPI_Upload(File pFile)
	{
		// The image goes out as the form part "file" under the file's own name, typed
		// application/octet-stream whatever its format.
		return new Api("Upload", new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("file", pFile.getName(), RequestBody.create(sOctetStream, pFile)).build());
	}

	public static Api createAPI_Create(String pSubject, String pContent, String[] pCustomTagTexts, int[] pArtistIds, String pFilesJsonArray)
	{
		FormBody.Builder lForm = new FormBody.Builder().add("subject", pSubject).add("content", pContent);
		// Each tag text is sent as its own "customTagTexts" field with the same name repeated; an
		// empty array adds none.
		for(String lCustomTagText : pCustomTagTexts)
		{
			lForm.add("customTagTexts", lCustomTagText);
		}
		// Artist ids are sent the same way, one "artistIds" field per id, as decimal text.
		for(int lArtistId : pArtistIds)
		{
			lForm.add("artistIds", String.valueOf(lArtistId));
		}
		return new Api("Create", lForm.add("files", pFilesJsonArray).build());
	}

	// ===========================================================
	// InnerClass Classes
	// ===========================================================

	public interface OnAPIListener_Progress
	{
		void onProgress(int pPercent);
	}

	public interface OnAPIListener_Result
	{
		void onResult(String pResult);
	}

	public static class Api
	{
		private final String mUrl;
		private final RequestBody mBody;
		private OnAPIListener_Progress mListener_Progress;
		private OnAPIListener_Result mListener_Result;

		Api(String pCall, RequestBody pBody)
		{
			mUrl = Strs.getDomain() + "/m/Api/" + pCall;
			mBody = pBody;
		}

		public Api setOnListener_Progress(OnAPIListener_Progress pListener_Progress)
		{
			mListener_Progress = pListener_Progress;
			return this;
		}

		public Api setOnListener_Result(OnAPIListener_Result pListener_Result)
		{
			mListener_Result = pListener_Result;
			return this;
		}

		// sends the request on OkHttp's worker thread; the listeners are called there
		public void start()
		{
			// The body is wrapped only when a progress listener is set; otherwise it is written as
			// it is.
			Manager_NowAPI.send(mUrl, mListener_Progress == null ? mBody : new ProgressBody(), true, new Manager_NowAPI.OnNowAPIListener_Result<String>()
			{
				@Override
				public void onResult(String pResult)
				{
					// No null check here, so setOnListener_Result must come before start().
					mListener_Result.onResult(pResult);
				}
			});
		}

		// the body as it is, telling the progress listener each new percentage of its bytes written
		private class ProgressBody extends RequestBody
		{
			@Override
			public MediaType contentType()
			{
				return mBody.contentType();
			}

			@Override
			public long contentLength() throws IOException
			{
				return mBody.contentLength();
			}

			@Override
			public void writeTo(BufferedSink pSink) throws IOException
			{
				final long lLength = contentLength();
				BufferedSink lSink = Okio.buffer(new ForwardingSink(pSink)
				{
					private long mWritten = 0;
					private int mPercent = -1;

					@Override
					public void write(Buffer pSource, long pByteCount) throws IOException
					{
						super.write(pSource, pByteCount);
						mWritten += pByteCount;
						// Worked example: 512 of 2048 bytes gives 25. An unknown length (-1) or a
						// zero length always reports 0. The multiply is done in long, so large
						// files cannot overflow.
						int lPercent = lLength > 0 ? (int) (mWritten * 100 / lLength) : 0;
						// The listener hears only changes. The first write always reports because
						// mPercent starts at -1.
						if(lPercent != mPercent)
						{
							mPercent = lPercent;
							mListener_Progress.onProgress(lPercent);
						}
					}
				});
				mBody.writeTo(lSink);
				// Okio.buffer holds bytes back. Without this flush the tail would not reach pSink,
				// and the last percentage would not be reported.
				lSink.flush();
			}
		}
	}
}
