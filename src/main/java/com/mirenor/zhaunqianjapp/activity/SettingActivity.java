/*
 * Title-bar page whose title reads 设置; the back view closes it.
 */
package com.mirenor.zhaunqianjapp.activity;

public class SettingActivity extends EmptyActivity {

    @Override
    protected String getPageTitle() {
        return "设置";
    }
}
