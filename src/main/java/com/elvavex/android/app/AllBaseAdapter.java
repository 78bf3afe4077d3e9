package com.elvavex.android.app;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Base of the app's RecyclerView adapters. It keeps the context it was built with (rows use it to
 * start screens); subclasses keep their own list and refresh through notifyDataSetChanged(List).
 */
public abstract class AllBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;

    public AllBaseAdapter(List<T> dataList, Context context) {
        this.context = context;
    }

    public abstract void notifyDataSetChanged(List<T> dataList);
}
