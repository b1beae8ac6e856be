/*
 * Fetches the details of one red packet with a signed JSON request. The request sends the stored
 * roleId as "id", plus type and version, and posts them with the saved token. The parsed
 * MerDetailListBean goes to the view, and any failure goes to showError. The activity must set the
 * id and type through the setters before calling getRoleList, otherwise the empty id and type "0"
 * defaults are sent.
 */
package com.solsavo.com.activity.my.largemerchants.redpacket.detail;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MerRedPacketDetailPresenter extends BasePresenter<MerRedPAcketDetailView> {

    private String roleId="";
    private  String type="0";
    private String updatetype="0;";
    public MerRedPacketDetailPresenter(MerRedPAcketDetailView baseView) {
        super(baseView);
    }

    public String getUpdatetype() {
        return updatetype;
    }

    public void setUpdatetype(String updatetype) {
        this.updatetype = updatetype;
    }

    public  void getRoleList() {
        if (compositeDisposable == null) {
            // Makes sure compositeDisposable exists before addDisposable is used below.
            compositeDisposable = new CompositeDisposable();
        }

        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", roleId);
        map.put("type", type);
        map.put("version", Constant1.VERSION);
        // The sign is computed before it is inserted, so it covers id, type and version; the
        // sorted TreeMap keeps their order stable.
        map.put("sign", Constant1.getMacData(map));
        //发起请求
        okhttp3.RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));


        addDisposable(apiServer.getDsTaskListDetail(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(getBaseView(), false) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // The response data is expected to be a MerDetailListBean.
                MerDetailListBean bean = (MerDetailListBean) baseModel.getData();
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

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
