package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Call;
import stubserver.StubServer.Route;

/**
 * Payments: recharge orders through WeChat or Alipay (billing, outside this server: the orders
 * stay unpaid unless a payment really happened, and only then give coins), scan-to-pay between
 * users and merchants, transfers by phone, coupons, and the receive-payment QR codes.
 */
class PayApi extends Area {

    PayApi(StubServer srv) {
        super(srv);
    }

    @Override
    void register(Map<String, Route> r) {
        r.put("app/wxPay/wxPayOrderInfo", this::wechatOrder);
        r.put("app/wxPayOrderInfo/WeixinPayresult", c -> {
            c.me();
            Store.PayOrder p = orderOr(c.p("orderNo"));
            if (!settle(p)) {
                throw err("订单未支付");
            }
            c.msg = "充值成功";
            return null;
        });
        r.put("app/pay/createOrder", c -> o("orderNo", order(c).orderNo));
        r.put("app/platform/recharge", c -> o("orderNo", order(c).orderNo));
        r.put("app/pay/aliBaPayUrl", this::alipayOrder);
        r.put("app/pay/aliBaPayOrderInfo", this::alipayCheck);

        r.put("app/tradingArea/paymentPageTwo", this::payPage);
        r.put("app/tradingArea/payment", this::pay);
        r.put("app/coupons/getCouponsList", this::couponList);
        r.put("app/coupons/couponPayment", this::couponPay);
        r.put("app/transfer/transferInfo", this::transferInfo);
        r.put("app/transfer/confirmTransfer", this::transfer);
        r.put("app/tradingArea/QRCodeTwo", c -> o("qrCode", qr(c, c.me(), c.p("type").equals("2") ? "2" : "1")));
        r.put("app/tradingArea/QRCode", c -> o("qrCode", qr(c, c.me(), "2")));
    }

    /** Paid orders (only a real payment marks one) give their coins once (record 10H). */
    @Override
    void chores() {
        for (Store.PayOrder p : st.payOrders.values()) {
            settle(p);
        }
    }

    /** Credits a paid order once; answers whether it is paid. */
    private boolean settle(Store.PayOrder p) {
        if (!p.paid) {
            return false;
        }
        if (!p.credited) {
            p.credited = true;
            String account = p.userId;
            if (!p.shopId.isEmpty() && st.shops.containsKey(p.shopId)) {
                account = "shop:" + p.shopId;
            } else if (!p.roleId.isEmpty() && st.roles.containsKey(p.roleId)) {
                Store.Role role = st.roles.get(p.roleId);
                account = role.shopId.isEmpty() ? "role:" + role.roleId : "shop:" + role.shopId;
            }
            Store.Entry e = st.credit(account, p.yuanCents * Store.COINS_PER_YUAN / 100, "10H");
            e.orderNo = p.orderNo;
            e.remarks = p.payWay.equals("0") ? "微信充值" : "支付宝充值";
        }
        return true;
    }

    private Store.PayOrder orderOr(String orderNo) {
        Store.PayOrder p = st.payOrders.get(orderNo);
        if (p == null) {
            throw err("订单不存在");
        }
        return p;
    }

    /** A recharge order of `money` yuan, or the one the body's orderNo names. */
    private Store.PayOrder order(Call c) {
        Store.User me = c.me();
        if (c.has("orderNo") && st.payOrders.containsKey(c.p("orderNo"))) {
            Store.PayOrder p = st.payOrders.get(c.p("orderNo"));
            if (p.userId.equals(me.id) && !p.paid) {
                if (c.has("money")) {
                    p.yuanCents = cents(c.p("money"));
                }
                return p;
            }
        }
        long cents = cents(c.p("money"));
        account(me, c.p("roleId"), c.p("shopId"));
        Store.PayOrder p = new Store.PayOrder();
        p.orderNo = st.orderNo("RC");
        p.userId = me.id;
        p.tradeType = c.p("tradeType");
        p.payWay = c.p("payWay");
        p.roleId = c.p("roleId");
        p.shopId = c.p("shopId");
        p.prodctsId = c.p("prodctsId");
        p.yuanCents = cents;
        p.createTime = now();
        st.payOrders.put(p.orderNo, p);
        return p;
    }

    private static long cents(String yuan) {
        double d = dbl(yuan);
        if (Double.isNaN(d) || d <= 0) {
            throw err("请输入充值金额");
        }
        return Math.round(d * 100);
    }

    /**
     * WeChat Pay signs the fields of an APP payment request with the merchant API key appended as
     * "&key=…". The string handed to md5 here carries no key. The prepayid is a random "wx" string
     * made here, not one issued by WeChat's unified order.
     */
    private Object wechatOrder(Call c) {
        Store.PayOrder p = order(c);
        p.payWay = "0";
        JsonObject wx = Store.obj(st.data, "wechat");
        String nonce = st.randomHex(16);
        String ts = String.valueOf(now() / 1000);
        String prepay = "wx" + st.randomHex(14);
        String sign = md5("appid=" + Store.str(wx, "appId") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                + Store.str(wx, "partnerId") + "&prepayid=" + prepay + "&timestamp=" + ts).toUpperCase();
        return o("appid", Store.str(wx, "appId"), "partnerid", Store.str(wx, "partnerId"), "prepayid", prepay,
                "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay", "package1", "Sign=WXPay",
                "sign", sign, "out_trade_no", p.orderNo);
    }

