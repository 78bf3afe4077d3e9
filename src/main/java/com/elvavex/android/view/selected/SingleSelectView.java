package com.elvavex.android.view.selected;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表：a popup list shown under an anchor view; tapping an entry closes the popup and reports
 * the chosen text to the OnSelectedListener. The list given to setAdapter is read each time the
 * popup is shown, so entries added to it later are shown too.
 */
public class SingleSelectView {

    public interface OnSelectedListener {
        void OnSelected(SingleSelectView singleSelectView, String text);
    }

    private final Context context;
    private final PopupWindow popupWindow;
    private final ListView listView;
    private final List<String> shown = new ArrayList<>();
    private final ArrayAdapter<String> arrayAdapter;
    private List<String> items = new ArrayList<>();
    private OnSelectedListener onSelectedListener;

    public SingleSelectView(Context context) {
        this.context = context;
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        arrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, shown);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String text = shown.get(position);
                popupWindow.dismiss();
                if (onSelectedListener != null) {
                    onSelectedListener.OnSelected(SingleSelectView.this, text);
                }
            }
        });
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
    }

    public void setAdapter(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Shows the list below the anchor, as wide as the anchor (at least 120dp). When the anchor is a
     * TextView whose text is one of the entries, that entry is shown as checked.
     */
    public void show(View anchor) {
        shown.clear();
        shown.addAll(items);
        arrayAdapter.notifyDataSetChanged();
        listView.clearChoices();
        if (anchor instanceof TextView) {
            int current = shown.indexOf(((TextView) anchor).getText().toString());
            if (current >= 0) {
                listView.setItemChecked(current, true);
            }
        }
        int minWidth = (int) (120 * context.getResources().getDisplayMetrics().density);
        popupWindow.setWidth(Math.max(anchor.getWidth(), minWidth));
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(anchor);
    }
}
