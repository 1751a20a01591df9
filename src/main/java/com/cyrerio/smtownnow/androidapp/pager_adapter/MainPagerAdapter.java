/*
 * Serves fragments in the order addFragment received them: getCount is the list's size and getItem
 * indexes the list directly, so asking for a position at or past that count throws.
 */
package com.cyrerio.smtownnow.androidapp.pager_adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainPagerAdapter extends FragmentPagerAdapter
{
    ArrayList<Fragment> mArrFragment = new ArrayList<>();

    public MainPagerAdapter(FragmentManager fm)
    {
        super(fm);
    }

    public void addFragment(Fragment fragment)
    {
        mArrFragment.add(fragment);
    }

    @Override
    public Fragment getItem(int position)
    {
        return mArrFragment.get(position);
    }

    @Override
    public int getCount()
    {
        return mArrFragment.size();
    }
}
