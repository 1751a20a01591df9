/*
 * Holds one gallery image that is backed by a cache file and a URI, and moves it through a small
 * state machine. setState swaps in the parent's loading bitmap and queues this object on the
 * parent's thread pool. There, run() acts on whatever state is current: it deletes the cache file,
 * compares the file's timestamp with the server's Last-Modified, or decodes the file into memory.
 * For each frame, callers set the geometry and call calculateDraw; invalidate then publishes the
 * matrices and lets the draw mode promote or demote the state; draw paints the image plus a faint
 * reflection.
 */
package com.cyrelix.lib.android.view.gallery;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.cyrelix.lib.core.JMLog;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public final class JMGalleryBitmap_Cache implements Runnable
{
	/**
	 * Draw and NonDraw both promote a Downloaded image to in-memory loading in checkDrawMode, but
	 * only Draw paints it; Cache demotes a loaded image back to Downloaded.
	 */
	public enum DrawMode { Draw, NonDraw, Cache }
	
	enum BitmapState
	{
		Nothing, Downloading, Downloaded,
		LoadingOnMemory, LoadedOnMemory
	}
	
	JMGallery_iGallery							mParent						= null;
	Bitmap										mBitmap						= null;
	float										mX							= 0;
	float										mY							= 0;
	float										mWidth						= 0;
	float										mHeight						= 0;
	float										mDegreeByCenterY			= 0;
	DrawMode									mDrawMode					= DrawMode.Cache;
	
	File										mCacheFile					= null;
	String										mBitmapUri					= null;
	BitmapState									mCurBitmapState				= BitmapState.Nothing;	
	/**
	 * This turns true after one timestamp check finishes without an IOException, so later
	 * Downloaded transitions skip the network round trip.
	 */
	boolean										mIsCheckedCacheFileDate		= false;
	Paint										mPaint						= new Paint();	
	Paint										mPaintReflect				= new Paint();	
	Camera										mCamera 					= new Camera();
	Matrix										mMatrix						= new Matrix();
	Matrix										mMatrixReflect				= new Matrix();
	Matrix										mMatrix_Cur					= new Matrix();
	Matrix										mMatrixReflect_Cur			= new Matrix();
	
	public JMGalleryBitmap_Cache( JMGallery_iGallery pParent, String pCacheFilePath, String pBitmapUri )
	{
		mParent			= pParent;
		mCacheFile		= new File( pCacheFilePath );
		mBitmapUri		= pBitmapUri;
		
		mPaint.setAntiAlias( true );
		mPaint.setFilterBitmap( true );		
		mPaintReflect.setAntiAlias( true );
		mPaintReflect.setFilterBitmap( true );
		// An alpha of 50 out of 255 keeps the mirrored copy faint.
		mPaintReflect.setAlpha( 50 );
		
		// The starting state follows whether the cache file exists, and both paths queue run().
		if( !mCacheFile.exists() )
		{
			setState( BitmapState.Downloading );
		}
		else
		{			
			setState( BitmapState.Downloaded );
		}
	}	
	
	void setBitmap( Bitmap pBitmap )
	{
		mBitmap		= pBitmap;
		
		calculateDraw();
		mParent.postInvalidate();
	}
	
	void initBitmapToLoading()
	{
		// This compares references, so the shared loading bitmap is never recycled here.
		if( mBitmap != mParent.getLoadingBitmap() )
		{	
			if( mBitmap != null )
			{
				mBitmap.recycle();				
			}
			
			setBitmap( mParent.getLoadingBitmap() );
		}
	}
	
	/**
	 * Transitions can recurse: a missing cache file in Downloaded or LoadingOnMemory falls back to
	 * Downloading.
	 */
	void setState( BitmapState pState )
	{
		mCurBitmapState		= pState;
		
		switch( pState )
		{
			case Downloading:
				initBitmapToLoading();
				// run() reads mCurBitmapState when the pool thread executes it, not when it was
				// queued.
				mParent.mThreadPool_BitmapLoad.execute( this );
				break;
				
			case Downloaded:			
				initBitmapToLoading();
				if( !mCacheFile.exists() )
				{
					setState( BitmapState.Downloading );
				}
				else
				{
					if( !mIsCheckedCacheFileDate )
					{
						mParent.mThreadPool_BitmapLoad.execute( this );
					}
				}
				break;
				
			case LoadingOnMemory:
				if( !mCacheFile.exists() )
				{
					setState( BitmapState.Downloading );
				}
				else
				{
					mParent.mThreadPool_BitmapLoad.execute( this );
				}
				break;
				
			case LoadedOnMemory:
				break;
				
			case Nothing:
				break;
				
			default:
				throw new IllegalArgumentException( "Invalid state -> " + pState );
		}
	}
	
	@Override
	public void run()
	{
		// In the Downloading state, this task only deletes any existing cache file.
		if( mCurBitmapState == BitmapState.Downloading )
		{			
			if( mCacheFile.exists() )
			{
				mCacheFile.delete();
			}
		}	
		else if( mCurBitmapState == BitmapState.Downloaded )
		{			
			try
			{
				URL				url		= new URL( mBitmapUri );
				URLConnection	conn	= url.openConnection();
				conn.connect();
				
				// File.lastModified gives 0 for a missing file, and getLastModified gives 0
				// without the header. For example, a file at 1000 ms against a server time of 2000
				// ms is deleted and marked Downloading.
				if( mCacheFile.lastModified() < conn.getLastModified() )
				{
					mCacheFile.delete();
					setState( BitmapState.Downloading );
				}
				
				// The flag is set even when a re-download was just triggered.
				mIsCheckedCacheFileDate	= true;
			}
			catch( IOException ioe )
			{
				JMLog.ex( ioe );
			}
		}
		else if( mCurBitmapState == BitmapState.LoadingOnMemory )
		{			
			Bitmap	bitmap	= BitmapFactory.decodeFile( mCacheFile.getAbsolutePath() );
			// An unreadable or partial file decodes to null and sends the image back to
			// Downloading.
			if( bitmap == null )
			{
				setState( BitmapState.Downloading );
				return;
			}
			// setBitmap runs calculateDraw while the state is still LoadingOnMemory, so the
			// matrices fit the new bitmap's size. postInvalidate is used because this runs off the
			// UI thread.
			setBitmap( bitmap );
			setState( BitmapState.LoadedOnMemory );
		}
	}
	
	public void setPosition( float pX, float pY )
	{
		mX			= pX;
		mY			= pY;
	}
	
	public void setSize( float pWidth, float pHeight )
	{
		mWidth		= pWidth;
		mHeight		= pHeight;
	}
	
	public void setDegreeByCenterY( float pDegree )
	{
		mDegreeByCenterY	= pDegree;
	}
	
	public void setDrawMode( DrawMode pDrawMode )
	{
		mDrawMode	= pDrawMode;	
	}
	
	public void draw( Canvas pCanvas )
	{
		checkDrawMode();
		
		if( mDrawMode == DrawMode.Draw )
		{
			pCanvas.drawBitmap( mBitmap, mMatrix_Cur, mPaint );
			pCanvas.drawBitmap( mBitmap, mMatrixReflect_Cur, mPaintReflect );
		}
	}
	
	public void recycle()
	{
		// With the state set to Nothing, calculateDraw and invalidate do nothing until setState is
		// called again.
		if( mBitmap != null && mBitmap != mParent.getLoadingBitmap() )
		{
			mBitmap.recycle();
			mBitmap			= null;
			mCurBitmapState	= BitmapState.Nothing;
		}
	}	

	void checkDrawMode()
	{
		switch( mDrawMode )
		{
			case Draw:	// DrawMode의 설정에 따라 현재 State를 최적화해주는 작업이다.		
				
				if( mCurBitmapState == BitmapState.Downloaded )
				{
					setState( BitmapState.LoadingOnMemory );
				}
				break;
				
			// NonDraw still loads the image into memory and keeps it there; only painting is
			// skipped.
			case NonDraw:
				
				if( mCurBitmapState == BitmapState.Downloaded )
				{
					setState( BitmapState.LoadingOnMemory );
				}
				break;
				
			case Cache:
				
				if( mCurBitmapState == BitmapState.LoadedOnMemory )
				{
					// Going to Downloaded calls initBitmapToLoading, which recycles the decoded
					// bitmap and shows the loading one.
					setState( BitmapState.Downloaded );
				}
				break;
		}
	}
	
	public void calculateDraw()
	{		
		if( mCurBitmapState == BitmapState.Nothing )
		{
			return;
		}
		
		// Points pass through the steps from last to first. The bitmap centre moves to the origin,
		// the bitmap is scaled to mWidth by mHeight, it is rotated in 3D, and it is moved to the
		// parent's centre plus mX, mY. For example, a 200 by 100 bitmap at size 100 by 50 maps its
		// corner (0,0) to (-50,-25) before rotation.
		mCamera.save();
		{
			mCamera.rotateY( mDegreeByCenterY );
			
			mCamera.getMatrix( mMatrix );
			mMatrix.preScale( mWidth / mBitmap.getWidth(), mHeight / mBitmap.getHeight() );			
			mMatrix.preTranslate( -(float)mBitmap.getWidth() / 2f, -(float)mBitmap.getHeight() / 2f );
			mMatrix.postTranslate( (mParent.getWidth() / 2) + mX, (mParent.getHeight() / 2) + mY );
			
			mCamera.getMatrix( mMatrixReflect );
			mMatrixReflect.preScale( mWidth / mBitmap.getWidth(), mHeight / mBitmap.getHeight() );
			mMatrixReflect.preTranslate( -(float)mBitmap.getWidth() / 2f, -(float)mBitmap.getHeight() / 2f );
			mMatrixReflect.postTranslate( (mParent.getWidth() / 2) + mX, (mParent.getHeight() / 2) + mY );
			// A 180-degree turn about the bottom centre maps (x,y) to (w−x, 2h−y), so the copy
			// spans h to 2h, just below the image. getWidth()/2 uses integer division.
			mMatrixReflect.preRotate( 180, (mBitmap.getWidth())/2, mBitmap.getHeight() );
		}
		mCamera.restore();		 
	}
	
	public void invalidate()
	{
		if( mCurBitmapState == BitmapState.Nothing )
		{
			return;
		}
		
		// These are reference assignments, so after this call, later calculateDraw results reach
		// draw immediately.
		mMatrix_Cur			= mMatrix;
		mMatrixReflect_Cur	= mMatrixReflect;
		
		checkDrawMode();
	}
}
