/*
 * Invite tab: onResume reads the saved login flag and shows either a fixed invitation code or a
 * placeholder. The invite text opens a share dialog when logged in and LoginActivity otherwise.
 * The invite image opens a help page in MyWebActivity2 whatever the login state.
 */
package com.mirenor.zhaunqianjapp.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirenor.zhaunqianjapp.R;
import com.mirenor.zhaunqianjapp.activity.LoginActivity;
import com.mirenor.zhaunqianjapp.activity.MyWebActivity2;
import com.mirenor.zhaunqianjapp.base.BaseFragment;
import com.mirenor.zhaunqianjapp.utils.AndroidShare;
import com.mirenor.zhaunqianjapp.utils.RxSPTool;
import com.mirenor.zhaunqianjapp.view.RxDialogShare;

/**
 * 功能：邀请
 */

public class ThirdFragment extends BaseFragment {


    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;

    private ImageView mIv_yaoqing;
    private TextView mTv_code;
    private TextView mTv_yaoqing;

    /**
     * Set only in onResume; the tv_yaoqing click reads it to choose between sharing and login.
     */
    private boolean mIsLogin;

    //布局填充
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
        if (mIsLogin) {
            // The code shown is the same fixed value used in the share text below.
            mTv_code.setText("32562146");
        } else {
            mTv_code.setText("/ / /");
        }
    }

    //初始化View
    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mIv_yaoqing = (ImageView) findView(R.id.iv_yaoqing);
        mTv_code = (TextView) findView(R.id.tv_code);
        mTv_yaoqing = (TextView) findView(R.id.tv_yaoqing);
        mIv_yaoqing.setOnClickListener(this);
        mTv_yaoqing.setOnClickListener(this);
    }

    private void setViewInfo() {

    }

    //初始化数据
    @Override
    protected void initData() {

        setViewInfo();
    }

    //填充数据
    @Override
    protected void setViewData() {
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("师徒");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This branch has no login check, unlike tv_yaoqing.
            case R.id.iv_yaoqing:

                Intent intent = new Intent(mActivity, MyWebActivity2.class);
                String url = "https://www.jianzhiku.com/luntan/helpitem.aspx?id=5860";
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_yaoqing:
                if (mIsLogin) {
                    ShowShareDialog();
                } else {
                    Intent intent1 = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Builds a new dialog and AndroidShare on each call; both are final so the listeners can use
     * them. Each option sends the same fixed text and then cancels the dialog.
     */
    private void ShowShareDialog() {
        final RxDialogShare dialogShare = new RxDialogShare(mActivity);
        final AndroidShare androidShare = new AndroidShare(mActivity);
        dialogShare.setWXListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                androidShare.shareWeChatFriend("快来领红包啦~", "快去应用市场搜索“红包赚”下载吧~输入我的邀请码:32562146 可以获得更多奖励哦~", AndroidShare.TEXT, null);
                dialogShare.cancel();
            }
        });

        dialogShare.setQQListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                androidShare.shareQQFriend("快来领红包啦~", "快去应用市场搜索“红包赚”下载吧~输入我的邀请码:32562146 可以获得更多奖励哦~", AndroidShare.TEXT, null);
                dialogShare.cancel();
            }
        });


        dialogShare.show();
    }
}
