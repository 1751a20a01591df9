/*
 * Wraps an image file already on the device as a drawable: the file itself serves as the cache
 * file, so the download step has nothing to do.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.robustdrawable;

import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;

import java.io.File;

public class RD_LocalImage extends RobustDrawable {
	public RD_LocalImage(File pFile_LocalImage) {
		super(new RDCS_LocalImage(pFile_LocalImage));
	}

	public RD_LocalImage(String pPath_LocalImage) {
		super(new RDCS_LocalImage(new File(pPath_LocalImage)));
	}

	public static class RDCS_LocalImage extends RobustDrawable_ConstantState {
		private File mFile_LocalImage;

		public RDCS_LocalImage(File pFile_LocalImage) {
			this.mFile_LocalImage = pFile_LocalImage;
		}

		@Override
		protected String getGlobalKey() {
			// Backslashes in the path become underscores; for example, the path a\b.png gives the
			// key a_b.png.
			return this.mFile_LocalImage.getPath().replace('\\', '_');
		}

		@Override
		public File getCacheFile_Original() {
			return this.mFile_LocalImage;
		}

		@Override
		protected void download_To_CacheFile_Original() throws Throwable {
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState() {
			// The clone refers to the same File as this state.
			RDCS_LocalImage ret = new RDCS_LocalImage(this.mFile_LocalImage);
			ret.setConstantState(this);
			return ret;
		}

	}
}
