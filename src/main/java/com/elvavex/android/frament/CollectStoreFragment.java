/*
 * Lists the member's favorite stores with pull-to-refresh, paging on scroll and swipe-to-delete.
 * Loads go through addfavgoods, which requests a page of stores and merges it into the list on the
 * main thread. It is called from onResume, onRefresh, a successful delete and the scroll listener.
 * The fields page, isLoading and storeSubscription hold the paging state. There is no end-of-list
 * flag; an empty page steps page back so the same number is requested again.
 */
package com.elvavex.android.frament;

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
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.elvavex.android.R;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.adapter.CollectionShopStoreAdapter;
import com.elvavex.android.app.BaseFragment;
import com.elvavex.android.app.PostData;
import com.elvavex.android.application.MyApplication;
import com.elvavex.android.model.Common;
import com.elvavex.android.model.ShopStore;
import com.elvavex.android.model.ShopStoreDataList;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.MyjChineseConvertor;
import com.elvavex.android.utils.SharePreferencesUtil;
import com.elvavex.android.view.SlideRecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CollectStoreFragment extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener {

	/**
	 * The fields carry view-binding annotations handled by CollectStoreFragment_ViewBinding, and
	 * initView also assigns them with findViewById.
	 */
	@BindView(R.id.swipe_content)
	SlideRecyclerView swipe_content;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	@BindView(R.id.no_collect_store_img)
	ImageView noCollectImg;
	@BindView(R.id.top_ray)
	RelativeLayout topRay;

	/**
	 * Created in initView; onResume depends on it, which holds because onCreateView runs before
	 * onResume.
	 */
	List<ShopStoreDataList> collectionShopDataListList;
	ShopStore collectionShop;
	CollectionShopStoreAdapter collectionShopAdapter;
	LinearLayoutManager manager;
	int page = 1;
	/**
	 * Guards only against overlapping scroll-triggered loads; at the end of the list every idle
	 * bottom scroll still sends a request.
	 */
	boolean isLoading = false;
	private Subscription storeSubscription;
	private Gson json;
	private View view = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
							 @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (view != null) {
			if (view != null) {
				ViewGroup parent = (ViewGroup) view.getParent();
				if (parent != null) {
					parent.removeView(view);
				}
			}
		} else {
			view = inflater.inflate(R.layout.activity_users_collection_stores_activcity, null);
			initView(view);
		}
		return view;
	}

	private void initView(View view) {
		swipe_content = (SlideRecyclerView) view.findViewById(R.id.swipe_content);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
		topRay = (RelativeLayout) view.findViewById(R.id.top_ray);
		noCollectImg = (ImageView) view.findViewById(R.id.no_collect_store_img);
		manager = new LinearLayoutManager(getActivity());
		swipe_content.setLayoutManager(manager);// 创建布局管理
		swipe_content.setItemAnimator(new DefaultItemAnimator());// 设置Item增加、移除动画
		swipe_content.setHasFixedSize(true);
		swipe_content.setItemAnimator(new DefaultItemAnimator());
		swipe_content.addOnScrollListener(mOnScrollListener);
		collectionShopDataListList = new ArrayList<>();
		collectionShopAdapter = new CollectionShopStoreAdapter(collectionShopDataListList, getActivity());
		swipe_content.setAdapter(collectionShopAdapter);
		swipeRefreshLayout.setOnRefreshListener(this);
		json = new Gson();
		collectionShopAdapter.setOnDeleteClickListener(new CollectionShopStoreAdapter.OnDeleteClickLister() {
			@Override
			public void onDeleteClick(View view, int position) {
				delfavshop(collectionShopDataListList.get(position).getShop_id());
				swipe_content.closeMenu();
			}
		});

	}

	private void delfavshop(String shop_id) {
		if (!ConsUtils.isNetworkConnected(context)) {
			toast(getString(R.string.str_no_network));
		} else {
			showloading(true);
			//移除店铺
			String client = PostData.android;
			String memberId = SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_ID");
			String membertoken = SharePreferencesUtil.getStr(MyApplication.getApplication(), "USER_MOBILE");
			String shopId = shop_id;
			// The signature hashes client, member id, token, shop id and PostData.key in that
			// order, with the shop id after the token.
			String sign = MD5.GetMD5Code(client + memberId+ membertoken + shopId +PostData.key);
			RetrofitManager.builder().delfavshop(client,memberId,membertoken,shopId,sign)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<Common>() {
								   @Override
								   public void call(Common entity) {
									   EZLogger.i("checkMobild:", entity.toString());
									   hideloadings();
									   // On success the store list is reloaded from page 1 through
									   // addfavgoods; a non-success result shows no message.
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
		page = 1;
		addfavgoods(page);
		collectionShopDataListList.clear();
		collectionShopAdapter.notifyDataSetChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancelling keeps the callback from touching views while paused; isLoading is reset
		// because the cancelled request will not clear it.
		if (storeSubscription != null) {
			storeSubscription.unsubscribe();
		}
		isLoading = false;
	}

	/**
	 * The callbacks read and write the field page through CollectStoreFragment.this, not this
	 * parameter, so they see the field's value when the response arrives.
	 */
	private void addfavgoods(int page) {
		if (!ConsUtils.isNetworkConnected(context)) {
			toast(getString(R.string.str_no_network));
		} else {
			String client = PostData.android;
			String memberId = SharePreferencesUtil.getStr(getActivity(), "USER_ID");
			String membertoken = SharePreferencesUtil.getStr(getActivity(), "USER_MOBILE");
			String sign = MD5.GetMD5Code(client + memberId + membertoken + page + PostData.page_size_num + PostData.key);
			isLoading = true;
			storeSubscription = RetrofitManager.builder().getCollectStore(client,memberId,membertoken,page+"",PostData.page_size_num,sign)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Action1<ShopStore>() {
								   @Override
								   public void call(ShopStore entity) {
									   EZLogger.i("entity:", entity.toString());
									   collectionShop = entity;
									   isLoading = false;
									   if ("success".equals(collectionShop.getResult())) {
										   // A page-1 response replaces the whole list.
										   if (CollectStoreFragment.this.page == 1) {
											   collectionShopDataListList.clear();
											   collectionShopAdapter.notifyDataSetChanged();
										   }

										   // An empty page beyond the first steps the field back:
										   // if page 3 is empty the field becomes 2, and the next
										   // bottom scroll asks for 3 again.
										   if (collectionShop.getData().getList().size() > 0) {
											   collectionShopDataListList.addAll(collectionShop.getData().getList());
											   collectionShopAdapter.notifyDataSetChanged();
										   } else if (CollectStoreFragment.this.page > 1) {
											   CollectStoreFragment.this.page--;
										   }
										   // Visibility is decided after the append from the whole
										   // list, so the empty image hides again as soon as any
										   // store is listed.
										   if (collectionShopDataListList.size() == 0) {
											   noCollectImg.setVisibility(View.VISIBLE);
											   topRay.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
										   } else {
											   noCollectImg.setVisibility(View.GONE);
										   }
									   } else {
										   toast(MyjChineseConvertor.GetjChineseConvertor(getActivity(), collectionShop.getMsg()));
									   }
								   }
							   }
							, new Action1<Throwable>() {
								@Override
								public void call(Throwable throwable) {
									isLoading = false;
									// The error path rolls back the same way as an empty page, and
									// only logs the failure without a toast.
									if (CollectStoreFragment.this.page > 1) {
										CollectStoreFragment.this.page--;
									}
									EZLogger.i("addfavgoods:", String.valueOf(throwable));
								}
							});
		}
	}

	private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			// Fires only when scrolling stops with the last adapter item visible.
			if (newState == RecyclerView.SCROLL_STATE_IDLE && manager.findLastVisibleItemPosition()+1 == collectionShopAdapter.getItemCount()) {
				// 滑到底部时加载下一页
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						// The check runs at Runnable time; only isLoading stops the increment.
						if (isLoading) {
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
	public void onRefresh() {
		// The spinner is stopped at once, not when the response arrives.
		page = 1;
		addfavgoods(page);
		//结束刷新
		swipeRefreshLayout.setRefreshing(false);
	}

}
