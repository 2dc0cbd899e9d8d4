/*
 * Shows the user's profile tab: every onResume rereads the login flag, avatar path, name and phone
 * from preferences and redraws the header. Each tapped row opens its screen when logged in and
 * LoginActivity when not. Tapping the avatar while logged in starts a chain: a camera permission
 * request, then the image chooser dialog, then onActivityResult sends the picked or captured image
 * to UCrop. The cropped image's path is saved as headPath and loaded into the avatar. mIsLogin is
 * set only in onResume, so click handling uses the login state as of the last resume.
 */
package com.mirenor.zhaunqianjapp.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mirenor.zhaunqianjapp.R;
import com.mirenor.zhaunqianjapp.activity.AboutActivity;
import com.mirenor.zhaunqianjapp.activity.EditTextActivity;
import com.mirenor.zhaunqianjapp.activity.EmptyActivity;
import com.mirenor.zhaunqianjapp.activity.FeedBackActivity;
import com.mirenor.zhaunqianjapp.activity.LoginActivity;
import com.mirenor.zhaunqianjapp.activity.SettingActivity;
import com.mirenor.zhaunqianjapp.activity.TiXianActivity;
import com.mirenor.zhaunqianjapp.base.BaseFragment;
import com.mirenor.zhaunqianjapp.utils.AndroidShare;
import com.mirenor.zhaunqianjapp.utils.RxSPTool;
import com.mirenor.zhaunqianjapp.utils.StatusBarUtil;
import com.mirenor.zhaunqianjapp.utils.XPermission;
import com.mirenor.zhaunqianjapp.view.RxDialogChooseImage;
import com.mirenor.zhaunqianjapp.view.RxDialogSureCancel;
import com.mirenor.zhaunqianjapp.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功能：我的
 */

public class PersonalFragment extends BaseFragment {


    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;

    private LinearLayout mRLView;
    private LinearLayout mRLView2;
    private LinearLayout mRLView3;
    private LinearLayout mRLView4;
    private LinearLayout mRLView5;
    private LinearLayout mRLView6;
    private LinearLayout mRLView7;
    private RelativeLayout mRLView8;

    private ImageView mIv_head;
    private TextView mTv_name;

    /**
     * Cached login flag, refreshed only in onResume; every branch of onClick reads it, so a login
     * or logout done elsewhere takes effect here after the next resume.
     */
    private boolean mIsLogin;
    private String mHeadPath;
    private String mMyName;
    private String mPhone;

    private TextView mTv_login;

    private AndroidShare mAndroidShare;
    /**
     * Holds the last UCrop output; it is only passed on to roadHeadView, which stores the resolved
     * path in preferences.
     */
    private Uri mResultUri;

    //布局填充
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    /**
     * Rereads preferences on every resume rather than once in initData, so returning from
     * LoginActivity or EditTextActivity shows the updated name, avatar and login state.
     */
    @Override
    public void onResume() {
        super.onResume();
        //查询本地保存的登录状态
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
        //获取头像地址
        mHeadPath = RxSPTool.getString(mActivity, "headPath");
        //获取名字
        mMyName = RxSPTool.getString(mActivity, "name");
        mPhone = RxSPTool.getString(mActivity, "phone");

        if (mIsLogin) {
            mTv_login.setText("退出登录");
            // If loading headPath fails, Glide shows the default head icon in its place.
            Glide.with(mActivity)
                    .load(mHeadPath)
                    .error(R.mipmap.icon_head)
                    .into(mIv_head);

            // The name falls back to the phone number, so a user who has never set a name sees the
            // phone string instead of a blank label.
            if (TextUtils.isEmpty(mMyName)) {
                mTv_name.setText(mPhone);
            } else {
                mTv_name.setText(mMyName);
            }
        } else {
            // The logged-out state resets the avatar, button text and name to fixed defaults,
            // whatever values are still stored.
            Glide.with(mActivity).load(R.mipmap.icon_head).into(mIv_head);
            mTv_login.setText("立即登录");
            mTv_name.setText("用户名");
        }
    }

