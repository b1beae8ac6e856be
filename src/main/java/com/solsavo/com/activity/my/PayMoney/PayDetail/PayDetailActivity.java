/*
 * Shows the details of one bill record and can open the red packet linked to it. onCreate reads
 * the id and datatype extras, and initView uses datatype to pick which rows are visible before
 * asking the presenter to load the record. The presenter answers through withdraw, which fills
 * every text field, and it keeps the loaded detail so a tap on the red packet row can read its red
 * packet id. A second request returns the red packet, and JumpToRedPacketDetail opens
 * RedPacketDetailActivity with it.
 */
package com.solsavo.com.activity.my.PayMoney.PayDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solsavo.com.R;
import com.solsavo.com.activity.my.MyRedPacket.RedPacketDetailActivity;
import com.solsavo.com.activity.my.moneyrecord.Money;
import com.solsavo.com.base.BaseActivity;
import com.solsavo.com.fragment.openedredpacketfragment.OpRedPackteBean;
import com.solsavo.com.utils.DateUtil;
import com.solsavo.com.utils.LogUtil;
import com.solsavo.com.utils.ViewUtils;

public class PayDetailActivity extends BaseActivity<PayDetailPresenter> implements PayDetailView {

    @BindView(R.id.ck)
    TextView ck;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.jytype)
    TextView jytype;

    @BindView(R.id.zftype)
    TextView zftype;

    @BindView(R.id.money)
    TextView money;

    @BindView(R.id.dqzt)
    TextView dqzt;

    @BindView(R.id.head_img)
    ImageView head_img;

    @BindView(R.id.sh_num)
    TextView sh_num;

    @BindView(R.id.dd_num)
    TextView dd_num;

    @BindView(R.id.bz)
    TextView bz;

    @BindView(R.id.tvTitleDesc)
    TextView tvTitleDesc;

    @BindView(R.id.rd_detail_ll)
    RelativeLayout rd_detail_ll;

    @BindView(R.id.coupon)
    RelativeLayout coupon;

    @BindView(R.id.remarks)
    RelativeLayout remarks;

    @BindView(R.id.view1)
    View view1;

    @BindView(R.id.view2)
    View view2;

    @BindView(R.id.view3)
    View view3;

    @BindView(R.id.view4)
    View view4;

    @BindView(R.id.view5)
    View view5;

    @BindView(R.id.coupon_money)
    TextView couponMoney;

    @BindView(R.id.zftype_ll)
    RelativeLayout zftype_ll;

    @BindView(R.id.jytype_ll)
    RelativeLayout jytype_ll;

    @BindView(R.id.llBack)
    LinearLayout llBack;

    @BindView(R.id.type_time)
    TextView typeTime;


    /**
     * Stays empty when the intent has no id extra, and is then sent to getPayDetail as it is.
     */
    private String id = "";
    /**
     * The default "0" matches none of the codes tested in initView, so a missing extra falls
     * through to the final branch, which shows every row except the red packet row.
     */
    private String datatype = "0";


    /**
     * Built with this activity as its view, so the presenter's results come back to withdraw and
     * JumpToRedPacketDetail, and initView and onViewClicked reach it as mPresenter.
     */
    @Override
    protected PayDetailPresenter createPresenter() {
        return new PayDetailPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zd_detail_layout);
        // Must come after setContentView and before any bound view is used, since the next line
        // already writes to tvTitleDesc.
        ButterKnife.bind(this);
        tvTitleDesc.setText("账单详情");
        // Each extra replaces its default only when present, so neither id nor datatype is ever
        // null afterwards.
        if(getIntent().getStringExtra("id")!=null){
            id = getIntent().getStringExtra("id");
        }
        if(getIntent().getStringExtra("datatype")!=null){
            datatype = getIntent().getStringExtra("datatype");
        }
        // Runs after both extras are read, because the layout branch and the request depend on
        // them.
        initView();
    }

    /**
     * Codes 10D and 10K show the red packet row and remarks and hide the payment and transaction
     * type rows. 10V does the reverse. 10X hides all of these rows but keeps dividers view2 and
     * view3. Each branch also relabels the time row.
     */
    private void initView() {
        if(datatype.equals("10D")||datatype.equals("10K")){
            rd_detail_ll.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
            zftype_ll.setVisibility(View.GONE);
            jytype_ll.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            remarks.setVisibility(View.VISIBLE);
            view5.setVisibility(View.VISIBLE);
            typeTime.setText("收款时间");

        }else if(datatype.equals("10V")){
            rd_detail_ll.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            remarks.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
            zftype_ll.setVisibility(View.VISIBLE);
            jytype_ll.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            typeTime.setText("支付时间");
        }else if(datatype.equals("10X")){
            rd_detail_ll.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            remarks.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
            zftype_ll.setVisibility(View.GONE);
            jytype_ll.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            typeTime.setText("退款时间");
        } else{
            rd_detail_ll.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            zftype_ll.setVisibility(View.VISIBLE);
            jytype_ll.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            remarks.setVisibility(View.VISIBLE);
            view5.setVisibility(View.VISIBLE);
            typeTime.setText("收款时间");
        }
        // The request starts only after visibility is set, and the text fields keep their layout
        // contents until withdraw runs.
        mPresenter.getPayDetail(id);
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Fills the screen from the record the presenter has just loaded. The coupon row and view4 are
     * made visible only when a discount amount is present, and are otherwise left as the layout
     * defines them.
     */
    @Override
    public void withdraw(PayDetail payInfoData) {
        if (!TextUtils.isEmpty(payInfoData.getDiscountAmount())) {
            coupon.setVisibility(View.VISIBLE);
            view4.setVisibility(View.VISIBLE);
            // Drops the last three characters of the discount before prefixing a minus sign, so
            // "12.00" becomes "12" and is shown as "-12".
            couponMoney.setText("-" + payInfoData.getDiscountAmount().substring(0, payInfoData.getDiscountAmount().length() - 3));

        }
        // The default avatar is used both while the image loads and when loading fails.
        Glide.with(PayDetailActivity.this)
                .load(payInfoData.getAvatar())
                .apply(new RequestOptions().placeholder(R.drawable.icon_touxiang_default))
                .apply(new RequestOptions().error(R.drawable.icon_touxiang_default))
                .into(head_img);

        bz.setText(payInfoData.getRemarks());
        LogUtil.e("红包ID:"+payInfoData.getRedPocketId());
        // Both lookups are keyed by the record type; addtype is shown before the amount and also
        // decides the wording placed before the username.
        String moneytype = Money.getValueByKey(payInfoData.getType());
        String addtype = Money.getAddTypeByKey(payInfoData.getType());
        String my;
        LogUtil.e("流水类型:"+moneytype+"-"+payInfoData.getUsername());
        // Only an add type of exactly "+" gets the first wording, and every other value gets the
        // second.
        if(addtype.equals("+")){
            my = "来自";
        }else{
            my = "发送至";
        }
        money.setText(addtype + " " + payInfoData.getAmount());
        type.setText(moneytype+"-"+my+payInfoData.getUsername());
        jytype.setText(moneytype);
        zftype.setText("金币余额");
        // Types 10Q, 10N and 10K always show the fixed wallet status text, and all other types
        // show the status that PayData maps from the record state.
        if(payInfoData.getType().equals("10Q")||payInfoData.getType().equals("10N")||payInfoData.getType().equals("10K")){
            dqzt.setText("已存入钱包");
        }else{
            dqzt.setText(PayData.getValueByKey(payInfoData.getState()));

        }

        // A missing or empty date is stored as "0" so that Long.valueOf receives a number; this
        // writes into the same record object the presenter keeps.
        if(payInfoData.getTransactionDate()==null||payInfoData.getTransactionDate().equals("")){
            payInfoData.setTransactionDate("0");
        }
        time.setText(DateUtil.longToDate(Long.valueOf(payInfoData.getTransactionDate())));
        sh_num.setText(payInfoData.getMerchantNo());
        dd_num.setText(payInfoData.getOrderNo());



    }

    /**
     * Opens the red packet screen with its counts, ids, amount and full bean as extras. redtype is
     * "1" when either the start or end time is empty, and "2" only when both are set.
     */
    @Override
    public void JumpToRedPacketDetail(OpRedPackteBean.ListBean detail) {

        Intent intent = new Intent();
        intent.putExtra("type", "record");
        intent.putExtra("count", detail.getTjhbSendRedBaoBean().getRpTotalCount());
        intent.putExtra("id", detail.getTsrId());
        intent.putExtra("data", detail.getTjhbSendRedBaoBean());
        intent.putExtra("money", detail.getRpMoney());
        LogUtil.e("redtype:" + detail.getType());
        if (detail.getTjhbSendRedBaoBean().getStartTime().equals("") || detail.getTjhbSendRedBaoBean().getEndTime().equals("")) {
            intent.putExtra("redtype", "1");
        } else {
            intent.putExtra("redtype", "2");
        }
        intent.setClass(getApplication(), RedPacketDetailActivity.class);
        startActivity(intent);

    }

    /**
     * Handles the back button and the red packet row.
     */
    @OnClick({R.id.llBack,R.id.rd_detail_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                // Back navigation, including the transition, is left to ViewUtils.
                ViewUtils.overridePendingTransitionBack(this);
                break;
            case R.id.rd_detail_ll:
                // The presenter's detail stays null until getPayDetail succeeds, so a tap before
                // the response arrives shows an error instead of sending a request.
                if(mPresenter.getPayInfoDetail()==null){
                    LogUtil.e("数据异常");
                    showError("数据异常");
                }else{
                    LogUtil.e("p");
                    // The red packet id comes from the detail the presenter cached, not from any
                    // field of this activity.
                    mPresenter.getRedDetailById(mPresenter.getPayInfoDetail().getDetails().getRedPocketId());
                }
                break;
        }
    }

}
