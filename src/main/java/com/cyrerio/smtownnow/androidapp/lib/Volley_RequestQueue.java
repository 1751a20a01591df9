/*
 * Holds one lazily created Volley request queue for the whole app. getInstance hands out the
 * shared object, add builds and starts the queue on the first request and queues each request, and
 * cancelAll drops queued requests by tag.
 */
package com.cyrerio.smtownnow.androidapp.lib;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

// 발송 함수에서 호출하는 큐에 대한 레퍼런스 생성기
public class Volley_RequestQueue {

    // CLASS OBJECT
    static Volley_RequestQueue mInstance;

    // VOLLEY
    RequestQueue mRequest;


    // CONSTRCUT FUNCTION
    private Volley_RequestQueue() {}

    // RETURN CLASS OBJECT
    public static Volley_RequestQueue getInstance() {
        if ( mInstance == null )
            mInstance = new Volley_RequestQueue();
        return mInstance;
    }


    // ADD REQUEST
    public void add( Request _a_request ) {
        if ( mRequest == null ) {
            // The queue is built only when the first request arrives, using the context from
            // Tool_App and an OkHttp3Stack for the network layer.
            mRequest = Volley.newRequestQueue(Tool_App.getContext(), new OkHttp3Stack());
            mRequest.start();
        }

        mRequest.add( _a_request );
    }

    // CANCEL
    public void cancelAll ( String _a_tag ) {

        // Before the first add there is no queue, so cancelling then does nothing; a null tag is
        // ignored as well.
        if( mRequest != null &&  _a_tag != null) {
            mRequest.cancelAll(_a_tag);
        }

    }
}