    //初始化View
    @Override
    protected void initView() {
        setStatusBar();
        mTvTitleLeft = (TextView) findView(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findView(R.id.tv_title_desc);
        mIv_head = (ImageView) findView(R.id.iv_head);
        mTv_name = (TextView) findView(R.id.tv_name);
        mRLView = (LinearLayout) findView(R.id.rl_1);
        mRLView2 = (LinearLayout) findView(R.id.rl_2);
        mRLView3 = (LinearLayout) findView(R.id.rl_3);
        mRLView4 = (LinearLayout) findView(R.id.rl_4);
        mRLView5 = (LinearLayout) findView(R.id.rl_5);
        mRLView6 = (LinearLayout) findView(R.id.rl_6);
        mRLView7 = (LinearLayout) findView(R.id.rl_7);
        mRLView8 = (RelativeLayout) findView(R.id.rl_8);
        mTv_login = (TextView) findView(R.id.tv_login);

        // The avatar, the name label and the eight rows all route to this fragment's onClick,
        // which switches on view id; a new row needs both a listener here and a case there.
        mIv_head.setOnClickListener(this);
        mTv_name.setOnClickListener(this);
        mRLView.setOnClickListener(this);
        mRLView2.setOnClickListener(this);
        mRLView3.setOnClickListener(this);
        mRLView4.setOnClickListener(this);
        mRLView5.setOnClickListener(this);
        mRLView6.setOnClickListener(this);
        mRLView7.setOnClickListener(this);
        mRLView8.setOnClickListener(this);
    }

    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(mActivity, null);
    }

    //初始化数据
    @Override
    protected void initData() {
        // Created once and reused by the rl_5 and rl_6 share rows.
        mAndroidShare = new AndroidShare(mActivity);
    }

    //填充数据
    @Override
    protected void setViewData() {
        mTvTitleLeft.setVisibility(View.INVISIBLE);
        mTvTitleDesc.setText("我的");
    }