    /**
     * For Alipay's app payment, the order string has URL-encoded values, and with sign_type RSA2
     * its sign is an RSA-SHA256 signature made with the merchant's private key. This stub leaves
     * biz_content and the other values unescaped. It signs with the md5 helper over the string
     * alone.
     */
    private Object alipayOrder(Call c) {
        Store.PayOrder p = order(c);
        p.payWay = "1";
        JsonObject ali = Store.obj(st.data, "alipay");
        String amount = String.format("%d.%02d", p.yuanCents / 100, p.yuanCents % 100);
        String biz = "{\"out_trade_no\":\"" + p.orderNo + "\",\"total_amount\":\"" + amount
                + "\",\"subject\":\"金币充值\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String info = "app_id=" + Store.str(ali, "appId") + "&biz_content=" + biz + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + fmt(now()) + "&version=1.0";
        return o("payCode", info + "&sign=" + md5(info), "orderNo", p.orderNo);
    }

    private Object alipayCheck(Call c) {
        Store.User me = c.me();
        String no = c.has("outTradeNo") ? c.p("outTradeNo") : c.p("orderNo");
        Store.PayOrder p = orderOr(no);
        if (!settle(p)) {
            throw new ApiError(1, "订单未支付", o("status", "0", "tradeStatus", "WAIT_BUYER_PAY",
                    "wallertSum", String.valueOf(st.balance(me.id))));
        }
        c.msg = "充值成功";
        return o("status", "1000", "tradeStatus", "TRADE_SUCCESS", "wallertSum", String.valueOf(st.balance(me.id)));
    }

    // ---------------------------------------------------------------- scan to pay, coupons

    /** The receive-payment code: an address of this server naming the payee and its type. */
    private String qr(Call c, Store.User me, String type) {
        if (type.equals("2") && !st.isMerchant(me)) {
            throw err("请先成为商家");
        }
        return c.root + StubServer.CONTEXT + "/qr/pay?type=" + type + "&id=" + me.id + "&coupons="
                + (type.equals("2") ? "1" : "0");
    }

    private Store.Payment session(String kind, Store.User payer, Store.User payee, String type) {
        Store.Payment p = new Store.Payment();
        p.orderNo = st.orderNo(kind.equals("transfer") ? "ZZ" : "SK");
        p.kind = kind;
        p.payerId = payer.id;
        p.payeeId = payee.id;
        p.type = type;
        p.createTime = now();
        st.payments.put(p.orderNo, p);
        return p;
    }

    private List<Store.Coupon> usable(Store.User me, String merchantId, long amount) {
        List<Store.Coupon> list = new ArrayList<>();
        for (Store.Coupon k : st.coupons.values()) {
            if (k.userId.equals(me.id) && k.merchantId.equals(merchantId) && state(k).equals("0") && k.threshold <= amount) {
                list.add(k);
            }
        }
        return list;
    }

    /** "0" usable, "1" not yet valid, "2" used, "3" expired. */
    private static String state(Store.Coupon k) {
        return k.used ? "2" : k.endTime < now() ? "3" : k.startTime > now() ? "1" : "0";
    }

    private Object payPage(Call c) {
        Store.User me = c.me();
        if (!me.authenticated) {
            throw err(505, "请先完成实名认证");
        }
        Store.User payee = userOr(c.p("merchantId"), "收款方");
        if (payee == me) {
            throw err("不能向自己付款");
        }
        String type = c.p("type").equals("2") ? "2" : "1";
        if (type.equals("2") && !st.isMerchant(payee)) {
            throw err("该商家不存在");
        }
        Store.Payment p = session("scan", me, payee, type);
        return o("orderNo", p.orderNo, "isPassword", me.payPassword == null ? "0" : "1", "isMianMi", me.mianMi ? "1" : "0",
                "numOfCoupon", String.valueOf(usable(me, payee.id, Long.MAX_VALUE).size()),
                "userInfo", o("id", payee.id, "headImage", payee.avatar, "name", payee.nickname),
                "shopInfo", o("id", payee.id, "name", shopName(payee), "logo", shopLogo(payee)));
    }

    private Store.Payment sessionOr(Store.User me, String orderNo, String kind) {
        Store.Payment p = st.payments.get(orderNo);
        if (p == null || !p.kind.equals(kind) || !p.payerId.equals(me.id)) {
            throw err("订单不存在");
        }
        return p;
    }

