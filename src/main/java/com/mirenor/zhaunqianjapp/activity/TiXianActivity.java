/*
 * Title-bar page whose title reads 我要提现; the back view closes it.
 */
package com.mirenor.zhaunqianjapp.activity;

public class TiXianActivity extends EmptyActivity {

    @Override
    protected String getPageTitle() {
        return "我要提现";
    }
}
