/*
 * Base for fragments. onCreateView caches the host activity, inflates getLayoutId(), then calls
 * initView, initData and setViewData in that order before returning the root view. Subclasses look
 * up views through findView.
 */
package com.mirenor.zhaunqianjapp.base;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 功能：Fragment基类，填充布局后依次调用 initView、initData、setViewData
 */

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity mActivity;

    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the hooks run so that all of them can use mActivity.
        mActivity = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        setViewData();
        return mRootView;
    }

    /**
     * Works only after onCreateView has inflated mRootView. Before that mRootView is null.
     */
    protected View findView(int id) {
        return mRootView.findViewById(id);
    }

    //布局填充
    protected abstract int getLayoutId();

    //初始化View
    protected abstract void initView();

    //初始化数据
    protected abstract void initData();

    //填充数据
    protected abstract void setViewData();
}
