// Stand-in for the Marqueen library (com.gongwen.marqueen): turns each data item into a view for a
// MarqueeView and reports taps on those views.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {

    public interface OnItemClickListener<V extends View, E> {
        void onItemClickListener(ViewHolder<V, E> holder);
    }

    public static class ViewHolder<V extends View, E> {
        public V mView;
        public E data;
        public int position;

        public ViewHolder(V view, E data, int position) {
            this.mView = view;
            this.data = data;
            this.position = position;
        }
    }

    protected Context mContext;
    private final List<T> marqueeViews = new ArrayList<>();
    private OnItemClickListener<T, E> onItemClickListener;
    private MarqueeView marqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract T generateMarqueeItemView(E data);

    /**
     * Makes one view per item, in order, replacing the earlier ones.
     */
    public void setData(List<E> datas) {
        marqueeViews.clear();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                final ViewHolder<T, E> holder = new ViewHolder<>(generateMarqueeItemView(datas.get(i)), datas.get(i), i);
                holder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClickListener(holder);
                        }
                    }
                });
                marqueeViews.add(holder.mView);
            }
        }
        if (marqueeView != null) {
            marqueeView.showViews(this);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    List<T> getMarqueeViews() {
        return marqueeViews;
    }

    void attach(MarqueeView marqueeView) {
        this.marqueeView = marqueeView;
    }
}
