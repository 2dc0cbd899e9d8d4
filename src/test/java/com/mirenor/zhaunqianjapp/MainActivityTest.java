package com.mirenor.zhaunqianjapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.widget.TextView;

import com.mirenor.zhaunqianjapp.activity.MainActivity;
import com.mirenor.zhaunqianjapp.fragment.PersonalFragment;
import com.mirenor.zhaunqianjapp.fragment.SecondFragment;
import com.mirenor.zhaunqianjapp.fragment.ThirdFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity startOnTab(int tabId) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(tabId).performClick();
        activity.getFragmentManager().executePendingTransactions();
        return activity;
    }

    @Test
    public void startsOnSearchTabAndSwitchesTabs() {
        MainActivity activity = startOnTab(R.id.tv_tab_1);
        assertTrue(shown(activity) instanceof SecondFragment);
        assertTrue(activity.findViewById(R.id.tv_tab_1).isSelected());

        activity.findViewById(R.id.tv_tab_2).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(shown(activity) instanceof ThirdFragment);
        assertEquals("师徒", ((TextView) activity.findViewById(R.id.tv_title_desc)).getText().toString());

        activity.findViewById(R.id.tv_tab_3).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(shown(activity) instanceof PersonalFragment);
        assertEquals("我的", ((TextView) activity.findViewById(R.id.tv_title_desc)).getText().toString());
        assertTrue(activity.findViewById(R.id.tv_tab_3).isSelected());
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fl_content);
    }
}
