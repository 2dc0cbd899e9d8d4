/*
 * Single-field edit page. onCreate wires the back and submit views, then calls setViewInfo(),
 * which sets the title, hint and button text and loads the value stored under "name". Submit trims
 * the field. Empty text shows the hint as a toast; otherwise the text goes to onSubmit, which
 * saves it under "name" and finishes. Subclasses reshape the page by overriding the two hooks
 * setViewInfo() and onSubmit(String).
 */
package com.mirenor.zhaunqianjapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirenor.zhaunqianjapp.R;
import com.mirenor.zhaunqianjapp.utils.RxSPTool;
import com.mirenor.zhaunqianjapp.utils.ToastUtils;

/**
 * 功能：编辑文字，type "1" 修改名字；空内容时以提示文字 toast
 */

public class EditTextActivity extends Activity implements View.OnClickListener {

    protected EditText mEt_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        mEt_content = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.tv_title_left).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // Must run after mEt_content is assigned, because both setViewInfo overloads write to it.
        setViewInfo();
    }

    protected void setViewInfo() {
        setViewInfo("修改名字", "请输入名字", "保存");
        mEt_content.setText(RxSPTool.getString(this, "name"));
    }

    protected void setViewInfo(String title, String hint, String submit) {
        ((TextView) findViewById(R.id.tv_title_desc)).setText(title);
        mEt_content.setHint(hint);
        ((TextView) findViewById(R.id.tv_submit)).setText(submit);
    }

    protected void onSubmit(String text) {
        RxSPTool.putString(this, "name", text);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_submit:
                // After trim, input of only spaces such as "  " counts as empty and never reaches
                // onSubmit.
                String text = mEt_content.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    // The hint doubles as the empty-input message, so a subclass's hint, for
                    // example 请输入手机号 in LoginActivity, is also its error toast.
                    ToastUtils.showMyToast(this, mEt_content.getHint().toString());
                } else {
                    onSubmit(text);
                }
                break;
        }
    }
}