    /** Moves coins payer -> payee with the record types of the two sides. */
    private void move(Store.Payment p, long amount, long discount, String outType, String inType) {
        Store.User payer = st.user(p.payerId);
        Store.User payee = st.user(p.payeeId);
        String payeeName = p.type.equals("2") ? shopName(payee) : payee.nickname;
        Store.Entry out = st.debit(payer.id, amount, outType);
        out.payee = payeeName;
        out.counterpartId = payee.id;
        out.orderNo = p.orderNo;
        out.discount = discount;
        Store.Entry in = st.credit(payee.id, amount, inType);
        in.payer = payer.nickname;
        in.counterpartId = payer.id;
        in.orderNo = p.orderNo;
        in.discount = discount;
        p.done = true;
    }

    private Object pay(Call c) {
        Store.User me = c.me();
        Store.Payment p = sessionOr(me, c.p("orderNo"), "scan");
        if (p.done) {
            c.msg = "支付成功";
            return null;
        }
        long amount = coins(c.p("money"), "金额");
        if (amount <= 0) {
            throw err("请输入金币数");
        }
        checkPay(me, c.p("password"), amount, true);
        move(p, amount, 0, "10O", "10N");
        c.msg = "支付成功";
        return null;
    }

    private Object couponList(Call c) {
        Store.User me = c.me();
        List<Store.Coupon> all = new ArrayList<>();
        if (c.has("merchantId")) {
            all.addAll(usable(me, c.p("merchantId"), coins(c.has("amount") ? c.p("amount") : "0", "金额")));
        } else {
            for (Store.Coupon k : st.coupons.values()) {
                String s = state(k);
                String type = c.p("type");
                if (k.userId.equals(me.id) && (type.equals("1") ? s.equals("0") || s.equals("1")
                        : type.equals("2") ? s.equals("3") : true)) {
                    all.add(k);
                }
            }
        }
        List<Object> list = new ArrayList<>();
        for (Store.Coupon k : page(c, all)) {
            Store.User m = st.user(k.merchantId);
            list.add(o("id", k.id, "name", m == null ? "" : shopName(m), "address", m == null ? "" : shopAddress(m),
                    "logo", m == null ? "" : shopLogo(m), "discount", money2(k.discount), "threshold", money2(k.threshold),
                    "startTime", String.valueOf(k.startTime), "endTime", String.valueOf(k.endTime),
                    "state", state(k), "display", false));
        }
        return o("list", list);
    }

    private Object couponPay(Call c) {
        Store.User me = c.me();
        Store.Payment p = sessionOr(me, c.p("orderNo"), "scan");
        if (p.done) {
            c.msg = "支付成功";
            return null;
        }
        long amount = coins(c.p("amount"), "金额");
        Store.Coupon k = st.coupons.get(c.p("couponId"));
        long discount = 0;
        if (k != null || c.has("couponId")) {
            if (k == null || !k.userId.equals(me.id) || !k.merchantId.equals(p.payeeId) || !state(k).equals("0")) {
                throw err("礼券不可用");
            }
            if (k.threshold > amount) {
                throw err("未达到礼券使用门槛");
            }
            discount = Math.min(k.discount, amount);
        }
        long pay = amount - discount;
        checkPay(me, c.has("pwd") ? c.p("pwd") : c.p("password"), pay, true);
        if (k != null) {
            k.used = true;
        }
        move(p, pay, discount, "10O", "10N");
        c.msg = "支付成功";
        return null;
    }

    // ---------------------------------------------------------------- transfers

    private Map<String, Object> skr(Store.Payment p, Store.User me) {
        Store.User payee = st.user(p.payeeId);
        return o("info", o("payeeId", payee.id, "name", payee.nickname, "avatar", payee.avatar, "phone", payee.phone,
                "balance", String.valueOf(st.balance(me.id)), "isMianMi", me.mianMi ? "1" : "0",
                "orderNo", p.orderNo, "data", fmt(p.createTime)));
    }

    private Object transferInfo(Call c) {
        Store.User me = c.me();
        Store.User payee = st.userByPhone(c.p("phone"));
        if (payee == null) {
            throw err("该手机号未注册");
        }
        if (payee == me) {
            throw err("不能向自己转账");
        }
        return skr(session("transfer", me, payee, "1"), me);
    }

    private Object transfer(Call c) {
        Store.User me = c.me();
        Store.Payment p = sessionOr(me, c.p("orderNo"), "transfer");
        Store.User payee = st.user(c.p("payeeId"));
        if (payee == null || !payee.id.equals(p.payeeId)) {
            throw err("收款人信息不一致");
        }
        if (!p.done) {
            long amount = coins(c.p("money"), "转账金额");
            if (amount < 1 || amount > 1000000) {
                throw err("转账金额为1~1000000金币");
            }
            checkPay(me, c.p("pwd"), amount, true);
            move(p, amount, 0, "10P", "10Q");
        }
        c.msg = "转账成功";
        return skr(p, me);
    }
}
