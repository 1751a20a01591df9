/*
 * Wraps an EditText with helpers for the soft keyboard, focus, text, font size and a length limit.
 * The constructor builds the inner view first and then applies the chosen style to it. Each size
 * change of the inner view is passed on to onMLSizeChanged, which subclasses can override.
 */
package com.cyrerio.smtownnow.androidapp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cyrelix.lib.android.ml.MLCommonView;
import com.cyrelix.lib.android.ml.MLContent;
import com.cyrelix.lib.core.structure.util.JMVector;
import com.cyrerio.smtownnow.androidapp.lib.Tool_App;

public class MLEditText extends MLCommonView<EditText>
{
    // 생성자 : MLEditText_Style.Default 지정
    public MLEditText(MLContent pMLContent)
    {
        this(pMLContent, MLEditText_Style.Default);
    }

    public MLEditText(MLContent pMLContent, MLEditText_Style pStyle)
    {
        super(pMLContent);
        // The view must be set before pStyle.style runs below, since every style reaches the
        // EditText through getView.
        setView(new EditText(getMLActivity())
        {
            @Override
            protected void onSizeChanged(int pW, int pH, int pOldw, int pOldh)
            {
                super.onSizeChanged(pW, pH, pOldw, pOldh);
                onMLSizeChanged(pW, pH);
            }
        });
        pStyle.style(this);
    }

    /**
     * Empty hook, called after each size change of the EditText with the new width and height in
     * pixels.
     */
    protected void onMLSizeChanged(int pW, int pH) { }

    // 키보드 보이기
    public void showKeyboard()
    {
        // The input method shows only for a focused view, so focus is taken first.
        getView().requestFocus();
        InputMethodManager imm = (InputMethodManager) getMLActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(getView(), InputMethodManager.SHOW_IMPLICIT);
    }

    // 키보드 숨기기
    public void hideKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getMLActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); // 이 View 에서의 hide 로는 안되는 경우가 있음.

        // Also hides through whichever direct child of the content root holds or contains focus;
        // this is null when nothing inside the root has focus.
        View rChildView = getMLContent().getRoot().getFocusedChild();
        if(rChildView != null)
        {
            imm.hideSoftInputFromWindow(rChildView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 포함된 스트링 얻기
    public String getText() { return getView().getText().toString().trim(); }

    // 포커스 지우고 다시 얻기
    public void clearAndRequestFocus()
    {
        // 포커스 갖기
        Tool_App.post(new Runnable()
        {
            @Override
            public void run()
            {
                // 초기화
                getView().clearFocus();
                // Clearing first drops the current focus so that this request takes it again; both
                // steps run only when the Runnable given to Tool_App.post runs.
                getView().requestFocus();
            }
        });
    }

    // 텍스트 지정
    public void setText(String pText) { getView().setText(pText); }

    // 폰트 사이즈 지정
    public void setTextSize(float pDP) { getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, pDP); }

    // 최대 텍스트 길이 지정
    public void setMaxTextLength(int pMaxLength)
    {
        JMVector<InputFilter> r = new JMVector<InputFilter>();
        InputFilter[] filters = getView().getFilters();
        for(int i = 0; i < filters.length; i++)
        {
            // Any existing LengthFilter is dropped and all other filters are kept, so repeated
            // calls replace the limit instead of stacking: [A, LengthFilter(10)] with pMaxLength 5
            // becomes [A, LengthFilter(5)].
            if(filters[i] instanceof InputFilter.LengthFilter == false)
                r.add(filters[i]);
        }
        r.add(new InputFilter.LengthFilter(pMaxLength));
        getView().setFilters(r.toArray(new InputFilter[r.size()]));
    }

    /**
     * Constants are passed to the constructor, which applies the chosen one once the EditText
     * exists.
     */
    public enum MLEditText_Style implements IMLViewStyle<MLEditText>
    {
        Default
        {
            @Override
            public void style(MLEditText pView)
            {
                // The size is given in dip, like setTextSize above, so it scales with screen
                // density.
                pView.getView().setTextColor(Color.rgb(55, 55, 55));
                pView.getView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                pView.getView().setGravity(Gravity.CENTER_VERTICAL);
            }
        },

        Email
        {
            @Override
            public void style(MLEditText pView)
            {

            }
        },

        Password
        {
            @Override
            public void style(MLEditText pView)
            {

            }
        },

        Phone
        {
            @Override
            public void style(MLEditText pView)
            {

            }
        };
    }
}
