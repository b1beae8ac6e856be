/*
 * Holds the passwords the activity collects and sends them to the server. checkPwd verifies the
 * old password and getMoneyRecord submits the new one. Each builds a sorted map of user id,
 * MD5-hex password and version, adds a sign computed from those entries, and posts the map as JSON
 * with the stored token. Results go back through PwdSetView. A failed old-password check resets
 * oldPassword to empty, which tells the activity to ask for it again.
 */
package com.solsavo.com.activity.my.set.PayPwdManager.PwdSet;

import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.base.BasePresenter;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.StringUtil;
import com.solsavo.com.utils.okHttp.Constant1;

import io.reactivex.disposables.CompositeDisposable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PwdSetPresenter extends BasePresenter<PwdSetView> {
    private String oldPassword = "";
    private String newPassword = "";
    /**
     * Set by the activity from the confirming entry; neither request map includes it.
     */
    private String checkPassword="";

    public PwdSetPresenter(PwdSetView baseView) {
        super(baseView);
    }

    /**
     * Expects oldPassword to have been set by the activity first; it sends only the hash, never
     * the raw digits.
     */
    public void checkPwd() {
        if (compositeDisposable == null)
            compositeDisposable = new CompositeDisposable();
        // TreeMap iterates keys in sorted order, so getMacData and Gson see the entries in the
        // same order whatever order they were put in.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id", MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("oldPassword",md5(oldPassword));
        map.put("version", Constant1.VERSION);
        // The sign is computed from the map before "sign" is put into it. Any field added after
        // this line is not part of what getMacData received.
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.checkPwd(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver<BaseModel>(getBaseView(), true) {
            @Override
            public void onSuccess(BaseModel o) {
                // Errcode 0 means the old password matched. Any other code clears oldPassword so
                // the activity treats its next entry as the old password, and shows the server's
                // message.
                if (o.getErrcode() == 0) {
                    baseView.checkedOldPwd();
                } else {
                    oldPassword = "";
                    baseView.showError(o.getErrmsg());
                }
            }

            @Override
            public void onError(String msg) {
                oldPassword = "";
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
    /**
     * Expects newPassword to have been set and matched by the activity; it submits only its hash.
     */
    public void getMoneyRecord() {
        if (compositeDisposable == null)
            compositeDisposable = new CompositeDisposable();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("id",MySharedPreferences.getKeyId(MyApplication.getContext()));
        map.put("newPassword", md5(newPassword));
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        addDisposable(apiServer.setkPwd(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody),new BaseObserver<BaseModel>(getBaseView(),true) {
            @Override
            public void onSuccess(BaseModel response) {
                baseView.setNewPwd();
            }
            @Override
            public void onError(String msg) {
                if(baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getCheckPassword() {
        return checkPassword;
    }

    public void setCheckPassword(String checkPassword) {
        this.checkPassword = checkPassword;
    }

    /**
     * Returns the lowercase hex of the MD5 digest of the string's bytes in the platform default
     * charset. The digest is 16 bytes, so the result is 32 characters.
     */
    public static  String md5(String string) {
        byte[] hash;
        // Empty input returns an empty string rather than the hash of empty text. A missing MD5
        // algorithm also returns an empty string.
        if(StringUtil.isEmpty(string)){
            string = "";
        }else{
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                hash = digest.digest(string.getBytes());
                string = "";
                for (byte b : hash) {
                    // The mask keeps negative bytes from sign-extending. Byte -1 becomes 255,
                    // giving "ff" instead of "ffffffff", and byte 10 gives "a", which is padded to
                    // "0a" to keep two digits per byte.
                    String temp = Integer.toHexString(b & 0xFF);
                    if (temp.length() == 1) {
                        temp = "0" + temp;
                    }
                    string+=temp;
                }
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                string = "";
            }
        }
        return  string;
    }

}
