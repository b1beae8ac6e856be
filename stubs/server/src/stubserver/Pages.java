package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * What the server serves besides the API: the files it stores (uploads), the user agreement
 * (register_protocol.html), the operation manual (manual.html), the invite page the app shares
 * (h5/invite.html, with a registration form), the shared red-packet page (h5/packet.html) and the
 * landing page of a receive-payment code (qr/pay).
 */
final class Pages {

    private Pages() {
    }

    static void serve(StubServer srv, HttpExchange ex, String path, String root) throws IOException {
        Map<String, String> q = StubServer.form(ex.getRequestURI().getRawQuery());
        if (path.startsWith("files/")) {
            String name = path.substring(6);
            Path file = srv.fileDir().resolve(name).normalize();
            if (!name.contains("/") && file.startsWith(srv.fileDir()) && Files.isRegularFile(file)) {
                StubServer.send(ex, 200, type(name), Files.readAllBytes(file));
            } else {
                notFound(ex);
            }
            return;
        }
        String html;
        Store st = srv.store();
        synchronized (st) {
            switch (path) {
                case "":
                case "index.html":
                    html = page("天降红包", "<p>服务运行中。</p>");
                    break;
                case "register_protocol.html":
                    html = page("用户协议", AGREEMENT);
                    break;
                case "manual.html":
                    html = page("操作手册", MANUAL);
                    break;
                case "h5/invite.html": {
                    Store.User u = st.user(q.get("code"));
                    html = page("邀请注册", (u == null ? "" : "<p><b>" + esc(u.nickname) + "</b> 邀请你加入天降红包，"
                            + "注册后即可在身边领取红包。</p>") + INVITE_FORM.replace("$CODE", esc(q.containsKey("code") ? q.get("code") : ""))
                            .replace("$API", root + StubServer.CONTEXT + "/"));
                    break;
                }
                case "h5/packet.html": {
                    Store.Packet p = st.packets.get(q.get("id"));
                    if (p == null) {
                        notFound(ex);
                        return;
                    }
                    Store.User s = st.user(p.senderId);
                    StringBuilder b = new StringBuilder();
                    b.append("<p><b>").append(esc(s == null ? "" : s.nickname)).append("</b> 发了一个红包</p>");
                    b.append("<p>").append(esc(p.content)).append("</p>");
                    for (String img : p.timeImage.split(",")) {
                        if (!img.trim().isEmpty()) {
                            b.append("<img src=\"").append(esc(img.trim())).append("\" style=\"max-width:100%\">");
                        }
                    }
                    b.append("<p>共 ").append(p.totalCount).append(" 个，剩余 ").append(p.surplusCount)
                            .append(" 个。打开天降红包App，在红包位置附近即可领取。</p>");
                    html = page("快来领红包", b.toString());
                    break;
                }
                case "qr/pay": {
                    Store.User u = st.user(q.get("id"));
                    if (u == null) {
                        notFound(ex);
                        return;
                    }
                    html = page("扫码付款", "<p>向 <b>" + esc(u.nickname) + "</b> 付款</p><p>请使用天降红包App扫一扫付款。</p>");
                    break;
                }
                default:
                    notFound(ex);
                    return;
            }
        }
        StubServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void notFound(HttpExchange ex) throws IOException {
        StubServer.send(ex, 404, "text/html; charset=utf-8", page("404", "<p>页面不存在</p>").getBytes(StandardCharsets.UTF_8));
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif" : n.endsWith(".mp4") ? "video/mp4"
                : n.endsWith(".webp") ? "image/webp" : n.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;line-height:1.6;color:#333}h1{font-size:20px;color:#e53935}"
                + "input,button{font-size:16px;margin:4px 0;padding:6px;width:100%;box-sizing:border-box}</style></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static final String AGREEMENT =
            "<p>欢迎使用天降红包。在注册和使用本应用前，请仔细阅读本协议。您完成注册即表示同意本协议的全部内容。</p>"
            + "<h2>一、账号</h2><p>您可使用手机号、微信或支付宝注册和登录。请妥善保管账号和支付密码，"
            + "因您保管不善造成的损失由您自行承担。</p>"
            + "<h2>二、金币与红包</h2><p>金币是本应用内的虚拟资产，10金币折合人民币1元。发出的红包在有效期内未被领完的部分将退回发送者钱包。"
            + "每个红包每位用户只能领取一次。</p>"
            + "<h2>三、提现</h2><p>提现申请提交后由平台审核处理，处理结果以提现记录为准。</p>"
            + "<h2>四、商家</h2><p>申请成为商家需提交真实的营业资料，经平台审核通过后方可发布礼券红包和使用收款码。</p>"
            + "<h2>五、用户行为</h2><p>您不得利用本应用发布违法、虚假或侵害他人权益的信息。违反本协议的，平台有权暂停或终止服务。</p>"
            + "<h2>六、隐私</h2><p>我们仅为提供服务收集必要的信息（如手机号、位置），不会向无关第三方提供您的个人信息。</p>";

    private static final String MANUAL =
            "<h2>领红包</h2><p>打开首页地图，附近的红包会显示在地图上，点击红包即可领取。定时红包在开始时间后可领取。</p>"
            + "<h2>发红包</h2><p>在发红包页填写金额、个数、内容和发送范围（附近、区县、城市或全国），支付金币后发出。"
            + "全国范围需先解锁。</p>"
            + "<h2>钱包</h2><p>在“我的-钱包”查看金币余额和收支记录，可充值、提现、扫码付款和转账。</p>"
            + "<h2>商家</h2><p>在“我的-申请商家”提交资料，审核通过后可在商圈展示店铺、发布礼券红包和收款。</p>";

    private static final String INVITE_FORM =
            "<p>邀请码：$CODE</p>"
            + "<input id=\"phone\" placeholder=\"手机号\"><button onclick=\"sms()\">获取验证码</button>"
            + "<input id=\"code\" placeholder=\"验证码\"><button onclick=\"reg()\">注册</button><p id=\"msg\"></p>"
            + "<script>function post(p,b,f){var x=new XMLHttpRequest();x.open('POST','$API'+p);"
            + "x.setRequestHeader('Content-Type','application/json');x.onload=function(){f(JSON.parse(x.responseText))};"
            + "x.send(JSON.stringify(b));}"
            + "function sms(){post('app/user/getSmsCode',{phone:document.getElementById('phone').value,type:'1',id:''},"
            + "function(r){document.getElementById('msg').textContent=r.errmsg;});}"
            + "function reg(){post('app/h5/appRegister',{phone:document.getElementById('phone').value,"
            + "smsCode:document.getElementById('code').value,agentId:'$CODE'},"
            + "function(r){document.getElementById('msg').textContent=r.errcode==0?'注册成功，请下载App登录':r.errmsg;});}</script>";
}
