/*
 * Fragment that inflates fragment_use_detail once, caches the root view, and listens for
 * OrderEvent posts on the default EventBus until it is destroyed. On later onCreateView calls, the
 * cached view is detached from its previous parent and returned without running setup again. As a
 * result, the init hooks and the registration run once per instance. It also implements the
 * pull-to-refresh callbacks for a ScrollView and View.OnClickListener.
 */
package com.elvavex.android.frament;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.elvavex.android.R;
import com.elvavex.android.app.BaseFragment;
import com.elvavex.android.event.OrderEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UseDetailFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ScrollView>, View.OnClickListener {
    /**
     * Root view kept across onCreateView calls. It stays null until the first inflation.
     */
    private View view = null;

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view;
        if (this.view != null) {
            // A view can have only one parent, so the cached view is removed from its old
            // container before it is returned. Adding it again while it still has a parent would
            // throw IllegalStateException.
            ViewGroup parent = (ViewGroup) this.view.getParent();
            if(this.view != null) {
                if(parent != null) {
                    parent.removeView(this.view);
                }
                view = this.view;
            } else {
                view = this.view;
            }
        } else {
            // Inflating with a null root means the XML root's layout params are not applied until
            // the caller attaches the view.
            view = inflater.inflate(R.layout.fragment_use_detail, (ViewGroup)null);
            // Cache the view so EventBus registration happens only once
            this.view = view;
            EventBus.getDefault().register(this);
            this.initView(view);
            this.initViews();
            this.initEvents();
        }
        return view;
    }

    private void initView(View view) {
    }

    protected void initViews() {
    }

    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, rather than in onDestroyView, matches the single registration tied
        // to the first inflation, because the cached view outlives each view destruction.
        EventBus.getDefault().unregister(this);
    }

    protected void initEvents() {
    }

    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onEvent(OrderEvent event) {
        // Only events whose reload value equals orderRefresh match. A null value throws
        // NullPointerException, because equals is called on it.
        if(event.getIsReload().equals("orderRefresh")) {
        }
    }

    /**
     * Shows the first TextView and sets the other five to INVISIBLE, which keeps their layout
     * space, unlike GONE.
     */
    private void getHideLine(TextView t1, TextView t2, TextView t3, TextView a4, TextView a5,TextView tt) {
        t1.setVisibility(View.VISIBLE);
        t2.setVisibility(View.INVISIBLE);
        t3.setVisibility(View.INVISIBLE);
        a4.setVisibility(View.INVISIBLE);
        a5.setVisibility(View.INVISIBLE);
        tt.setVisibility(View.INVISIBLE);
    }

    public void onClick(View v) {
         switch(v.getId()) {
        }
    }

    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

    public void onDestroyView() {
        super.onDestroyView();
    }
}
