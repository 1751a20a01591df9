/*
 * Draws one caller-supplied bitmap that is rotated about the Y axis, scaled to a given size and
 * centred on the parent view plus an offset. Callers set the geometry, calculateDraw builds the
 * matrix, and invalidate publishes it. draw paints nothing before the first invalidate.
 */
package com.cyrelix.lib.android.view.gallery;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

public final class JMGalleryBitmap_Simple
{
	private View					mParent					= null;
	private Bitmap					mBitmap					= null;		
	private float					mX						= 0;
	private float					mY						= 0;
	private float					mWidth					= 0;
	private float					mHeight					= 0;
	private float					mDegreeByCenterY		= 0;
	/**
	 * This stays false until invalidate, so draw never uses the untouched starting matrix.
	 */
	private boolean					mFirstInvalidated		= false;

	Paint							mPaint					= new Paint();		
	Camera							mCamera					= new Camera();
	Matrix							mMatrix					= new Matrix();
	Matrix							mMatrix_Cur				= new Matrix();
	
	public JMGalleryBitmap_Simple( View pParent, Bitmap pBitmap )
	{
		mParent					= pParent;		
		setBitmap( pBitmap );		
		
		mPaint.setAntiAlias( true );
		mPaint.setFilterBitmap( true );
	}
	
	public void setBitmap( Bitmap pBitmap )
	{
		mBitmap		= pBitmap;		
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
	
	public void setOpacity( float pOpacity )
	{
		// Opacity 0 to 1 becomes alpha 0 to 255, truncated: 0.5 gives 127.
		mPaint.setAlpha( (int)(pOpacity * 255) );
	}
	
	public void draw( Canvas pCanvas )
	{
		if( mFirstInvalidated && mBitmap != null )
		{
			pCanvas.drawBitmap( mBitmap, mMatrix_Cur, mPaint );
		}
	}
	
	public void calculateDraw()
	{	
		// With no bitmap, the previous matrix is kept, since the scale would divide by the bitmap
		// size.
		if( mBitmap == null ) return;
		
		mCamera.save();
		{
			mCamera.rotateY( mDegreeByCenterY );			
			mCamera.getMatrix( mMatrix );
			mMatrix.preScale( mWidth / mBitmap.getWidth(), mHeight / mBitmap.getHeight() );			
			mMatrix.preTranslate( -(float)mBitmap.getWidth() / 2f, -(float)mBitmap.getHeight() / 2f );
			mMatrix.postTranslate( (mParent.getWidth() / 2) + mX, (mParent.getHeight() / 2) + mY );
		}
		mCamera.restore();		 
	}	
	
	public void invalidate()
	{
		mFirstInvalidated	= true;		
		// mMatrix_Cur now refers to the same object as mMatrix, so later calculateDraw calls
		// change what draw uses.
		mMatrix_Cur			= mMatrix;
	}
}
