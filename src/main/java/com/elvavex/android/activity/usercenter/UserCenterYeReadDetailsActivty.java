/*
 * Shows a screen whose two pages are the windows of embedded activities (WaitMoneyActivity and
 * WaitGoodsActivity), hosted by a LocalActivityManager and placed in a ViewPager, with two tab
 * buttons that switch pages and turn red for the current one. A top-right button opens a bottom
 * popup picker filled from CommData.titles8. Confirming a choice maps it to "day", "month" or
 * "all", stores it in dateType and posts it as a RedPackEvent on the default EventBus. onCreate
 * must create the manager and the popup before the pages are built or the picker is opened.
 */
package com.elvavex.android.activity.usercenter;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.adapter.MyViewPageAdapter;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.CommData;
import com.elvavex.android.event.RedPackEvent;
import com.elvavex.android.pickerview.LoopListener;
import com.elvavex.android.pickerview.LoopView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserCenterYeReadDetailsActivty extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.te_sendmessage_title)
    TextView te_sendmessage_title;
    @BindView(R.id.imag_button_close)
    Button imag_button_close;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_view_top_send)
    Button rightBtn;
    @BindView(R.id.main_img1)
    Button main_img1;
    @BindView(R.id.main_img2)
    Button main_img2;


    private View mViewPopMenuContent;
    private LayoutInflater mLayoutInflater;
    private PopupWindow mPopupWindow;
    private LoopView dateLoopView;
    /**
     * Holds CommData.titles8 in the same order, so picker index i matches titles8[i], which the
     * finish listener relies on.
     */
    ArrayList<String> TypeList = new ArrayList<String>();
    /**
     * Starts as "all", and that is the value both pages receive in their Intents, since the pages
     * are built during onCreate before any choice is made.
     */
    private String dateType = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center_order);
        ButterKnife.bind(this);
        // The manager must exist before initEvents, because building the pages starts the embedded
        // activities through it.
        manager = new LocalActivityManager(this, true);
        // Passes the saved state on so the manager can restore the state of its embedded
        // activities.
        manager.dispatchCreate(savedInstanceState);
        // The popup must exist first, because showDateSelec later calls setContentView on it.
        intiPopMenu();
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        te_sendmessage_title.setText(getString(R.string.str_all_order));
        imag_button_close.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.image_break);
        // setCompoundDrawables uses the drawable's bounds as given, so without these the icon
        // would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        imag_button_close.setCompoundDrawables(drawable, null, null, null);

        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);
        // Each call appends, so TypeList holds each title once only because initViews runs once,
        // from onCreate.
        for (int i = 0; i < CommData.titles8.length; i++) {
            TypeList.add(CommData.titles8[i]);
        }
        // Starts on the third title, which falls to the "all" branch of the finish listener and so
        // matches dateType's initial value; titles8 needs at least three entries.
        rightBtn.setText(CommData.titles8[2]);
    }

    /**
     * Rebuilds the picker each time the popup opens: it inflates a new layout, installs it as the
     * popup content, wires Cancel and Finish, and sets size 18 text with no wrap-around, so no
     * selection carries over between openings.
     */
    private void initP() {
        mLayoutInflater = LayoutInflater.from(this);
        mViewPopMenuContent = mLayoutInflater.inflate(R.layout.pop_memu_choose_city, null);
        mPopupWindow.setContentView(mViewPopMenuContent);
        View btnCancel = mViewPopMenuContent.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(mOnCancelClickListener);
        View btnFinish = mViewPopMenuContent.findViewById(R.id.finish);
        btnFinish.setOnClickListener(mOnFinishClickListener);
        dateLoopView = (LoopView) mViewPopMenuContent.findViewById(R.id.picker_view_city);
        dateLoopView.setTextSize(18);
        dateLoopView.setNotLoop();
    }

    private void showDateSelec() {
        initP();
        dateLoopView.setArrayList(TypeList);
        dateLoopView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                if (TypeList.size() > 0) {
                    dateLoopView.setVisibility(View.VISIBLE);
                    dateLoopView.setArrayList(TypeList);
                    dateLoopView.setInitPosition(0);
                }
            }
        });
        showPopMenu();
    }

    /**
     * Reads the picker's index and shows titles8 at that index on the button, then maps the title
     * by string equality: titles8[0] gives "day", titles8[1] gives "month", and anything else (for
     * example index 2) gives "all". If two titles were equal strings, the first matching branch
     * wins. Each branch posts a RedPackEvent with the new value before the popup closes.
     */
    private View.OnClickListener mOnFinishClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int provinceIndex;

            provinceIndex = dateLoopView.getSelectedItem();
            String str;
            str = CommData.titles8[provinceIndex];
            rightBtn.setText(str);
            if(CommData.titles8[0].equals(str)){
                dateType = "day";
                EventBus.getDefault().post(new RedPackEvent(dateType));
            }else if(CommData.titles8[1].equals(str)){
                dateType = "month";
                EventBus.getDefault().post(new RedPackEvent(dateType));
            }else{
                dateType = "all";
                EventBus.getDefault().post(new RedPackEvent(dateType));
            }
            closePopWin();
        }
    };

    private View.OnClickListener mOnCancelClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            closePopWin();
        }
    };

    @Override
    protected void initEvents() {
        imag_button_close.setOnClickListener(this);
        // Needs the manager from onCreate, because it starts both embedded activities.
        AddActivitiesToViewPager();
        viewpager.setCurrentItem(0);
        viewpager.setOnPageChangeListener(this);
        main_img1.setOnClickListener(this);
        main_img2.setOnClickListener(this);
    }

    /**
     * Handles the close button, the top-right picker button and the two tab buttons, all of which
     * register this activity as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imag_button_close:
                defaultFinish();
                break;
            case R.id.btn_view_top_send:
                showDateSelec();
                break;
            case R.id.main_img1:
                viewpager.setCurrentItem(0);
                break;
            case R.id.main_img2:
                viewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * * This method will be invoked when the current page is scrolled, either as part
     * * of a programmatically initiated smooth scroll or a user initiated touch scroll.
     * *
     * * @param position             Position index of the first page currently being displayed.
     * *                             Page position+1 will be visible if positionOffset is nonzero.
     * * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Colors the tabs by the leftmost visible page. During a drag from page 0 to 1, position
        // stays 0 until page 1 fills the screen, so the highlight switches only then; any other
        // position leaves the colors unchanged.
        switch (position) {
            case 0:
                main_img1.setTextColor(getResources().getColor(
                        R.color.new_red));
                main_img2.setTextColor(Color.rgb(0, 0, 0));
                break;
            case 1:
                main_img1.setTextColor(Color.rgb(0, 0, 0));
                main_img2.setTextColor(getResources().getColor(
                        R.color.new_red));
                break;

            default:
                break;
        }
    }

    /**
     * * This method will be invoked when a new page becomes selected. Animation is not
     * * necessarily complete.
     * *
     * * @param position Position index of the new selected page.
     */
    @Override
    public void onPageSelected(int position) {

    }

    /**
     * * Called when the scroll state changes. Useful for discovering when the user
     * * begins dragging, when the pager is automatically settling to the current page,
     * * or when it is fully stopped/idle.
     * *
     * * @param state The new scroll state.
     * * @see ViewPager#SCROLL_STATE_IDLE
     * * @see ViewPager#SCROLL_STATE_DRAGGING
     * * @see ViewPager#SCROLL_STATE_SETTLING
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private MyViewPageAdapter viewPageAdapter;
    /**
     * Field initializers run before onCreate, so this null never overwrites the manager that
     * onCreate sets.
     */
    private LocalActivityManager manager = null;

    private void AddActivitiesToViewPager() {

        List<View> mViews = new ArrayList<>();
        // One Intent object is reused, and setClass leaves the extras already put in place, so the
        // second start also carries id 1 alongside dateType.
        Intent intent = new Intent();
        intent.setClass(UserCenterYeReadDetailsActivty.this,
                WaitMoneyActivity.class);
        intent.putExtra("id", 1);
        intent.putExtra("dateType", dateType);
        // Each page is registered with the manager under its own id string.
        mViews.add(getView("QualityActivity1", intent));
        intent.setClass(UserCenterYeReadDetailsActivty.this,
                WaitGoodsActivity.class);
        intent.putExtra("dateType", dateType);
        mViews.add(getView("QualityActivity2", intent));
        // The adapter keeps the pages in this order, so index 0 is the money page and index 1 the
        // goods page, matching main_img1 and main_img2.
        viewPageAdapter = new MyViewPageAdapter(mViews);
        viewpager.setAdapter(viewPageAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also destroys the embedded activities, telling the manager whether this activity is
        // finishing for good.
        manager.dispatchDestroy(isFinishing());
    }

    private View getView(String id, Intent intent) {
        // Starts the embedded activity registered under id and returns the root view of its
        // window, which becomes a ViewPager page.
        return manager.startActivity(id, intent).getDecorView();

    }

    private void showPopMenu() {
        // Skips showing when the popup is already open.
        if (mPopupWindow != null && !mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(getWindow().getDecorView(),
                    Gravity.BOTTOM, 0, 0);
            // Dims the whole activity window to 70 percent while the popup is up; the dismiss
            // listener restores full opacity whether the popup closes by Finish, Cancel or a touch
            // outside.
            backgroundAlpha(0.7f);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        }
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 关闭弹出框
     */
    public boolean closePopWin() {
        // Returns true only when it actually dismissed a visible popup, and false when none was
        // showing.
        boolean result = false;
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            result = true;
        }
        return result;
    }

    /**
     * 初始化弹出框
     */
    private void intiPopMenu() {
        // Full width and content height. The background plus outside-touchable lets a tap outside
        // dismiss it, and focusable lets it take key input such as Back.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int colorBg = getResources().getColor(R.color.color_title_search);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(colorBg));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_menu_animation);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
    }
}
