/*
 * Robolectric tests that drive the app through its screens. Each test builds MainActivity or a
 * page with setup(), clicks views by id, and checks the "config" preferences, the latest toast or
 * dialog, and the next started intent. Login state is seeded in preferences before the activity is
 * built. Tab switches flush the fragment transaction so the new tab's views can be found.
 */
package com.mirenor.zhaunqianjapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.*;

import com.mirenor.zhaunqianjapp.activity.*;
import com.mirenor.zhaunqianjapp.utils.RxSPTool;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Preferences written through this context are the same "config" file the activities read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity start(boolean login) {
        // Written before the activity is built, because screens read isLogin when they are
        // created.
        RxSPTool.putBoolean(app, "isLogin", login);
        // setup() runs create, start and resume, so the first tab's fragment is already in place.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Activity tab(Activity activity, int id) {
        click(activity, id);
        // commit() is asynchronous, so without this flush the new tab's views would not yet be
        // findable.
        activity.getFragmentManager().executePendingTransactions();
        return activity;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        // Pops the next recorded start, so each call consumes one intent and returns null when
        // none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String opened(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    @Test
    public void startsOnSearchTabAndSwitchesTabs() {
        MainActivity activity = start(false);
        // The first tab is the search tab, so its field shows at once.
        assertTrue(activity.findViewById(R.id.et_search).isShown());
        assertEquals("师徒", text(tab(activity, R.id.tv_tab_2), R.id.tv_title_desc));
        assertEquals("我的", text(tab(activity, R.id.tv_tab_3), R.id.tv_title_desc));
    }

    // 搜索
    @Test
    public void searchStoresTrimmedWordAndOpensItsPage() {
        MainActivity activity = start(false);
        click(activity, R.id.tv_search);
        // An empty search only toasts and stores no history.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals("", RxSPTool.getString(app, "history"));

        type(activity, R.id.et_search, "  天气 ");
        click(activity, R.id.tv_search);
        // History holds the trimmed word as a JSON array of strings.
        assertEquals("[\"天气\"]", RxSPTool.getString(app, "history"));
        Intent web = next(activity);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The keyword reaches the search URL percent-encoded as UTF-8.
        assertTrue(web.getStringExtra("url").startsWith("https://m.toutiao.com/search/?keyword=%E5%A4%A9%E6%B0%94&"));
    }

    @Test
    public void hotWordIsKeptInHistoryUntilCleared() {
        MainActivity activity = start(false);
        GridView grid = activity.findViewById(R.id.gird_view);
        // The hot-word grid holds 8 entries; position 1 is clicked below.
        assertEquals(8, grid.getCount());
        grid.performItemClick(null, 1, 1);
        assertEquals("[\"魏大勋杨幂\"]", RxSPTool.getString(app, "history"));
        assertTrue(next(activity).getStringExtra("url").contains("=魏大勋杨幂&"));

        // A fresh MainActivity reads the stored history back, giving one row.
        activity = start(false);
        assertEquals(1, ((ListView) activity.findViewById(R.id.list_view)).getCount());
        assertTrue(activity.findViewById(R.id.list_view).isShown());
        type(activity, R.id.et_search, "c");
        // The delete icon empties the search field only; the history stays until tv_clear.
        click(activity, R.id.iv_del);
        assertEquals("", text(activity, R.id.et_search));
        click(activity, R.id.tv_clear);
        // Clearing leaves an empty JSON array, and the history list hides.
        assertEquals("[]", RxSPTool.getString(app, "history"));
        assertFalse(activity.findViewById(R.id.list_view).isShown());
    }

    @Test
    public void pagesShowUnderTitleBarAndGoBack() {
        Intent intent = new Intent(app, MyWebActivity2.class).putExtra("url", "https://example.com/");
        Activity web = Robolectric.buildActivity(MyWebActivity2.class, intent).setup().get();
        // The web page loads exactly the "url" extra it was started with.
        assertEquals("https://example.com/", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Each title-bar page shows its own title, and the back view finishes it.
        assertEquals("关于", text(about, R.id.tv_title_desc));
        click(about, R.id.tv_title_left);
        assertTrue(about.isFinishing());
    }

    // 师徒
    @Test
    public void inviteTabSharesCodeOnlyWhenLoggedIn() {
        Activity activity = tab(start(false), R.id.tv_tab_2);
        // Logged out, the invite code shows a placeholder, and inviting redirects to login.
        assertEquals("/ / /", text(activity, R.id.tv_code));
        click(activity, R.id.iv_yaoqing);
        // The help image opens this fixed page whatever the login state.
        assertEquals("https://www.jianzhiku.com/luntan/helpitem.aspx?id=5860", next(activity).getStringExtra("url"));
        click(activity, R.id.tv_yaoqing);
        assertEquals(LoginActivity.class.getName(), opened(activity));

        activity = tab(start(true), R.id.tv_tab_2);
        assertEquals("32562146", text(activity, R.id.tv_code));
        click(activity, R.id.tv_yaoqing);
        // Logged in, inviting opens the share dialog; its WeChat entry sends the code to that app.
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_dialog_1).performClick();
        Intent send = next(activity);
        assertEquals("com.tencent.mm", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("32562146"));
        // The WeChat handler must dismiss the share dialog itself.
        assertFalse(share.isShowing());
    }

    @Test
    public void loginStoresPhoneAndEmptyPhoneStoresNothing() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_submit);
        // An empty phone only toasts the hint and leaves isLogin false.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(RxSPTool.getBoolean(app, "isLogin"));

        type(login, R.id.et_content, "13800000000");
        click(login, R.id.tv_submit);
        assertTrue(RxSPTool.getBoolean(app, "isLogin"));
        assertEquals("13800000000", RxSPTool.getString(app, "phone"));
        assertTrue(login.isFinishing());
    }

    // 我的
    @Test
    public void entriesOpenTheirPagesOnlyWhenLoggedIn() {
        // The first six ids match pages in order. The last four open something else when logged in
        // but, like the rest, go to login when logged out.
        int[] ids = {R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_7, R.id.tv_name, R.id.rl_5, R.id.rl_6, R.id.rl_8, R.id.iv_head};
        Class<?>[] pages = {EmptyActivity.class, FeedBackActivity.class, AboutActivity.class, SettingActivity.class, TiXianActivity.class, EditTextActivity.class};
        Activity activity = tab(start(false), R.id.tv_tab_3);
        assertEquals("用户名", text(activity, R.id.tv_name));
        assertEquals("立即登录", text(activity, R.id.tv_login));
        // Logged out, each of the ten entries opens LoginActivity.
        for (int id : ids) {
            click(activity, id);
            assertEquals(LoginActivity.class.getName(), opened(activity));
        }

        // Seeded so the personal tab can show the stored phone as the name.
        RxSPTool.putString(app, "phone", "13800000000");
        activity = tab(start(true), R.id.tv_tab_3);
        assertEquals("13800000000", text(activity, R.id.tv_name));
        assertEquals("退出登录", text(activity, R.id.tv_login));
        // Logged in, only the first pages.length (6) ids are checked against their pages.
        for (int i = 0; i < pages.length; i++) {
            click(activity, ids[i]);
            assertEquals(pages[i].getName(), opened(activity));
        }
        click(activity, R.id.rl_5);
        // rl_5 shares to QQ.
        assertEquals("com.tencent.mobileqq", next(activity).getPackage());
    }

    @Test
    public void logoutAsksFirst() {
        Activity activity = tab(start(true), R.id.tv_tab_3);
        click(activity, R.id.rl_8);
        // Cancelling logout keeps the session and closes the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_2).performClick();
        assertTrue(RxSPTool.getBoolean(app, "isLogin"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(activity, R.id.rl_8);
        // Confirming clears isLogin and opens login.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_1).performClick();
        assertFalse(RxSPTool.getBoolean(app, "isLogin"));
        assertEquals(LoginActivity.class.getName(), opened(activity));
    }

    @Test
    public void editedNameShowsOnReturn() {
        // The edit page shows the stored name, and the personal tab shows the edited one.
        RxSPTool.putString(app, "name", "小明");
        Activity edit = Robolectric.buildActivity(EditTextActivity.class).setup().get();
        assertEquals("小明", text(edit, R.id.et_content));
        type(edit, R.id.et_content, "小红");
        click(edit, R.id.tv_submit);
        assertTrue(edit.isFinishing());
        assertEquals("小红", text(tab(start(true), R.id.tv_tab_3), R.id.tv_name));
    }

    @Test
    public void avatarIsCroppedAndStored() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity activity = tab(start(true), R.id.tv_tab_3);
        click(activity, R.id.iv_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_2).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;

        File image = new File(activity.getCacheDir(), "picked.png");
        // A 2400×1200 source. With a 1:1 ratio and a 1000 limit, UCropActivity takes width
        // min(2400, 1200)=1200 and height 1200, then scales by 1000/1200 to give 1000×1000.
        ImageIO.write(new BufferedImage(2400, 1200, BufferedImage.TYPE_INT_RGB), "png", image);
        // Delivering the gallery pick makes the fragment start the crop activity, which is read
        // back next.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // create() runs the whole crop in onCreate, which sets the result and finishes.
        Activity cropActivity = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        // Relays the crop activity's own result code and intent back to the fragment.
        shadowOf(activity).receiveResult(crop, shadowOf(cropActivity).getResultCode(), shadowOf(cropActivity).getResultIntent());

        // The fragment stores the cropped file's path under "headPath".
        BufferedImage head = ImageIO.read(new File(RxSPTool.getString(app, "headPath")));
        assertEquals(1000, head.getWidth());
        assertEquals(1000, head.getHeight());
    }

    @Test
    public void deniedCameraShowsTips() {
        Activity activity = tab(start(true), R.id.tv_tab_3);
        click(activity, R.id.iv_head);
        // -1 is PERMISSION_DENIED. Routed through MainActivity to XPermission, this denial must
        // end with the settings tips dialog on screen.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