    /**
     * Each case repeats the same gate: when logged in it runs the feature, otherwise it opens
     * LoginActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head://头像
                if (mIsLogin) {
                    doCamera();
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_1:
                if (mIsLogin) {
                    Intent intent1 = new Intent(mActivity, EmptyActivity.class);
                    // The type extra is the string "1", not an int, so the receiver has to read it
                    // as a string extra.
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_2://反馈
                if (mIsLogin) {
                    Intent intent2 = new Intent(mActivity, FeedBackActivity.class);
                    startActivity(intent2);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_3://关于
                if (mIsLogin) {
                    Intent intent3 = new Intent(mActivity, AboutActivity.class);
                    startActivity(intent3);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_4://设置
                if (mIsLogin) {
                    Intent intent4 = new Intent(mActivity, SettingActivity.class);
                    startActivity(intent4);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_5://QQ分享
                if (mIsLogin) {
                    // Shares fixed text only: the type is AndroidShare.TEXT and no image is given
                    // (null).
                    mAndroidShare.shareQQFriend("快来领红包啦~", "快去应用市场搜索“红包赚”下载吧~输入我的邀请码:32562146 可以获得更多奖励哦~", AndroidShare.TEXT, null);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_6://微信分享
                if (mIsLogin) {
                    mAndroidShare.shareWeChatFriend("快来领红包啦~","快去应用市场搜索“红包赚”下载吧~输入我的邀请码:32562146 可以获得更多奖励哦~", AndroidShare.TEXT, null);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_7://我要提现
                if (mIsLogin) {
                    Intent intent5 = new Intent(mActivity, TiXianActivity.class);
                    startActivity(intent5);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.rl_8://退出登录
                if (mIsLogin) {
                    // Final so the inner listeners can close it. Confirming sets only isLogin to
                    // false and leaves headPath, name and phone in preferences. The header is
                    // redrawn by onResume when this fragment resumes.
                    final RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(mActivity);
                    dialogSureCancel.setContent("确定退出登录？");
                    dialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RxSPTool.putBoolean(mActivity, "isLogin", false);
                            dialogSureCancel.cancel();
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialogSureCancel.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogSureCancel.cancel();
                        }
                    });

                    dialogSureCancel.show();
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_name:
                if (mIsLogin) {
                    Intent intent = new Intent(mActivity, EditTextActivity.class);
                    // Uses the same string extra "1" as rl_1, here sent to EditTextActivity.
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * 调用相机
     */
    private void doCamera() {
        // 101 is the request code given to XPermission. The chooser dialog opens only in the
        // granted callback, so both the camera and the gallery choice depend on the camera
        // permission.
        XPermission.requestPermissions(mActivity, 101, new String[]{Manifest.permission.CAMERA},
                new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        initDialogChooseImage();
                    }

                    @Override
                    public void onPermissionDenied() {
                        XPermission.showTipsDialog(mActivity, "相机", "无法上传照片");
                    }
                });
    }

    /**
     * 弹出选择相机，相册dialog
     */
    private void initDialogChooseImage() {
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        //自带相机，相册处理
        dialogChooseImage.show();

    }

    /**
     * 处理相机、相册和裁剪的返回结果
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        Intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result flow: codes 5001 and 5002 hand a source image to initUCrop. initUCrop starts
        // UCrop with this fragment, so the crop returns here as UCrop.REQUEST_CROP, and
        // roadHeadView stores and shows it.
        switch (requestCode) {
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                break;
            case 5002://选择相册之后的处理
                if (resultCode == Activity.RESULT_OK) {
                    // For a gallery pick the source uri comes from the returned intent's data.
                    initUCrop(data.getData());
                }
                break;
            case 5001://选择相机之后的处理
                if (resultCode == Activity.RESULT_OK) {
                    // For the camera the source uri is read from the static
                    // RxPhotoTool.imageUriFromCamera, not from data.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case 5003://普通裁剪后的处理
                roadHeadView(RxPhotoTool.cropImageUri);
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == Activity.RESULT_OK) {
                    // The cropped file's uri is extracted from the result intent and kept in
                    // mResultUri.
                    mResultUri = UCrop.getOutput(data);
                    roadHeadView(mResultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    UCrop.getError(data);
                }
                break;
        }

        // super runs after the switch for every request code, so codes not matched here still
        // reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * UCrop初始化
     *
     * @param uri 原图的Uri
     */
    private void initUCrop(Uri uri) {
        // Names the output from the current time to the second, so two crops started within the
        // same second target the same file; Locale.CHINA keeps the digits in ASCII on any device
        // locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long curTime = System.currentTimeMillis();
        String time = formatter.format(new Date(curTime));

        // The target file is in the app's cache directory, and its path is what later gets saved
        // as headPath.
        Uri imgUri = Uri.fromFile(new File(mActivity.getCacheDir(), time + ".jpeg"));

        UCrop.Options options = new UCrop.Options();
        //各标签页允许的手势
        options.setAllowedGestures(1, 2, 3);
        //设置标题栏颜色
        options.setToolbarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));
        //设置状态栏颜色
        options.setStatusBarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color));

        //最大缩放比例
        options.setMaxScaleMultiplier(5);
        //动画时间
        options.setImageToCropBoundsAnimDuration(666);
        //配置参数，第一个参数：需要裁剪的图片；第二个参数：裁剪后图片
        UCrop.of(uri, imgUri)
                .withAspectRatio(1, 1)//1:1 比例裁剪
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(mActivity, this);


    }

    /**
     * 保存并显示头像
     *
     * @param uri 裁剪后图片的Uri
     */
    private void roadHeadView(Uri uri) {
        // Resolves the uri to an absolute file path and saves it under headPath, where onResume
        // later reads it. It then loads the file directly: thumbnail(0.5f) first shows a half-size
        // version, and DiskCacheStrategy.RESULT caches only the transformed image.
        String path = RxPhotoTool.getImageAbsolutePath(mActivity, uri);
        //保存头像路径
        RxSPTool.putString(mActivity, "headPath", path);

        File file = new File(path);
        Glide.with(this)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .thumbnail(0.5f)
                .priority(Priority.LOW)
                .into(mIv_head);
    }

}
