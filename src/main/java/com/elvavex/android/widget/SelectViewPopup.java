/*
 * Shows a full-width popup with a single-column LoopView picker filled from a list of strings.
 * Cancel and finish both report to the caller's click listener. The constructor inflates the
 * layout, sets up the window through intiPopMenu, attaches the content and then configures the
 * picker. Selecting an item reloads the same list and keeps the picker at that position.
 */
package com.elvavex.android.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.pickerview.LoopListener;
import com.elvavex.android.pickerview.LoopView;

import java.util.ArrayList;

/**
 * Extends PopupWindow; mPopupWindow refers to this object, which holds the content view and is
 * configured here.
 */
public class SelectViewPopup extends PopupWindow {

    private Context context;
    private PopupWindow mPopupWindow;
    private LayoutInflater mLayoutInflater;
    private View contentView;
    private TextView mTvOk;
    private TextView mTvCancel;
    ArrayList<String> typeList;
    private LoopView dateLoopView;

    public SelectViewPopup(Context context, View.OnClickListener itemsOnClick, LoopView loopView, ArrayList<String> types) {
        this.context = context;
        this.typeList = types;
        // This reference is replaced further down by the picker found in the inflated layout.
        this.dateLoopView = loopView;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.pop_memu_choose_city, null);
        // Must run before setContentView, because it is what assigns mPopupWindow; in the other
        // order that call would dereference null.
        intiPopMenu();
        mPopupWindow.setContentView(contentView);

        View btnCancel = contentView.findViewById(R.id.cancel);
        // Both buttons share one listener, so it has to tell them apart by view id.
        btnCancel.setOnClickListener(itemsOnClick);
        View btnFinish = contentView.findViewById(R.id.finish);
        btnFinish.setOnClickListener(itemsOnClick);
        dateLoopView = (LoopView) contentView.findViewById(R.id.picker_view_city);
        dateLoopView.setTextSize(18);
        //设置是否循环播放
        dateLoopView.setNotLoop();
        //设置原始数据
        dateLoopView.setArrayList(typeList);

        dateLoopView.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int item) {
                // typeList must not be null; an empty list skips the reload. Any selection reloads
                // the data and keeps the picker at the selected position.
                if (typeList.size() > 0) {
                    dateLoopView.setVisibility(View.VISIBLE);
                    dateLoopView.setArrayList(typeList); //设置原始数据
                    dateLoopView.setInitPosition(item);
                }

            }
        });
    }

    /**
     * Full width and wrap-content height make the picker span the screen. Outside-touchable
     * together with focusable lets a touch outside dismiss the popup, and lets it take key events
     * while shown.
     */
    private void intiPopMenu() {
        mPopupWindow = this;
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        int color = context.getResources().getColor(R.color.color_title_search);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(color));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_menu_animation);
        mPopupWindow.update();
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
    }

}
