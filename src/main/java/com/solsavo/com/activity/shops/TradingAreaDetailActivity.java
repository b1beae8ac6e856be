/*
 * Shows one shop's detail page. onCreate reads the shop id from the launching intent and asks the
 * presenter for details, and onGetRequestResult fills the header, info rows, image gallery and
 * product list from the returned TradingAreaDetailResult, which it keeps in mShopsDetailResult.
 * The license, navigation and call click handlers read that stored result, so they depend on a
 * result having arrived first. Navigation works in two steps: onCreate records which of two map
 * apps is installed, the address click opens a chooser listing only those, and the chosen entry
 * builds a route URI from the shop's coordinates. Two inner adapters render the gallery images and
 * a product list that mixes goods and coupons.
 */
package com.solsavo.com.activity.shops;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.PhotoShowDialog;
import com.solsavo.com.fragment.TradingAreaPresenter;
import com.solsavo.com.fragment.TradingAreaView;
import com.solsavo.com.model.TradingAreaDetailResult;
import com.solsavo.com.model.TradingAreaHomeData;
import com.solsavo.com.utils.DensityUtils;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.view.HorizontalMessageWidget;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * des:商圈详情
 */

public class TradingAreaDetailActivity extends BaseActivity<TradingAreaPresenter> implements TradingAreaView {
    @BindView(R.id.iv_user_list__back)
    ImageView mBackIv;
    @BindView(R.id.tv_area_detail_name)
    TextView mTopShopsName;
    @BindView(R.id.tv_area_detail_time)
    TextView mTopShopsTime;
    @BindView(R.id.tv_area_detail_average)
    TextView mAverageName;
    @BindView(R.id.rv_trading_area_detail_imgs)
    RecyclerView mTradingAreaRv;
    @BindView(R.id.tv_trading_area_location)
    TextView mShopLocationTv;
    @BindView(R.id.tv_shop_trac)
    TextView tv_shop_trac;
    @BindView(R.id.ll_trade_detail_goods)
    LinearLayout mGoodContainerLL;
    @BindView(R.id.rv_trading_area_detail_goods)
    RecyclerView mGoodContainerRv;

    /**
     * These rows are HorizontalMessageWidget views, filled through setRightStr rather than
     * setText.
     */
    @BindView(R.id.tv_area_detail_name2)
    HorizontalMessageWidget mShopNamesTv;
    @BindView(R.id.tv_area_detail_address)
    HorizontalMessageWidget mShopAddressTv;
    @BindView(R.id.tv_area_detail_type)
    HorizontalMessageWidget mShopGoodsTypeTv;
    @BindView(R.id.tv_area_detail_time_open)
    HorizontalMessageWidget mShopTimeTv;
    @BindView(R.id.tv_shops_phones)
    TextView mShopPhoneTv;
    @BindView(R.id.rl_shops_detail_rule)
    RelativeLayout rl_shops_detail_rule;
    @BindView(R.id.rl_call_shops_phone)
    RelativeLayout rl_call_shops_phone;



    /**
     * Intent extra key under which callers pass the shop id as a String; onCreate reads it with
     * getStringExtra.
     */
    public static final String EXTRA_KEY_SHOP_DETAIL = "EXTRA_KEY_SHOP_DETAIL";
    /**
     * Last detail result from the presenter; it is null until onGetRequestResult runs, and the
     * license, map and call handlers all read it.
     */
    private TradingAreaDetailResult mShopsDetailResult;

    public String mShopId;

