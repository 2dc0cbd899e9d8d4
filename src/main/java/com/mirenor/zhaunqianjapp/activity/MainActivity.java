/*
 * Home screen with three bottom tabs. Each tab click builds a new fragment and swaps it into
 * fl_content, then marks only the clicked tab as selected. It also forwards permission results to
 * XPermission.
 */
package com.mirenor.zhaunqianjapp.activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.mirenor.zhaunqianjapp.R;
import com.mirenor.zhaunqianjapp.fragment.PersonalFragment;
import com.mirenor.zhaunqianjapp.fragment.SecondFragment;
import com.mirenor.zhaunqianjapp.fragment.ThirdFragment;
import com.mirenor.zhaunqianjapp.utils.XPermission;

/**
 * 功能：主页，底部标签 搜索、师徒、我的；每次切换换上新的Fragment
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
        // Shows the first tab at start-up through the same click path, which also marks it
        // selected.
        onClick(mTabs[0]);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the first two tabs gets PersonalFragment. A new instance is made on
        // every click, even on the tab already showing.
        Fragment fragment = v == mTabs[0] ? new SecondFragment() : v == mTabs[1] ? new ThirdFragment() : new PersonalFragment();
        getFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        for (View tab : mTabs) {
            tab.setSelected(tab == v);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults is passed on. requestCode and permissions are dropped, so the single
        // pending XPermission listener gets whatever result arrives.
        XPermission.onRequestPermissionsResult(grantResults);
    }
}
