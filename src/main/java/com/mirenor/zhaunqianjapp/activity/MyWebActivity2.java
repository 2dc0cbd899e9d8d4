/*
 * WebActivity under its own class name, with no added behaviour.
 */
package com.mirenor.zhaunqianjapp.activity;

public class MyWebActivity2 extends WebActivity {
}
