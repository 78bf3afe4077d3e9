/*
 * Shows the member's favorite goods as a paged list with pull-to-refresh and a swipe-to-delete
 * menu, and fetches each page over the network through RetrofitManager with an MD5 signature. Page
 * requests come from onResume, onRefresh, a successful delete and the scroll listener, and all go
 * through addfavgoods. Its main-thread callback clears the list for page 1, appends later pages,
 * and sets noMore when a page comes back empty. The fields page, loading, noMore and
 * favSubscription are shared by these paths. An in-flight request is unsubscribed before a new one
 * starts and when the fragment pauses. Tapping an item opens ProductDetailsActivity with the goods
 * id.
 */
package com.elvavex.android.frament;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.elvavex.android.R;
import com.elvavex.android.activity.entity.CollectShopEntity;
import com.elvavex.android.activity.home.ProductDetailsActivity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.adapter.CollectionShopAdapter;
import com.elvavex.android.app.BaseFragment;
import com.elvavex.android.app.PostData;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.model.Common;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.OnItemClickListener;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.view.SlideRecyclerView;
import com.elvavex.android.widget.MyContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CollectShopCopyFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {

	SlideRecyclerView swipe_content;
	SwipeRefreshLayout swipeRefreshLayout;
	ImageView noCollectImg;
	LinearLayout topLay;

	/**
	 * Backing list handed to the adapter by reference; it is changed in place and followed by
	 * notifyDataSetChanged, so it must not be reassigned.
	 */
	List<CollectShopEntity.DataBean.ListBean> collectionShopDataListList = new ArrayList<>();
	CollectShopEntity collectionShop;
	CollectionShopAdapter collectionShopAdapter;
	LinearLayoutManager manager;
	/**
	 * Number of the last requested page, starting at 1; reset to 1 by resume, refresh and a
	 * successful delete, incremented by the scroll listener, and rolled back when a request fails.
	 */
	int page = 1;
	private Gson json;
	private View view = null;
	private Handler handler = new Handler();
	private Subscription favSubscription;
	/**
	 * True while a page request is in flight; set before subscribing and cleared in both callbacks
	 * and in onPause, because a cancelled request never reaches its callbacks.
	 */
	private boolean loading;
	/**
	 * Set when a successful response carries an empty list, which stops scroll-triggered loads
	 * until a page-1 response clears it.
	 */
	private boolean noMore;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The inflated view is cached across view recreation; if it is still attached to an
		// earlier parent it is detached first, because a view that already has a parent cannot be
		// added again.
		if (view != null) {
			if (view != null) {
				ViewGroup parent = (ViewGroup) view.getParent();
				if (parent != null) {
					parent.removeView(view);
				}
			}
		} else {
			// initView runs only on this first inflation, so the adapter and listeners are wired
			// once per cached view.
			view = inflater.inflate(R.layout.fragment_collection_shop, null);
			initView(view);
		}

		return view;
	}

	private void initView(View view) {
		swipe_content = (SlideRecyclerView)view.findViewById(R.id.shop_lv);
		swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.shop_refresh_layout);
		noCollectImg = (ImageView) view.findViewById(R.id.no_collect_img);
		topLay = (LinearLayout)view.findViewById(R.id.top_lay);
		manager = new MyContentLinearLayoutManager(getActivity());
		swipe_content.setLayoutManager(manager);// 创建布局管理
		swipe_content.setItemAnimator(new DefaultItemAnimator());// 设置Item增加、移除动画
		swipe_content.setHasFixedSize(true);
		swipe_content.setItemAnimator(new DefaultItemAnimator());
		swipe_content.addOnScrollListener(mOnScrollListener);
		collectionShopAdapter = new CollectionShopAdapter(collectionShopDataListList, getActivity());
		swipe_content.setAdapter(collectionShopAdapter);
		swipeRefreshLayout.setOnRefreshListener(this);
		json = new Gson();
		// position indexes into collectionShopDataListList, the same list the adapter displays.
		collectionShopAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				Intent intent = new Intent(getActivity(),
						ProductDetailsActivity.class);
				intent.putExtra("id", collectionShopDataListList.get(position).getGoods_id());
				getActivity().startActivity(intent);
			}
		});
		collectionShopAdapter.setOnDeleteClickListener(new CollectionShopAdapter.OnDeleteClickLister() {
			@Override
			public void onDeleteClick(View view, int position) {
				// The row is not removed here; the list changes only after the server confirms the
				// delete and page 1 is reloaded.
				delfavgoods(collectionShopDataListList.get(position).getGoods_id());
				swipe_content.closeMenu();
			}
		});

	}

	/**
	 * The signature hashes client, goods id, member id, token and PostData.key concatenated in
	 * that order, which differs from the order used for page requests; the token is read from the
	 * USER_MOBILE preference.
	 */
	private void delfavgoods(String goods_id) {
		if (!ConsUtils.isNetworkConnected(context)) {
			toast(getString(R.string.str_no_network));
		} else {
			// The loading indicator is hidden in both callbacks, so a failed request does not
			// leave it showing.
			showloading(true);
			//移除商品
			String client = PostData.android;
			String memberId = SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_ID");
			String membertoken = SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_MOBILE");
			String goodsId = goods_id;
			String sign = MD5.GetMD5Code(client + goodsId + memberId + membertoken+PostData.key);
			RetrofitManager.builder().delfavgoods(client,memberId,membertoken,goodsId,sign)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<Common>() {
								   @Override
								   public void call(Common entity) {
									   EZLogger.i("checkMobild:", entity.toString());
									   hideloadings();
									   // On success the list is reloaded from page 1 instead of
									   // being edited locally; a non-success result shows no
									   // message.
									   if ("success".equals(entity.getResult())) {
										   page = 1;
										   addfavgoods(page);
									   }
								   }
							   }
							, new Action1<Throwable>() {
								@Override
								public void call(Throwable throwable) {
									hideloadings();
								}
							});
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume reloads from the first page, so changes made on other screens appear on
		// return.
		page = 1;
		addfavgoods(page);
		collectionShopDataListList.clear();
		collectionShopAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancelling drops the pending callback so it cannot update views while paused; loading is
		// reset because that callback will no longer clear it.
		if (favSubscription != null) {
			favSubscription.unsubscribe();
		}
		loading = false;
	}

	/**
	 * The parameter page shadows the field: the callbacks use the value captured at call time, and
	 * the error path writes the field through CollectShopCopyFragment.this.
	 */
	private void addfavgoods(final int page) {
		if (!ConsUtils.isNetworkConnected(context)) {
			toast(getString(R.string.str_no_network));
		} else {
			String client = PostData.android;
			String memberId = SharePreferencesUtil.getStr(getActivity(), "USER_ID");
			String membertoken = SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE");
			// For example, for page 2 the hashed string is client + memberId + token + "2" + the
			// page size + PostData.key.
			String sign = MD5.GetMD5Code(client + memberId + membertoken + page + PostData.page_size_num + PostData.key);
			// Only the newest request is kept, so a late page-2 reply cannot append after a
			// refresh has asked for page 1.
			if (favSubscription != null) {
				favSubscription.unsubscribe();
			}
			loading = true;
			favSubscription = RetrofitManager.builder().getCollectShops(client,memberId,membertoken,page+"",PostData.page_size_num,sign)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<CollectShopEntity>() {
								   @Override
								   public void call(CollectShopEntity entity) {
									   EZLogger.i("entity:", entity.toString());
									   loading = false;
									   collectionShop = entity;
									   if ("success".equals(collectionShop.getResult())) {
										   // A page-1 response replaces the whole list and
										   // re-enables paging.
										   if (page == 1) {
											   noMore = false;
											   collectionShopDataListList.clear();
											   collectionShopAdapter.notifyDataSetChanged();
										   }

										   if (collectionShop.getData().getList().size() > 0) {
											   noCollectImg.setVisibility(View.GONE);
											   collectionShopDataListList.addAll(collectionShop.getData().getList());
											   collectionShopAdapter.notifyDataSetChanged();
										   } else {
											   // An empty page marks the end; the empty image and
											   // white top background appear only when nothing at
											   // all is listed.
											   noMore = true;
											   if (collectionShopDataListList.isEmpty()) {
												   noCollectImg.setVisibility(View.VISIBLE);
												   topLay.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
											   }
										   }
									   } else {
										   // The server message is cast to String and passed
										   // through MyjChineseConvertor before being shown.
										   toast(MyjChineseConvertor.GetjChineseConvertor(getActivity(), (String) collectionShop.getMsg()));
									   }

								   }
							   }
							, new Action1<Throwable>() {
								@Override
								public void call(Throwable throwable) {
									loading = false;
									// Rolling back lets the next bottom scroll retry the same
									// page: if page 3 fails, the field returns to 2 and the next
									// scroll asks for 3 again; page 1 is never decremented.
									if (page > 1) {
										CollectShopCopyFragment.this.page = page - 1;
									}
									toast(getString(R.string.str_no_network));
								}
							});
		}
	}

	private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			// Fires only when scrolling stops with the last adapter item visible; with 10 items,
			// last visible position 9 plus 1 equals the count 10.
			if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastVisibleItemPosition()+1 == collectionShopAdapter.getItemCount()) {
				// 滑到底部时加载下一页
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						// The check runs inside the posted Runnable, so it sees the state at run
						// time; while loading or after the end, page is not incremented, so no
						// page number is skipped.
						if (loading || noMore) {
							return;
						}
						page++;
						addfavgoods(page);
						collectionShopAdapter.notifyDataSetChanged();
					}
				});

			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
		}
	};

	@Override
	public void onClick(View v) {
		v.getId();
	}



	@Override
	public void onRefresh() {
		// The spinner is stopped at once, not when the response arrives.
		page = 1;
		addfavgoods(page);
		//结束刷新
		swipeRefreshLayout.setRefreshing(false);
	}

}
