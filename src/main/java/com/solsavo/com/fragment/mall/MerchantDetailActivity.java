/*
 * Shows one mall product, lets the user pick a specification combination, a quantity and a
 * shipping address, and then starts the order submission screen. onCreate reads the MERCHANT_ID
 * extra and asks the presenter for the product detail, its rule data and its info list. The
 * presenter answers through the ShopMallView callbacks, which fill the views and the shared
 * orderBean. Three bottom dialogs (rule, address, parameter) write the user's choices into the
 * same orderBean. The buy button checks that bean before passing it on. onResume reloads the
 * address list each time. A result from the add-address screen sets a flag so that the next load
 * picks the default address on its own.
 */
package com.solsavo.com.fragment.mall;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.MyAddress.AddShippingAddressActivity;
import com.solsavo.com.activity.my.MyAddress.MyShippingAddressListBean;
import com.solsavo.com.activity.my.MyOrder.MallSubmitOrderActivity;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.GlideBannerImageLoader;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.StringUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's view: every network result arrives through one of the on... or
 * getShippingList callbacks below, never as a return value.
 */
public class MerchantDetailActivity extends BaseActivity<ShopMallPresenter> implements ShopMallView {

    /**
     * Set by onGetMerchantDetail. The rule dialog opens only when both this and mMerchantRuleBean
     * have arrived.
     */
    private MerchantDetailBean mMerchantDetailBean;
    /**
     * Holds the specification groups and the combination list (key, id, money, inventory) that the
     * rule dialog matches against.
     */
    private MerchantRuleBean mMerchantRuleBean;


    @BindView(R.id.iv_merchant_detail_back)
    ImageView mBackIv;
    @BindView(R.id.banner_merchant_detail)
    Banner mBanner;
    @BindView(R.id.web_text_image)
    WebView tv_text_image;//图文介绍

    @BindView(R.id.tv_merchant_detail_price)
    TextView mPriceTv;
    @BindView(R.id.tv_merchant_detail_name)
    TextView mNameTv;
    @BindView(R.id.tv_merchant_detail_buy)
    TextView mBuyTv;

    @BindView(R.id.tv_merchant_detail_call)
    ImageView mCallIv;

    @BindView(R.id.tv_rule_merchant_detail)
    TextView mRuleTv;
    @BindView(R.id.rl_rule_merchant_detail)
    RelativeLayout mRuleRL;
    /**
     * Rebuilt from a freshly inflated layout each time showRuleDialog runs. Old selections survive
     * only through the wxMlrg_id and wxColor_id fields.
     */
    private DialogPlus ruleChooseDialog;

    /**
     * Shares mAddressList with this activity, so changes to that list show up only after
     * notifyDataSetChanged.
     */
    private MerchantAddressActivityReycleAdapter addressActivityReycleAdapter;
    @BindView(R.id.tv_rule_merchant_address)
    TextView mAddressTv;
    @BindView(R.id.rl_rule_merchant_address)
    RelativeLayout rl_rule_merchant_address;
    /**
     * Assigned only when showAddressDialog runs. chooseAdress dismisses it, so an address can be
     * chosen only after that dialog has been shown once.
     */
    private DialogPlus addressDialog;
    @BindView(R.id.re_merchant_detail_nogoods)
    RelativeLayout nogoods;


    /**
     * Shares merchantInfoBean, which onGetMerchantInfo appends to.
     */
    private MerchantParameterActivityReycleAdapter parameterActivityReycleAdapter;

    @BindView(R.id.tv_rule_merchant_size)
    TextView mMerchantSizeTv;
    @BindView(R.id.rl_rule_merchant_size)
    RelativeLayout mMerchantSizeRl;
    private DialogPlus parameterDialog;


    /**
     * Read once in onCreate. An empty value closes the activity there and again in onResume.
     */
    private String merchantId;
    /**
     * Appended to by onGetMerchantDetail and never cleared, so the banner shows every URL
     * delivered so far.
     */
    private List<String> mBannerLists = new ArrayList<>();
    /**
     * Cleared in onResume and refilled by getShippingList. Entries carry an isSelete flag, "-1"
     * for the chosen one and "-2" for the rest.
     */
    private List<MyShippingAddressListBean.ListBean> mAddressList = new ArrayList<>();
    /**
     * Filled by onGetMerchantInfo and shown by the parameter dialog's adapter.
     */
    private List<MerchantInfoBean.InfoListBean> merchantInfoBean = new ArrayList<>();

    /**
     * Value ids of the checked items in the first and second specification groups, plus their
     * joined key. showRuleDialog resets the first two to "" before use, so the initial "1" values
     * are replaced before any lookup reads them.
     */
    private String combinationKey_wxMlrg = "1";
    private String combinationKey_wxColor = "1";
    private String combinationKey_wxSum = "1";
    /**
     * Display text of the checked values. item_wxSum becomes the "first; second" text shown in the
     * rule label and stored as the combination info.
     */
    private String item_wxMlrg = "";
    private String item_wxColor = "";
    private String item_wxSum = "";
    /**
     * Index of the checked item in each group, or -1 when none is checked. These persist across
     * dialog openings so showRuleDialog can restore earlier choices.
     */
    private int wxMlrg_id = -1;
    private int wxColor_id = -1;
    /**
     * Index in the combination list of the last combination whose key matched the current
     * selection.
     */
    private int Position = 0;
    /**
     * Upper bound for the quantity stepper. It starts as the first combination's inventory and is
     * replaced by the matched combination's inventory.
     */
    private int number;
    private int shuliang;
    /**
     * Only "1" allows buying and hides the no-goods overlay. Any other status leaves the buy
     * button doing nothing.
     */
    private String goods_statu = "";//商品状态判断

