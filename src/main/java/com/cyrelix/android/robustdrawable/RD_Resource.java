/*
 * Exposes an Android raw resource, by its id, as a RobustDrawable whose constant state copies the
 * resource bytes into the original cache file. The copy is skipped when that file already holds
 * more than 8 KB and its length equals the stream's available byte count.
 */
package com.cyrelix.android.robustdrawable;

import android.widget.ImageView;

import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class RD_Resource extends RobustDrawable {

	public RD_Resource(int pResID) {
		super(new RDCS_Resource(pResID));
	}
	
	static public class RDCS_Resource extends RobustDrawable_ConstantState {
		private int mResID;
		
		public int getResID() { return mResID; }
		
		public RDCS_Resource(int pResID){
			mResID = pResID;
			this.mIsDefaultBitmapKey = true;
			setDontBeSensitiveToSize(true);
			this.setScaleType(ImageView.ScaleType.FIT_XY);
		}
		
		@Override protected String getGlobalKey() {
			// The key is built from the id as eight hex digits, so 0x7f020001 gives
			// "ResID-0x7f020001-".
			return String.format("ResID-0x%08x-", mResID);
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState() {
			RDCS_Resource clone = new RDCS_Resource(this.mResID);
			// Rebuilt from the id first, then the rest of the state is taken from this one.
			clone.setConstantState(this);
			return clone;
		}
		
		@Override
		public boolean isExecutableInMainThread() {
			// Work may run on the main thread only when bounded, both target sizes are positive,
			// and no hard option is set.
			return onBounded() && getDstWidth() > 0 && getDstHeight() > 0 && !isHardOption();
		}
		
		@Override
		public void download_To_CacheFile_Original() throws Throwable {
	        InputStream is = null;
	        OutputStream os = null;
			try {
				log("캐쉬파일 체크 1");
				is = RobustDrawable.getContext().getResources().openRawResource(mResID);
				log("getCacheFile_Original: "+getCacheFile_Original().exists());
				if(getCacheFile_Original().exists() && getCacheFile_Original().length() > 8*1024){//8Kb
					log("캐쉬파일 체크 2 "+getCacheFile_Original().length()+" == "+is.available());
					if(is.available() > 8*1024 && getCacheFile_Original().length() == is.available()){
						
						// Nothing is rewritten, but the result cache file's modification time is
						// refreshed.
						if(getCacheFile_Result().exists()) getCacheFile_Result().setLastModified(JMDate.getCurrentTime());
						
						log("동일함");
						return;
					}
				}
				os = new FileOutputStream(getCacheFile_Original());
				byte[] buffer = new byte[8*1024];//8Kb
				int len = 0;
				while( (len = is.read(buffer)) >= 0 ){
					os.write(buffer, 0, len);
				}
				log("getCacheFile_Original 파일 다시 씀: "+getCacheFile_Original().length());
			}finally{
				// Close failures go to RobustDrawable.ex instead of being thrown.
				if(os!=null) try{ os.close(); }catch(Throwable t){ RobustDrawable.ex(t); };
				if(is!=null) try{ is.close(); }catch(Throwable t){ RobustDrawable.ex(t); };
			}
		}
	}
}
