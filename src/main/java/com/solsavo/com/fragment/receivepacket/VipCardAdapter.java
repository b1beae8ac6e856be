/*
 * Lists TjhbSendRedBaoBean items as cards in a RecyclerView. Each bind fills the sender's avatar,
 * name, signature and text, then fills the media area by service id. Id "1" shows up to three
 * images from a comma-separated list, "2" shows a frame taken from the video URL, and "3" shows
 * one app image. A tap on the card goes from VH.onClick to the registered OnItemClickListener with
 * the holder's adapter position.
 */
package com.solsavo.com.fragment.receivepacket;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.fragment.openedredpacketfragment.TjhbSendRedBaoBean;
import com.solsavo.com.utils.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

public class VipCardAdapter extends RecyclerView.Adapter<VipCardAdapter.VH> implements View.OnClickListener {
    private Context mContext;//上下文
    /**
     * May be null; getItemCount then reports 0, so no bind runs.
     */
    private List<TjhbSendRedBaoBean> mData;//数据源
    private OnItemClickListener mOnItemClickListener;//接口

    public VipCardAdapter(Context context, List<TjhbSendRedBaoBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vip_card, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(final VipCardAdapter.VH holder, int position) {
        TjhbSendRedBaoBean Item = mData.get(position);//数据源
        final String img = Item.getTimeImage();
        LogUtil.e("img:" + img);
        // For service id "1" the pieces are image addresses: "a.jpg,b.jpg" gives two pieces, so
        // img1 and img2 load and become visible while img3 stays invisible.
        final String[] parms = img.split(",");
        for (int i = 0; i < parms.length; i++) {
            LogUtil.e("parms[" + i + "]:" + parms[i]);
        }

        // Holders are recycled, so all three slots are reset first; otherwise a previous row's
        // images would stay visible in a row with fewer pictures.
        holder.ivVipCardItemImg1.setVisibility(View.INVISIBLE);
        holder.ivVipCardItemImg2.setVisibility(View.INVISIBLE);
        holder.ivVipCardItemImg3.setVisibility(View.INVISIBLE);
        //上下文、图片地址、请求选项(请求头像替换选项)、加载失败默认头像
        Glide.with(mContext).load(Item.getSenderHeadImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))//占位图
                .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))//加载失败图片
                .into(holder.ivVipCardItemHeadImg);//需要加载的ImageView
        holder.tvVipCardItemName.setText(Item.getSenderName());//昵称
        //判断是否为空个性签名
        holder.tvVipCardItemAutograph.setText(Item.getPersonalizedSignature().isEmpty() ? "这个人很懒，还没有签名" : Item.getPersonalizedSignature());//个性签名
        holder.tvVipCardItemContent.setText(Item.getContent());//内容
        //判断类型，1图片，2视频，3应用图片
        if (Item.getServiceId().equals("1")) {
            // Picture posts hide the video frame, and each slot is shown only when the list has a
            // piece for it.
            holder.vido_img.setVisibility(View.GONE);
            if (parms.length > 0) {
                Glide.with(mContext).load(parms[0])//图片
                        .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))//占位图
                        .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))//加载失败图片
                        .into(holder.ivVipCardItemImg1);
                holder.ivVipCardItemImg1.setVisibility(View.VISIBLE);
            }
            if (parms.length > 1) {
                Glide.with(mContext).load(parms[1])//图片
                        .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))//占位图
                        .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))//加载失败图片
                        .into(holder.ivVipCardItemImg2);
                holder.ivVipCardItemImg2.setVisibility(View.VISIBLE);
            }
            if (parms.length > 2) {
                Glide.with(mContext).load(parms[2])//图片
                        .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))//占位图
                        .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))//加载失败图片
                        .into(holder.ivVipCardItemImg3);
                holder.ivVipCardItemImg3.setVisibility(View.VISIBLE);
            }
        } else if (Item.getServiceId().equals("2")) {
            holder.vido_img.setVisibility(View.VISIBLE);
            holder.ivVipCardItemImg1.setVisibility(View.GONE);
            holder.ivVipCardItemImg2.setVisibility(View.GONE);
            holder.ivVipCardItemImg3.setVisibility(View.GONE);
            // The frame is read synchronously during the bind, and the setDataSource overload that
            // takes a header map accepts a network URL.
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                retr.setDataSource(Item.getAdvertiseUrl(), new HashMap<String, String>());
                Bitmap bitmap = retr.getFrameAtTime();
                holder.vido_img.setImageBitmap(bitmap);
            } finally {
                try {
                    retr.release();
                } catch (Exception e) {
                    LogUtil.e("release:" + e);
                }
            }
        } else if (Item.getServiceId().equals("3")) {
            // App posts use only the first slot and hide the video frame and the other two slots.
            Glide.with(mContext).load(Item.getAppImageUrl())//图片
                    .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))//占位图
                    .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))//加载失败图片
                    .into(holder.ivVipCardItemImg1);
            holder.ivVipCardItemImg1.setVisibility(View.VISIBLE);
            holder.vido_img.setVisibility(View.GONE);
            holder.ivVipCardItemImg2.setVisibility(View.GONE);
            holder.ivVipCardItemImg3.setVisibility(View.GONE);
        }
    }

    public TjhbSendRedBaoBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they do not stay with an item when the data changes.
        return position;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_vipCardItem_headImg)
        CircleImageView ivVipCardItemHeadImg;
        @BindView(R.id.iv_vipCardItem_sex)
        ImageView ivVipCardItemSex;
        @BindView(R.id.tv_vipCardItem_name)
        TextView tvVipCardItemName;
        @BindView(R.id.tv_vipCardItem_autograph)
        TextView tvVipCardItemAutograph;
        @BindView(R.id.tv_vipCardItem_content)
        TextView tvVipCardItemContent;
        @BindView(R.id.iv_vipCardItem_img1)
        ImageView ivVipCardItemImg1;
        @BindView(R.id.iv_vipCardItem_img2)
        ImageView ivVipCardItemImg2;
        @BindView(R.id.iv_vipCardItem_img3)
        ImageView ivVipCardItemImg3;
        @BindView(R.id.cv_vipCardItem_all)
        CardView cvVipCardItemAll;
        @BindView(R.id.vido_img)
        ImageView vido_img;

        public VH(View itemView) {
            super(itemView);
            // Binding must come before the listener is set, because cvVipCardItemAll is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            cvVipCardItemAll.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION if the item was removed
                // before the tap is handled.
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }


    /**
     * 设置item的监听事件的接口
     */
    public interface OnItemClickListener {
        /**
         * 接口中的点击每一项的实现方法
         *
         * @param view     点击的item的视图
         * @param position 点击的item的位置
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view);
    }

    /**
     * 需要外部访问，所以需要设置set方法，方便调用
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Handles clicks on views that have the adapter as listener. The position comes from the
     * view's tag, which must hold an Integer or the cast fails.
     */
    @Override
    public void onClick(View view) {
        // 注意这里使用getTag方法获取position
        int position = (int) view.getTag();
        if (mOnItemClickListener != null) {
            // 注意这里需要将监听暴露出去，所以要使用接口回调
            mOnItemClickListener.onItemClick(view, position);
        }
    }
}
