/*
 * Shows a store list for one city. A single AMap location fix supplies the coordinates and city
 * name, then asks the presenter for page 1. The presenter answers through onGetTradingData, which
 * appends to two shared lists: one feeds the main store list and the other feeds its paged
 * category header. Pull-to-refresh, load-more and the city picker all reset or advance the shared
 * page counter and reuse merchantAddress, so nothing is requested until either the location
 * callback or a picked city has set it. A scan button opens a capture screen and forwards its
 * result extras to the payment screen.
 */
package com.solsavo.com.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.PayMoney.PayMoneyActivity;
import com.solsavo.com.activity.shops.TradeSearchActivity;
import com.solsavo.com.activity.trading.DataBean;
import com.solsavo.com.activity.trading.GridViewAdapter;
import com.solsavo.com.activity.trading.ViewPagerAdapter;
import com.solsavo.com.adapter.TradingAreaAdapter;
import com.solsavo.com.adapter.TradingAreaTopAdapter;
import com.solsavo.com.base.BaseFragment;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.model.TradingAreaHomeData;
import com.solsavo.com.utils.DensityUtils;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.StorageCustomerInfoUtil;
import com.solsavo.com.utils.StringUtil;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import zxing.activity.CaptureActivity2;

/**
 * 商圈
 */
