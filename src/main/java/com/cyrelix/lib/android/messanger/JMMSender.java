package com.cyrelix.lib.android.messanger;

import android.os.Handler;
import android.os.Looper;

import com.cyrelix.lib.android.JMProject_AndroidApp;
import com.cyrelix.lib.core.structure.message.JMM;
import com.cyrelix.lib.core.structure.message.OnJMMResultListener;

/**
 * Sends one JMM on its own thread, then hands it to the listener on the main thread unless
 * setReplyNotOnUIThread was called.
 */
public class JMMSender<T extends JMM> extends Thread {
	private static void log(String pLog) {
	}
	
	protected T mJMM = null;
	private boolean mReportException = true;
	protected Handler mHandler  = null;
	protected int mTimeOut = 5000;
	protected int mRetryCount = 2;
	protected int mStartDelay = 0;
	private String mServer_Domain = null;	
	private String mServer_IP = null;
	private int mServer_Port = -1;
	
	private OnJMMResultListener<T> mResultListener = null;

	/**
	 * JMMSender를 구동하기 위한 생성자를 제공한다.
	 * @param pJMM		처리할 JMM의 인스턴스를 전달한다.
	 * @param pReportException	JMM 처리중 발생된 익셉션을 전송하지 않을 경우 false를 전달한다.
	 */
	public JMMSender(T pJMM, boolean pReportException) {
		init(pJMM);
		mReportException = pReportException;
	}

	/**
	 * JMMSender를 구동하기 위한 생성자를 제공한다.
	 * @param pJMMClass		처리할 JMM이 정의되어 있는 클래스를 전달한다.<br>
	 */
	public JMMSender(Class<T> pJMMClass) {
		try {
			// Needs an accessible no-arg constructor, otherwise IllegalArgumentException;
			// exception reporting stays on with this constructor.
			init(pJMMClass.newInstance());
		} catch (InstantiationException e) {
			throw new IllegalArgumentException("Invalide JMM " + pJMMClass.getName());
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException("Invalide JMM " + pJMMClass.getName());
		}
	}

	private void init(T pJMM) {
		// Bound to the main looper, so results reach the UI thread whichever thread builds the
		// sender.
		mHandler = new Handler(Looper.getMainLooper());
		mJMM = pJMM;
	}
	
	/**
	 * 메시지 수신 결과를 Main Thread가 아닌 전송 쓰레드에서 처리하도록 하기 위한 함수를 제공한다.
	 * 이 함수를 호출하게 되면 OnJMMResultListener의 onResult가 Background 쓰레드에서 호출된다.
	 */
	public JMMSender<T> setReplyNotOnUIThread() {
		// With no handler, doOnResult runs on this sender thread.
		mHandler = null;
		return this;
	}
	
	/**
	 * 메시지 전송의 타임아웃 시간을 명시한다. 디폴트는 5000
	 * @param pTimeOut	타임아웃 시간(단위: 1/1000 초)이 설정된다.
	 */
	public JMMSender<T> setTimeOut(int pTimeOut) {
		mTimeOut = pTimeOut;
		return this;
	}
	
	/**
	 * 메시지 전송 시도 횟수를 설정한다. 디폴트는 2이다.
	 * @param pCount	 전송 시도 횟수를 설정한다.(0 이하일 경우 전송하지 않음)
	 */
	public JMMSender<T> setRetryCount(int pCount) {
		mRetryCount = pCount;
		return this;
	}

	/**
	 * 전송 성공 후 결과를 전달하기 전의 딜레이 시간을 설정 한다.
	 * @param pStartDelay		딜레이 시간 (단위:ms)
	 */
	public JMMSender<T> setStartDelay(int pStartDelay) {
		mStartDelay = pStartDelay;
		return this;
	}

	/**
	 * 전송하고자 하는 서버를 설정한다.
	 * @param pServer_Domain 	서버의 도메인 네임
	 * @param pServer_IP		서버의 IP
	 * @param pServer_Port		서버 Port
	 */
	public JMMSender<T> setServer(String pServer_Domain, String pServer_IP, int pServer_Port) {
		if (
			pServer_Domain == null
			|| pServer_IP == null
			|| pServer_Port == -1
			) {
			// A port of -1 means unset, so it is rejected together with null names.
			throw new IllegalArgumentException("wrong parameter (mServer_Domain == null || mServer_IP == null || mServer_Port == -1)");
		} else {
		mServer_Domain = pServer_Domain;	
		mServer_IP = pServer_IP;
		mServer_Port = pServer_Port;
		}
		return this;
	}
	
	@Override
	public void run() {
		if (JMProject_AndroidApp.isNetworkAvailable() == false) {
			log("*** JMMSender Failure: Network is not avilable.");
			mJMM.List_Reply_DontMore = true;
			// No network: result code -2, and the listener is still called.
			mJMM.Reply_ZZ_ResultCode = -2;
			mJMM.Reply_ZZ_ResultMessage = "Network is not available.";
			if (mHandler != null) {
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						log("*** JMMSender Failure - Run On UI Thread");
						doOnResult();
					}
				});
			} else {
				log("*** JMMSender Failure ");
				doOnResult();
			}
					
		} else if ((mServer_Domain != null && mServer_IP != null && mServer_Port != -1) ) {
			log("*** JMMSender Start " + mJMM.getClass().getName());
			boolean result = false;


			while (!result) {
				// Post-decrement: with the default 2 there are at most two sends, and sendJMM sees
				// 1 then 0 left. A count of 0 or less sends nothing and ends in the -1 failure.
				if (mRetryCount-- > 0) {
					result = JMProject_AndroidApp.getApplication().sendJMM(mJMM,mServer_Domain, mServer_IP, mServer_Port, mTimeOut, mRetryCount);	
				} else {
					break;
				}
			}

			if (result) {
				if (mStartDelay > 0) {
					try {
						// The delay applies only on success; an interrupt cuts it short and the
						// result is still delivered.
						Thread.sleep(mStartDelay);
					} catch (InterruptedException e) {
					}
				}
				if (mHandler != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							log("*** JMMSender Success - Run On UI Thread");
							doOnResult();
						}
					});
				} else {
					log("*** JMMSender Success ");
					doOnResult();
				}
			} else {
				mJMM.List_Reply_DontMore = true;
				// -1 means every attempt failed.
				mJMM.Reply_ZZ_ResultCode = -1;
				mJMM.Reply_ZZ_ResultMessage = "Unknown error occurred.";
				if (mHandler != null) {
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							log("*** JMMSender Failure - Run On UI Thread");
							doOnResult();
						}
					});
				} else {
					log("*** JMMSender Failure ");
					doOnResult();
				}
			}
			log("*** JMMSender End " + mJMM.getClass().getName());
		} else {
			// Without a server set the listener is never called.
			log("wrong parameter (mServer_Domain == null || mServer_IP == null || mServer_Port == -1)");
		}
	}
	
	public JMMSender<T> setResultListener(OnJMMResultListener<T> pListener) {
		mResultListener  = pListener;
		return this;
	}

	protected void doOnResult() {
		if (mResultListener != null) {
			// The listener gets the same JMM instance, with the reply fields filled in.
			mResultListener.onResult(mJMM);
		}
	}
}
