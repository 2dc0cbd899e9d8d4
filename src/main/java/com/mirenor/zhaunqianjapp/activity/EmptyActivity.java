/*
 * Page made of the title bar alone. The title comes from getPageTitle(), which subclasses
 * override, and a click on the back view finishes the page.
 */
package com.mirenor.zhaunqianjapp.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mirenor.zhaunqianjapp.R;

public class EmptyActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_bar);
        findViewById(R.id.tv_title_left).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title_desc)).setText(getPageTitle());
    }

    /**
     * Title shown when a subclass keeps the default.
     */
    protected String getPageTitle() {
        return "更多";
    }

    @Override
    public void onClick(View v) {
        // Only the back view is given this listener, so no id check is needed.
        finish();
    }
}
