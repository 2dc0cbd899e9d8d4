/*
 * Title-bar page whose title reads 反馈; the back view closes it.
 */
package com.mirenor.zhaunqianjapp.activity;

public class FeedBackActivity extends EmptyActivity {

    @Override
    protected String getPageTitle() {
        return "反馈";
    }
}
