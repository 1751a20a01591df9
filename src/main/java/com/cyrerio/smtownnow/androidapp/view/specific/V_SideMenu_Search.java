/*
 * Side-menu search bar. The EditText's focus swaps two layouts and resizes a background strip, its
 * typing drives a delayed keyword lookup, and its search action hands the trimmed text to the
 * Search_Listener. Each non-blank edit cancels the pending Timer and schedules a new one 300 ms
 * out. When that timer fires, setAutoComplete cancels this view's queued Volley requests under
 * requestTag and posts a new one, so the reply for an older keyword is dropped once a newer lookup
 * starts. Blanking the text hides the delete button, pushes an empty list while focused and
 * cancels in-flight lookups.
 */
package com.cyrerio.smtownnow.androidapp.view.specific;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyrerio.smmlib.core.SMMLog;
import com.cyrerio.smtownnow.androidapp.R;
import com.cyrerio.smtownnow.androidapp.activity.Base_Activity;
import com.cyrerio.smtownnow.androidapp.lib.GsonRequest;
import com.cyrerio.smtownnow.androidapp.lib.Strs;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;
import com.cyrerio.smtownnow.androidapp.lib.Volley_RequestQueue;
import com.cyrerio.smtownnow.androidapp.listener.Search_Listener;
import com.cyrerio.smtownnow.androidapp.model.EnumContainer;
import com.cyrerio.smtownnow.androidapp.model.ModelContainer;
import com.cyrerio.smtownnow.androidapp.util.EditText_filter;
import com.obletra.android.scalablelayout.ScalableLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class V_SideMenu_Search extends FrameLayout {

    EditText mEtFinder;

    View mVSearchDelete;

    ScalableLayout mSL_focus;

    ScalableLayout mSL_notfocus;

    View mBackground;

    TextView mTV_cancel;

    /**
     * Cap on suggestions taken from one response: with 15 keywords returned, only indices 0 to 9
     * are added.
     */
    static final int MAX_AUTOCOMPLETE = 10;

    /**
     * Random per-instance tag put on every lookup, so cancelAll on the shared queue drops only
     * this view's requests.
     */
    String requestTag;
    Context mContext;
    /**
     * Holds the latest delay Timer; it is cancelled and replaced on each non-blank edit.
     */
    Timer mLoadTimer = null;
    Search_Listener mSearch_Listener;

    protected void log(String msg) {
        SMMLog.e(getClass().getSimpleName() + "] " + msg);
    }

    public V_SideMenu_Search(Context context, Search_Listener search_Listener) {
        this(context, null, search_Listener);
    }

    public V_SideMenu_Search(Context context, AttributeSet attrs, Search_Listener search_Listener) {
        this(context, attrs, 0, search_Listener);
    }

    /**
     * Inflate must come before ButterKnife.bind, which looks up the child views, and bind must
     * come before setLanguage and init, which use them.
     */
    public V_SideMenu_Search(Context context, AttributeSet attrs, int defStyle, Search_Listener search_Listener) {
        super(context, attrs, defStyle);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_sidemenu_search, this);

        ButterKnife.bind(this);

        mSearch_Listener = search_Listener;
        this.requestTag = UUID.randomUUID().toString();

        setLanguage();
        init();
    }

    private void setLanguage() {
        mTV_cancel.setText(mContext.getString(R.string.now_6));
    }

    private void init() {
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new EditText_filter().specialCharacterFilter;

        // Starts with only the base margins, matching the unfocused layout.
        setBackground(0);

        // Replaces any filters from the layout with the single special-character filter.
        mEtFinder.setFilters(FilterArray);
        mEtFinder.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                }

                // Returns true for every action, so the IME action is consumed even when it isn't
                // search.
                return true;
            }
        });

        mEtFinder.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {

                    mSearch_Listener.showRecentList();

                    mSL_focus.setVisibility(VISIBLE);
                    mSL_notfocus.setVisibility(GONE);

                    // Posted so the width is read after the cancel button is laid out; the
                    // visibility check skips the resize if focus was lost before the post ran.
                    mTV_cancel.post(new Runnable() {
                        @Override
                        public void run() {
                            if(mSL_focus.getVisibility() == VISIBLE) {
                                // E.g. a 120 px cancel button with getPx(54) returning 162 gives
                                // setBackground(282), so the right margin becomes 282 plus
                                // getPx(70).
                                setBackground(mTV_cancel.getWidth() + Tool_App.getPx(54));
                            }
                        }
                    });

                } else {
                    mSearch_Listener.showNone();

                    mSL_focus.setVisibility(GONE);
                    mSL_notfocus.setVisibility(VISIBLE);

                    setBackground(0);
                }
            }
        });

        mEtFinder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace-only text counts as empty, so a blank word is never looked up.
                if(charSequence.toString().trim().length() > 0) {

                    mVSearchDelete.setVisibility(VISIBLE);

                    // Cancelling the old timer is the delay logic: typing a, b, c within 300 ms
                    // leaves only the last timer, which looks up "abc".
                    if(mLoadTimer != null) {
                        mLoadTimer.cancel();
                        mLoadTimer = null;
                    }

                    mLoadTimer = new Timer();
                    mLoadTimer.schedule(new TimerTask() {
                        @Override

                        public void run() {
                            // Reads the field when the timer fires rather than the captured
                            // charSequence, so the newest text is used; this runs on the Timer's
                            // own thread.
                            setAutoComplete(mEtFinder.getText().toString().trim());
                        }
                    }, 300);
                } else {
                    mVSearchDelete.setVisibility(GONE);

                    // Only a focused field pushes the empty list, so clearing text after focus
                    // loss doesn't override showNone.
                    if(mEtFinder.isFocused()) {
                        ArrayList<String> auto_complete_array = new ArrayList<>();
                        mSearch_Listener.showAutoCompleteList(auto_complete_array);
                    }

                    // Drops any lookup still in flight so its reply can't refill the list after
                    // clearing.
                    Volley_RequestQueue.getInstance().cancelAll(requestTag);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Setting empty text fires the watcher's blank branch, which hides the delete view and cancels
     * lookups.
     */
    void OnClickSearchDelete() {
        if(mEtFinder != null) {
            mEtFinder.setText("");
        }
    }

    /**
     * Clearing focus fires showNone through the focus listener; the keyboard is hidden only when
     * the host is a Base_Activity.
     */
    void OnClickCancel() {
        clearEditTextFocus();

        if(mContext instanceof Base_Activity) {
            ((Base_Activity) mContext).hideKeyboard();
        }
    }

    /**
     * Blank input does nothing; otherwise the trimmed text is handed on and the field is cleared
     * and unfocused.
     */
    private void performSearch() {
        if(!mEtFinder.getText().toString().trim().equals("")) {
            mSearch_Listener.performSearch(mEtFinder.getText().toString().trim());

            clearEditTextFocus();
        }
    }

    /**
     * Posts to Strs.POST_SEARCH_KEYWORD with an empty header map and a JSON body holding
     * languageCode and word.
     */
    private void setAutoComplete(String keyword) {
        // Cancelled before the new request is queued, so at most one of this view's lookups is
        // pending.
        Volley_RequestQueue.getInstance().cancelAll(requestTag);

        HashMap<String, String> header = new HashMap<>();

        JSONObject param = new JSONObject();

        try {
            // The bare language code of the default locale, e.g. "ko" for ko-KR.
            String localeLang = Locale.getDefault().getLanguage();

            // zh-TW locale is sent as English
            if(localeLang.equals("zh")){
                if (Locale.getDefault().getCountry().equals("TW"))
                    localeLang = "en";
            }

            param.put("languageCode", localeLang);
            // Concatenating with "" turns a null keyword into the text "null".
            param.put("word", ""+keyword);
        } catch (JSONException e) {
            // A JSONException is only printed; the request is still sent with whatever fields were
            // put.
            e.printStackTrace();
        }

        GsonRequest<ModelContainer.KeyWord> request =
                new GsonRequest<>(Strs.POST_SEARCH_KEYWORD,
                        ModelContainer.KeyWord.class,
                        header,
                        param,
                        new Response.Listener<ModelContainer.KeyWord>() {
                    @Override
                    public void onResponse(ModelContainer.KeyWord keyWord) {
                        ArrayList<String> auto_complete_array = new ArrayList<>();

                        // On Success, words are copied in response order up to MAX_AUTOCOMPLETE
                        // and shown only if the field is still non-blank, so a late reply after
                        // clearing is ignored.
                        if (keyWord != null && keyWord.getCode() == EnumContainer.MessageCode.Success.getCode()) {

                            for (int i = 0;
                                 i < keyWord.getSearchKeyword().size() && i < MAX_AUTOCOMPLETE;
                                 i++) {

                                auto_complete_array.add(keyWord.getSearchKeyword().get(i).getWord());
                            }

                            if(mEtFinder.getText().toString().trim().length() > 0) {
                                mSearch_Listener.showAutoCompleteList(auto_complete_array);
                            }
                        } else if(keyWord != null && keyWord.getCode() == EnumContainer.MessageCode.NotFoundResult.getCode()) {
                            mSearch_Listener.showAutoCompleteList(auto_complete_array);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                });

        // This tag is what lets cancelAll(requestTag) find the request.
        request.setTag(requestTag);

        Volley_RequestQueue.getInstance().add(request);
    }

    /**
     * Emptying the text first fires the watcher's blank branch; dropping focus then fires showNone
     * and restores the unfocused layout.
     */
    public void clearEditTextFocus() {
        mEtFinder.setText("");
        mEtFinder.clearFocus();
    }

    /**
     * mBackground becomes getPx(144) tall with a getPx(70) left margin and right_margin plus
     * getPx(70) on the right; reassigning the params makes the new margins apply.
     */
    private void setBackground(int right_margin) {
        mBackground.getLayoutParams().height = Tool_App.getPx(144);

        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams)mBackground.getLayoutParams();

        p.setMargins(Tool_App.getPx(70), 0, right_margin + Tool_App.getPx(70), 0);
        mBackground.setLayoutParams(p);
    }
}
