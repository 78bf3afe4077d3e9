/*
 * Shows a full-screen popup where the user picks a product spec and a quantity before buying or
 * adding to cart, built from a ProductDetailEntity. The constructor inflates the layout, finds the
 * views, wires the buy, cart, cancel and confirm clicks to the caller's listener, then calls
 * inidView to fill in the image, stock, price and spec tags. Spec-tag clicks, the plus and minus
 * buttons and a text watcher share the fields shopprice, kucun, yibei, index and num. The caller
 * reads the result back through getNum and getProduct_id.
 */
package com.elvavex.android.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.ProductDetailEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

/**
 * 自定义PopupWindow
 */
public class AddCarPopupWindow extends PopupWindow implements OnClickListener {



	RelativeLayout joincar_parent_id_lv;
	TextView yiBeiCountTxt;
	TextView kucunCountTxt;
	TextView te_shu_name;
	View shuxingView;
	Button btn_buy;
	Button btn_shop_car;
	ImageView searchHomeHotmoreImage;
	LinearLayout viewLl1;
	LinearLayout joincarGoodsAdd;
	ImageView viewCancel;
	TextView viewImageviewSubduction;
	TextView viewImageviewPlus;
	LinearLayout joincarProductConfirm;
	EditText tv_goods_fits_num;


	TagFlowLayout id_flowlayout;
	TextView shopPriceTxt;

	/**
	 * Unit price shown in the price text; it starts as the product's price and is replaced by a
	 * SKU's price when a spec tag matches, and it is never multiplied by the quantity.
	 */
	public double shopprice;
	/**
	 * Spec name of the last clicked tag, empty until a tag is clicked.
	 */
	public String SXName ="";

	private View mMenuView;
	/**
	 * Quantity parsed from tv_goods_fits_num by the text watcher; getNum returns this value, not
	 * index.
	 */
	private int num=1;
	String  product_id;
	ProductDetailEntity getGoodsinfoAndroid;
	/**
	 * Counter driven by the plus and minus buttons, kept between 1 and the parsed kucun and
	 * written into the quantity field, which in turn updates num; typing in the field changes num
	 * but not index, so the next press counts on from index.
	 */
	int index =1;
	Context context;
	/**
	 * kucun is the stock as a string and must parse as an int for the plus button; yibei is the
	 * red_mbcoin value shown in the gift label.
	 */
	String kucun,yibei;
    /**
     * "true" selects the price-plus-buy_mbcoin format; when empty, inidView and the minus button
     * leave the price text alone.
     */
    String isYibei;
    String yibeiCount;