    /**
     * 777 is the normal state. onActivityResult sets 778 after the add-address screen returns, and
     * chooseAdress sets it back.
     */
    private int status = 777;

    /**
     * Shown and dialed by the call dialog. It keeps this initial literal until onGetMerchantDetail
     * replaces it with the product's phone.
     */
    private String shopphone = "100-0000-0000";

    /**
     * Collects user id, goods id, product fields, address and combination across the callbacks and
     * dialogs. The buy button hands it to the submit screen under the "data" extra.
     */
    private OrderBean orderBean;//提交订单

    @Override
    protected ShopMallPresenter createPresenter() {
        return new ShopMallPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_detail);
        // Binding has to happen before any @BindView field is touched below.
        ButterKnife.bind(this);

        // Created before the presenter requests so that every callback has a bean to write into.
        orderBean = new OrderBean();
        //设置用户id
        orderBean.setId(MySharedPreferences.getKeyId(MyApplication.getContext()));

        // 获取商品ID
        merchantId = getIntent().getStringExtra("MERCHANT_ID");
        orderBean.setGoodsId(merchantId);
        // Both adapters are created only on this branch. The else branch returns before the
        // listeners below would dereference them.
        if (StringUtil.isNotEmpty(merchantId)) {
            mPresenter.getShopMerchantDetail(merchantId);
            mPresenter.getShopMerchantRuleDetail(merchantId);
            mPresenter.getShopMerchantInfoDetail(merchantId);
            //收货地址
            addressActivityReycleAdapter = new MerchantAddressActivityReycleAdapter(R.layout.fragment_dialog_merchant_detail_address_reycle_item, mAddressList);
            parameterActivityReycleAdapter = new MerchantParameterActivityReycleAdapter(this, merchantInfoBean);
        } else {
            finish();
            return;
        }

