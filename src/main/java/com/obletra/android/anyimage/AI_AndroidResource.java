/*
 * Provides an image source backed by an Android raw resource id. The constant-state subclass fixes
 * its options at construction, building a cache key from the resource id alone. Before the image
 * is loaded, it copies the raw resource into the original-image cache file, or skips the copy when
 * the cached file already matches.
 */
package com.obletra.android.anyimage;

import android.widget.ImageView;

import com.cyrelix.lib.core.structure.util.JMDate;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AI_AndroidResource extends ZZ_RobustDrawable
{
    //=======================================================================
    public AI_AndroidResource( int pResID )
    {
        // The drawable is built around a fresh constant state that records only the resource id.
        super( new RDCS_Resource(pResID) );
    }
    //=======================================================================





    //=======================================================================
    public static class RDCS_Resource extends ZZ_RobustDrawable_ConstantState
    {
        private int mResID;
        public int getResID()
        {
            return mResID;
        }

        public RDCS_Resource( int pResID )
        {
            mResID = pResID;
            // Size-insensitive mode means the key and image don't change with destination width or
            // height.
            mIsDefaultBitmapKey = true;
            setDontBeSensitiveToSize( true );
            // FIT_XY stretches the image to fill the view bounds.
            setScaleType( ImageView.ScaleType.FIT_XY );
        }

        @Override
        protected String getGlobalKey()
        {
            // The id is formatted as eight hex digits, so 0x7f020001 gives "ResID-0x7f020001-".
            return String.format("ResID-0x%08x-", mResID);
        }

        @Override
        public ZZ_RobustDrawable_ConstantState cloneConstantState()
        {
            RDCS_Resource ret = new RDCS_Resource( mResID );
            // The constructor rebuilds the fixed options, then setConstantState copies the rest of
            // the source state onto the clone.
            ret.setConstantState(this);
            return ret;
        }

        @Override
        public boolean isExecutableInMainThread()
        {
            // Main-thread loading is allowed only once bounds are known, both destination
            // dimensions are positive, and no hard option is attached.
            return onBounded() && getDstWidth() > 0 && getDstHeight() > 0 && isHardOption()==false;
        }

        @Override
        public void download_To_CacheFile_Original() throws Throwable
        {
            InputStream is = null;
            OutputStream os = null;
            try
            {
                log("캐쉬파일 체크 1");

                is = getContext().getResources().openRawResource( mResID );
                log("getCacheFile_Original: "+ getCacheFile_Original().exists() );
                // The copy is skipped only when the existing file and the stream's available()
                // count both exceed 8192 bytes and match exactly; smaller files are always
                // rewritten.
                if( getCacheFile_Original().exists() && getCacheFile_Original().length() > 8192 )
                {
                    log("캐쉬파일 체크 2 "+ getCacheFile_Original().length() + " == " + is.available() );
                    if( is.available() > 8192 && getCacheFile_Original().length() == is.available() )
                    {
                        // On a match, the result cache file's modification time is refreshed to
                        // now, and the raw copy is left untouched.
                        if( getCacheFile_Result().exists() )
                            getCacheFile_Result().setLastModified( JMDate.getCurrentTime() );
                        log("동일함");
                        return;
                    }
                }
                // FileOutputStream truncates any existing original cache file before the copy.
                os = new FileOutputStream( getCacheFile_Original() );
                {
                    byte[] buf = new byte[8192];
                    int len =  is.read( buf );
                    // read returns -1 at end of stream, so the loop writes each chunk of up to
                    // 8192 bytes until then.
                    while(len>=0)
                    {
                        os.write(buf,0,len);
                        len = is.read( buf );
                    }
                    log("getCacheFile_Original 파일 다시 씀: "+getCacheFile_Original().length());
                }
            }
            finally
            {
                // Each stream is closed separately, so a failure closing one still lets the other
                // close; close errors are reported through ex rather than thrown.
                if (os!=null)
                    try{os.close();}catch(Throwable exe){ex(exe);}
                if (is!=null)
                    try{is.close();}catch(Throwable exe){ex(exe);}
            }
        }

    }
    //=======================================================================





}