	/**
	 * Mcontext serves Toasts, the text converter and the keyboard service, while the Activity is
	 * passed to PopupWindow and used for the inflater.
	 */
	public AddCarPopupWindow(Context Mcontext,Activity context, ProductDetailEntity goodsinfoAndroid, OnClickListener itemsOnClick, String Yibei, String ibeiCount) {
		super(context);
		this.context = Mcontext;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.joincar_view, null);
        this.isYibei = Yibei;
        this.yibeiCount = ibeiCount;
        ButterKnife.bind(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		//点击外面区域
		joincar_parent_id_lv =(RelativeLayout) mMenuView.findViewById(R.id.joincar_parent_id);
		// Clicks on the root layout go to this class's onClick, which hides the soft keyboard.
		joincar_parent_id_lv.setOnClickListener(this);

		yiBeiCountTxt =(TextView) mMenuView.findViewById(R.id.yibei_count_txt);
		kucunCountTxt =(TextView) mMenuView.findViewById(R.id.search_hot_more_goods_kucun);
		te_shu_name = (TextView)mMenuView.findViewById(R.id.te_shu_name);
		shuxingView = mMenuView.findViewById(R.id.shuxing_view);

		btn_buy = (Button) mMenuView.findViewById(R.id.btn_buy);
		btn_shop_car = (Button) mMenuView.findViewById(R.id.btn_shop_car);
		// These buttons, the cancel image and the confirm layout report to the caller's listener,
		// which can then read getNum and getProduct_id.
		btn_buy.setOnClickListener(itemsOnClick);
		btn_shop_car.setOnClickListener(itemsOnClick);

		searchHomeHotmoreImage =(ImageView) mMenuView.findViewById(R.id.shop_img);

		viewLl1 =(LinearLayout) mMenuView.findViewById(R.id.view_ll1);

		joincarGoodsAdd =(LinearLayout) mMenuView.findViewById(R.id.joincar_goods_add);
		viewCancel =(ImageView) mMenuView.findViewById(R.id.view_cancel);
		viewCancel.setOnClickListener(itemsOnClick);
		viewImageviewSubduction =(TextView) mMenuView.findViewById(R.id.iv_goods_fits_reduce);
		viewImageviewPlus =(TextView) mMenuView.findViewById(R.id.iv_goods_fits_add);
		joincarProductConfirm =(LinearLayout) mMenuView.findViewById(R.id.joincar_product_confirm);
		joincarProductConfirm.setOnClickListener(itemsOnClick);
		tv_goods_fits_num =(EditText) mMenuView.findViewById(R.id.tv_goods_fits_num);
		id_flowlayout  =(TagFlowLayout) mMenuView.findViewById(R.id.id_flowlayout);
		shopPriceTxt =(TextView) mMenuView.findViewById(R.id.shop_price_txt);


		// The watcher is attached before the initial text is set, so setting "1" also sets num to
		// 1 through afterTextChanged.
		numTextChaged(tv_goods_fits_num);
		tv_goods_fits_num.setText(num+"");
		// Must run after all findViewById calls, because it writes to these views and sets kucun,
		// which the plus button parses.
		inidView(goodsinfoAndroid);

		// 设置弹出窗体可获取焦点
		this.setFocusable(true);

		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.pop_menu_animation);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x50000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// Resizes the popup window when the soft keyboard opens for the quantity field.
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        viewImageviewSubduction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: index 3 becomes 2 and "2" is written; index 1 becomes 0, is reset to 1
                // and "1" is written again, so the quantity never drops below 1.
                index--;
                if (index<= 0){
                    index=1;

                    tv_goods_fits_num.setText(String.valueOf(index));
                }else {
					// Only this button also requires isYibei to be non-empty before refreshing the
					// price text; the quantity text is written either way.
					if (!TextUtils.isEmpty(getGoodsinfoAndroid.getData().getInfo().getPrice())&&
							!TextUtils.isEmpty(isYibei)){

						if ("true".equals(isYibei)){
							shopPriceTxt.setText("¥:" +shopprice + " + 算力:"+goodsinfoAndroid.getData().getInfo().getBuy_mbcoin());
							yiBeiCountTxt.setText(MyjChineseConvertor.GetjChineseConvertor(context,"赠送算力:"+yibei));
						}
						else if ("true".equals(goodsinfoAndroid.getData().getInfo().getIs_xyl_goods())){
							// A string switch, so a null buy type throws NullPointerException, and
							// a value other than "1", "2" or "3" leaves the price text unchanged.
							switch (goodsinfoAndroid.getData().getInfo().getXyl_buy_type())
							{
								case "1":
									shopPriceTxt.setText("¥:"+goodsinfoAndroid.getData().getInfo().getPrice() + " + 算力:"+goodsinfoAndroid.getData().getInfo().getBuy_mbcoin());
									break;
								case "2":
									shopPriceTxt.setText("通证:"+goodsinfoAndroid.getData().getInfo().getBuy_advance() + " + 算力:"+goodsinfoAndroid.getData().getInfo().getBuy_mbcoin());
									break;
								case "3":
									shopPriceTxt.setText("¥:"+goodsinfoAndroid.getData().getInfo().getPrice());
									break;
							}
						}
						else {
							if ("true".equals(goodsinfoAndroid.getData().getInfo().getIs_xyl_buy())&&goodsinfoAndroid.getData().getInfo().getBuy_xyl().compareTo("0")>0){
								shopPriceTxt.setText("¥:" +shopprice);
							}
							else{
								shopPriceTxt.setText("¥:" +shopprice);
							}
							yiBeiCountTxt.setText(MyjChineseConvertor.GetjChineseConvertor(context,"赠送算力:"+yibei));
						}
					}
                    tv_goods_fits_num.setText(String.valueOf(index));
                }
            }
        });
        viewImageviewPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minus button does not check stock; only this button compares the count with
                // kucun.
                index++;

                // Example: with kucun "5" and index 5, index becomes 6, exceeds 5, is put back to
                // 5 and a Toast is shown, leaving the field unchanged; a non-numeric kucun makes
                // parseInt throw NumberFormatException.
                if (index >Integer.parseInt(kucun)){
                    // 超出库存时数量保持不变
                    index--;
                    Toast.makeText(context,"数量超出范围",Toast.LENGTH_SHORT).show();
                }else {
					// Unlike the minus button, this refresh runs when isYibei is empty too, then
					// falls through to the is_xyl_goods checks.
					if (!TextUtils.isEmpty(getGoodsinfoAndroid.getData().getInfo().getPrice())){
						if ("true".equals(isYibei)){
							shopPriceTxt.setText("¥:" +shopprice + " + 算力:"+goodsinfoAndroid.getData().getInfo().getBuy_mbcoin());
							yiBeiCountTxt.setText(MyjChineseConvertor.GetjChineseConvertor(context,"赠送算力:"+yibei));
						}
						else if ("true".equals(goodsinfoAndroid.getData().getInfo().getIs_xyl_goods())){
							switch (goodsinfoAndroid.getData().getInfo().getXyl_buy_type())
							{
								case "1":
									shopPriceTxt.setText("¥:"+goodsinfoAndroid.getData().getInfo().getPrice() + " + 算力:"+goodsinfoAndroid.getData().getInfo().getBuy_mbcoin());
									break;
								case "2":
									shopPriceTxt.setText("通证:"+goodsinfoAndroid.getData().getInfo().getBuy_advance() + " + 算力:"+goodsinfoAndroid.getData().getInfo().getBuy_mbcoin());
									break;
								case "3":
									shopPriceTxt.setText("¥:"+goodsinfoAndroid.getData().getInfo().getPrice());
									break;
							}
						}
						else {
							if ("true".equals(goodsinfoAndroid.getData().getInfo().getIs_xyl_buy())&&goodsinfoAndroid.getData().getInfo().getBuy_xyl().compareTo("0")>0){
								shopPriceTxt.setText("¥:" +shopprice);
							}
							else{
								shopPriceTxt.setText("¥:" +shopprice);
							}
							yiBeiCountTxt.setText(MyjChineseConvertor.GetjChineseConvertor(context,"赠送算力:"+yibei));
						}
					}
                    tv_goods_fits_num.setText(String.valueOf(index));
                }
            }
        });

	}

	/**
	 * Keeps num in step with the quantity field, whether the text came from typing, from the
	 * buttons or from a tag click.
	 */
	private void numTextChaged(final TextView etext) {
		etext.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empty text is skipped, so clearing the field keeps the previous num; non-numeric
				// text would make Integer.valueOf throw.
				if (!TextUtils.isEmpty(etext.getText().toString())) {
					num = Integer.valueOf(etext.getText().toString());
				}

			}
		});
	}

	/**
	 * Returns the last number parsed from the quantity field, 1 right after construction.
	 */
	public int getNum() {
		return num;
	}

	/**
	 * Null until a spec tag has matched a SKU, since only the tag click assigns it.
	 */
	public String getProduct_id() {
		return product_id;
	}

	private void inidView(final ProductDetailEntity goodsinfoAndroid) {

		this.getGoodsinfoAndroid = goodsinfoAndroid;
		// Stock and price first come from the product itself; a spec tag click overwrites kucun,
		// shopprice and yibei with the matched SKU's values.
		kucun = getGoodsinfoAndroid.getData().getInfo().getStore() ;
		ProductDetailEntity.DataBean.InfoBean entity = goodsinfoAndroid.getData().getInfo();

		// Double.valueOf throws NumberFormatException on a non-numeric price and
		// NullPointerException on null, which would abort the constructor.
		shopprice = Double.valueOf(goodsinfoAndroid.getData().getInfo().getPrice());
		yibei = goodsinfoAndroid.getData().getInfo().getRed_mbcoin();

		// Only the first image is used, so an empty image list makes get(0) throw
		// IndexOutOfBoundsException.
		GlideLoadUtils.getInstance().glideLoad(context,goodsinfoAndroid.getData().getInfo().getImages().get(0).getImage_url(),searchHomeHotmoreImage,R.mipmap.ic_launcher);
		kucunCountTxt.setText(MyjChineseConvertor.GetjChineseConvertor(context,"库存"+kucun));
		// With isYibei empty the price text and gift label are left as in the layout until a
		// button or tag updates them.
		if (!TextUtils.isEmpty(isYibei)){
			if ("true".equals(isYibei))
			{
				shopPriceTxt.setText("¥:" +shopprice + " + 算力:"+goodsinfoAndroid.getData().getInfo().getBuy_mbcoin());
				yiBeiCountTxt.setText(MyjChineseConvertor.GetjChineseConvertor(context,"赠送算力:"+yibei));
			}
			else if ("true".equals(entity.getIs_xyl_goods()))
			{
				switch (entity.getXyl_buy_type())
				{
					case "1":
						shopPriceTxt.setText("¥:"+entity.getPrice() + " + 算力:"+entity.getBuy_mbcoin());
						break;
					case "2":
						shopPriceTxt.setText("通证:"+entity.getBuy_advance() + " + 算力:"+entity.getBuy_mbcoin());
						break;
					case "3":
						shopPriceTxt.setText("¥:"+entity.getPrice());
						break;
				}
			}
			else
			{
				if ("true".equals(entity.getIs_xyl_buy())&&entity.getBuy_xyl().compareTo("0")>0){
					shopPriceTxt.setText("¥:" +shopprice);
				}
				else{
					shopPriceTxt.setText("¥:" +shopprice);
				}
				yiBeiCountTxt.setText(MyjChineseConvertor.GetjChineseConvertor(context,"赠送算力:"+yibei));
			}
		}

		// Tag labels are the SKU spec names in list order, so a tag's position is also its SKU
		// index.
		final String strings[] = new String[goodsinfoAndroid.getData().getInfo().getSkus().size()];
		for (int i = 0; i <goodsinfoAndroid.getData().getInfo().getSkus().size(); i++) {
			strings[i] =goodsinfoAndroid.getData().getInfo().getSkus().get(i).getSpec_name();
		}
		// With no SKUs the adapter still gets an empty array, and the spec title and its divider
		// view are hidden.
		if (goodsinfoAndroid.getData().getInfo().getSkus().size() == 0){
			te_shu_name.setVisibility(View.GONE);
			shuxingView.setVisibility(View.GONE);
		}
		id_flowlayout.setAdapter(new TagAdapter<String>(strings) {
			@Override
			public View getView(FlowLayout parent, int position, String o) {
				TextView tv   = (TextView) LayoutInflater.from(parent.getContext())
						.inflate(R.layout.tv,
								id_flowlayout, false);
				tv.setText(o);
				return tv;
			}
		});

		id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
		{
			@Override
			public boolean onTagClick(View view, int position, FlowLayout parent)
			{
				// SXName is taken from the strings array by tag position and then matched against
				// the SKU list by name.
				SXName = strings[position];
				for (int i =0;i < goodsinfoAndroid.getData().getInfo().getSkus().size();i++){
					// The tag's whole name is compared with each SKU's spec name. The last match
					// wins, and with none the previous price, product_id and stock remain.
					if (SXName.equals(goodsinfoAndroid.getData().getInfo().getSkus().get(i).getSpec_name())){
						shopprice = Double.valueOf(goodsinfoAndroid.getData().getInfo().getSkus().get(i).getPrice());
						product_id =goodsinfoAndroid. getData().getInfo().getSkus().get(i).getProduct_id();
						kucun = goodsinfoAndroid.getData().getInfo().getSkus().get(i).getStore();
						yibei = goodsinfoAndroid.getData().getInfo().getSkus().get(i).getRed_mbcoin();
					}
				}
				// The empty text is ignored by the watcher, so num changes only when the following
				// "1" is written, resetting both index and num to 1 for the new spec.
				tv_goods_fits_num.setText("");
				index = 1;
				tv_goods_fits_num.setText(String.valueOf(index));
				kucunCountTxt.setText(MyjChineseConvertor.GetjChineseConvertor(context,"库存"+kucun));
                // When isYibei is empty, only the gift label is refreshed with the new SKU's yibei
                // and the price text is not touched.
                if (!TextUtils.isEmpty(isYibei))
                {
                    if ("true".equals(isYibei))
                    {
                        shopPriceTxt.setText("¥:" +shopprice + " + 算力:"+goodsinfoAndroid.getData().getInfo().getBuy_mbcoin());
                        yiBeiCountTxt.setText(MyjChineseConvertor.GetjChineseConvertor(context,"赠送算力:"+yibei));
                    }
                    else if ("true".equals(entity.getIs_xyl_goods()))
                    {
                        // In this is_xyl_goods branch the price comes from the product entity, not
                        // from the selected SKU's shopprice.
                        switch (entity.getXyl_buy_type())
                        {
                            case "1":
                                shopPriceTxt.setText("¥:"+entity.getPrice() + " + 算力:"+entity.getBuy_mbcoin());
                                break;
                            case "2":
                                shopPriceTxt.setText("通证:"+entity.getBuy_advance() + " + 算力:"+entity.getBuy_mbcoin());
                                break;
                            case "3":
                                shopPriceTxt.setText("¥:"+entity.getPrice());
                                break;
                        }
                    }
                    else
                    {
                        if ("true".equals(entity.getIs_xyl_buy())&&entity.getBuy_xyl().compareTo("0")>0){
                            shopPriceTxt.setText("¥:" +shopprice);
                        }
                        else{
                            shopPriceTxt.setText("¥:" +shopprice);
                        }
                        yiBeiCountTxt.setText(MyjChineseConvertor.GetjChineseConvertor(context,"赠送算力:"+yibei));
                    }
                }else {
                    yiBeiCountTxt.setText(MyjChineseConvertor.GetjChineseConvertor(context,"赠送算力:"+yibei));

                }
				// Returning true marks the tag click as handled.
				return true;
			}
		});
		id_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener()
		{
			@Override
			public void onSelected(Set<Integer> selectPosSet)
			{

			}
		});
	}
	@Override
	public void onClick(View v) {
		// Only the root layout is registered with this listener; the other buttons go to the
		// caller's listener.
		switch (v.getId()){
		case R.id.joincar_parent_id:
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		}
	}
}
