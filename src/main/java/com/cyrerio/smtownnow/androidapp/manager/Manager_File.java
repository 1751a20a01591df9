/*
 * Locates the app's private and cache directories and does basic file work inside them: building
 * file paths, creating or emptying directories, copying data and wiping both directories. The
 * tag-file getters and clearPrivateAndCache rely on removeDirRecursive to clear whatever occupies
 * a path, and every member is static.
 */
package com.cyrerio.smtownnow.androidapp.manager;

import android.content.Context;
import android.os.Environment;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.JMLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class Manager_File
{
	// ===========================================================
	// Static Variable
	// ===========================================================

	private static File sDir_Cache = null;


	// ===========================================================
	// Static Methods - File / Save
	// ===========================================================

	public static File getExternalStorageDir()
	{
		return Environment.getExternalStorageDirectory();
	}

	static File getFile_CachedArtistTags()
	{
		// The tag-file getters share one pattern: the path sits in the private directory, and if a
		// directory already occupies it, that directory is removed with all its contents so the
		// caller can use the path as a plain file; an existing regular file is left untouched.
		File ret = new File(Manager_File.getDir_Private().getAbsolutePath() + "/CachedArtistTags");
		if(ret.exists() && ret.isDirectory() == true)
		{
			removeDirRecursive(ret);
		}

		return ret;
	}

	static File getFile_CustomTags()
	{
		File ret = new File(Manager_File.getDir_Private().getAbsolutePath() + "/CustomTags");
		if(ret.exists() && ret.isDirectory() == true)
		{
			removeDirRecursive(ret);
		}

		return ret;
	}

	static File getFile_FavoritedArtistTags()
	{
		File ret = new File(Manager_File.getDir_Private().getAbsolutePath() + "/FavoritedArtistTags");
		if(ret.exists() && ret.isDirectory() == true)
		{
			removeDirRecursive(ret);
		}

		return ret;
	}

	static File getDir_Private()
	{
		return JMProject_AndroidApp.getApplication().getAppContext().getDir("Private", Context.MODE_PRIVATE);
	}

	public static File getDir_Cache()
	{
		File ret = sDir_Cache;

		if(ret == null)
		{
			try
			{
				ret = JMProject_AndroidApp.getApplication().getAppContext().getCacheDir();
			}
			catch(Throwable e)
			{
				// If the context lookup throws, the error is logged and null is returned to the
				// caller.
				ret = null;
				JMLog.ex(e);
			}
		}

		return ret;
	}

	public static File getFile_Cache(String filename)
	{
		return new File(Manager_File.getDir_Cache().getPath() + "/" + filename);
	}

	public static File createTempCacheFile() throws IOException
	{
		// createTempFile picks a unique name starting with "temp" and ending in ".tmp" inside the
		// cache directory, and creates the file empty.
		return File.createTempFile("temp", ".tmp", getDir_Cache());
	}

	static File getDir_IfNotExistMKDir(String pPath)
	{
		File ret = new File(pPath);
		if(ret.exists() == false)
		{
			ret.mkdir();
		}
		else if(ret.isDirectory() == false)
		{
			// A regular file sitting at the path is deleted so that a directory of the same name
			// can take its place.
			ret.delete();
			ret = new File(pPath);
			ret.mkdir();
		}

		return ret;
	}

	static void removeDirRecursive(File pFile)
	{
		if(pFile.exists() == false)
		{
			return;
		}

		if(pFile.isFile() == true)
		{
			pFile.delete();
		}
		else
		{
			// listFiles returns null when the directory cannot be read; the children are then
			// skipped, and the final delete fails on a non-empty directory.
			File[] childFileList = pFile.listFiles();
			if(childFileList != null)
			{
				for(File childFile : childFileList)
				{
					if(childFile.isDirectory() == true)
					{
						// Depth-first: subdirectories are emptied before they are deleted, because
						// File.delete removes only empty directories.
						removeDirRecursive(childFile);
					}
					else
					{
						childFile.delete();
					}
				}
			}
			pFile.delete();
		}
	}

	public static void copyFile(String pSrc, String pDst) throws IOException
	{
		FileInputStream fin = new FileInputStream(pSrc);
		FileOutputStream fout = new FileOutputStream(pDst);
		FileChannel inc = fin.getChannel();
		FileChannel outc = fout.getChannel();

		long fsize = inc.size();
		inc.transferTo(0, fsize, outc);

		inc.close();
		outc.close();
		fin.close();
		fout.close();
	}

	public static void copy(InputStream pSrc, OutputStream pDst) throws IOException
	{
		// Copies in 1 KB chunks until read returns -1; neither stream is flushed or closed here,
		// so the caller owns both.
		byte[] buffer = new byte[1024];
		int length;
		while((length = pSrc.read(buffer)) != -1)
		{
			pDst.write(buffer, 0, length);
		}
	}

	public static void clearPrivateAndCache()
	{
		Manager_File.removeDirRecursive(Manager_File.getDir_Private());
		Manager_File.removeDirRecursive(Manager_File.getDir_Cache());
	}
}
