// Stand-in for the hongyangAndroid FlowLayout library (com.zhy.view.flowlayout): makes the tag views
// of a TagFlowLayout from an array of data.
package com.zhy.view.flowlayout;

import android.view.View;

public abstract class TagAdapter<T> {

    private final T[] datas;

    public TagAdapter(T[] datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return datas == null ? 0 : datas.length;
    }

    T getItem(int position) {
        return datas[position];
    }
}
