package com.mirenor.zhaunqianjapp.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 功能：搜索记录列表，直接使用传入的 list
 */

public class BoxHistoryAdapter extends ArrayAdapter<String> {

    public BoxHistoryAdapter(Context context, List<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
