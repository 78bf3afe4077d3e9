/*
 * Hosts five screens as embedded activities inside a TabHost, with a bottom RadioGroup serving as
 * the visible tab bar. A LocalActivityManager owns the embedded activities. This activity forwards
 * create, resume, pause and destroy to it, and saves its state together with the current tab
 * index. Radio clicks switch tabs by tag, while a new Intent carrying "select_tab" switches by
 * index and re-checks the matching radio button. The back key is intercepted so the activity
 * closes only on a second press within two seconds.
 */
package com.elvavex.android;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.elvavex.android.activity.home.HomeActivity;
import com.elvavex.android.activity.home.TypeShopActivity;
import com.elvavex.android.activity.search.SearchActivity;
import com.elvavex.android.activity.shopcar.UserCreadShopActivity;
import com.elvavex.android.activity.usercenter.UserCenterActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.yolanda.nohttp.rest.Request;

public class MainActivity extends Activity implements View.OnClickListener {
    private TabHost tabHost = null;
    private LocalActivityManager manager = null;
    private RadioGroup radioderGroup;
    public Request<String> request;
    ImageView image_new_guide_first_invset;
    LinearLayout ll_invest;

    /**
     * These constants serve as both tab tags and indicator labels, and onClick switches tabs by
     * the same strings, so initTabHost and onClick must keep them identical.
     */
    public static final String ONLINE = "onLine";

    public static final String DOWNLINE = "downLine";

    public static final String SHOP_CART = "shopCart";

    public static final String MY = "me";

    public static final String TYPE = "TYPE";

    Intent intent;

    Gson json;