    @Override
    protected TradingAreaPresenter createPresenter() {
        // Passes this activity as the view the presenter reports to, so results come back through
        // the callbacks below.
        return new TradingAreaPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_area_detail);
        ButterKnife.bind(this);
        // Without the extra, no request is made and the page keeps its layout defaults.
        mShopId = getIntent().getStringExtra(EXTRA_KEY_SHOP_DETAIL);
        if (mShopId != null) {
            mPresenter.requestTradingAreaDetail(mShopId);
        }
        // Font for coupon hint text, loaded from the app's assets; coupon rows apply it only when
        // it is non-null.
        typeface = Typeface.createFromAsset(getAssets(), "coupons.TTF");
        mBackIv.setOnClickListener(v -> finish());
        // Both flags are computed once, when the page is created; the location click and the
        // chooser dialog read them.
        installAMap = isAvilible(TradingAreaDetailActivity.this, "com.autonavi.minimap");
        installBaidu  = isAvilible(TradingAreaDetailActivity.this,"com.baidu.BaiduMap");
        rl_shops_detail_rule.setOnClickListener(v -> {
            // Opens only the first license image, and only once a result with a non-empty license
            // list has arrived; before that the click does nothing.
            if(mShopsDetailResult != null && mShopsDetailResult.getDetail()!= null && mShopsDetailResult.getDetail().getLisence().size()>0){
                Intent intent = new Intent(TradingAreaDetailActivity.this,BusinessImageActivity.class);
                intent.putExtra("EXTRA_KEY_LICENSE",mShopsDetailResult.getDetail().getLisence().get(0));
                startActivity(intent);
            }
        });

