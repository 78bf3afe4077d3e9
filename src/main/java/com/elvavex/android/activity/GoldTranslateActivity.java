/*
 * Converts between GOLD and a second currency labelled hmtt. On create it fetches the exchange
 * rate and the handling-fee rate; the amount field's watcher turns each typed amount into the
 * converted amount; the confirm button submits the exchange with the payment password. The rate,
 * the fee-adjusted multiplier and the last computed gold, hmtt and type live in fields shared by
 * the watcher, the swap animation and conifrm. The text in goldTv decides the direction, and
 * tapping the middle layout animates the two sides past each other and swaps labels and amounts.
 */
package com.elvavex.android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvavex.android.R;
import com.elvavex.android.activity.entity.ExchangeEntity;
import com.elvavex.android.activity.entity.TranslateEntity;
import com.elvavex.android.activity.service.RetrofitManager;
import com.elvavex.android.app.BaseActivity;
import com.elvavex.android.app.PostData;
import com.elvavex.android.utils.ConsUtils;
import com.elvavex.android.utils.EZLogger;
import com.elvavex.android.utils.IntentUtils;
import com.elvavex.android.utils.MD5;
import com.elvavex.android.utils.SharePreferencesUtil;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GoldTranslateActivity extends BaseActivity {
    @BindView(R.id.base_back_img)
    ImageView baseBackImg;
    @BindView(R.id.base_title_txt)
    TextView baseTitleTxt;
    @BindView(R.id.right_txt)
    TextView rightTxt;
    @BindView(R.id.gold_ev)
    EditText goldEv;
    @BindView(R.id.gold_lay)
    LinearLayout goldLay;
    @BindView(R.id.translate_lay)
    LinearLayout translateLay;
    @BindView(R.id.hmtt_ev)
    EditText hmttEv;
    @BindView(R.id.hmtt_lay)
    LinearLayout hmttLay;
    @BindView(R.id.pwd_ev)
    EditText pwdEv;
    @BindView(R.id.set_pwd_tv)
    TextView setPwdTv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.gold_tv)
    TextView goldTv;
    @BindView(R.id.hmtt_tv)
    TextView hmttTv;
    /**
     * Scratch holders for the swap in onAnimationEnd: the titles and amounts read from the two
     * sides before they are written back crosswise.
     */
    private String mStartCity;
    private String mEndCity;
    private String mStartTitle;
    private String mEndTitle;
    /**
     * The exchange rate as the server's string. It stays null until the rate request succeeds, and
     * the watcher does nothing while it is null.
     */
    private String rate;
    /**
     * Fee-adjusted multiplier, 1 minus exchange_hand_rate. A fee rate of 0.01 gives 0.99.
     */
    private double result;
    /**
     * gold, hmtt and type hold the last valid conversion: both amounts as strings and the
     * direction, goldtohmtt or hmtttogold. All three are nulled on every edit and set again only
     * when the input is converted.
     */
    private String gold;
    private String hmtt;
    private String type;
    private String pwd;
    private String exchange_hand_rate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate_gold);
        ButterKnife.bind(this);
        baseTitleTxt.setText("兑换");
        // initEvents runs before initViews, so the rate request is already in flight when the
        // watcher is attached. Edits made before it returns are ignored because rate is still
        // null.
        initEvents();
        initViews();


    }

    @Override
    protected void initViews() {



        // Only goldEv is watched. It is always the input side, and hmttEv only receives the
        // computed result, so writing to hmttEv never re-enters this watcher.
        goldEv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("addTextChangedListener", "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("addTextChangedListener", "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("addTextChangedListener", "afterTextChanged");
                Log.i("addTextChangedListener", s.toString()+"1111");
                Log.i("addTextChangedListener", goldTv.getText().toString()+"2222");
                // Clearing first means an empty or lone-dot entry leaves nothing to submit, rather
                // than the previous amount.
                gold = null;
                hmtt = null;
                type = null;
                if (rate == null) {
                    return;
                }
                // goldTv reads GOLD until the first swap. After a swap it shows the other label,
                // and the else branch converts in the opposite direction.
                if (goldTv.getText().toString().equals("GOLD")) {
                    // A lone "." is skipped because new BigDecimal(".") would throw, and an empty
                    // string is skipped by the length check.
                    if (s.length() > 0 && !".".equals(s.toString())) {
                        BigDecimal gole = new BigDecimal(s.toString());
                        // Amount times multiplier times rate, rounded to 2 places with mode 4
                        // (ROUND_HALF_UP). Example: input 100, multiplier 0.99 and rate 2 give
                        // 198.00. new BigDecimal(double) takes the exact binary value of 0.99, so
                        // the product carries a tiny error that this rounding removes.
                        Double money = gole.multiply(new BigDecimal(result)).multiply(new BigDecimal(rate)).setScale(2, 4).doubleValue();
                        hmttEv.setText(ConsUtils.DoubleRed(money + ""));
                        gold = s.toString();
                        // The same formatted string is shown in hmttEv and stored in hmtt, so the
                        // submitted amount matches what is displayed.
                        hmtt=ConsUtils.DoubleRed(money+"");
                        type = "goldtohmtt";
                    }
                } else {
                    if (s.length() > 0 && !".".equals(s.toString())) {
                        BigDecimal gole = new BigDecimal(s.toString());
                        // The reverse direction divides by the rate instead, with the quotient
                        // rounded to 2 places half-up. Example: input 100, multiplier 0.99 and
                        // rate 2 give 49.50. Here the typed value is stored as hmtt and the result
                        // as gold.
                        Double money = gole.multiply(new BigDecimal(result)).divide(new BigDecimal(rate), 2, 4).setScale(2, 4).doubleValue();
                        hmttEv.setText(ConsUtils.DoubleRed(money + ""));
                        hmtt = s.toString();
                        gold=ConsUtils.DoubleRed(money+"");
                        type = "hmtttogold";
                    }
                }

            }
        });

        // This listener is set after ButterKnife.bind, so it replaces the click listener bound for
        // translate_lay, and taps here run the swap rather than onViewClicked.
        translateLay.setOnClickListener(new View.OnClickListener() {
            //防止重复点
            boolean flag;

            @Override
            public void onClick(View view) {
                // flag is set when the hmtt animation starts and cleared in its onAnimationEnd, so
                // taps during the half-second swap are ignored.
                if (!flag) {
                    // Horizontal gap between the two layouts. Gold moves right by it and hmtt
                    // moves left by the same amount, so the two appear to trade places.
                    float mShowGoldLay = hmttLay.getX() - goldLay.getX();
                    TranslateAnimation mShowGoldLayAnimation = new TranslateAnimation(0.0F, mShowGoldLay, 0.0F, 0.0F);
                    mShowGoldLayAnimation.setDuration(500);
                    // Fill-before applies the start transformation until the animation begins.
                    // Fill-after stays off, so both layouts snap back to their own places at the
                    // end, and onAnimationEnd swaps their contents to keep the swapped look.
                    mShowGoldLayAnimation.setFillEnabled(true);
                    mShowGoldLayAnimation.setFillBefore(true);
                    TranslateAnimation mShowHmttLayAnimation = new TranslateAnimation(0.0F, -mShowGoldLay, 0.0F, 0.0F);
                    mShowHmttLayAnimation.setDuration(500);

                    mShowHmttLayAnimation.setFillEnabled(true);
                    mShowHmttLayAnimation.setFillBefore(true);
                    // Only the hmtt animation has a listener. Both animations last 500 ms and
                    // start together, so its end marks the end of the swap.
                    mShowHmttLayAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            flag = true;
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            // Labels are swapped first, so rewriting goldEv below makes the
                            // watcher convert in the new direction. hmttEv is written afterwards
                            // and replaces the watcher's output with the other side's old text.
                            String temp = goldTv.getText().toString();
                            mStartTitle = hmttTv.getText().toString();
                            mEndTitle = temp;
                            goldTv.setText(mStartTitle);
                            hmttTv.setText(mEndTitle);
                            String mStartTemp = goldEv.getText().toString();
                            mStartCity = hmttEv.getText().toString();
                            mEndCity = mStartTemp;
                            goldEv.setText(mStartCity);
                            hmttEv.setText(mEndCity);

                            flag = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    goldLay.startAnimation(mShowGoldLayAnimation);
                    hmttLay.startAnimation(mShowHmttLayAnimation);
                    // Clearing the fields also runs the watcher, which nulls gold, hmtt and type,
                    // so an amount computed for the old direction is not kept after the flip.
                    goldEv.setText("");
                    hmttEv.setText("");

                }
            }
        });
    }

    @Override
    protected void initEvents() {
        // Without a connection no request is made, so rate stays null and the watcher never
        // converts.
        if (!ConsUtils.isNetworkConnected(context)) {
            toast(getString(R.string.str_no_network));
        } else {
            showloading(true);

            // The check value is the MD5 of PostData.android followed by PostData.key. The request
            // runs on the io scheduler and its result is handled on the main thread, where views
            // may be touched.
            RetrofitManager.builder().getTrate(PostData.android, MD5.GetMD5Code(PostData.android + PostData.key))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TranslateEntity>() {
                        @Override
                        public void call(TranslateEntity translateEntity) {
                            EZLogger.i("entity:", translateEntity.toString());
                            if (translateEntity.getResult().equals("success")) {


                                rate = translateEntity.getData().getExchange_rate();
                                exchange_hand_rate = translateEntity.getData().getExchange_hand_rate();
                                // The multiplier is 1 minus the fee rate, computed through sub. A
                                // fee rate of "0.01" gives 0.99.
                                result = sub(Double.valueOf("1"), Double.valueOf(exchange_hand_rate));
                                Log.i("result", result + "3333");
                            } else {
                                toast(translateEntity.getMsg());
                            }
                            // hideloadings is called on both the success and the error path,
                            // closing the loading indicator shown before the request.
                            hideloadings();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            toast(getString(R.string.str_no_network));
                            hideloadings();
                        }
                    });
        }
    }

    /**
     * Subtracts through BigDecimal, with each operand built from the double's exact binary value.
     * The difference is then rounded back to the nearest double, so 1 minus 0.01 gives 0.99.
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.valueOf(v1));
        BigDecimal b2 = new BigDecimal(Double.valueOf(v2));
        return b1.subtract(b2).doubleValue();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * ButterKnife routes these four ids here. translate_lay has no case; its taps go to the
     * listener set in initViews.
     */
    @OnClick({R.id.base_back_img, R.id.translate_lay, R.id.confirm_btn, R.id.set_pwd_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_back_img:
                finish();
                break;

            case R.id.confirm_btn:
                //确认兑换
                conifrm();
                break;
            case R.id.set_pwd_tv:
                IntentUtils.goSetPayPwdActivity(this);
                break;
        }
    }

    /**
     * Requires a payment password. The amounts and direction come from the fields last set by the
     * watcher, not from the edit texts.
     */
    private void conifrm() {
        pwd = pwdEv.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入支付密码");
        } else {
            if (!ConsUtils.isNetworkConnected(context)) {
                toast(getString(R.string.str_no_network));
            } else {
                showloading(true);
                Log.i("request","gold:"+gold+":hmtt"+hmtt+":type"+type);
                // The password is sent only as its MD5. The check value is the MD5 of platform,
                // gold, hmtt, user id, mobile, hashed password and type concatenated in that
                // order, then PostData.key, so any change to the parameters needs the same change
                // in this string.
                RetrofitManager.builder().exchange(PostData.android, gold, hmtt, SharePreferencesUtil.getStr(this, "USER_ID"), SharePreferencesUtil.getStr(this, "USER_MOBILE"), MD5.GetMD5Code(pwd), type,
                        MD5.GetMD5Code(PostData.android +gold+hmtt+ SharePreferencesUtil.getStr(this, "USER_ID") + SharePreferencesUtil.getStr(this, "USER_MOBILE") +MD5.GetMD5Code(pwd)+type+PostData.key)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<ExchangeEntity>() {
                            @Override
                            public void call(ExchangeEntity exchangeEntity) {
                                EZLogger.i("entity:", exchangeEntity.toString());
                                // On success the message inside data is shown and the screen
                                // closes. Otherwise the top-level msg is shown and the screen
                                // stays open for another try.
                                if (exchangeEntity.getResult().equals("success")) {
                                    toast(exchangeEntity.getData().getMsg());
                                    finish();
                                } else {
                                    toast(exchangeEntity.getMsg());
                                }
                                hideloadings();
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Any error from the exchange call, not only a network failure,
                                // shows the no-network message and closes the loading indicator.
                                toast(getString(R.string.str_no_network));
                                hideloadings();
                            }
                        });
            }
        }
    }
}
