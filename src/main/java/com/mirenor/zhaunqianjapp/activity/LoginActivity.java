/*
 * Reuses the edit page as a phone login with a phone keyboard. Submitting non-empty text stores
 * isLogin=true and the text under "phone", then closes. It does not load or change "name".
 */
package com.mirenor.zhaunqianjapp.activity;

import android.text.InputType;

import com.mirenor.zhaunqianjapp.utils.RxSPTool;

public class LoginActivity extends EditTextActivity {

    @Override
    protected void setViewInfo() {
        setViewInfo("登录", "请输入手机号", "登录");
        mEt_content.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    @Override
    protected void onSubmit(String text) {
        RxSPTool.putBoolean(this, "isLogin", true);
        RxSPTool.putString(this, "phone", text);
        finish();
    }
}