        // Tapping an address row in the address dialog selects that address for the order.
        addressActivityReycleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                chooseAdress(position);
            }
        });

        // Builds a plain Dialog from a layout showing shopphone, with cancel and confirm buttons.
        // It is created anew on every tap of the call icon.
        mCallIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(MerchantDetailActivity.this).inflate(R.layout.dialog_call_phonel, null);
                Dialog dialog = new Dialog(MerchantDetailActivity.this);
                dialog.setContentView(view);
                TextView tv_cal = view.findViewById(R.id.tv_delete_cancel);
                TextView tv_phone = view.findViewById(R.id.tv_phone);
                TextView tv_sure = view.findViewById(R.id.tv_delete_sure);
                tv_phone.setText(shopphone);
                tv_cal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Opens the dialer on every tap. When CALL_PHONE is not yet granted it also
                // requests the permission with request code 1. The dialog closes either way.
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        int hasWriteStoragePermission = ContextCompat.checkSelfPermission(MyApplication.getContext(),
                                Manifest.permission.CALL_PHONE);
                        if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                            startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + shopphone)));

                        } else {
                            startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + shopphone)));
                            ActivityCompat.requestPermissions(MerchantDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                        }
                        dialog.dismiss();

                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Shows the address at position in the label, marks it as the only selected row, closes the
     * address dialog and copies its id, name, phone and joined address into orderBean. The address
     * text is province + city + area + address concatenated without separators, e.g. "P" "C" "A"
     * "No.1" gives "PCANo.1". The position must be inside mAddressList.
     */
    private void chooseAdress(int position) {
        mAddressTv.setText(mAddressList.get(position).getProvince() + mAddressList.get(position).getCity() + mAddressList.get(position).getArea() + mAddressList.get(position).getAddress());

        // On the first pick after returning from the add-address screen, the label shows the
        // picked entry and the flag drops back to 777, so this branch runs once per return.
        if (status == 778) {
            mAddressTv.setText(mAddressList.get(position).getProvince() + mAddressList.get(position).getCity() + mAddressList.get(position).getArea() + mAddressList.get(position).getAddress());
            status = 777;
        }
        // Clears the selection flag on every entry first, so that exactly one entry carries "-1"
        // afterwards.
        for (int i = 0; i < mAddressList.size(); i++) {
            MyShippingAddressListBean.ListBean bean = mAddressList.get(i);
            bean.setIsSelete("-2");
            mAddressList.set(i, bean);
        }
        MyShippingAddressListBean.ListBean bean = mAddressList.get(position);
        bean.setIsSelete("-1");
        mAddressList.set(position, bean);
        // The adapter reads isSelete from the shared list, so notifying it redraws the selection
        // mark.
        addressActivityReycleAdapter.notifyDataSetChanged();
        addressDialog.dismiss();

        // These fields are what the buy button's address check and the submit screen read.
        // orderBean.addressId stays null until this runs.
        orderBean.setAddressId(mAddressList.get(position).getId());
        orderBean.setUser_name(mAddressList.get(position).getName());//姓名
        orderBean.setUser_tel(mAddressList.get(position).getPhone());//电话
        orderBean.setUser_address(mAddressList.get(position).getProvince() + mAddressList.get(position).getCity() + mAddressList.get(position).getArea() + mAddressList.get(position).getAddress());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onActivityResult, so a status of 778 set there is already in
        // place when the reload below delivers its list.
        if (StringUtil.isNotEmpty(merchantId)) {
            // getShippingList only appends, so clearing first keeps a reload from duplicating the
            // addresses.
            mAddressList.clear();
            //获取收货地址
            mPresenter.getShippingList();
            addressActivityReycleAdapter.notifyDataSetChanged();//地址集合实时更新
        } else {
            finish();
        }

    }

    @OnClick({R.id.iv_merchant_detail_back, R.id.rl_rule_merchant_detail,
            R.id.rl_rule_merchant_address, R.id.tv_merchant_detail_buy, R.id.rl_rule_merchant_size})
    public void onClick(View view) {
        // ButterKnife routes clicks on the five bound ids here. Each case handles one of them.
        switch (view.getId()) {
            case R.id.iv_merchant_detail_back:
                finish();
                break;
            case R.id.rl_rule_merchant_detail://商品详细选购规则弹窗
                // Both presenter results must have arrived, because showRuleDialog reads the
                // detail's price and images and the rule's groups and combinations.
                if (mMerchantDetailBean != null && mMerchantRuleBean != null) {
                    showRuleDialog();
                }

                break;
            case R.id.rl_rule_merchant_address://地址
                if (mAddressList != null) {
                    showAddressDialog();
                }
                break;
            case R.id.rl_rule_merchant_size://规格
                showParameterDialog();
                break;
            // Checks run in order (address, then combination, then quantity) and only the first
            // failure is shown. For example, with an address chosen but the rule dialog never
            // confirmed, combinationId is still null and the combination prompt appears. The
            // quantity must parse as an int.
            case R.id.tv_merchant_detail_buy://立即购买
                // Any status other than "1" makes this case do nothing.
                if (goods_statu.equals("1")) {
                    if (orderBean.addressId == null) {
                        Toast.makeText(this, "请选择地址", Toast.LENGTH_SHORT).show();
                    } else if (orderBean.combinationId == null || orderBean.combinationId.isEmpty()) {
                        Toast.makeText(this, "请选择商品组合", Toast.LENGTH_SHORT).show();
                    } else if (orderBean.quantity == null || Integer.parseInt(orderBean.quantity)==0) {
                        Toast.makeText(this, "请选择购买数量", Toast.LENGTH_SHORT).show();
                    }else {
                        Log.i("order",orderBean.toString());
                        Intent intent = new Intent(this, MallSubmitOrderActivity.class);
                        intent.putExtra("data", orderBean);
                        startActivity(intent);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Wraps body HTML in a page whose viewport meta and img style scale images to the WebView
     * width. For example, "<p>x</p>" becomes "<html><head>…</head><body><p>x</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }


    @Override
    public void onGetMerchantDetail(MerchantDetailBean detailBean) {

        mMerchantDetailBean = detailBean;

        // Collects each carousel URL into the banner list, which is then handed to the banner with
        // a Glide-based loader.
        for (int i = 0; i < detailBean.getCarouselList().size(); i++) {
            mBannerLists.add(detailBean.getCarouselList().get(i).getUrl());
        }
        mBanner.setBannerStyle(2);
        mBanner.setImageLoader(new GlideBannerImageLoader());
        mBanner.setImages(mBannerLists);
        mBanner.start();
        mBanner.isAutoPlay(false);

        mPriceTv.setText(detailBean.getMoney());
        mNameTv.setText(detailBean.getTitle());


        // The detail HTML is wrapped by getHtmlData before loading, with no base URL, so it
        // renders as a standalone page.
        tv_text_image.loadDataWithBaseURL(null, getHtmlData(detailBean.getDetails()), "text/html", "utf-8", null);

        // The first carousel image becomes the order's goods image. With an empty carousel the
        // image field is left unset.
        if (detailBean.getCarouselList().size() > 0) {
            orderBean.setGoodsimg(detailBean.getCarouselList().get(0).getUrl());
        }
        orderBean.setGoodsname(detailBean.getTitle());
        orderBean.setFreight(detailBean.getFreight());

        // Replaces the initial literal, so the call dialog shows and dials the product's own phone
        // from here on.
        shopphone = detailBean.getPhone();
        // getStatus must not return null, because equals is called on it here and again by the buy
        // button.
        goods_statu = detailBean.getStatus();
        if (goods_statu.equals("1")) {
            nogoods.setVisibility(View.INVISIBLE);
        } else {
            nogoods.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onGetMerchantRule(MerchantRuleBean detailBean) {
        // Stored only. The rule dialog reads it when it is opened.
        mMerchantRuleBean = detailBean;
    }

    @Override
    public void onGetMerchantInfo(List<MerchantInfoBean.InfoListBean> detailBean) {
        // Clears the label and then appends each info name followed by a space, e.g. names "A" and
        // "B" give "A B ".
        mMerchantSizeTv.setText("");
        for (int i = 0; i < detailBean.size(); i++) {
            mMerchantSizeTv.append(detailBean.get(i).getName() + " ");
        }
        // The parameter dialog's adapter already holds merchantInfoBean, so appending here and
        // notifying is enough for it to show the new rows.
        merchantInfoBean.addAll(detailBean);
        parameterActivityReycleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetShopMallListData(List<MerchantData.MerchantDataBean> data) {

    }

    @Override
    public void getShippingList(MyShippingAddressListBean data) {
        // Appends each address and moves any entry whose type parses to 0 to the front by
        // swapping. For example, [A(1), B(0), C(1)] becomes [B, A] after B and then [B, A, C]. If
        // several entries have type 0, the last one ends up at the front. This relies on onResume
        // having cleared the list, so index i is the entry just appended.
        for (int i = 0; i < data.getList().size(); i++) {
            mAddressList.add(data.getList().get(i));
            if (Integer.parseInt(data.getList().get(i).getType()) == 0) {
                MyShippingAddressListBean.ListBean bean = mAddressList.get(i);
                mAddressList.set(i, mAddressList.get(0));
                mAddressList.set(0, bean);
                // After returning from the add-address screen, the type-0 entry now at index 0 is
                // selected automatically. chooseAdress resets status, so only the first such entry
                // is picked.
                if (status == 778) {
                    chooseAdress(0);
                }
            }

        }

        // A guard against the adapter not existing yet, since this callback writes to the list
        // regardless.
        if (addressActivityReycleAdapter != null) {
            addressActivityReycleAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 显示规则弹窗
     */
    private void showRuleDialog() {
        // Builds the specification dialog from the rule data: it shows the price and image, lists
        // the values of up to two groups, enables only values found in a combination with stock,
        // restores earlier choices and matches the selection to a combination. Matching sets the
        // shown price, the stock, the stepper limit and the orderBean combination fields.
        // Confirming copies the chosen text and quantity into orderBean. The combination list must
        // not be empty and its inventory and money fields must parse as numbers.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_merchant_detail_rule, null);
        LinearLayout layout = contentView.findViewById(R.id.dialog_merchant_detail_parameter_img_back);
        ImageView headIv = contentView.findViewById(R.id.iv_rule_dialog_detail);
        TextView nameTv = contentView.findViewById(R.id.iv_rule_dialog_detail_name);
        TextView repertoryTv = contentView.findViewById(R.id.iv_rule_dialog_detail_repertory);

        // Without both lists nothing is built and only a message appears.
        if (mMerchantRuleBean.specificationName != null && mMerchantRuleBean.combinationList != null) {
            // Only a warning: the dialog still opens, but only the first two groups get radio
            // groups below.
            if (mMerchantRuleBean.specificationName.size() > 2) {
                Toast.makeText(this, "暂不支持两种以上规格选择", Toast.LENGTH_SHORT).show();
            }
            //显示商品金额


            nameTv.setText(mMerchantDetailBean.getMoney());
            //显示商品图片
            for (int i = 0; i < mMerchantDetailBean.getCarouselList().size(); i++) {
                // Each Glide load into the same ImageView replaces the previous request, so the
                // last carousel image is the one that remains.
                Glide.with(this).load(mMerchantDetailBean.getCarouselList().get(i).getUrl()).apply(new RequestOptions().centerCrop()).into(headIv);
            }


            // The keys are rebuilt from wxMlrg_id and wxColor_id below, and clearing combinationId
            // makes confirm fail until a selection matches again.
            combinationKey_wxMlrg = "";//重置商品组合规格1
            combinationKey_wxColor = "";//重置商品组合规格2
            orderBean.setCombinationId("");//重置商品组合

            AmountView mAmountView = (AmountView) contentView.findViewById(R.id.amount_view);
            TextView mlrgTv = contentView.findViewById(R.id.tv_rule_dialog_wx);
            TextView colorTv = contentView.findViewById(R.id.tv_color);
            EditText countEd = mAmountView.findViewById(R.id.etAmount);
            // The count field cannot be typed into, so the quantity changes only through the
            // stepper buttons handled in the dialog click listener.
            countEd.setFocusable(false);//表示不获取焦点
            countEd.setFocusableInTouchMode(false);//表示点击不响应
            if (mMerchantRuleBean.getSpecificationName().size() > 0) {
                mlrgTv.setText(mMerchantRuleBean.getSpecificationName().get(0).getName());
            }
            if (mMerchantRuleBean.getSpecificationName().size() > 1) {
                colorTv.setText(mMerchantRuleBean.getSpecificationName().get(1).getName());
            }

            MultiLineRadioGroup wxMlrg = contentView.findViewById(R.id.mlrg_wx);
            MultiLineRadioGroup wxColor = contentView.findViewById(R.id.mlrg_color);
            List<String> wxList = new ArrayList<>();
            List<String> colorStrList = new ArrayList<>();

            // Fills the first radio group with the first specification group's values in list
            // order, so radio index j maps to value list index j.
            if (mMerchantRuleBean.getSpecificationName().size() > 0) {
                for (int i = 0; i < mMerchantRuleBean.getSpecificationName().get(0).getSpecificationValueList().size(); i++) {
                    wxList.add(mMerchantRuleBean.getSpecificationName().get(0).getSpecificationValueList().get(i).getValue());
                }

                wxMlrg.addAll(wxList);

                //设置失效条目
                for (int i = 0; i < wxList.size(); i++) {
                    // Every item starts disabled in the disabled color. The stock scan below
                    // re-enables only the values that can be bought.
                    wxMlrg.setItemEnable(i, false);
                    wxMlrg.viewList.get(i).setTextColor(Color.parseColor("#FFCCCCCC"));
                }
                mlrgTv.setVisibility(View.VISIBLE);
                wxMlrg.setVisibility(View.VISIBLE);
            }

            if (mMerchantRuleBean.getSpecificationName().size() > 1) {
                for (int i = 0; i < mMerchantRuleBean.getSpecificationName().get(1).getSpecificationValueList().size(); i++) {
                    colorStrList.add(mMerchantRuleBean.getSpecificationName().get(1).getSpecificationValueList().get(i).getValue());
                }
                wxColor.addAll(colorStrList);

                //设置失效条目
                for (int i = 0; i < colorStrList.size(); i++) {
                    wxColor.setItemEnable(i, false);
                    wxColor.viewList.get(i).setTextColor(Color.parseColor("#FFCCCCCC"));
                }
                colorTv.setVisibility(View.VISIBLE);
                wxColor.setVisibility(View.VISIBLE);
            }

            //有库存的组合中出现的规格值才可选
            for (int i = 0; i < mMerchantRuleBean.getSpecificationName().size(); i++) {
                // A value is enabled when some combination with inventory other than 0 has its id
                // as one of the comma-separated ids in its key. For example, value id "12" with combinations "12,34"
                // (stock 0) and "12,35" (stock 4) stays enabled because of the second one.
                // Inventory must parse as an int.
                for (int j = 0; j < mMerchantRuleBean.getSpecificationName().get(i).getSpecificationValueList().size(); j++) {
                    Boolean canSelect = false;
                    String whiteId = mMerchantRuleBean.getSpecificationName().get(i).getSpecificationValueList().get(j).getId();
                    for (int k = 0; k < mMerchantRuleBean.getCombinationList().size(); k++) {
                        Boolean isNotZero = false;
                        String combinationKey = "";
                        isNotZero = Integer.parseInt(mMerchantRuleBean.getCombinationList().get(k).getInventory()) != 0;
                        combinationKey = mMerchantRuleBean.getCombinationList().get(k).getCombinationKey();
                        int isContains = Arrays.asList(combinationKey.split(",")).indexOf(whiteId);
                        if (isContains != -1 && isNotZero) {
                            canSelect = true;
                            break;
                        }
                    }

                    // The scan covers every group, but only groups 0 and 1 have radio groups to
                    // enable.
                    if (canSelect) {
                        if (i == 0) {
                            wxMlrg.setItemEnable(j, true);
                            wxMlrg.viewList.get(j).setTextColor(Color.parseColor("#FF333333"));
                        } else if (i == 1) {
                            wxColor.setItemEnable(j, true);
                            wxColor.viewList.get(j).setTextColor(Color.parseColor("#FF333333"));
                        }
                    }
                }
            }

            // Until a selection matches, the stock label and the stepper limit come from the first
            // combination in the list.
            number = Integer.parseInt(mMerchantRuleBean.getCombinationList().get(0).getInventory());
            mAmountView.setGoods_storage(number);
            repertoryTv.setText("库存" + number + "件");

            mAmountView.setOnAmountChangeListener((view, amount) -> {
                String sdadsa = mMerchantRuleBean.getCombinationList().get(Position).getMoney();
                Double dde = Double.valueOf(Double.parseDouble(sdadsa));

                int number = Integer.parseInt(mAmountView.getTextNumber());

            });

            //两个规格组
            if (mMerchantRuleBean.getSpecificationName().size() > 0) {
                // Restores the first group's earlier choice. combinationKey_wxColor is still "" at
                // this point, so with two groups the key is "12," for value id 12. The second
                // group's restore below rebuilds it as "12,35" and finds the match. With a single
                // group the key is just the id.
                if (wxMlrg_id != -1) {
                    wxMlrg.setItemChecked(wxMlrg_id);
                    combinationKey_wxMlrg = mMerchantRuleBean.getSpecificationName().get(0).getSpecificationValueList().get(wxMlrg_id).getId();
                    Log.i("StatuchegetId_1", "" + combinationKey_wxMlrg);
                    // Keys are "first id,second id" in that order, and lookups use exact string
                    // equality, so "12,35" never matches a key stored as "35,12".
                    combinationKey_wxSum = combinationKey_wxMlrg + "," + combinationKey_wxColor;
                    item_wxMlrg = mMerchantRuleBean.getSpecificationName().get(0).getSpecificationValueList().get(wxMlrg_id).getValue();
                    wxMlrg_id = wxMlrg_id;
                    if (!item_wxColor.equals("")) {
                        item_wxSum = item_wxMlrg + "; " + item_wxColor;
                    }
                    // With one group there is no second id, so the key and the display text use
                    // the first group's value alone.
                    if (mMerchantRuleBean.getSpecificationName().size() < 2) {
                        combinationKey_wxSum = combinationKey_wxMlrg;
                        item_wxSum = item_wxMlrg;
                    }
                    //判断Key值和combinationKey_wxSum的数值是否有一致的
                    //获取id获取价格和库存
                    for (int j = 0; j < mMerchantRuleBean.getCombinationList().size(); j++) {
                        Log.i("mMercha_ionId_1", mMerchantRuleBean.getCombinationList().get(j).getCombinationKey());
                        // When a key matches, this records its index, shows its money and
                        // inventory, lowers the current quantity if it exceeds the new stock (e.g.
                        // 5 with stock 3 becomes 3), and stores the combination's money, id and
                        // inventory in orderBean. When nothing matches, the previous values stay.
                        if (combinationKey_wxSum.equals(mMerchantRuleBean.getCombinationList().get(j).getCombinationKey())) {
                            Log.i("combinationKey_wxSum_1", mMerchantRuleBean.getCombinationList().get(j).getCombinationKey());
                            Position = j;
                            Double jine = Double.parseDouble(mMerchantRuleBean.getCombinationList().get(j).getMoney());
                            int kucun = Integer.parseInt(mMerchantRuleBean.getCombinationList().get(j).getInventory());
                            shuliang = Integer.parseInt(mAmountView.getTextNumber());

                            nameTv.setText(jine + "");
                            repertoryTv.setText("库存" + kucun + "件");
                            mAmountView.setGoods_storage(kucun);
                            number = kucun;
                            if (shuliang > number) {
                                mAmountView.setTextNumber(number);
                            }
                            //存数据给下单
                            orderBean.setCombinationId_money(jine + "");//商品详情价钱
                            orderBean.setCombinationId(mMerchantRuleBean.getCombinationList().get(j).getId());//商品详情ID
                            orderBean.setCombinationId_quantity(mMerchantRuleBean.getCombinationList().get(j).getInventory());//商品详情库存

                        }
                    }
                }//规格1
                // Runs on each check change in the first group. It updates that group's id, index
                // and text, rebuilds the key, and repeats the same combination lookup as the
                // restore block.
                wxMlrg.setOnCheckChangedListener(new MultiLineRadioGroup.OnCheckedChangedListener() {
                    @Override
                    public void onItemChecked(MultiLineRadioGroup group, int position, boolean checked) {

                        Log.i("Statuchecked", checked + "");
                        // Checking combines the new id with the current second-group id, e.g.
                        // first id 12 and second id 35 give "12,35".
                        if (checked) {

                            combinationKey_wxMlrg = mMerchantRuleBean.getSpecificationName().get(0).getSpecificationValueList().get(position).getId();

                            Log.i("StatuchegetId_1", "" + combinationKey_wxMlrg);
                            combinationKey_wxSum = combinationKey_wxMlrg + "," + combinationKey_wxColor;
                            item_wxMlrg = mMerchantRuleBean.getSpecificationName().get(0).getSpecificationValueList().get(position).getValue();
                            wxMlrg_id = position;
                            if (!item_wxColor.equals("")) {
                                item_wxSum = item_wxMlrg + "; " + item_wxColor;
                            }
                            Log.i("mMerchantRuleBeansize", mMerchantRuleBean.getSpecificationName().size() + "");
                            if (mMerchantRuleBean.getSpecificationName().size() < 2) {
                                combinationKey_wxSum = combinationKey_wxMlrg;
                                item_wxSum = item_wxMlrg;
                            }

                        } else {
                            // Unchecking clears the first group's choice and the order's
                            // combination, then looks for a combination keyed by the second
                            // group's id alone.
                            combinationKey_wxSum = combinationKey_wxColor;
                            combinationKey_wxMlrg = "";
                            wxMlrg_id = -1;
                            item_wxMlrg = "";
                            orderBean.setCombinationId("");//重置商品组合
                            Log.i("setCombinationId", orderBean.combinationId);
                        }
                        Log.i("combinationKey_wxSum_1s", combinationKey_wxSum);
                        //判断Key值和combinationKey_wxSum的数值是否有一致的
                        //获取id获取价格和库存
                        for (int j = 0; j < mMerchantRuleBean.getCombinationList().size(); j++) {
                            Log.i("mMercha_ionId_1", mMerchantRuleBean.getCombinationList().get(j).getCombinationKey());
                            // The same lookup as in the restore block. A match also makes
                            // combinationId non-empty again, which is what the confirm button
                            // checks.
                            if (combinationKey_wxSum.equals(mMerchantRuleBean.getCombinationList().get(j).getCombinationKey())) {
                                Log.i("combinationKey_wxSum_1", mMerchantRuleBean.getCombinationList().get(j).getCombinationKey());
                                Position = j;
                                Double jine = Double.parseDouble(mMerchantRuleBean.getCombinationList().get(j).getMoney());
                                int kucun = Integer.parseInt(mMerchantRuleBean.getCombinationList().get(j).getInventory());
                                shuliang = Integer.parseInt(mAmountView.getTextNumber());

                                nameTv.setText(jine + "");
                                repertoryTv.setText("库存" + kucun + "件");
                                mAmountView.setGoods_storage(kucun);
                                number = kucun;
                                if (shuliang > number) {
                                    mAmountView.setTextNumber(number);
                                }
                                orderBean.setCombinationId_money(jine + "");//商品详情价钱
                                orderBean.setCombinationId(mMerchantRuleBean.getCombinationList().get(j).getId());//商品详情ID
                                orderBean.setCombinationId_quantity(mMerchantRuleBean.getCombinationList().get(j).getInventory());//商品详情库存
                            }
                        }

                    }
                });
            }//规格2
            // The second group's restore and listener mirror the first group's, with the second id
            // after the comma.
            if (mMerchantRuleBean.getSpecificationName().size() > 1) {
                if (wxColor_id != -1) {
                    wxColor.setItemChecked(wxColor_id);
                    combinationKey_wxColor = mMerchantRuleBean.getSpecificationName().get(1).getSpecificationValueList().get(wxColor_id).getId();
                    // Runs after the first group's restore, so both ids are in place and a
                    // two-value key such as "12,35" can match here.
                    combinationKey_wxSum = combinationKey_wxMlrg + "," + combinationKey_wxColor;
                    wxColor_id = wxColor_id;
                    Log.i("StatuchegetId_2", "" + combinationKey_wxColor);
                    item_wxColor = mMerchantRuleBean.getSpecificationName().get(1).getSpecificationValueList().get(wxColor_id).getValue();
                    if (!item_wxMlrg.equals("")) {
                        item_wxSum = item_wxMlrg + "; " + item_wxColor;
                    }
                    //判断Key值和combinationKey_wxSum的数值是否有一致的
                    //获取id获取价格和库存
                    for (int j = 0; j < mMerchantRuleBean.getCombinationList().size(); j++) {
                        Log.i("mMercha_ionId_2", mMerchantRuleBean.getCombinationList().get(j).getCombinationKey());
                        if (combinationKey_wxSum.equals(mMerchantRuleBean.getCombinationList().get(j).getCombinationKey())) {
                            Log.i("combinationKey_wxSum_2", mMerchantRuleBean.getCombinationList().get(j).getCombinationKey());
                            Position = j;
                            Double jine = Double.parseDouble(mMerchantRuleBean.getCombinationList().get(j).getMoney());
                            int kucun = Integer.parseInt(mMerchantRuleBean.getCombinationList().get(j).getInventory());
                            shuliang = Integer.parseInt(mAmountView.getTextNumber());

                            nameTv.setText(jine + "");
                            repertoryTv.setText("库存" + kucun + "件");
                            mAmountView.setGoods_storage(kucun);
                            number = kucun;
                            if (shuliang > number) {
                                mAmountView.setTextNumber(number);
                            }
                            //存数据给下单
                            orderBean.setCombinationId_money(jine + "");//商品详情价钱
                            orderBean.setCombinationId(mMerchantRuleBean.getCombinationList().get(j).getId());//商品详情ID
                            orderBean.setCombinationId_quantity(mMerchantRuleBean.getCombinationList().get(j).getInventory());//商品详情库存

                        }
                    }
                }
                // Runs on each check change in the second group and then repeats the same key
                // lookup. Checking joins the ids as first,second.
                wxColor.setOnCheckChangedListener(new MultiLineRadioGroup.OnCheckedChangedListener() {
                    @Override
                    public void onItemChecked(MultiLineRadioGroup group, int position, boolean checked) {
                        Log.i("Statuchecked", checked + "");
                        if (checked) {
                            combinationKey_wxColor = mMerchantRuleBean.getSpecificationName().get(1).getSpecificationValueList().get(position).getId();
                            combinationKey_wxSum = combinationKey_wxMlrg + "," + combinationKey_wxColor;

                            wxColor_id = position;
                            Log.i("StatuchegetId_2", "" + combinationKey_wxColor);
                            item_wxColor = mMerchantRuleBean.getSpecificationName().get(1).getSpecificationValueList().get(position).getValue();
                            if (!item_wxMlrg.equals("")) {
                                item_wxSum = item_wxMlrg + "; " + item_wxColor;
                            }
                        } else {
                            combinationKey_wxSum = combinationKey_wxColor;
                            combinationKey_wxColor = "";
                            wxColor_id = -1;
                            item_wxColor = "";
                            orderBean.setCombinationId("");//重置商品组合
                        }
                        Log.i("combinationKey_wxSum_2s", combinationKey_wxSum);
                        Log.i("combinationId_wxSum_2s", orderBean.combinationId);
                        //判断Key值和combinationKey_wxSum的数值是否有一致的
                        //获取id获取价格和库存
                        for (int j = 0; j < mMerchantRuleBean.getCombinationList().size(); j++) {
                            Log.i("mMercha_ionId_2", mMerchantRuleBean.getCombinationList().get(j).getCombinationKey());
                            if (combinationKey_wxSum.equals(mMerchantRuleBean.getCombinationList().get(j).getCombinationKey())) {
                                Log.i("combinationKey_wxSum_2", mMerchantRuleBean.getCombinationList().get(j).getCombinationKey());
                                Position = j;
                                Double jine = Double.parseDouble(mMerchantRuleBean.getCombinationList().get(j).getMoney());
                                int kucun = Integer.parseInt(mMerchantRuleBean.getCombinationList().get(j).getInventory());
                                shuliang = Integer.parseInt(mAmountView.getTextNumber());

                                nameTv.setText(jine + "");
                                repertoryTv.setText("库存" + kucun + "件");
                                mAmountView.setGoods_storage(kucun);
                                number = kucun;
                                if (shuliang > number) {
                                    mAmountView.setTextNumber(number);
                                }

                                orderBean.setCombinationId_money(jine + "");//商品详情价钱
                                orderBean.setCombinationId(mMerchantRuleBean.getCombinationList().get(j).getId());//商品详情ID
                                orderBean.setCombinationId_quantity(mMerchantRuleBean.getCombinationList().get(j).getInventory());//商品详情库存

                            }
                        }
                    }
                });
            }

            // The DialogPlus click listener receives clicks on the back area, the confirm button
            // and the stepper buttons of the amount view.
            ruleChooseDialog = DialogPlus.newDialog(this)//dia弹出位置
                    .setGravity(Gravity.BOTTOM)//dia内部边缘设置
                    .setPadding(32, 32, 32, 32)//dia背景色
                    .setContentBackgroundResource(R.drawable.shape_merchan_detail_dialog)
                    .setContentHolder(new ViewHolder(contentView))//dia点击事件监听
                    .setOnClickListener((dialog, view) -> {

                        switch (view.getId()) {
                            case R.id.dialog_merchant_detail_parameter_img_back:
                                ruleChooseDialog.dismiss();
                                break;
                            case R.id.tv_sure://确定
                                Log.i("combinationId___", orderBean.combinationId);
                                // An empty combinationId means no selection has matched a
                                // combination since the dialog opened, so the label asks for a
                                // specification and the dialog stays open.
                                if (orderBean.combinationId.equals("")) {
                                    mRuleTv.setText("请选择规格");
                                    Toast.makeText(this, "请选择商品组合", Toast.LENGTH_SHORT).show();
                                } else {


                                    ruleChooseDialog.dismiss();
                                    // The label reads "已选 " + the chosen text + "; " + the
                                    // quantity, e.g. "已选 Red; L; 2". The quantity stored here is
                                    // what the buy button checks.
                                    mRuleTv.setText("已选 " + item_wxSum + "; " + mAmountView.getTextNumber());
                                    orderBean.setCombinationId_info(item_wxSum);//显示规格详情
                                    orderBean.setQuantity(mAmountView.getTextNumber());//数量
                                }
                                break;
                            case R.id.btnDecrease:
                                // Decrease stops at 1, so the stepper never goes below one item.
                                int amount = Integer.parseInt(mAmountView.getTextNumber());
                                if (amount > 1) {
                                    amount--;
                                    mAmountView.setTextNumber(amount);
                                }
                                break;
                            case R.id.btnIncrease:
                                int amount2 = Integer.parseInt(mAmountView.getTextNumber());
                                // Increase stops at number, the stock of the last matched
                                // combination or of the first combination, e.g. with stock 3 and
                                // amount 3 nothing changes.
                                if (amount2 < number) {
                                    amount2++;
                                    mAmountView.setTextNumber(amount2);
                                }
                                break;
                        }
                    })
                    .create();
            ruleChooseDialog.show();
        } else {

            Toast.makeText(this, "暂无商品信息", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * 显示地址弹窗
     */
    private void showAddressDialog() {
        // Shows the shared address adapter in a bottom dialog with a back area and an add-address
        // button. Row taps go to chooseAdress through the item listener set in onCreate.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_merchant_detail_address, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.dialog_merchant_detail_address_reycl);
        LinearLayout imageView_back = contentView.findViewById(R.id.dialog_merchant_detail_address_img_back);//返回
        TextView tv_sure = contentView.findViewById(R.id.dialog_merchant_detail_address_tv_sure);//确定


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter is reused across dialog openings, so its rows always reflect the current
        // mAddressList.
        recyclerView.setAdapter(addressActivityReycleAdapter);

        tv_sure.setText("添加收货地址");

        // Both cases in this listener do nothing. The back and add actions are handled by the view
        // listeners set after create.
        addressDialog = DialogPlus.newDialog(this)//dia弹出位置
                .setGravity(Gravity.BOTTOM)//dia内部边缘设置
                .setPadding(32, 32, 32, 32)//dia背景色
                .setContentBackgroundResource(R.drawable.shape_merchan_detail_dialog)
                .setContentHolder(new ViewHolder(contentView))//dia点击事件监听
                .setOnClickListener((dialog, view) -> {

                    switch (view.getId()) {
                        case R.id.dialog_merchant_detail_address_img_back:
                            break;
                        case R.id.dialog_merchant_detail_address_tv_sure://添加收货地址

                            break;
                    }
                })
                .create();
        addressDialog.show();

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 777 is the one onActivityResult checks to set status for the
                // automatic default-address pick.
                startActivityForResult(new Intent(MerchantDetailActivity.this, AddShippingAddressActivity.class), 777);
                addressDialog.dismiss();
            }
        });
    }


    /**
     * 规格弹窗
     */
    private void showParameterDialog() {
        // Shows the product info list from the shared parameter adapter in a bottom dialog. The
        // confirm text only closes it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_merchant_detail_parameter, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.dialog_merchant_detail_parameter_reycle);
        TextView tv_sure = contentView.findViewById(R.id.dialog_merchant_detail_parameter_tv);//确定


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(parameterActivityReycleAdapter);


        // The DialogPlus click listener has no effect here. Closing is done by the confirm view's
        // own listener.
        parameterDialog = DialogPlus.newDialog(this)//dia弹出位置
                .setGravity(Gravity.BOTTOM)//dia内部边缘设置
                .setPadding(32, 32, 32, 32)//dia背景色
                .setContentBackgroundResource(R.drawable.shape_merchan_detail_dialog)
                .setContentHolder(new ViewHolder(contentView))//dia点击事件监听
                .setOnClickListener((dialog, view) -> {

                    switch (view.getId()) {
                        case R.id.dialog_merchant_detail_parameter_img_back:
                            break;
                    }
                })
                .create();
        parameterDialog.show();

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parameterDialog.dismiss();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request 777 with result code 0 sets the flag. 0 is Activity.RESULT_CANCELED, which
        // an activity also returns when it finishes without calling setResult. onResume runs next
        // and its reload then picks the default address.
        if (requestCode == 777 && resultCode == 0) {
            status = 778;
        }
    }
}
