/*
 * Binds the merchant detail screen's views to the activity's fields and routes clicks on five of
 * them to the activity's single onClick. The constructor looks up each required view in the
 * inflated source and casts it to the field's type. It keeps references to the clickable views so
 * that unbind can detach their listeners. unbind must run once, after binding: it nulls every
 * bound field, drops the listeners and clears the target, and a second call throws.
 */
package com.solsavo.com.fragment.mall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solsavo.com.R;
import com.youth.banner.Banner;

/**
 * The bound activity type is generic, so the same binding also serves subclasses of
 * MerchantDetailActivity.
 */
public class MerchantDetailActivity_ViewBinding<T extends MerchantDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Only views that received a click listener are kept here, because unbind has to reach them
     * again to remove the listener.
     */
    private View mBackView, mRuleView, mAddressView,mMerchantSizeView,mBuyView;

    @UiThread
    public MerchantDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is missing from source. The field
        // is then set through castView from the same view, so one lookup serves both the field and
        // the listener.
        view = Utils.findRequiredView(source, R.id.iv_merchant_detail_back, "field 'mBackIv' and method 'onClick'");
        target.mBackIv = Utils.castView(view, R.id.iv_merchant_detail_back, "field 'mBackIv'", ImageView.class);
        mBackView = view;
        // Each listener calls the same target.onClick, so the activity must tell the five views
        // apart by their id. The debouncing listener drops clicks that arrive too quickly after
        // one another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are looked up and cast in a single call.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_merchant_detail, "field 'mBanner'", Banner.class);
        target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_merchant_detail_price, "field 'mPriceTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_merchant_detail_name, "field 'mNameTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_rule_merchant_detail, "field 'mRuleRL' and method 'onClick'");
        target.mRuleRL = Utils.castView(view, R.id.rl_rule_merchant_detail, "field 'mRuleRL'", RelativeLayout.class);
        mRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRuleTv = Utils.findRequiredViewAsType(source, R.id.tv_rule_merchant_detail, "field 'mRuleTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_rule_merchant_address, "field 'rl_rule_merchant_address' and method 'onClick'");
        target.rl_rule_merchant_address = Utils.castView(view, R.id.rl_rule_merchant_address, "field 'rl_rule_merchant_address'", RelativeLayout.class);
        mAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.tv_rule_merchant_address, "field 'mAddressTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.rl_rule_merchant_size, "field 'mMerchantSizeRl' and method 'onClick'");
        target.mMerchantSizeRl = Utils.castView(view, R.id.rl_rule_merchant_size, "field 'mMerchantSizeRl'", RelativeLayout.class);
        mMerchantSizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMerchantSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_rule_merchant_size, "field 'mMerchantSizeTv'", TextView.class);

        target.tv_text_image = Utils.findRequiredViewAsType(source, R.id.web_text_image, "field 'tv_text_image'", WebView.class);
        target.mCallIv = Utils.findRequiredViewAsType(source, R.id.tv_merchant_detail_call, "field 'mCallIv'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.tv_merchant_detail_buy, "field 'mBuyTv' and method 'onClick'");
        target.mBuyTv = Utils.castView(view, R.id.tv_merchant_detail_buy, "field 'mBuyTv'", TextView.class);
        mBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // This view is bound without a listener, so unbind only nulls its field.
        target.nogoods =Utils.findRequiredViewAsType(source, R.id.re_merchant_detail_nogoods, "field 'nogoods'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so repeated calls fail fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are cleared so the activity no longer holds views from the released layout.
        target.mBackIv = null;
        target.mBanner = null;
        target.mPriceTv = null;
        target.mNameTv = null;

        target.mRuleRL = null;
        target.mRuleTv = null;

        target.rl_rule_merchant_address = null;
        target.mAddressTv = null;

        target.mMerchantSizeRl = null;
        target.mMerchantSizeTv = null;
        target.tv_text_image = null;


        target.mCallIv = null;
        target.mBuyTv = null;
        target.nogoods = null;

        // Each anonymous listener captured the final target, so clearing it removes that last
        // reference from the views to the activity.
        mBackView.setOnClickListener(null);
        mBackView = null;
        mRuleView.setOnClickListener(null);
        mRuleView = null;
        mAddressView.setOnClickListener(null);
        mAddressView = null;
        mMerchantSizeView.setOnClickListener(null);
        mMerchantSizeView = null;
        mBuyView.setOnClickListener(null);
        mBuyView = null;

        // Nulling the target last is what makes a second unbind hit the state check above.
        this.target = null;
    }
}
