package com.mirenor.zhaunqianjapp.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mirenor.zhaunqianjapp.R;
import com.mirenor.zhaunqianjapp.fragment.PersonalFragment;
import com.mirenor.zhaunqianjapp.fragment.SecondFragment;
import com.mirenor.zhaunqianjapp.fragment.ThirdFragment;
import com.mirenor.zhaunqianjapp.utils.XPermission;

/**
 * 功能：主页，底部三个标签：搜索、师徒、我的
 */

public class MainActivity extends Activity implements View.OnClickListener {

    private View[] mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabs = new View[]{findViewById(R.id.tv_tab_1), findViewById(R.id.tv_tab_2), findViewById(R.id.tv_tab_3)};
        for (View tab : mTabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                showTab(i);
            }
        }
    }

    /**
     * 每次切换都换上新的Fragment，它在onResume里重新读取登录状态
     */
    private void showTab(int index) {
        Fragment fragment;
        if (index == 0) {
            fragment = new SecondFragment();
        } else if (index == 1) {
            fragment = new ThirdFragment();
        } else {
            fragment = new PersonalFragment();
        }
        getFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        XPermission.onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * 裁剪页由Activity启动，结果转交给当前的Fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fl_content);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
