/*
 * Search tab: a grid of fixed hot words, plus a list of past searches stored as a JSON string
 * array under the preference key "history". initView loads the history into historyList before
 * initData builds BoxHistoryAdapter from it, so that order must be kept. Tapping a hot word or
 * submitting the search box appends the term, rewrites the whole JSON to preferences, refreshes
 * the list and opens WebActivity with a search URL built from the term.
 */
package com.mirenor.zhaunqianjapp.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirenor.zhaunqianjapp.R;
import com.mirenor.zhaunqianjapp.activity.WebActivity;
import com.mirenor.zhaunqianjapp.adapter.BoxHistoryAdapter;
import com.mirenor.zhaunqianjapp.adapter.TopWordsAdapter;
import com.mirenor.zhaunqianjapp.base.BaseFragment;
import com.mirenor.zhaunqianjapp.utils.RxSPTool;
import com.mirenor.zhaunqianjapp.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：搜索
 */

public class SecondFragment extends BaseFragment {


    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;

    private EditText mEt_search;
    private ImageView mIv_del;
    private TextView mTv_search;

    private GridView mGird_view;

    /**
     * Hot words are added in initData and read by position in the grid click listener, so their
     * order must match the order given to TopWordsAdapter.
     */
    private List<String> items = new ArrayList<>();
    private ListView mList_view;

    /**
     * Null until initView runs; after that it is only changed in place through add and clear,
     * never reassigned.
     */
    private List<String> historyList = null;


    private BoxHistoryAdapter mHistoryAdapter;

    private LinearLayout mLl_home_1;
    private TextView mTv_clear;
    private Gson mGson;

    //布局填充
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_second;
    }

    //初始化View
    @Override
    protected void initView() {
        //读取搜索记录
        String history = RxSPTool.getString(mActivity, "history");
        mGson = new Gson();
        // A missing or empty preference gives a new empty list; a stored value such as ["a","b"]
        // gives two entries.
        if (!TextUtils.isEmpty(history)) {
            // The anonymous TypeToken subclass keeps the generic type List<String> at runtime, so
            // Gson builds a list of strings.
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            historyList = mGson.fromJson(history, listType);
        } else {
            historyList = new ArrayList<>();
        }

        mEt_search = (EditText) findView(R.id.et_search);
        mIv_del = (ImageView) findView(R.id.iv_del);
        mTv_search = (TextView) findView(R.id.tv_search);
        mGird_view = (GridView) findView(R.id.gird_view);
        mList_view = (ListView) findView(R.id.list_view);
        mLl_home_1 = (LinearLayout) findView(R.id.ll_home_1);
        mTv_clear = (TextView) findView(R.id.tv_clear);

        mGird_view.setFocusable(false);
        mList_view.setFocusable(false);

        mGird_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //拿到点击的热词，添加到历史记录
                historyList.add(items.get(position));
                // Each tap serializes and stores the whole list, not just the new term.
                String list = mGson.toJson(historyList);
                RxSPTool.putString(mActivity, "history", list);

                updateListInfo(historyList);
                Intent intent = new Intent(mActivity, WebActivity.class);
                String url = "https://m.toutiao.com/search/?keyword=" + items.get(position) + "&pd=synthesis&traffic_source=&source=recom_search";
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });

        mIv_del.setOnClickListener(this);
        mTv_search.setOnClickListener(this);
        mTv_clear.setOnClickListener(this);
    }

    //初始化数据
    @Override
    protected void initData() {
        items.add("哪吒票房破30亿");
        items.add("魏大勋杨幂");
        items.add("首个台风红色预警");
        items.add("乔碧萝全网黑名单");
        items.add("网红名字被抢注");
        items.add("大陆暂停参加金马");
        items.add("青岛发布道歉");
        items.add("如何减肥又不反弹");
        TopWordsAdapter adapter = new TopWordsAdapter(mActivity, items);
        mGird_view.setAdapter(adapter);


        mHistoryAdapter = new BoxHistoryAdapter(mActivity, historyList);
        mList_view.setAdapter(mHistoryAdapter);

        // The history section is shown only when there is at least one stored entry.
        if (historyList.size() > 0) {
            mLl_home_1.setVisibility(View.VISIBLE);
        } else {
            mLl_home_1.setVisibility(View.GONE);
        }
    }

    //填充数据
    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                // Clears only the input box; the history is untouched.
                mEt_search.setText("");
                break;
            case R.id.tv_clear:
                // Clears the list in place and writes "[]" back, so the next initView loads an
                // empty list and the section is hidden.
                historyList.clear();
                String list = mGson.toJson(historyList);
                RxSPTool.putString(mActivity, "history", list);
                updateListInfo(historyList);
                break;
            case R.id.tv_search:

                // The input is trimmed first, so input that is only spaces counts as empty and
                // shows the toast.
                String trim = mEt_search.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.showMyToast(mActivity, "请输入搜索内容");
                } else {
                    //保存搜索记录
                    historyList.add(trim);
                    String list1 = mGson.toJson(historyList);
                    RxSPTool.putString(mActivity, "history", list1);

                    updateListInfo(historyList);

                    Intent intent = new Intent(mActivity, WebActivity.class);
                    // Uri.encode percent-encodes the term, for example a space becomes %20.
                    String url = "https://m.toutiao.com/search/?keyword=" + Uri.encode(trim) + "&pd=synthesis&traffic_source=&source=recom_search";
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Notifies the adapter only when entries remain; when the list is empty the whole section is
     * hidden instead.
     */
    private void updateListInfo(List<String> historyList) {
        if (historyList.size() > 0) {
            mLl_home_1.setVisibility(View.VISIBLE);
            mHistoryAdapter.notifyDataSetChanged();

        } else {
            mLl_home_1.setVisibility(View.GONE);

        }
    }
}
