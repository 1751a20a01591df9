/*
 * A fragment whose layout holds a single image view; it has no setup or text of its own, and it
 * only shows whatever bitmap setImage is given.
 */
package com.cyrerio.smtownnow.androidapp.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cyrerio.smtownnow.androidapp.R;

public class Fake_Fragment extends Base_Fragment
{
    @BindView(R.id.f_fake_iv_image)
    ImageView mIV_image;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        setRoot(R.layout.fragment_fake, inflater, container, savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initLayout()
    {

    }

    @Override
    protected void setLanguage()
    {

    }

    /**
     * Works only after onCreateView has bound mIV_image and before onDestroyView clears it.
     */
    public void setImage(Bitmap bitmap)
    {
        mIV_image.setImageBitmap(bitmap);
    }
}
