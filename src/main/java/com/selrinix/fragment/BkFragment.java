/*
 * Fragment that only supplies R.layout.minefragment as its layout, with nothing set up in
 * initData.
 */
package com.selrinix.fragment;

import com.selrinix.BaseFragment;
import com.selrinix.R;

public class BkFragment extends BaseFragment {

    @Override
    public int onCreateView() {
        return R.layout.minefragment;
    }

    @Override
    public void initData() {

    }
}
