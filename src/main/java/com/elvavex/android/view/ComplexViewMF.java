/*
 * Builds the views a marquee shows. For each ComplexItemEntity the factory inflates
 * item_complexviewmf and puts the entity's title into that row's title TextView. The inflater is
 * created once in the constructor and reused for every item.
 */
package com.elvavex.android.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavex.android.R;
import com.elvavex.android.model.ComplexItemEntity;
import com.gongwen.marqueen.MarqueeFactory;

/**
 * Makes one marquee row per notice (artlist item): the notice title on a single line.
 */
public class ComplexViewMF extends MarqueeFactory<RelativeLayout, ComplexItemEntity> {

    private final LayoutInflater inflater;

    public ComplexViewMF(Context mContext) {
        super(mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(ComplexItemEntity data) {
        // With a null parent, the layout attributes on the XML root are not applied, and the view
        // is returned unattached.
        RelativeLayout itemView = (RelativeLayout) inflater.inflate(R.layout.item_complexviewmf, null);
        TextView title = (TextView) itemView.findViewById(R.id.complexviewmf_title);
        title.setText(data.getTitle());
        return itemView;
    }
}
