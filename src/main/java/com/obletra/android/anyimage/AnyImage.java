/*
 * Abstract base for an image description that builds global cache keys. The source key comes from
 * the subclass. The destination key combines the simple class name, that source key, the
 * destination size (unless size sensitivity is turned off) and the class names of the attached
 * destination options.
 */
package com.obletra.android.anyimage;

import java.util.ArrayList;

public abstract class AnyImage
{
    void log(String pLog)
    {
        Tool.log("AnyImageOrigin] "+pLog);
    }
    /**[별표]
     * override 시 getClass().getSimpleName() + "_" + pSrc.getGlobalKeyForSrc()
     * 1) 중복 되면 안된다. 즉 리소스 마다 다른 AnyImage 들이 있을 경우 각 AnyImage 따라서 key 가 달라야된다.
     */
    public String getGlobalKeyForDst()
    {
        // An empty default keeps the key buildable when getGlobalKeyForSrc throws; the exception
        // is swallowed.
        String strSrcKey = "";

        try
        {
            strSrcKey = this.getGlobalKeyForSrc();
        }
        catch(Throwable exe)
        {
        }

        // For class Foo, source key "abc" and options A and B, this gives "Foo___abc__A_B";
        // otherwise it gives "Foo___abc_100x100__A_B".
        if( mDontBeSensitiveToSize==true )
        {
            return this.getClass().getSimpleName()+"___"+strSrcKey+"_"+ getStringOfDstOptions();
        }
        else
        {
            return this.getClass().getSimpleName()+"___"+strSrcKey+"_"+ getDstWidth() +"x" + getDstHeight() +"_"+ getStringOfDstOptions();
        }
    }
    abstract public String getGlobalKeyForSrc();






    //==================================================================================
    private int mDstWidth = 100;
    /**
     * Both dimensions default to 100, which is the size used in the key until changed.
     */
    private int mDstHeight = 100;
    private boolean mDontBeSensitiveToSize = false;

    public int getDstWidth()
    {
        return mDstWidth;
    }

    public int getDstHeight()
    {
        return mDstHeight;
    }

    public void setDontBeSensitiveToSize(boolean pDont)
    {
        mDontBeSensitiveToSize = pDont;
    }

    protected boolean isHardOption()
    {
        // True as soon as any attached option reports itself hard; an empty list gives false.
        for( AnyImageDstOption os : mDstOptions )
        {
            if( os.isHardOption() ) return true;
        }
        return false;
    }
    //==================================================================================





    //==================================================================================
    private ArrayList<AnyImageDstOption> mDstOptions = new ArrayList();
    public void addDstOption( AnyImageDstOption pDstOption )
    {
        mDstOptions.add(pDstOption);
    }

    String getStringOfDstOptions()
    {
        String strResult = "";
        // Only each option's simple class name enters the key, prefixed by "_"; no options give an
        // empty string.
        for( int i = 0; i < mDstOptions.size(); i++ )
        {
            strResult += "_" + mDstOptions.get(i).getClass().getSimpleName() ;
        }
        return strResult;
    }
    //==================================================================================






}
