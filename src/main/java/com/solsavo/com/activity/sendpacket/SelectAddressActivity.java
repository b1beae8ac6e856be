/*
 * Lets the user pick a location and a send range on an AMap map and returns both to the caller as
 * activity-result extras. A marker pinned to the screen centre marks the chosen point. The first
 * device location fix, each finished camera move (reverse-geocoded through GeocodeSearch) and a
 * province-city-district picked in a popup (forward-geocoded over the AMap web API) all update the
 * shared coordinate, title and region-code fields. The radio group sets the sendRPRange code and
 * shows a circle only for the one-kilometre option. Each resume fetches user info through
 * MainPresenter to restyle the nationwide option, and confirm packs the current fields into the
 * result.
 */
package com.solsavo.com.activity.sendpacket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.http.VolleyError;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainPresenter;
import com.solsavo.com.activity.main.MainView;
import com.solsavo.com.activity.main.ProvincialAndUrbanAreasBean;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.fragment.myinfo.MyInfoBean;
import com.solsavo.com.model.ApplyMerchantBean;
import com.solsavo.com.model.PushMessageBean;
import com.solsavo.com.utils.DeviceUtils;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.ViewUtils;
import com.solsavo.com.view.ChangeAddressPopupWindow;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;


public class SelectAddressActivity extends BaseActivity<MainPresenter> implements MainView, AMap.OnCameraChangeListener, AMap.OnMapTouchListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;
    @BindView(R.id.tvSelectAddress)
    TextView tvSelectAddress;
    @BindView(R.id.rbALLKm)
    RadioButton rbALLKm;
    @BindView(R.id.rbCity)
    RadioButton rbCity;
    @BindView(R.id.rbCounty)
    RadioButton rbCounty;
    @BindView(R.id.rbOneKm)
    RadioButton rbOneKm;
    // 地图对象
    private AMap aMap;
    private MapView mapView;
    private GeocodeSearch geocoderSearch;
    private Marker defaultMarker;
    private Marker sendMarker;
    private RadioGroup rg;
    private Circle circle;
    /**
     * Range code returned to the caller: "1" one kilometre (the default), "2" county, "3" city and
     * "4" nationwide. It is set in onCreate and by the radio listener.
     */
    private String sendRPRange = "1";
    /**
     * The selected point stays 0 until a location fix, a camera stop or a geocoded popup choice
     * sets it. getCurrentLocation returns whatever is here at confirm time.
     */
    private double mCurrentLatitude = 0d;
    private double mCurrentLongitude = 0d;
    /**
     * Optional distance from the caller. When it is non-empty it replaces the one-kilometre
     * button's text, so "3" shows "3公里".
     */
    private String range = "";
    /**
     * Filled by the first location fix and refreshed by each reverse-geocode result; null until
     * one of those arrives.
     */
    private String adCode;
    private String cityCode;
    /**
     * Province, city and district returned in the result. They are set only by the location fix
     * and the popup's web geocode, not by reverse geocoding after a map drag.
     */
    private String mProvice="";
    private String mCity="";
    private String mDistrict="";
    private ChangeAddressPopupWindow mChangeAddressPopWindow;
    TextView send_location_hint;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        mapView = (MapView) findViewById(R.id.mapView);
        send_location_hint = findViewById(R.id.send_location_hint);
        // 此方法必须重写
        mapView.onCreate(savedInstanceState);
        //获取发布范围
        rg = (RadioGroup) findViewById(R.id.rg);
        // getSerializableExtra is checked first so that range keeps its empty default when the
        // extra is absent.
        if (getIntent().getSerializableExtra("range") != null) {
            range = getIntent().getStringExtra("range");
        }

        // Coupon mode hides the nationwide option and shows the location hint in its place.
        boolean is_coupons = getIntent().getBooleanExtra("is_coupons", false);
        if (is_coupons) {
            rbALLKm.setVisibility(View.GONE);
            send_location_hint.setVisibility(View.VISIBLE);
        } else {
            send_location_hint.setVisibility(View.GONE);
            rbALLKm.setVisibility(View.VISIBLE);
        }

        // Nationwide flag cached in preferences. "0" gives the option the one-km tab drawable and
        // the "全国" label, and any other value gives the other drawable; onMyInfo repeats this once
        // fresh data arrives.
        String isA = MySharedPreferences.getAllCountry(SelectAddressActivity.this);
        if (isA.equals("0")) {
            rbALLKm.setBackground(ContextCompat.getDrawable(this, R.drawable.tab_one_km_selector));
            rbALLKm.setText("全国");
        } else {
            rbALLKm.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_all_country_km_selector));
        }

        if (getIntent().getSerializableExtra("type") != null) {
            String type = getIntent().getStringExtra("type");
            // Type "0" hides the city option and preselects county, so the default range becomes
            // "2" instead of "1".
            if (type.equals("0")) {
                rbCity.setVisibility(View.GONE);
                rbCounty.setChecked(true);
                sendRPRange = "2";
            }
        }
        // While the flag read above is not "0", clicking the nationwide option opens
        // UnlockingCountryRedActivity.
        rbALLKm.setOnClickListener(v -> {
            if (!isA.equals("0")) {
                Intent intent = new Intent(this, UnlockingCountryRedActivity.class);
                startActivity(intent);
            }
        });

        if (!range.equals("")) {
            rbOneKm.setText(range + "公里");
        }
        // initMap must run before initData, which adds markers and the circle to the aMap that
        // initMap obtains.
        initMap();
        initData();
    }

    /**
     * Obtains the map from mapView, turns off the built-in my-location layer and controls, and
     * caps zoom at 20. It then starts a high-accuracy location client polling every 2000 ms, whose
     * fixes go to onLocationChanged.
     */
    void initMap() {
        if (aMap == null) {
            LogUtil.e("aMap初始化");
            aMap = mapView.getMap();
        }
        LogUtil.e("aMap：" + aMap);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-50);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationStyle(myLocationStyle);
        //不显示我的位置
        aMap.setMyLocationEnabled(false);
        //地图最大缩放等级
        aMap.setMaxZoomLevel(20f);
        uiSettings.setMyLocationButtonEnabled(false);

        //隐藏缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        //监听视角更改
        aMap.setOnCameraChangeListener(this);

        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mLocationOption.setInterval(2000);//可选，设置定位间隔。默认为2秒

        //定位模块初始化
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption mLocationOption1 = new AMapLocationClientOption();
        mLocationOption1.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption1.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption1);
        // Location keeps running at that interval until releaseClient runs in onDestroy.
        mLocationClient.startLocation();

    }

    /**
     * Sets the initial title that onLocationChanged checks for, then builds the overlays. The
     * centre marker comes first because drawIcon and drawCircle both take its position.
     */
    void initData() {
        tvTitleDesc.setText("选择位置");
        defaultMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210f)).draggable(true));
        defaultMarker.setRotateAngle(0f);
        // Pinned by pixels at half the screen width and height, so it stays over the map centre
        // while the map moves beneath it.
        defaultMarker.setPositionByPixels(DeviceUtils.getScreenWidth(this) / 2, DeviceUtils.getScreenHeight(this) / 2);
        defaultMarker.showInfoWindow();
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        drawIcon();
        drawCircle();
        // Registered after drawIcon and drawCircle because every branch uses sendMarker or circle.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rbALLKm:
                        sendRPRange = "4";
                        circle.setVisible(false);
                        sendMarker.setVisible(false);
                        break;
                    case R.id.rbCity:
                        sendRPRange = "3";
                        circle.setVisible(false);
                        sendMarker.setVisible(false);
                        break;
                    case R.id.rbCounty:
                        sendRPRange = "2";
                        circle.setVisible(false);
                        sendMarker.setVisible(false);
                        break;
                    // Only the one-kilometre option shows the send marker and circle, re-centred
                    // on the current centre point; the other three hide both.
                    case R.id.rbOneKm:
                        sendRPRange = "1";
                        showCircle();
                        break;
                }
            }
        });
    }

    /**
     * Confirm returns the selection and back goes through ViewUtils. The address text opens a
     * province-city-district popup preset to fixed names, and its choice arrives in
     * MyOnAddressCListener.
     */
    @OnClick({R.id.btConfirm, R.id.llBack, R.id.tvSelectAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btConfirm:
                //确定
                getCurrentLocation();
                break;
            case R.id.llBack:
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.tvSelectAddress:
                mChangeAddressPopWindow = new ChangeAddressPopupWindow(this,false);

                mChangeAddressPopWindow.setAddress("浙江省","杭州市","滨江区");
                mChangeAddressPopWindow.showAtLocation(findViewById(R.id.btConfirm), Gravity.BOTTOM,0,0);

                mChangeAddressPopWindow.setAddresskListener(new MyOnAddressCListener());

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, for example after returning from the unlocking screen. The reply
        // reaches onMyInfo, which updates the stored nationwide flag and the option's style.
        mPresenter.getMyInfo();
    }

    /**
     * Handles the popup choice: the joined names become the title, and getCityLocation reads that
     * title as its address, so the title has to be set first.
     */
    private class MyOnAddressCListener implements ChangeAddressPopupWindow.OnAddressCListener{
        @Override
        public void onClick(String province, String city, String area,String center) {
            LogUtil.e("三级联动的点击:"+province);
            LogUtil.e("三级联动的点击:"+city);
            LogUtil.e("三级联动的点击:"+area);
            tvTitleDesc.setText(province+city+area);
            String[] locationArray = center.split(",");

            getCityLocation();
            cityCode=cityCode;

        }
    }

    /**
     * Forward-geocodes the title text through the AMap web geocoding endpoint with RxVolley. On an
     * "OK" reply with at least one geocode it takes the first match, stores its province, city and
     * district, parses its location and moves the camera there.
     */
    private void getCityLocation(){
        String address = tvTitleDesc.getText().toString();
        String url = "http://restapi.amap.com/v3/geocode/geo?key=YOUR_AMAP_WEB_API_KEY&address="+address;
        RxVolley.get(url , new HttpCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.e("高德",s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String info = jsonObject.getString("info");
                    // Any other info value, a missing "info" key (caught as JSONException) or an
                    // empty geocodes list leaves every field unchanged.
                    if (info.equals("OK")){
                        AddressToLocationBean addressToLocationBean = new Gson().fromJson(s,AddressToLocationBean.class);
                        if (addressToLocationBean.getGeocodes() == null || addressToLocationBean.getGeocodes().isEmpty()) return;
                        String location =addressToLocationBean.getGeocodes().get(0).getLocation();
                        String city =addressToLocationBean.getGeocodes().get(0).getCity();
                        String provice =addressToLocationBean.getGeocodes().get(0).getProvince();
                        String ares=addressToLocationBean.getGeocodes().get(0).getDistrict();
                        mProvice=provice;
                        mCity=city;
                        mDistrict=ares;

                        // The location string is longitude first, so "120.21,30.25" gives
                        // longitude 120.21 and latitude 30.25; LatLng below takes latitude first.
                        String[] locationArray = location.split(",");
                        LogUtil.e("经度",locationArray[0]);
                        LogUtil.e("纬度",locationArray[1]);
                            mCurrentLongitude = Double.parseDouble(locationArray[0]);
                            mCurrentLatitude = Double.parseDouble(locationArray[1]);
                            LogUtil.e("11111111111111");
                        tvTitleDesc.setText(provice+city+ares);
                            // changeLatLng keeps the current zoom. Once the move settles,
                            // onCameraChangeFinish reverse-geocodes the point and overwrites the
                            // title and region codes.
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mCurrentLatitude,mCurrentLongitude)));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures go only to the library's default handling, so the map and fields stay as
            // they were.
            @Override
            public void onFailure(VolleyError error) {
                super.onFailure(error);
            }
        });
    }

    /**
     * Returns the selection as string extras. Coordinates are concatenated into text, so an unset
     * point becomes "0.0"; adCode and cityCode may be null if no fix or reverse geocode arrived
     * before confirm.
     */
    private void getCurrentLocation() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("longitude", mCurrentLongitude + "");
        resultIntent.putExtra("latitude", mCurrentLatitude + "");
        resultIntent.putExtra("sendRPRange", sendRPRange);
        resultIntent.putExtra("address", tvTitleDesc.getText().toString());
        resultIntent.putExtra("adCode", adCode);
        resultIntent.putExtra("cityCode", cityCode);
        resultIntent.putExtra("provice",mProvice);
        resultIntent.putExtra("city",mCity);
        resultIntent.putExtra("dis",mDistrict);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * 当前生命周期
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e("mapView:" + mapView);
        LogUtil.e("mapView:onDestroy");
        // The location client is stopped and released before the map view is destroyed.
        releaseClient();
        mapView.onDestroy();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LogUtil.e("onCameraChange");
    }

    /**
     * Runs when a pan or zoom settles. It re-applies zoom 20 at the target, rounds the target to
     * six decimals and stores it, starts a reverse geocode, and in one-kilometre mode moves the
     * circle and marker to the centre.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LogUtil.e("onCameraChangeFinish");
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(cameraPosition.target,  20f));
        double lng = cameraPosition.target.longitude;
        double lat = cameraPosition.target.latitude;
        // Locale.US forces a dot as the decimal separator so that parseDouble accepts the text.
        // For example, 120.2105678 formats to "120.210568" and parses back to 120.210568.
        String result1 = String.format(Locale.US, "%.6f", lng);
        String result2 = String.format(Locale.US, "%.6f", lat);
        lng=Double.parseDouble(result1);
        lat=Double.parseDouble(result2);
        mCurrentLongitude = lng;
        mCurrentLatitude = lat;
        LogUtil.e("onCameraChangeFinish lat:" + mCurrentLatitude);
        LogUtil.e("onCameraChangeFinish lng:" + mCurrentLongitude);
        getAddress(new LatLonPoint(mCurrentLatitude, mCurrentLongitude));
        if (sendRPRange.equals("1")) {
            showCircle();
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (aMapLocation != null) {
            // Error code 0 marks a successful fix; null locations and other codes are ignored.
            if (aMapLocation.getErrorCode() == 0) {
                // Only the first usable fix is applied. Once the title differs from the initial
                // "选择位置", later fixes return here and no longer move the camera away from where
                // the user panned.
                if (!tvTitleDesc.getText().toString().equals("选择位置")) return;
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20f));
                tvTitleDesc.setText(aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict());
                mCurrentLatitude = aMapLocation.getLatitude();
                mCurrentLongitude = aMapLocation.getLongitude();
                LogUtil.e("onLocationChanged lat:" + mCurrentLatitude);
                LogUtil.e("onLocationChanged lng:" + mCurrentLongitude);

                adCode = aMapLocation.getAdCode();
                cityCode = aMapLocation.getCityCode();

                  mProvice=aMapLocation.getProvince();
                  mCity=aMapLocation.getCity();
                  mDistrict=aMapLocation.getDistrict();

            }
        }
    }

    AMapLocationClient mLocationClient;

    /**
     * 逆地理编码回调
     *
     * @param result
     * @param rCode
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Applies a result only when rCode is 1000 and the address has formatted text. It
        // refreshes both codes and sets the title to province, city and district, leaving
        // mProvice, mCity and mDistrict unchanged.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                String adCode = regeocodeAddress.getAdCode();
                String cityCode = regeocodeAddress.getCityCode();
                if (!TextUtils.equals(this.cityCode, cityCode)) {
                    this.cityCode = cityCode;
                }
                if (!TextUtils.equals(this.adCode, adCode)) {
                    this.adCode = adCode;
                }
                tvTitleDesc.setText(regeocodeAddress.getProvince() + regeocodeAddress.getCity() + regeocodeAddress.getDistrict());
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    //逆编码
    public void getAddress(final LatLonPoint latLonPoint) {
        // Searches within 200 metres of the point using AMap coordinates. The call is asynchronous
        // and its answer arrives in onRegeocodeSearched, so the title changes after this method
        // returns.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Requires drawIcon and drawCircle to have run; moves both overlays to the centre marker's
     * current map position and shows them.
     */
    private void showCircle() {
        sendMarker.setPosition(defaultMarker.getPosition());
        sendMarker.setVisible(true);
        sendMarker.showInfoWindow();
        circle.setCenter(defaultMarker.getPosition());
        circle.setVisible(true);
    }

    /**
     * Creates the red-packet send marker hidden at the centre marker's position; showCircle
     * reveals it later.
     */
    private void drawIcon() {
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.img_red_packet);
        sendMarker = aMap.addMarker(new MarkerOptions().title("在这里发布").icon(bitmapDescriptor));
        sendMarker.setPosition(defaultMarker.getPosition());
        sendMarker.showInfoWindow();
        sendMarker.setVisible(false);
    }

    /**
     * Builds a 1000-metre circle around the centre marker and hides it right away, so it appears
     * only through showCircle.
     */
    private void drawCircle() {
        CircleOptions circleOptions = new CircleOptions();
        circleOptions.addHoles();
        circleOptions.radius(1000);
        circleOptions.visible(true);
        circleOptions.strokeColor(ContextCompat.getColor(this, R.color.map_stroke_color));
        circleOptions.fillColor(0x55888888);
        circleOptions.strokeWidth(4);
        circleOptions.center(defaultMarker.getPosition());
        circle = aMap.addCircle(circleOptions);
        circle.setVisible(false);
    }

    /**
     * The client is nulled after release, so a second call does nothing.
     */
    private void releaseClient() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }


    /**
     * MainView callbacks this screen does not use are left empty; of the presenter's results only
     * onMyInfo acts.
     */
    @Override
    public void setApplyMerchantData(ApplyMerchantBean data) {

    }


    @Override
    public void pushInformation(BaseModel<PushMessageBean> o) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Stores the user info globally, saves the nationwide-unlock flag to preferences and restyles
     * the nationwide option the same way onCreate does. It expects data and its user info to be
     * non-null.
     */
    @Override
    public void onMyInfo(BaseModel<MyInfoBean> data) {
        MyApplication.myInfoBean = data.getData(); //获取用户信息对象
        MyInfoBean.UserInfoBean userInfo = data.getData().getUserInfo();
        MySharedPreferences.setAllCountry(userInfo.getNationwideUnlock(), SelectAddressActivity.this);
        if (MySharedPreferences.getAllCountry(SelectAddressActivity.this).equals("0")) {
            rbALLKm.setBackground(ContextCompat.getDrawable(this, R.drawable.tab_one_km_selector));
            rbALLKm.setText("全国");
        } else {
            rbALLKm.setBackground(ContextCompat.getDrawable(this, R.drawable.selector_all_country_km_selector));
        }
    }

    @Override
    public void getProvincialAndUrbanAreas(BaseModel<ProvincialAndUrbanAreasBean> o) {

    }

    @Override
    public void withdraw(String moey) {

    }

    @Override
    public void withCoupons(String amout, String msg) {

    }

}
