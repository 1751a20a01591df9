/*
 * Supplies a drawable whose image comes from an HTTP URL: RD_Http only wraps an RDCS_Http state,
 * and that state's download step fetches the URL with a GET into the file returned by
 * getCacheFile_Original. The download is skipped when the cached copy looks current. The output
 * stream, input stream and connection are closed in a finally block whether the copy finishes, is
 * skipped or throws.
 */
package com.cyrerio.smtownnow.androidapp.ui.view.robustdrawable;

import android.os.Looper;

import com.cyrelix.android.robustdrawable.RobustDrawable;
import com.cyrelix.android.robustdrawable.RobustDrawable_ConstantState;
import com.cyrelix.lib.core.JMLog;
import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RD_Http extends RobustDrawable{

	public RD_Http(String pURL) {
		super(new RDCS_Http(pURL));
	}

	public static class RDCS_Http extends RobustDrawable_ConstantState {

		private String mURL;

		public RDCS_Http(String pURL) {
			this.mURL = pURL;
		}

		@Override
		public RobustDrawable_ConstantState cloneConstantState() {
			RDCS_Http ret = new RDCS_Http(this.mURL);
			ret.setConstantState(this);
			return ret;
		}

		@Override
		protected String getGlobalKey() {
			// A null URL gives a null key; otherwise the key is the URL with "URL:" in front of
			// it.
			return this.mURL == null ? null : "URL:" + this.mURL;
		}
		
		@Override
		public void download_To_CacheFile_Original() throws Throwable {
			// With no URL nothing is fetched, and the method returns without error.
			if (this.mURL != null) {
				log("BJ_Download download =====Start");
				log("Runnable Downloader " + (Looper.getMainLooper().getThread() == Thread.currentThread()));

				HttpURLConnection con = null;
				InputStream is = null;
				OutputStream os = null;
				try {
					log("1 ContentLength: ");
					con = (HttpURLConnection)new URL(this.mURL).openConnection();
					con.setRequestMethod("GET");
					// Only the connect phase is limited, to 10 seconds; caches are turned off so
					// each call goes to the server.
					con.setConnectTimeout(10000);
					con.setUseCaches(false);
					con.setDefaultUseCaches(false);
					long start = JMDate.getCurrentTime();
					con.connect();
					is = con.getInputStream();
					
					// Connects that take longer than one second are reported through JMLog.d
					// rather than the log method.
					if (JMDate.getCurrentTime() - start > 1000) {
						JMLog.d("3 ContentLength: " + this.getGlobalKey() + " " + (JMDate.getCurrentTime() - start));
					}
					
					log("3.1 ContentLength: " + con.getContentLength());
					
					long lLastModified = con.getLastModified();
					log("4 ContentLength: " + con.getContentLength() + " LastModified: " + (new JMDate(lLastModified)).toStringForDateTime());
					//일치하면 다시 파일을 다운받지 않는다
					int file_total = con.getContentLength();
					log("파일길이 비교: " + con.getContentLength() + ", " + this.getCacheFile_Original().length() + " Result: " + (lLastModified < this.getCacheFile_Original().lastModified()));
					// The download is skipped only when all three hold: the cache file exists, its
					// length equals the server's content length, and the server's last-modified
					// time is older than the file's. A server that reports no length gives -1,
					// which no file length equals, so the file is fetched again. The return still
					// runs the finally block.
					if(this.getCacheFile_Original().exists() && (this.getCacheFile_Original().length() == file_total) && (lLastModified < this.getCacheFile_Original().lastModified())){
						log("파일길이 일치하므로 안 받아도 되는 것으로 결론");
						return;
					}
					
					// Opening the stream truncates any older cache file before the new bytes are
					// written.
					os = new FileOutputStream(this.getCacheFile_Original());

					// Copies in 8192-byte chunks until read returns -1 at end of stream.
					byte[] buffer = new byte[8 << 10];
					int totalread = 0;
					int n = is.read(buffer);
					totalread += n;
					while (n >= 0) {
						os.write(buffer, 0, n);
						n = is.read(buffer);
						totalread += n;
						log("read " + totalread);
					}
				} catch (Throwable e) {
					// The failure goes on to the caller after the finally block has closed
					// everything.
					throw e;
				} finally {
					log("BJ_Download download =====End");
					// Each close is guarded on its own, so a failure in one is reported through ex
					// and does not stop the others.
					if (os != null) {
						try {
							os.close();
						} catch (Throwable e) {
							ex(e);
						}
					}
					if (is != null) {
						try {
							is.close();
						} catch (Throwable e) {
							ex(e);
						}
					}
					if (con != null) {
						try {
							con.disconnect();
						} catch (Throwable e) {
							ex(e);
						}
					}
				}
			}
		}
		
		

	}

}
