/*
 * Search screen for trading-area shops: it opens with the keyboard up and the server-side search
 * history listed, starts a one-shot AMap location fix, and runs a page-1 search through
 * TradingAreaPresenter whenever the input text changes or the IME search key is pressed. Results
 * land in mDataList via onGetTradingData and are shown by SearchResultAdapter, and tapping one
 * opens TradingAreaDetailActivity. The location listener fills mLongitude, mLatitude and
 * merchantAddress, which each search request sends along. Empty input swaps the history list back
 * in.
 */
package com.solsavo.com.activity.shops;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.TradingAreaPresenter;
import com.solsavo.com.fragment.TradingAreaView;
import com.solsavo.com.model.TradingAreaHomeData;
import com.solsavo.com.utils.KeyBoardUtils;
import com.solsavo.com.utils.StorageCustomerInfoUtil;
import com.solsavo.com.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TradeSearchActivity extends BaseActivity<TradingAreaPresenter> implements TradingAreaView {

  /**
   * Backing list of mResultAdapter; it is cleared and refilled in place rather than replaced, so
   * the adapter keeps seeing the same list object.
   */
  private List<TradingAreaHomeData.TradingAreaListBean> mDataList = new ArrayList<>();

  private List<TradingAreaHomeData.TradingAreaHistoryBean> mDataHistoryList = new ArrayList<>();

  @BindView(R.id.iv_user_list_back) ImageView iv_user_list__back;

  @BindView(R.id.tb_search_cancel) TextView tb_search_cancel;

  @BindView(R.id.search_et_input) EditText search_et_input;

  @BindView(R.id.rv_trade_search) RecyclerView rv_trade_search;

  @BindView(R.id.rv_trade_search_history) RecyclerView rv_trade_search_history;

  private SearchResultAdapter mResultAdapter;

  private String typeId = "";

  /**
   * Plain keyword strings from the loaded history, used only to decide whether a keyword is new
   * and should be uploaded.
   */
  private List<String> mHistoryList = new ArrayList<>();

  @Override
  protected TradingAreaPresenter createPresenter() {
    return new TradingAreaPresenter(this);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_trade_search);
    ButterKnife.bind(this);

    // Focus is forced onto the input so the soft keyboard shown next attaches to it.
    search_et_input.setFocusable(true);
    search_et_input.setFocusableInTouchMode(true);
    search_et_input.requestFocus();

    KeyBoardUtils.showInput(search_et_input, this);
    // Started before any search so the coordinates and address can be filled in; until the first
    // successful fix they are null and are sent as null.
    startLocaion();

    // getStringExtra returns null when the extra is absent, replacing the "" default.
    typeId = getIntent().getStringExtra("EXTRA_KEY_TYPE_ID");
    // The answer arrives in onGetTradingHistoryData, which builds the history list.
    mPresenter.requestTradingSearchHistoryData();

    tb_search_cancel.setOnClickListener(v -> {
      page = 1;
      mDataList.clear();
      KeyBoardUtils.closeKeybord(search_et_input);
      // Clearing the text fires searhTextChange with an empty keyword, which swaps the history
      // list back in before the activity finishes.
      search_et_input.setText("");
      mResultAdapter.notifyDataSetChanged();
      finish();
    });

    iv_user_list__back.setOnClickListener(v -> {
      KeyBoardUtils.closeKeybord(search_et_input);
      finish();
    });

    rv_trade_search_history.setVisibility(View.VISIBLE);
    rv_trade_search.setVisibility(View.GONE);

    mResultAdapter = new SearchResultAdapter(R.layout.recycle_item_trading_search, mDataList);
    rv_trade_search.setLayoutManager(new LinearLayoutManager(this));
    mResultAdapter.bindToRecyclerView(rv_trade_search);
    View emptyView = LayoutInflater.from(this).inflate(R.layout.common_empty_view, null);
    ((TextView) emptyView.findViewById(R.id.tv_empty_view_content)).setText("啊哦~这里什么都没有");
    // The empty view shows whenever mDataList is empty, for example right after a search clears it
    // and before the reply arrives.
    mResultAdapter.setEmptyView(emptyView);

    mResultAdapter.setOnItemClickListener((adapter, view, position) -> {
      // The keyword is uploaded only when it is not among the history keywords loaded at start.
      if (!mHistoryList.contains(search_et_input.getText().toString())) {
        mPresenter.uploadSearchKeyWord(search_et_input.getText().toString());
      }
      KeyBoardUtils.hideInputForce(this);
      Intent intent = new Intent(this, TradingAreaDetailActivity.class);
      // position indexes mDataList directly because this adapter has no header view.
      intent.putExtra("EXTRA_KEY_SHOP_DETAIL", mDataList.get(position).getId());
      startActivity(intent);
    });

    search_et_input.setOnEditorActionListener((v, actionId, event) -> {
      // Other IME actions return false so the EditText handles them normally.
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        if (!mHistoryList.contains(search_et_input.getText().toString())) {
          mPresenter.uploadSearchKeyWord(search_et_input.getText().toString());
        }
        rv_trade_search_history.setVisibility(View.GONE);
        rv_trade_search.setVisibility(View.VISIBLE);
        // Same request that searhTextChange issues for the current text; the list is cleared first
        // so stale rows vanish until the reply.
        page = 1;
        mDataList.clear();
        mPresenter.requestTradingSearchData(search_et_input.getText().toString(), typeId, mLongitude, mLatitude, merchantAddress, page);
        return true;
      }
      return false;
    });
  }

  @Override protected void onPause() {
    super.onPause();
    KeyBoardUtils.closeKeybord(search_et_input);
  }

  @Override protected void onDestroy() {
    // Null only if startLocaion was never reached; the client is stopped and released before the
    // activity is torn down.
    if (mlocationClient != null) {
      mlocationClient.stopLocation();
      mlocationClient.onDestroy();
    }
    super.onDestroy();
  }

  @OnTextChanged(value = R.id.search_et_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void searhTextChange(Editable s) {
    String keyWord = search_et_input.getText().toString();
    if (StringUtil.isEmpty(keyWord)) {
      rv_trade_search_history.setVisibility(View.VISIBLE);
      rv_trade_search.setVisibility(View.GONE);
    } else {
      rv_trade_search_history.setVisibility(View.GONE);
      rv_trade_search.setVisibility(View.VISIBLE);
      page = 1;
      mDataList.clear();
      mPresenter.requestTradingSearchData(keyWord, typeId, mLongitude, mLatitude, merchantAddress, page);
    }
  }

  public String mCity;

  public String mLatitude;

  public String mLongitude;
  /**
   * 声明mLocationOption对象
   */
  public AMapLocationClientOption mLocationOption = null;

  private String mProvince;
  /**
   * 声明mLocationClient对象
   */
  public AMapLocationClient mlocationClient;

  public void startLocaion() {
    mlocationClient = new AMapLocationClient(MyApplication.applicationContext);
    //初始化定位参数
    mLocationOption = new AMapLocationClientOption();
    //设置单次定位并返回地址信息
    mLocationOption.setOnceLocation(true);
    mLocationOption.setNeedAddress(true);
    //设置定位监听
    mlocationClient.setLocationListener(mLocationListener);
    //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    mLocationOption.setInterval(20 * 1000);
    mlocationClient.setLocationOption(mLocationOption);
    // Results arrive asynchronously in mLocationListener.
    mlocationClient.startLocation();
  }

  private String merchantAddress;

  AMapLocationListener mLocationListener = new AMapLocationListener() {
    @Override public void onLocationChanged(AMapLocation aMapLocation) {
      // A null result or a non-zero error code leaves the previous coordinates and address
      // untouched; errors are only logged.
      if (aMapLocation != null) {
        if (aMapLocation.getErrorCode() == 0) {
          aMapLocation.getLocationType();//获取当前定位结果来源
          // Coordinates become strings by concatenation, e.g. a longitude of 116.39 gives
          // "116.39", and are also saved through StorageCustomerInfoUtil under the keys mLongitude
          // and mLatitude.
          mLongitude = "" + aMapLocation.getLongitude();
          mLatitude = "" + aMapLocation.getLatitude();
          StorageCustomerInfoUtil.putInfo(MyApplication.getContext(), "mLongitude", mLongitude);
          StorageCustomerInfoUtil.putInfo(MyApplication.getContext(), "mLatitude", mLatitude);

          aMapLocation.getAccuracy();//获取精度信息
          SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
          Date date = new Date(aMapLocation.getTime());
          df.format(date);//定位时间
          aMapLocation.getAddress();//地址
          aMapLocation.getCountry();//国家信息
          aMapLocation.getProvince();//省信息
          aMapLocation.getDistrict();//城区信息
          aMapLocation.getStreet();//街道信息
          aMapLocation.getStreetNum();//街道门牌号信息
          aMapLocation.getCityCode();//城市编码
          aMapLocation.getAdCode();//地区编码
          aMapLocation.getAoiName();//获取当前定位点的AOI信息
          // Province and city joined with no separator; this string is sent as the address
          // parameter of each search.
          merchantAddress = aMapLocation.getProvince() + aMapLocation.getCity();
        } else {
          Log.e("AmapError",
              "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
        }
      }
    }
  };

  @Override public void onGetTradingData(TradingAreaHomeData data) {
    // Every query asks for page 1, so each reply replaces the list; a late reply for an older
    // keyword is not mixed in with the newer one.
    mDataList.clear();
    mDataList.addAll(data.getTradingAreaList());
    mResultAdapter.notifyDataSetChanged();
  }

  @Override public void onGetTradingHistoryData(TradingAreaHomeData data) {
    // Each history bean's keyword is copied into mHistoryList, and the beans themselves go to
    // mDataHistoryList for display.
    for (int i = 0; i < data.getHistory()
        .size(); i++) {
      mHistoryList.add(((TradingAreaHomeData.TradingAreaHistoryBean) data.getHistory()
          .get(i))
          .getKeyWord());
    }
    mDataHistoryList.addAll(data.getHistory());
    // The history adapter is built here, not in onCreate, so the history list stays blank until
    // this reply arrives; a header view is added above the rows.
    SearchHistoryAdapter mHistoryAdapter = new SearchHistoryAdapter(R.layout.recycle_item_trading_search, mDataHistoryList);
    rv_trade_search_history.setLayoutManager(new LinearLayoutManager(this));
    mHistoryAdapter.bindToRecyclerView(rv_trade_search_history);
    View attentionView = LayoutInflater.from(this).inflate(R.layout.header_view_user_list_attention, null);
    mHistoryAdapter.addHeaderView(attentionView);
  }

  /**
   * Set to 1 before every request in this class, and sent as the page number of each search.
   */
  private int page = 1;

  class SearchResultAdapter extends BaseQuickAdapter<TradingAreaHomeData.TradingAreaListBean, BaseViewHolder> {

    public SearchResultAdapter(int layoutResId, @Nullable List<TradingAreaHomeData.TradingAreaListBean> data) {
      super(layoutResId, data);
    }

    @Override protected void convert(BaseViewHolder helper, TradingAreaHomeData.TradingAreaListBean item) {
      helper.setText(R.id.tv_trade_search_result, item.getName());
    }
  }

  class SearchHistoryAdapter extends BaseQuickAdapter<TradingAreaHomeData.TradingAreaHistoryBean, BaseViewHolder> {

    public SearchHistoryAdapter(int layoutResId, @Nullable List<TradingAreaHomeData.TradingAreaHistoryBean> data) {
      super(layoutResId, data);
    }

    @Override protected void convert(BaseViewHolder helper, TradingAreaHomeData.TradingAreaHistoryBean item) {
      helper.setText(R.id.tv_trade_search_result, item.getKeyWord())
          .itemView.setOnClickListener(v -> {
            search_et_input.setText(item.getKeyWord());
          });
    }
  }

  /**
   * Required by TradingAreaView; this screen ignores these callbacks.
   */
  @Override public void onGetRequestResult(BaseModel data) {
  }

  @Override public void showLoading() {
  }

  @Override public void hideLoading() {
  }

  @Override public void showError(String msg) {
  }
}
