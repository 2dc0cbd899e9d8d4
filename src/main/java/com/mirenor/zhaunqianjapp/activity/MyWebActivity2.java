package com.mirenor.zhaunqianjapp.activity;

/**
 * 功能：邀请说明网页，与 WebActivity 相同
 */

public class MyWebActivity2 extends WebActivity {
}
