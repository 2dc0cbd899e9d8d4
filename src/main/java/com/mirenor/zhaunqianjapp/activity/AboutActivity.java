/*
 * Title-bar page whose title reads 关于; the back view closes it.
 */
package com.mirenor.zhaunqianjapp.activity;

public class AboutActivity extends EmptyActivity {

    @Override
    protected String getPageTitle() {
        return "关于";
    }
}