    View view;

    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The translucent flag and tint are applied only from API 19 upward, where
        // FLAG_TRANSLUCENT_STATUS exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.bg_home);//通知栏所需颜色
        }
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // The true argument puts the manager in single mode. Its bundle saved under manager_states
        // is fed back here so embedded activities can restore their state, and it must exist
        // before initTabHost hands it to the TabHost.
        this.manager = new LocalActivityManager(this, true);
        this.manager.dispatchCreate(savedInstanceState != null
                ? savedInstanceState.getBundle("manager_states") : null);
        // Views are looked up before the tabs are built; onNewIntent depends on radioderGroup
        // having been set in initViews.
        init();
        initViews();
        initTabHost();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Two separate ImmersionBar chains run here. The first makes both bars transparent with
     * fitsSystemWindows and keyboard handling; the second sets dark status text with alpha 0.2 and
     * navigation bar alpha 1.0. Each chain applies at its own init call.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();    //初始化，默认透明状态栏和黑色导航栏
        //沉浸式状态栏
        mImmersionBar.fitsSystemWindows(true)
                //状态栏颜色
                .statusBarColor(R.color.transparent)
                //导航栏颜色
                .navigationBarColor(R.color.transparent)
                .keyboardEnable(true)  //解决软键盘与底部输入框冲突问题
                .init();
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarAlpha(1.0f)
                .init();
    }

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * The order in which tabs are added fixes their indices: 0 home, 1 type, 2 search, 3 cart and
     * 4 user center. getCheckId and the saved tab_index both rely on this order.
     */
    private void initTabHost() {
        json = new Gson();
        intent = getIntent();
        // 获取TabHost对象
        tabHost = (TabHost) this.findViewById(R.id.tab_host);
        tabHost.setup();
        // 为TabHost设置LocalActivityManager
        tabHost.setup(manager);
        tabHost.addTab(tabHost.newTabSpec(ONLINE).setIndicator(ONLINE)
                .setContent(new Intent(this, HomeActivity.class)));
        tabHost.addTab(tabHost.newTabSpec(TYPE).setIndicator(TYPE)
                .setContent(new Intent(this, TypeShopActivity.class)));
        tabHost.addTab(tabHost.newTabSpec(DOWNLINE).setIndicator(DOWNLINE)
                .setContent(new Intent(this, SearchActivity.class)));
        tabHost.addTab(tabHost.newTabSpec(SHOP_CART).setIndicator(SHOP_CART)
                .setContent(new Intent(this, UserCreadShopActivity.class)));
        tabHost.addTab(tabHost.newTabSpec(MY).setIndicator(MY)
                .setContent(new Intent(this, UserCenterActivity.class)));
    }

    private void init() {
        image_new_guide_first_invset = (ImageView) this.findViewById(R.id.image_new_guide_first_invset);
        ll_invest = (LinearLayout) findViewById(R.id.ll_invest);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // tab_index is read back in onRestoreInstanceState, and manager_states is read back in
        // onCreate.
        outState.putInt("tab_index", tabHost.getCurrentTab());
        outState.putBundle("manager_states", this.manager.saveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so tabHost already exists. A missing tab_index reads as 0,
        // which selects the first tab.
        int tabIndex = savedInstanceState.getInt("tab_index");
        tabHost.setCurrentTab(tabIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.manager.dispatchResume();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing select_tab extra defaults to 0, the home tab. The radio group is checked
        // separately because nothing in this class links tab changes to the radio check.
        int tabIndex = intent.getIntExtra("select_tab", 0);
        tabHost.setCurrentTab(tabIndex);
        radioderGroup.check(getCheckId(tabIndex));
    }

    /**
     * Maps a tab index to its radio id, mirroring onClick. For example, 2 yields radio_investment,
     * which onClick maps to DOWNLINE, the third tab added. Any index outside 0 to 4 yields 0.
     */
    private int getCheckId(int tabIndex) {
        int result;
        switch (tabIndex) {
            case 0:
                result = R.id.radio_safety;
                break;
            case 1:
                result = R.id.radio_type;
                break;
            case 2:
                result = R.id.radio_investment;
                break;
            case 3:
                result = R.id.radio_more;
                break;
            case 4:
                result = R.id.radio_five;
                break;
            default:
                result = 0;
        }
        return result;
    }

    // 按两次返回键退出程序
    private long exitTime = 0;

    @Override
    public void onPause() {
        super.onPause();
        // Passing isFinishing tells the manager whether its embedded activities go away along with
        // this host.
        this.manager.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.manager.dispatchDestroy(isFinishing());
    }


    protected void initViews() {
        radioderGroup = (RadioGroup) this.findViewById(R.id.radio_group);
        RadioButton radio_safety = (RadioButton) findViewById(R.id.radio_safety);
        RadioButton radio_investment = (RadioButton) findViewById(R.id.radio_investment);
        RadioButton radio_type = (RadioButton) findViewById(R.id.radio_type);
        RadioButton radio_more = (RadioButton) findViewById(R.id.radio_more);
        RadioButton radio_five = (RadioButton) findViewById(R.id.radio_five);

        radio_safety.setOnClickListener(this);
        radio_investment.setOnClickListener(this);
        radio_type.setOnClickListener(this);
        radio_more.setOnClickListener(this);
        radio_five.setOnClickListener(this);
        // The home radio starts checked to match tab 0, which the TabHost shows first.
        radioderGroup.check(R.id.radio_safety);
    }

    protected void initEvents() {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back event, whether down or up, is consumed, so the default back handling never
        // finishes the activity. Only the first down of a press, with repeat count 0, reaches
        // exitApp, so holding the key counts once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exitApp();
            }
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    private void exitApp() {
        // Example: a press at 10000 ms shows the hint and records 10000. A press at 11500 gives
        // 1500, which is not over 2000, so the activity finishes; a press at 12500 would give 2500
        // and show the hint again. Since exitTime starts at 0, the first press always shows the
        // hint.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT)
                    .show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Note that radio_investment selects DOWNLINE at index 2 and radio_type selects TYPE at
        // index 1, the same pairing that getCheckId uses.
        switch (v.getId()) {
            case R.id.radio_safety:
                tabHost.setCurrentTabByTag(ONLINE);
                break;
            case R.id.radio_investment:
                tabHost.setCurrentTabByTag(DOWNLINE);
                break;
            case R.id.radio_type:
                tabHost.setCurrentTabByTag(TYPE);
                break;
            case R.id.radio_more:
                tabHost.setCurrentTabByTag(SHOP_CART);
                break;
            case R.id.radio_five:
                tabHost.setCurrentTabByTag(MY);
                break;
            default:
                break;
        }
    }
}
