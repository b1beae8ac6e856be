/*
 * Sends three signed JSON requests for merchant red packets: one lists records by roleId, shopId
 * and type, one deletes a record by id, and one changes a record's status by id. Each request puts
 * its parameters and the version into a TreeMap, signs the map, serialises it with Gson and posts
 * it with the stored token. A successful list request hands its data to updateDsRedPacket. A
 * successful delete or status change only asks the view to refreshData, so the list is reloaded
 * and never patched locally. Every failure goes to showError.
 */
package com.solsavo.com.activity.my.largemerchants.redpacket;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.pay.cash.Cash;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MerRedPacketRecordPresenter extends BasePresenter<MerRedPAcketRecordView> {
    private Cash cash;
    private String bankId="";
    private String roleId="",shopId="";
    /**
     * Sent as "type". The activity sets it to "0" or "1" from the radio buttons.
     */
    private  String type="0";
    public MerRedPacketRecordPresenter(MerRedPAcketRecordView baseView) {
        super(baseView);
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public  void getRoleList() {
        // Makes sure compositeDisposable exists before addDisposable is used below.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        TreeMap<String, String> map = new TreeMap<>();

        map.put("roleId", roleId);
        map.put("shopId", shopId);
        map.put("type", type);
        map.put("version", Constant1.VERSION);
        // The sign is computed before it is itself inserted, so it covers only roleId, shopId,
        // type and version. TreeMap keeps the keys sorted, so the same values always give the same
        // iteration order.
        map.put("sign", Constant1.getMacData(map));
        //发起请求
        okhttp3.RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));


        addDisposable(apiServer.getMerRedPacketRecord(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The response data is expected to be a MerRedPacketRecordList. The view then
                // chooses between the list and the empty layout.
                MerRedPacketRecordList bean = (MerRedPacketRecordList) baseModel.getData();
                baseView.updateDsRedPacket(bean);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void deleById(String id){
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        TreeMap<String, String> map = new TreeMap<>();

        map.put("id", id);
        map.put("version", Constant1.VERSION);
        // This signature covers only id and version.
        map.put("sign", Constant1.getMacData(map));
        //发起请求
        okhttp3.RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));


        addDisposable(apiServer.getDeleTaskList(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The response body is not read; the view reloads the list instead.
                baseView.refreshData();
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getChangeRedPacketStauts(String id){
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }

        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", id);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        //发起请求
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));


        addDisposable(apiServer.getChangeRedPacketStauts(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // As with delete, success only triggers a full reload through the view.
                baseView.refreshData();
            }
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
