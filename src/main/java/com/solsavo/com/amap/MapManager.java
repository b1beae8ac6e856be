/*
 * Sets up an AMap map and a location client. Callers pass the MapView with setMapView and then
 * call initMap. initMap caches the map, hides the built-in location layer, location button and
 * zoom controls, caps zoom at 20, and starts high-accuracy location requests every 2000 ms that
 * report to this object. Calling initMap again reuses the cached map but tears down the previous
 * location client before starting a new one.
 */
package com.solsavo.com.amap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MyLocationStyle;
import com.solsavo.com.utils.LogUtil;

public class MapManager implements AMap.OnCameraChangeListener, AMapLocationListener {


    // 地图相关
    private Context context;
    /**
     * Cached from mapView on the first initMap and never fetched again, even if setMapView later
     * supplies a different view.
     */
    private AMap aMap;
    private MapView mapView;
    // 地图模式
    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    public MapManager(Context context) {
        this.context = context;
    }

    /**
     * If initMap runs before this, mapView is null and mapView.getMap throws NullPointerException.
     */
    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }

    /**
     * setMapView must be called before the first call. aMap is fetched once and reused on later
     * calls.
     */
    public void initMap() {
        if (aMap == null) {
            LogUtil.e("aMap初始化");
            aMap = mapView.getMap();
        }
        LogUtil.e("aMap：" + aMap);
        uiSettings = aMap.getUiSettings();
        //隐藏高德地图logo
        uiSettings.setLogoBottomMargin(-50);
        // 初始化地图样式
        myLocationStyle = new MyLocationStyle();
        //定位蓝点的样式
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(false);//隐藏定位，用自己的标点设置
        //设置最大地图缩放级别
        aMap.setMaxZoomLevel(20);
        //地图按钮控件不设置默认屏幕右下角
        uiSettings.setMyLocationButtonEnabled(false);
        //地图+- 不设置默认屏幕左下角
        uiSettings.setZoomControlsEnabled(false);

        // 初始化定位
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //初始化定位
        releaseClient();
        // The old client is released just above, so a repeated initMap does not leave two clients
        // requesting locations.
        mLocationClient = new AMapLocationClient(context);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Nulls the field after destroying the client, so a second call does nothing.
     */
    private void releaseClient() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }
}
