/*
 * Shows each string of the list as one row in the platform's single-text list item layout.
 */
package com.mirenor.zhaunqianjapp.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public class BoxHistoryAdapter extends ArrayAdapter<String> {

    public BoxHistoryAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