        mShopLocationTv.setOnClickListener(v -> {
            // When neither map app is present, a toast is shown instead of the chooser.
            if ((installAMap) || installBaidu){
                showBottomDialog();
            }else {
                Toast.makeText(this, "未安装地图", Toast.LENGTH_LONG).show();
            }

        });
    }



    /**
     * Inflates the chooser and makes visible only the entries whose app flag is set; the layout's
     * default visibility decides the rest.
     */
    private void showBottomDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_choice_map,null);
        TextView tv_gaode = contentView.findViewById(R.id.tv_gaode);
        TextView tv_baidu = contentView.findViewById(R.id.tv_baidu);
        if (installAMap){
            tv_gaode.setVisibility(View.VISIBLE);
        }

        if (installBaidu){
            tv_baidu.setVisibility(View.VISIBLE);
        }
        // Any click in the content is handled and then dismisses the dialog; the cancel entry has
        // no action of its own, so it only dismisses.
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(Color.parseColor("#00000000"))
                .setContentHolder(new ViewHolder(contentView))
                .setOnClickListener((dialog1, view) -> {
                    if (view.getId() == R.id.tv_gaode){
                       setUpGaodeAppByMine();
                    }
                    if (view.getId() == R.id.tv_baidu){
                       setUpBaiduAPPByMine();
                    }
                    if (view.getId() == R.id.tv_map_cancel){

                    }
                    dialog1.dismiss();
                })
                .create();
        dialog.show();
    }

    /**
     * Shows the number in a centred confirm dialog; the confirm button starts a call or the dialer
     * with a tel: URI, and each handled click then dismisses the dialog.
     */
    private void showCallDialog(String phone){
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_call_phonel,null);
        TextView tv_phone = contentView.findViewById(R.id.tv_phone);
        tv_phone.setText(phone);
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHeight(DensityUtils.dip2px(this,130))
                .setMargin(140,0,140,0)
                .setContentBackgroundResource(R.drawable.shape_delete_social)
                .setContentHolder(new ViewHolder(contentView))
                .setOnClickListener((dialog1, view) -> {
                    if (view.getId() == R.id.tv_delete_sure){
                        // ACTION_CALL dials at once and needs the CALL_PHONE permission; without it
                        // ACTION_DIAL opens the dialer instead, as ACTION_CALL would throw.
                        Intent intent = new Intent(ContextCompat.checkSelfPermission(TradingAreaDetailActivity.this,
                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                                ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }
                    if (view.getId() == R.id.tv_delete_cancel){

                    }
                    dialog1.dismiss();
                })
                .create();
        dialog.show();
    }
    /**
     * Gallery URLs handed to PhotoShowDialog; the gallery adapter passes its item position as the
     * start index into this list.
     */
    List<String> imageDatas = new ArrayList<>();

    /**
     * Left empty, as this page only reacts to onGetRequestResult.
     */
    @Override
    public void onGetTradingData(TradingAreaHomeData data) {

    }

    @Override
    public void onGetTradingHistoryData(TradingAreaHomeData data) {

    }

    Typeface typeface;
    /**
     * Set in onCreate from the installed-package scan.
     */
    private boolean installAMap;
    private boolean installBaidu;
    private boolean installTencent;
    /**
     * Handles the detail response: it casts data to TradingAreaDetailResult, stores it, and writes
     * the detail fields into both the header and the info rows. It then builds the gallery and,
     * when products exist, the product list.
     */
    @Override
    public void onGetRequestResult(BaseModel data) {
        List<TradingAreaDetailResult.ProductListBean> goodsShopList = new ArrayList<>();
        List<TradingAreaDetailResult.ProductListBean> couponsShopList = new ArrayList<>();
        List<TradingAreaDetailResult.ProductListBean> productListBeans = new ArrayList<>();

        mShopsDetailResult = (TradingAreaDetailResult) data.getData();

        mTopShopsName.setText(mShopsDetailResult.getDetail().getName());
        mTopShopsTime.setText(mShopsDetailResult.getDetail().getBusinessHours());
        mShopLocationTv.setText(mShopsDetailResult.getDetail().getAddress());
        mShopPhoneTv.setText(mShopsDetailResult.getDetail().getPhone());
        // Average spend per person, e.g. consume 35 gives "￥35/人".
        mAverageName.setText("￥" + mShopsDetailResult.getDetail().getConsume() + "/人");
        // The product section is shown only when the list is non-empty and is hidden otherwise.
        if (mShopsDetailResult.getProductList().size() > 0) {
            mGoodContainerLL.setVisibility(View.VISIBLE);
        } else {
            mGoodContainerLL.setVisibility(View.GONE);
        }
        mShopAddressTv.setRightStr(mShopsDetailResult.getDetail().getAddress());
        mShopNamesTv.setRightStr(mShopsDetailResult.getDetail().getName());
        mShopGoodsTypeTv.setRightStr(mShopsDetailResult.getDetail().getCategory());
        mShopTimeTv.setRightStr(mShopsDetailResult.getDetail().getBusinessHours());
        tv_shop_trac.setText(mShopsDetailResult.getDetail().getIntro());

        // The gallery scrolls horizontally; bindToRecyclerView attaches the adapter to the
        // RecyclerView.
        ShopsGalleyAdapter galleyAdapter = new ShopsGalleyAdapter(R.layout.recycle_item_area_detail_galley, mShopsDetailResult.getDetail().getGallery());
        imageDatas.addAll(mShopsDetailResult.getDetail().getGallery());
        mTradingAreaRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        galleyAdapter.bindToRecyclerView(mTradingAreaRv);

        // Splits products by type: type "0" goes to goods and any other type goes to coupons, and
        // goods are then placed first. For types [1, 0, 2, 0], the order becomes the two type-0
        // items, then the type-1 and type-2 items, with each group keeping its original order.
        if (mShopsDetailResult.getProductList().size() > 0) {
            for (int i = 0; i < mShopsDetailResult.getProductList().size(); i++) {
                if (mShopsDetailResult.getProductList().get(i).getType().equals("0")) {
                    goodsShopList.add(mShopsDetailResult.getProductList().get(i));
                } else {
                    couponsShopList.add(mShopsDetailResult.getProductList().get(i));
                }
            }

            productListBeans.addAll(goodsShopList);
            productListBeans.addAll(couponsShopList);
            //商品队列
            GoodsCouponsAdapter goodsCopounsAdapter = new GoodsCouponsAdapter(R.layout.recycle_item_area_detail_goods, productListBeans);
            mGoodContainerRv.setLayoutManager(new LinearLayoutManager(mContext));
            goodsCopounsAdapter.bindToRecyclerView(mGoodContainerRv);
        }

        // The call row gets a listener only when a phone number is present, so an empty number
        // leaves the row without a click action.
        if (!StringUtil.isEmpty(mShopsDetailResult.getDetail().getPhone())){
            rl_call_shops_phone.setOnClickListener(v -> {
                showCallDialog(mShopsDetailResult.getDetail().getPhone());
            });
        }
    }
    /**
     * Reports a package as installed when the package manager knows it.
     */
    private boolean isInstallByread(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which is turned
            // into false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Checks installation by collecting every installed package name into a list and testing
     * whether it contains the target; a null package list yields false.
     */
    private boolean isAvilible(Context context, String packageName){
        //獲取packagemanager
        final PackageManager packageManager = context.getPackageManager();//获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);//用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();//从packageInfos中将包名字逐一取出，压入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }//判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }
   /**
    * Builds a route URI for the first map app, using the destination latitude, longitude and
    * URL-encoded shop name, with the start given a fixed label. The intent is started only if the
    * package is installed at click time; a malformed URI is only logged.
    */
   void setUpGaodeAppByMine(){
       Intent intent;
       try {
           intent = Intent.getIntent("androidamap://route?sourceApplication=softname&"
                   + "sname=我的位置&dlat=" + mShopsDetailResult.getDetail().getLatitude() + "&dlon="
                   + mShopsDetailResult.getDetail().getLongitude() + "&dname="
                   + Uri.encode(mShopsDetailResult.getDetail().getName()) + "&dev=0&m=0&t=0");

           if (isInstallByread("com.autonavi.minimap")) {
               startActivity(intent);
           }

       } catch (URISyntaxException e) {
           e.printStackTrace();
       }
   }

    void setUpBaiduAPPByMine(){
        Intent intent1;
        try {
            intent1 = Intent.getIntent("intent://map/direction?"
                    +"destination=latlng:"+mShopsDetailResult.getDetail().getLatitude() +","+ mShopsDetailResult.getDetail().getLongitude()
                    +"|name:"+Uri.encode(mShopsDetailResult.getDetail().getAddress()) +
                    "&mode=driving&region=" +
                    "&src=#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            if (isInstallByread("com.baidu.BaiduMap")) {
                startActivity(intent1);
            }
        } catch (URISyntaxException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Loads each gallery URL with Glide; a tap opens PhotoShowDialog over the whole imageDatas
     * list, starting at the tapped position.
     */
    class ShopsGalleyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public ShopsGalleyAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView imageView = helper.getView(R.id.iv_area_detail_imgs);
            Glide.with(mContext).load(item).into(imageView);

            helper.itemView.setOnClickListener(v -> {
                PhotoShowDialog photoShowDialog = new PhotoShowDialog(
                        TradingAreaDetailActivity.this, imageDatas,helper.getAdapterPosition());
                photoShowDialog.show();
            });

        }
    }

    /**
     * Each row layout holds both a goods and a coupon container, and convert shows one and hides
     * the other by item type, using the same "0" rule as the split in onGetRequestResult.
     */
    class GoodsCouponsAdapter extends BaseQuickAdapter<TradingAreaDetailResult.ProductListBean, BaseViewHolder> {


        public GoodsCouponsAdapter(int layoutResId, @Nullable List<TradingAreaDetailResult.ProductListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TradingAreaDetailResult.ProductListBean item) {
            RelativeLayout goodsRl = helper.getView(R.id.rl_trade_detail_goods_container);
            RelativeLayout couponsRl = helper.getView(R.id.rl_trade_detail_coupon_container);

            if (item.getType().equals("0")) {
                goodsRl.setVisibility(View.VISIBLE);
                couponsRl.setVisibility(View.GONE);
                ImageView imageView = helper.getView(R.id.iv_trade_detail_goods);
                Glide.with(mContext).load(item.getLogo()).into(imageView);
                helper.setText(R.id.tv_trade_detail_goods_name, item.getName())
                        .setText(R.id.tv_trade_detail_goods_rule, item.getIntro())
                        .setText(R.id.tv_goods_price, "￥" + item.getPrice());
                // Opens the product link in whatever app handles ACTION_VIEW; exceptions, such as
                // there being no handler, are swallowed, so the tap then does nothing.
                helper.getView(R.id.tv_look).setOnClickListener(v -> {
                    try{
                        Uri uri = Uri.parse(item.getLink());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }catch (Exception e){
                    }

                });
            } else {
                goodsRl.setVisibility(View.GONE);
                couponsRl.setVisibility(View.VISIBLE);
                TextView tv_coupon_hint = helper.getView(R.id.tv_coupon_hint);
                if (typeface != null){
                    tv_coupon_hint.setTypeface(typeface);
                }
                // The coupon value is shown as a whole number by truncating the parsed price, e.g.
                // "20.90" shows "20".
                String price = item.getPrice();
                float intPrice =Float.parseFloat(price);
                helper.setText(R.id.tv_rmb,String.valueOf((int)intPrice))
                        .setText(R.id.tv_coupon_discount,item.getIntro());

                // Same link behaviour as the goods button.
                helper.getView(R.id.tv_look2).setOnClickListener(v -> {
                    try{

                        Uri uri = Uri.parse(item.getLink());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }catch (Exception e){
                    }
                });

            }


        }
    }

}