@SuppressLint("ValidFragment")
public class TradingAreaFragment extends BaseFragment<TradingAreaPresenter> implements TradingAreaView {
    /**
     * These bound fields are filled by TradingAreaFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView, and are set back to null by its unbind.
     */
    @BindView(R.id.tvCity)
    TextView tvCity;               //城市
    @BindView(R.id.ivCity)
    ImageView ivCity;               //城市筛选下箭头
    @BindView(R.id.search_et_input)
    TextView searchEtInput;         //搜索模块
    @BindView(R.id.rvBusinessCircle)
    RecyclerView rvBusinessCircle;      //商圈主列表
    @BindView(R.id.smart_refresh_business)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.sys)                     //扫码
    ImageView sys;
    private ViewPagerAdapter mAdapter;
    /**
     * Page offset that grid clicks add to turn a position within a page into a dataList index.
     */
    private int mCurrentPosition = 0;

    private List<DataBean> dataList;// 数据集合
    /**
     * Items per grid page. With mCurrentPosition 1 and a tap at position 2, the index is 2 + 1 * 8
     * = 10.
     */
    public static int item_grid_num = 8;// 每页只显示8个（2行×4列）

    private List<GridView> gridList = new ArrayList<>();
    /**
     * The coordinates are kept as strings because the location listener builds them by appending
     * "" to the double values.
     */
    public String mLongitude;   //经度
    public String mLatitude;    //纬度
    public String mCity; // 城市信息
    public AMapLocationClient mlocationClient;  //高德地图建造类
    public                 AMapLocationClientOption mLocationOption    = null;
    private                List<TradingAreaHomeData.TjhbStoreTypeBean> mTjhbStoreList;
    public static          int                                           number_columns = 4;
    /**
     * One-based page sent to the presenter. Refresh, a city pick and a location fix reset it to 1,
     * and load-more increments it.
     */
    private                int                                           page           = 1;
    /**
     * City name used as the query. While it is empty, refresh and load-more end at once without
     * sending a request.
     */
    private                String                                        merchantAddress;
    /**
     * The adapters hold these list instances, so they are only cleared and appended in place and
     * never reassigned.
     */
    private                List<TradingAreaHomeData.TradingAreaListBean> mTradingAreaList;
    private                TradingAreaAdapter                            mTradingAreaAdapter;
    private                TradingAreaTopAdapter                         mAreaTopAdapter;
    private                String                                        mProvince;

    public static TradingAreaFragment getInstance(String title) {
        TradingAreaFragment sf = new TradingAreaFragment();
        return sf;
    }

    @Override
    protected TradingAreaPresenter createPresenter() {
        return new TradingAreaPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View            v        = inflater.inflate(R.layout.fragment_business_circle, null);
        v.setAlpha(1.0f);
        ButterKnife.bind(this, v);
        // Creates the presenter here if the base class has not, because the listeners below call
        // it.
        if (mPresenter == null) {
            mPresenter = new TradingAreaPresenter(this);
        }
        // Placeholder text that stays until a successful location fix or a city pick replaces it.
        tvCity.setText("正在定位");
        // mAdapter and dataList must exist before initDatas, which fills dataList and passes the
        // grids to mAdapter.
        mAdapter = new ViewPagerAdapter();
        dataList = new ArrayList<>();
        initDatas();

        mTradingAreaList = new ArrayList<>();
        mTjhbStoreList = new ArrayList<>();
        //这个是商圈最下面的店铺列表
        mTradingAreaAdapter = new TradingAreaAdapter(R.layout.recycle_item_trading_area, mTradingAreaList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rvBusinessCircle.setLayoutManager(layoutManager);
        rvBusinessCircle.setHasFixedSize(true);
        rvBusinessCircle.setNestedScrollingEnabled(false);
        mTradingAreaAdapter.bindToRecyclerView(rvBusinessCircle);
        //给店铺列表添加头部，放置九宫格分类

        View headView = LayoutInflater.from(getContext()).inflate(R.layout.header_recycle_item_trading_area, null);

        RecyclerView tradingAreaTopRv = headView.findViewById(R.id.rv_trading_area_top);

        // 2行3列，横向翻页
        PagerGridLayoutManager topLL = new PagerGridLayoutManager(2,3, 1);
        // Two rows by three columns gives six categories per page, so a seventh category starts a
        // second page.
        tradingAreaTopRv.setLayoutManager(topLL);

        // Makes a swipe settle on whole pages instead of stopping partway.
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        pageSnapHelper.attachToRecyclerView(tradingAreaTopRv);

        //首页分类
        mAreaTopAdapter = new TradingAreaTopAdapter(R.layout.recycle_item_trading_area_top,mTjhbStoreList);
        mAreaTopAdapter.bindToRecyclerView(tradingAreaTopRv);
        // The category grid lives in the header, so it sits above the store rows and scrolls with
        // them.
        mTradingAreaAdapter.setHeaderView(headView);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.common_empty_view,null);
        emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(getContext(),300)));
        TextView emptyTv = emptyView.findViewById(R.id.tv_empty_view_content);
        emptyTv.setText("啊哦~这里什么都没有");
        mTradingAreaAdapter.setEmptyView(emptyView);
        // Keeps the category header visible while the empty view is showing.
        mTradingAreaAdapter.setHeaderAndEmpty(true);
        // Refresh starts over at page 1 and clears both lists. Load-more is disabled until
        // onGetTradingData re-enables it, so the two requests cannot overlap.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (StringUtil.isEmpty(merchantAddress)) {
                mSmartRefreshLayout.finishRefresh();
                return;
            }
            page = 1;
            refreshLayout.setEnableLoadMore(false);
            mTradingAreaList.clear();
            mTjhbStoreList.clear();
            mTradingAreaAdapter.notifyDataSetChanged();
            mAreaTopAdapter.notifyDataSetChanged();
            mPresenter.requestTradingAreaData(mLongitude, mLatitude, merchantAddress, page);
        });
        // Each response carries the category list again and onGetTradingData appends it, so
        // categories are cleared here to avoid duplicates. Stores are kept so the pages
        // accumulate.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (StringUtil.isEmpty(merchantAddress)) {
                mSmartRefreshLayout.finishLoadMore();
                return;
            }
            mTjhbStoreList.clear();
            mAreaTopAdapter.notifyDataSetChanged();
            page++;
            refreshLayout.setEnableRefresh(false);
            mPresenter.requestTradingAreaData(mLongitude, mLatitude, merchantAddress, page);
        });
        // 点击商圈头部文本框，进入商圈搜索页
        searchEtInput.setOnClickListener(view -> {
            Intent intent = new Intent(getContext(), TradeSearchActivity.class);
            startActivity(intent);
        });

        //九宫格点击事件
        mAreaTopAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), TradingAreaTypeActivity.class);
            intent.putExtra("ADDRESS_MESSAGE",merchantAddress);
            // The position indexes mTjhbStoreList because that is the list the header adapter is
            // bound to.
            intent.putExtra("TYPE_ID",mTjhbStoreList.get(position).getId());
            intent.putExtra("LONGITUDE",mLongitude);
            intent.putExtra("LATITUDE",mLatitude);
            startActivity(intent);
        });

        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_circle;
    }

    @Override
    protected String getFragmentName() {
        return null;
    }

    /**
     * The city text and its arrow both open the city picker, while the scan icon starts the
     * capture screen with request code 1111.
     */
    @OnClick({R.id.tvCity, R.id.ivCity, R.id.sys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCity:
            case R.id.ivCity:
                pickerCity();
                break;
            case R.id.sys:
                Intent intent = new Intent(getActivity(), CaptureActivity2.class);
                startActivityForResult(intent, 1111);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The code 1111 matches the scan request. The extras result, coupons and type are passed
        // on to the payment screen as id, coupons and type.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            Bundle b          = data.getExtras();
            String scanResult = b.getString("result");
            String coupons    = b.getString("coupons");
            String type       = b.getString("type");
            LogUtil.e("scanResult:" + scanResult);
            Intent intent = new Intent(getActivity(), PayMoneyActivity.class);
            intent.putExtra("id", scanResult);
            intent.putExtra("coupons", coupons);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }

    /** 热门城市 */
    private List<HotCity> hotCities = new ArrayList<>();

    /**
     * Opens the city picker with mCity as the located city. Choosing a city resets the page,
     * clears both lists and queries by the picked name, while the last known coordinates are kept.
     */
    private void pickerCity() {
        CityPicker.from(getActivity())      //activity或者fragment
                .enableAnimation(true)	    //启用动画效果，默认无
                .setLocatedCity(new LocatedCity(mCity, "", ""))
                .setAnimationStyle(R.style.DefaultCityPickerAnimation)	//设置自定义动画
                .setHotCities(hotCities)	//指定热门城市
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        page = 1;
                        tvCity.setText(data.getName());
                        mTradingAreaList.clear();
                        mTjhbStoreList.clear();
                        mTradingAreaAdapter.notifyDataSetChanged();
                        mAreaTopAdapter.notifyDataSetChanged();
                        merchantAddress = data.getName();
                        mPresenter.requestTradingAreaData(mLongitude, mLatitude, merchantAddress, page);
                    }
                    @Override
                    public void onCancel() {
                        Toast.makeText(MyApplication.getContext(), "取消选择", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onLocate() {

                    }
                })
                .show();
    }

    /**
     * Appends the new page to both lists, ends any refresh or load-more in progress, and turns
     * back on the gesture that the listener switched off. An empty page 3 shows the no-more-data
     * footer, while an empty page 1 leaves the empty view showing.
     */
    @Override
    public void onGetTradingData(TradingAreaHomeData data) {
        mTradingAreaList.addAll(data.getTradingAreaList());
        mTjhbStoreList.addAll(data.getTjhbStoreType());
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);
        if (data.getTradingAreaList().size() == 0 && page > 1) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        mTradingAreaAdapter.notifyDataSetChanged();
        mAreaTopAdapter.notifyDataSetChanged();

    }

    @Override
    public void onGetTradingHistoryData(TradingAreaHomeData data) {

    }

    @Override
    public void onGetRequestResult(BaseModel data) {

    }

    /**
     * Location starts only once the activity exists, because the listener calls getActivity for
     * the city picker.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startLocaion();
        rvBusinessCircle.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));

    }


    /**
     * When the error code is 0, the listener saves the coordinates, shows the city, reports it to
     * the picker, makes it the query and requests page 1. Any other code is only logged, and the
     * label stays on its placeholder. Several getter calls in this block discard their results.
     */
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // 定位成功回调信息，设置相关消息
                    aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表

                    // For example, a longitude of 120.15 becomes "120.15".
                    mLongitude = aMapLocation.getLongitude() + "";//获取经度
                    mLatitude = aMapLocation.getLatitude() + "";//获取纬度
                    // The coordinates are also saved through StorageCustomerInfoUtil under the
                    // keys mLongitude and mLatitude.
                    StorageCustomerInfoUtil.putInfo(MyApplication.getContext(), "mLongitude", mLongitude);
                    StorageCustomerInfoUtil.putInfo(MyApplication.getContext(), "mLatitude", mLatitude);

                    aMapLocation.getAccuracy();//获取精度信息
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date(aMapLocation.getTime());
                    df.format(date);//定位时间

                    aMapLocation.getAddress();
                    aMapLocation.getCountry();//国家信息
                    aMapLocation.getProvince();//省信息
                    mCity = aMapLocation.getCity();//城市信息
                    tvCity.setText(mCity);
                    aMapLocation.getDistrict();//城区信息
                    aMapLocation.getStreet();//街道信息
                    aMapLocation.getStreetNum();//街道门牌号信息
                    aMapLocation.getCityCode();//城市编码
                    aMapLocation.getAdCode();//地区编码
                    aMapLocation.getAoiName();//获取当前定位点的AOI信息

                    // Passes the located city, its province and its city code to the picker so
                    // that its located-city entry is filled in.
                    CityPicker.from(getActivity())
                            .locateComplete(new LocatedCity(aMapLocation.getCity(), aMapLocation.getProvince(), aMapLocation.getCityCode()), 132);

                    Log.e("mAddress", mLongitude);
                    Log.e("mAddress", mLatitude);

                    tvCity.setText(mCity);
                    merchantAddress = aMapLocation.getCity();
                    page = 1;
                    mPresenter.requestTradingAreaData(mLongitude, mLatitude, merchantAddress, page);
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }

        }
    };

    /**
     * 通过定位SDK定位
     */
    public void startLocaion() {
        // Each call builds a new client, and onDestroyView releases it.
        mlocationClient = new AMapLocationClient(MyApplication.applicationContext);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // Once-location mode asks for a single fix, so the listener's request normally runs once
        // per start.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setNeedAddress(true);
        //设置定位监听
        mlocationClient.setLocationListener(mLocationListener);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置20000ms间隔
        mLocationOption.setInterval(20000);
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /** 初始化数据 */
    private void initDatas() {
        // 热门城市
        hotCities.clear();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        // 存放数据，这里是将图片设置数组数据
        if (dataList.size() > 0){// 防止重复添加
            dataList.clear();
        }
        if (gridList.size() > 0){// 同上
            gridList.clear();
        }

        dataList.add(new DataBean("没事", R.mipmap.alipay_logo));
        dataList.add(new DataBean("电影", R.mipmap.alipay_logo));
        dataList.add(new DataBean("酒店", R.mipmap.alipay_logo));
        dataList.add(new DataBean("Ktv", R.mipmap.alipay_logo));
        dataList.add(new DataBean("火车票", R.mipmap.alipay_logo));
        dataList.add(new DataBean("没事", R.mipmap.alipay_logo));
        dataList.add(new DataBean("电影", R.mipmap.alipay_logo));
        dataList.add(new DataBean("酒店", R.mipmap.alipay_logo));
        dataList.add(new DataBean("没事", R.mipmap.exit_icon));
        dataList.add(new DataBean("电影", R.mipmap.exit_icon));
        dataList.add(new DataBean("酒店", R.mipmap.exit_icon));

        // 存放动态生成的布局文件
        for (int i = 0; i < 2; i++) {// 动态生成，这里有2页

            GridView gridView = new GridView(MyApplication.getContext());

            // Each GridViewAdapter gets the whole dataList plus its page index i.
            GridViewAdapter adapter = new GridViewAdapter(dataList, i, MyApplication.getContext());
            gridView.setNumColumns(number_columns);// 每页的列数
            gridView.setAdapter(adapter);
            // The click position restarts at 0 on each page, so the page offset is added before
            // the lookup in dataList.
            gridView.setOnItemClickListener((adapterView, view, position1, id) -> {// 因为每页都是从0开始，所以要动态添加
                int pos = position1 + mCurrentPosition * item_grid_num;
                Toast.makeText(MyApplication.getContext(),pos+dataList.get(pos).getName(),Toast.LENGTH_SHORT).show();
            });
            gridList.add(gridView);
        }
        // The two grids become the pages of mAdapter.
        mAdapter.add(gridList);

    }

    /**
     * Stops and releases the location client and sets the field to null, so the next startLocaion
     * builds a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
