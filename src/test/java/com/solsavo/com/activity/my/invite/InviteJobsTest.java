/*
 * Checks the invite screen and the agent area. The invite QR code is decoded back into a link, and
 * the link is fetched from the stub server to see the inviting user's name. The WeChat share is
 * read back from the share SDK's last parameters, and the agent area's call dialog is followed to
 * the dial intent.
 */
package com.solsavo.com.activity.my.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.NotAgentActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class InviteJobsTest extends AppTestCase {

    /** The text of the QR code the view shows. */
    static String qr(ImageView view) throws Exception {
        // Reads the drawable's pixels as ARGB ints, with the row stride equal to the width, and
        // hands them to a QR-only reader; if no code is found, ZXing's decode throws and the test
        // fails.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void theInviteLinkShowsAsAQrCodeAndIsSharedAndTheAgentAreaCallsTheService() throws Exception {
        String phone = newPhone();
        MainActivity main = login(phone);
        // The user id comes from the server's record for the phone, and the link has to end with
        // it.
        String id = server.store().userByPhone(phone).id;
        click(main, R.id.rb_main_my);
        click(main, R.id.ll_fenxiangzhuanquan);
        InviteActivity invite = next(main, InviteActivity.class);

        // The user's link, as a QR code; it opens the server's invite page with the user's name.
        ImageView code = invite.findViewById(R.id.iv_qr_code);
        waitFor("the QR code", () -> code.getDrawable() != null);
        String link = qr(code);
        assertTrue(link, link.startsWith(server.baseUrl()) && link.endsWith("/h5/invite.html?code=" + id));
        try (InputStream in = new URL(link).openStream()) {
            // With the \A delimiter the one token is the whole page, read as UTF-8.
            String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            // The name shown is 用户 followed by the phone's characters from index 7 on.
            assertTrue(page.contains("用户" + phone.substring(7) + "</b> 邀请你加入"));
        }

        // 立即邀请 → 微信好友: the share service gets the title, the text and the link.
        click(invite, R.id.btInvite);
        // The share choices open in a popup window, and the latest one holds the WeChat-friends
        // entry.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.ll_wechat));
        Platform.ShareParams shared = ShareSDK.getPlatform(Wechat.NAME).getLastShareParams();
        assertEquals("用户" + phone.substring(7) + "邀请你一起领红包", shared.getTitle());
        assertEquals(link, shared.getTitleUrl());
        // The share text ends with the link on a line of its own.
        assertTrue(shared.getText().endsWith("\n" + link));

        // 代理专区: the customer service is called from there.
        click(main, R.id.llAgentCommunity);
        NotAgentActivity agent = next(main, NotAgentActivity.class);
        assertEquals("代理专区", text(agent, R.id.tvTitleDesc));
        click(agent, R.id.iv_join_agent);
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message is the service number from resources, and its positive button leads
        // to the call.
        assertEquals(agent.getString(R.string.service_number), shadowOf(call).getMessage().toString());
        click(call.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent dial = shadowOf(agent).getNextStartedActivity();
        // The result is a direct call intent to that number, not a dialer view.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + agent.getString(R.string.service_number), dial.getDataString());
    }
}
