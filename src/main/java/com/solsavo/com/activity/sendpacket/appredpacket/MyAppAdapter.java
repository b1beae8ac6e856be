/*
 * Renders each MyAppBean as a row with an image, the app name and its context text, and gives each
 * row two actions. Tapping the row body passes the position to DeleListener.setOnItemListener;
 * tapping the delete text sends a signed delete request and, on success, calls
 * DeleListener.ReFreshData so the activity reloads and rebuilds this adapter. The list is the
 * activity's own reference, not a copy. As a swipe listener it also calls scrollAuto on other
 * tracked rows when a gesture's direction is decided.
 */
package com.solsavo.com.activity.sendpacket.appredpacket;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.solsavo.com.MyApplication;
import com.solsavo.com.R;
import com.solsavo.com.activity.sendpacket.base.SendPacketView;
import com.solsavo.com.api.ApiRetrofit;
import com.solsavo.com.base.BaseModel;
import com.solsavo.com.base.BaseObserver;
import com.solsavo.com.utils.MySharedPreferences;
import com.solsavo.com.utils.okHttp.Constant1;
import com.solsavo.com.view.SwipeLinearLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyAppAdapter extends BaseAdapter implements SwipeLinearLayout.OnSwipeListener {
    private Context context;
    LayoutInflater localinflater;
    /**
     * Set to the caller's list in the constructor, so reads reflect that shared object.
     */
    private List<MyAppBean> list = new ArrayList<>();
    private SendPacketView view;
    private DeleListener listener;
    /**
     * Rows that onDirectionJudged walks over when a swipe starts.
     */
    List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<>();
    private CompositeDisposable compositeDisposable;

    public MyAppAdapter(Context context, List<MyAppBean> list, SendPacketView view,DeleListener listener) {
        this.context = context;
        this.list = list;
        this.view = view;
        this.listener=listener;
        localinflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the position is the only key; lookups go through
        // list.get(position).
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Row views are recycled, so both listeners are attached anew on each call to capture the
        // current position rather than the one the view was first built for.
        if (convertView == null) {
            convertView = localinflater.inflate(R.layout.my_app_list_item, null);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.headimg);
        TextView name = (TextView) convertView.findViewById(R.id.receivename);
        TextView time = (TextView) convertView.findViewById(R.id.receivetime);
        TextView money = (TextView) convertView.findViewById(R.id.receivemonet);
        TextView txtDel = (TextView) convertView.findViewById(R.id.tv_delete1);
        txtDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete request uses the appId of the row at this position.
                getMyAppData(list.get(position).getAppId());
            }
        });
        RelativeLayout ll1 = (RelativeLayout) convertView.findViewById(R.id.ll1);
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.setOnItemListener(position);
            }
        });

        // The same image serves as placeholder while loading and as fallback if the URL fails.
        Glide.with(context).load(list.get(position).getAppImageUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.app_bg_info))
                .apply(new RequestOptions().error(R.mipmap.app_bg_info))
                .into(img);
        name.setText(list.get(position).getAppName());
        time.setText(list.get(position).getContext());
        return convertView;
    }

    @Override
    public void onDirectionJudged(SwipeLinearLayout thisSll, boolean isHorizontal) {
        // A vertical gesture calls scrollAuto(1) on every tracked row; a horizontal one skips the
        // row being swiped and calls it on the rest.
        if (!isHorizontal) {
            for (SwipeLinearLayout sll : swipeLinearLayouts) {
                if (sll != null) {
                    sll.scrollAuto(1);
                }
            }
        } else {
            for (SwipeLinearLayout sll : swipeLinearLayouts) {
                if ((sll != null) && (!sll.equals(thisSll))) {
                    sll.scrollAuto(1);
                }
            }
        }
    }
    private void getMyAppData(String id) {
        // Sorted keys give a signature over appId then version; sign is added afterwards and is
        // not part of its own input.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("appId", id);
        map.put("version", Constant1.VERSION);
        map.put("sign", Constant1.getMacData(map));
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // The observer is built on the SendPacketView passed in by the activity; only success
        // triggers a reload, and errors leave the list unchanged.
        addDisposable(ApiRetrofit.getInstance().getApiService().deleMyApp(MySharedPreferences.getKEY_Token(MyApplication.getContext()), requestBody), new BaseObserver(view,true) {
            @Override
            public void onSuccess(BaseModel o) {
                listener.ReFreshData();
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
    /**
     * Same scheduling as the activity's helper, but subscriptions are held in this adapter's own
     * CompositeDisposable.
     */
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
