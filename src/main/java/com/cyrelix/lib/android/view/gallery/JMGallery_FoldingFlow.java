/*
 * A gallery view that lays out a row of bitmap items in a folding, cover-flow style around a
 * centre item. A horizontal offset, moveX, drives the layout: setMoveX hands it to a background
 * thread, which computes each item's position, size and rotation about the Y axis and then redraws
 * the view. Touch input goes through a GestureDetector: dragging sets moveX directly, while taps
 * and flings change the centre index. On release, a second thread eases moveX towards the centre
 * index's resting offset. setBitmapSize must run before setBitmap, because it creates the item
 * array that setBitmap indexes into.
 */
package com.cyrelix.lib.android.view.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.cyrelix.lib.core.JMLog;

import java.util.concurrent.Semaphore;

/**
 * Items sit half a centre-width apart, so item i is centred when moveX equals -(i * 0.5 * width).
 */
public final class JMGallery_FoldingFlow extends View{
	//=====================================================
	//Variable
	//=====================================================
	/**
	 * 크기
	 */
	int mCenterImageWidth = 250, mCenterImageHeight = 250;
	/**
	 * 중앙 이미지 인덱스
	 */
	int mCenterViewIDX = 0;
	/**
	 * 비트맵 개체 목록
	 */
	JMGalleryBitmap_Simple[] mChildren = new JMGalleryBitmap_Simple[0];
	/**
	 * 비트맵 개체 재계산 쓰레드
	 */
	Thread mCalculatingThread = null;
	Semaphore mCalculatingSemaphore = new Semaphore(1);
	/**
	 * 터치 값
	 */
	float mTouchMoveX = 0, mTouchStartX = 0;
	/**
	 * Number of easing steps for the centring animation and the current step; flings raise the
	 * count so a fast swipe settles more slowly.
	 */
	int mGravity_Count = Gravity_DefaultCount, mGravity_Index = 0;
	/**
	 * Offset at release and resting offset of the centre item; the easing animation moves from the
	 * first to the second.
	 */
	float mGravity_StartX = 0, mGravity_DestX = 0;
	Thread mCenteringThread = null;
	/**
	 * 중앙 버튼 클릭 리스너
	 */
	OnClickListener mCenterViewOnClickListener = null;
	
	//=====================================================
	//I/O
	//=====================================================
	private static final float POSITION_INNER = 0.2f, POSITION_OUTER = 0.4f, POSITION_DIFFERENCE_FOR_OUTER = 0.35f;
	
	/**
	 * Current scroll offset in pixels, shared by touch handling, the easing thread and the layout
	 * thread.
	 */
	float moveX;
	
	
	//=====================================================
	//Initialization
	//=====================================================
	private GestureDetector mGestureDetector;
	public JMGallery_FoldingFlow(Context context)
	{
		super(context);
		mGestureDetector = new GestureDetector(context, new GalleryGestureDetector());
	}
	//=====================================================
	//Static
	//=====================================================
	static final int Gravity_DefaultCount = 25;
	//=====================================================
	//Method
	//=====================================================
	/**
	 * 중앙 비트맵 개체 인덱스 얻기
	 * @return 중앙 비트맵 개체 인덱스
	 */
	public int getCenterViewIDX(){
		return mCenterViewIDX;
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The centre item is a square 10 px shorter than the view; for example, a height of 260
		// gives 250 x 250.
		this.mCenterImageWidth = h - 10;
		this.mCenterImageHeight = h - 10;
	}
	/**
	 * 비트맵 개체 크기 설정, 로딩 비트맵 설정(시간이 소요되는 비동기 비트맵 로딩 처리를 위해)
	 * 
	 * 이 Method를 이용하여 초기 로딩을 하면 맨 처음 비트맵은 pLoadingBitmap로 보여지게 되고, {@link #setBitmap(int, Bitmap)}를
	 * 이용하여 Bitmap 개체를 설정(또는 변경)할 수 있다.
	 * 
	 * @param size 비트맵 개체 수
	 * @param pLoadingBitmap 로딩 비트맵
	 */
	public void setBitmapSize(int size, Bitmap pLoadingBitmap)
	{
		// Replaces every item, and each new item shows the same loading bitmap until setBitmap
		// replaces it.
		mChildren = new JMGalleryBitmap_Simple[size];
		for(int i = 0; i < mChildren.length; i++)
		{
			mChildren[i] = new JMGalleryBitmap_Simple(this , pLoadingBitmap);
		}
		
		
		new Thread(new Runnable(){
			public void run() {
				try{
					Thread.sleep(500);
				}catch(InterruptedException ignored){}
				// The first layout pass runs after a 500 ms delay, on a thread other than the UI
				// thread.
				JMGallery_FoldingFlow.this.setMoveX(0);
			}
		}).start();
	}
	
	/**
	 * 비트맵 개체 설정(또는 변경)
	 * @param i 인덱스
	 * @param bitmap 설정할 비트맵 개체
	 */
	public void setBitmap(int i, Bitmap bitmap)
	{
		mChildren[i].setBitmap(bitmap);
		//뷰 다시 그리기
		getHandler().post(new Runnable(){
			public void run() {
				JMGallery_FoldingFlow.this.invalidate();
			}
		});
	}
	//=====================================================
	//다시그리기
	//=====================================================
	@Override
	protected void onDraw(Canvas canvas)
	{
		if(mChildren.length > 0 && mCenterViewIDX >= 0){
			int i = 0;
			// Items left of centre are drawn in ascending order, then items right of centre in
			// descending order down to the centre. This puts the centre item on top and nearer
			// items over farther ones, with at most 5 items on each side.
			for (i = Math.max(mCenterViewIDX - 5, 0); i < mCenterViewIDX; i++)
				mChildren[i].draw(canvas);
			for (i = Math.min(mChildren.length - 1, mCenterViewIDX + 5); i >= this.mCenterViewIDX; i--) {
				this.mChildren[i].draw(canvas);
			}
		}
		super.onDraw(canvas);
	}
	//====================================================================
	//Calculate
	//====================================================================
	void setMoveX(float pMoveX){
		// While a layout thread is still running, the new offset is dropped rather than queued.
		if(mCalculatingThread == null){
			moveX = pMoveX;
			recalculate();
		}
	}
	void recalculate(){
		if(mCalculatingThread == null){
			mCalculatingThread = new Thread(new Runnable(){
				public void run() {
					//중앙 비트맵 얻기
					for(int i = 0; i < mChildren.length; i++){
						// Offset from the centre slot, in centre widths. With width 250 and moveX
						// -250, item 2 gives 0 (centre) and item 3 gives 0.5 (outer).
						float lMoveXUnit = ((float)i * 0.5f * mCenterImageWidth + moveX) / mCenterImageWidth;
						if(lMoveXUnit > -(POSITION_INNER) && lMoveXUnit < POSITION_INNER){
							mCenterViewIDX = i;
							break;
						}
					}
					for(int i = 0; i < mChildren.length; i++){
						// Only items within 4 of the centre get a new layout; the others keep
						// their previous geometry.
						if(i > (mCenterViewIDX - 5) && i < (mCenterViewIDX + 5)){
							float lMoveXUnit = ((float)i * 0.5F * mCenterImageWidth + moveX) / mCenterImageWidth;
							//위치 계산
							if(lMoveXUnit > -POSITION_INNER && lMoveXUnit < POSITION_INNER){
								//중앙일 때
								mChildren[i].setPosition(lMoveXUnit * mCenterImageWidth, 0);
								mChildren[i].setDegreeByCenterY(0);
								mChildren[i].setSize(mCenterImageWidth, mCenterImageHeight);
							}else if(lMoveXUnit < -POSITION_OUTER || lMoveXUnit > POSITION_OUTER){
								//바깥일 때
								if(lMoveXUnit > 0){
									// Outer items are packed to 35% spacing beyond 0.4. For u =
									// 0.5 and width 250: 100 + 0.1 * 250 * 0.35 = 108.75 px,
									// rotated -60 degrees, at 200 x 200.
									mChildren[i].setPosition(POSITION_OUTER * mCenterImageWidth + (lMoveXUnit - POSITION_OUTER) * mCenterImageWidth * POSITION_DIFFERENCE_FOR_OUTER, 0);
									mChildren[i].setDegreeByCenterY(-60);
								}else{
									mChildren[i].setPosition(-POSITION_OUTER * mCenterImageWidth + (lMoveXUnit + POSITION_OUTER) * mCenterImageWidth * POSITION_DIFFERENCE_FOR_OUTER, 0);
									mChildren[i].setDegreeByCenterY(60);
								}
								mChildren[i].setSize(mCenterImageWidth * 0.8f, mCenterImageHeight * 0.8f);
							}else{
								//중간 부분일 때 pi로 나눠서 위치 조정
								float lPISquare = (float)((Math.abs(lMoveXUnit) - POSITION_INNER) * Math.PI / (POSITION_OUTER - POSITION_INNER)) * 0.7f + 0.3f;
								float lCos = (float)Math.cos(lPISquare) - 1.0f;
								lCos = (lCos / 2.0f + 1.0f);
								lCos = lCos * lCos - 1.0f;
								mChildren[i].setPosition(lMoveXUnit * mCenterImageWidth, 0);
								mChildren[i].setSize(mCenterImageWidth * ((lCos + 5) / 5), mCenterImageHeight * ((lCos + 5) / 5));
								if(lMoveXUnit > 0){
									mChildren[i].setDegreeByCenterY(60 * lCos);
								}else{
									mChildren[i].setDegreeByCenterY(-60 * lCos);
								}
							}
						}
						mChildren[i].calculateDraw();
					}
					for(int i = 0; i < mChildren.length; i++){
						mChildren[i].invalidate();
					}
					// Clearing the thread reference is what lets the next setMoveX start a new
					// pass.
					mCalculatingThread = null;
					JMGallery_FoldingFlow.this.postInvalidate();
				}
			});
			mCalculatingThread.start();
		}
	}
	//====================================================================
	//Touch
	//====================================================================
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector runs first because on ACTION_UP it calls onSingleTapUp or onFling. Those
		// calls set the centre index and step count that startGravity reads just below.
		mGestureDetector.onTouchEvent(event);
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			stopGravity();
			// Remembers the offset at touch-down; onScroll adds the total finger movement since
			// then.
			mTouchMoveX = moveX;
			break;
		case MotionEvent.ACTION_OUTSIDE:
			break;
		case MotionEvent.ACTION_UP:
			startGravity();
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		}
		return true;
	}
	//=====================================================
	//중력
	//=====================================================
	void stopGravity(){
		if(mCenteringThread != null){
			mCenteringThread.interrupt();
			mCenteringThread = null;
		}
	}
	private void startGravity(){
		stopGravity();
		mGravity_Index = 0;
		mGravity_StartX = moveX;
		// For example, index 2 with width 250 gives a destination of -250, which is the offset
		// that places item 2 at unit 0.
		mGravity_DestX = -(mCenterViewIDX * 0.5f * mCenterImageWidth);
		
		mCenteringThread = new Thread(new Runnable(){
			public void run() {
				while(true){
					mGravity_Index++;
					// A cubic ease-out. At step 1 of 25 the factor is (23/25)^3, about 0.78 of the
					// remaining distance; at step 24 it is 0, so moveX lands on the destination.
					// Steps are 30 ms apart.
					float lFlow = (float)(mGravity_Count - mGravity_Index - 1) / (float)mGravity_Count;
					//x^3 이용 (y = x^3)
					lFlow = mGravity_DestX + lFlow * lFlow * lFlow * (mGravity_StartX - mGravity_DestX);
					JMGallery_FoldingFlow.this.setMoveX(lFlow);
					try{
						Thread.sleep(30);
						if(mGravity_Index >= mGravity_Count){
							mCenteringThread = null;
							break;
						}else if(Thread.interrupted()){
							mCenteringThread = null;
							break;
						}
					}catch(InterruptedException e){
						mCenteringThread = null;
						break;
					}
				}
			}
		});
		mCenteringThread.start();
	}
	//====================================================================
	//외부 이벤트 제어
	//====================================================================
	/**
	 * 중앙 뷰 클릭 리스너 설정
	 * @param pOnClickListener 중앙 뷰 클릭 리스너
	 */
	public void setCenterViewOnClickListener(OnClickListener pOnClickListener)
	{
		mCenterViewOnClickListener = pOnClickListener;
	}
	//=====================================================
	//클래스
	//=====================================================
	class GalleryGestureDetector extends GestureDetector.SimpleOnGestureListener {
		
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			// Measures the tap position from the view's horizontal middle, in centre widths.
			float lDifferenceX = e.getX() - (float)(JMGallery_FoldingFlow.this.getWidth() / 2);
			float lDifferenceXUnit = lDifferenceX / (float)(mCenterImageWidth); 
			int lDifferenceViewIDX = 0;
			if(Math.abs(lDifferenceXUnit) > 0.5){
				// For example, a tap 200 px right of centre with width 250 gives u = 0.8 and (0.3
				// / 0.5 / 0.35) = 1.71, which truncates to 1, plus 1. The centre index therefore
				// advances by 2.
				lDifferenceViewIDX = (int)((Math.abs(lDifferenceXUnit) - 0.5F) / 0.5F / POSITION_DIFFERENCE_FOR_OUTER) + 1;
				if(lDifferenceXUnit > 0)
					mCenterViewIDX += lDifferenceViewIDX;
				else
					mCenterViewIDX -= lDifferenceViewIDX;
			}else{
				// A tap within half a width of the middle counts as a click on the centre item and
				// does not move the gallery.
				if(mCenterViewOnClickListener != null){
					mCenterViewOnClickListener.onClick(JMGallery_FoldingFlow.this);
				}
			}
			if(mCenterViewIDX < 0)
				mCenterViewIDX = 0;
			else if(mCenterViewIDX > mChildren.length - 1){
				mCenterViewIDX = mChildren.length - 1;
			}
			mGravity_Count = Gravity_DefaultCount;
			return true;
		}
		@Override
		public boolean onScroll(MotionEvent pMotion1, MotionEvent pMotion2,
				float pDistanceX, float pDistanceY) {
			// Uses the total displacement from the down event, not the per-call distance, so
			// dropped setMoveX calls do not accumulate error.
			setMoveX(mTouchMoveX + pMotion2.getX() - pMotion1.getX());
			mGravity_Count = Gravity_DefaultCount;
			return true;
		}
		
		@Override
		public boolean onFling(MotionEvent pMotion1, MotionEvent pMotion2,
				float pVelocityX, float pVelocityY) {
			JMLog.lib("a " + Math.abs(pVelocityX/300.0f));
			// A leftward fling (negative velocity) raises the index. For example, -900 px/s moves
			// forward 3 items and gives 25 + 9 = 34 easing steps.
			mCenterViewIDX += (int)(-pVelocityX / 300.0f);
			mGravity_Count = (int)(Gravity_DefaultCount + Math.abs(pVelocityX/100.0f));
			if(mCenterViewIDX < 0)
				mCenterViewIDX = 0;
			else if(mCenterViewIDX > mChildren.length - 1){
				mCenterViewIDX = mChildren.length - 1;
			}
			return true;
		}
	}
	
}
