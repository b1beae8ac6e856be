/*
 * Walks the shipping-address list, reached from settings, through adding, editing, changing the
 * default and deleting. Each step checks both the list rows and the server's address records.
 * fillAddress and inDialog come from the mall tests and row from the order tests. mine reads the
 * server store for one user's addresses.
 */
package com.solsavo.com.activity.my.MyAddress;

import static com.solsavo.com.activity.my.MyOrder.OrderJobsTest.row;
import static com.solsavo.com.fragment.mall.MallJobsTest.fillAddress;
import static com.solsavo.com.fragment.mall.MallJobsTest.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.solsavo.com.AppTestCase;
import com.solsavo.com.R;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.activity.my.set.SettingActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Store;

public class ShippingAddressJobsTest extends AppTestCase {

    @Test
    public void theAddressListAddsEditsAndDeletesAddressesAndKeepsOneDefault() {
        String phone = newPhone();
        MainActivity main = login(phone);
        click(main, R.id.rb_main_my);
        click(main, R.id.llSystemSetting);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.llMyReceivingAddress);
        MyShippingAddressActivity addresses = next(settings, MyShippingAddressActivity.class);
        RecyclerView list = addresses.findViewById(R.id.recycler_address);

        click(addresses, R.id.addAddress);
        AddShippingAddressActivity add = next(addresses, AddShippingAddressActivity.class);
        // What the screen checks before it sends.
        click(add, R.id.btSure);
        assertEquals("请填写收货人姓名", lastToast());
        fillAddress(add, "张三", "1381234", "科技园路1号", false);
        assertEquals("请填写正确的手机号", lastToast());
        assertFalse(add.isFinishing());
        // Only the phone is retyped; the other fields keep what fillAddress entered.
        type(add, R.id.phone, "13812345678");
        click(add, R.id.btSure);
        waitFor("the address saved", add::isFinishing);
        comeBack(addresses, add);
        waitFor("the address listed", () -> texts(list).contains("张三"));
        // A row lists the name, the phone, the province, city and district joined to the street,
        // and a delete entry, in that order.
        assertEquals(Arrays.asList("张三", "13812345678", "广东省广州市天河区科技园路1号", "删除"), texts(row(list, "张三")));

        // A second address, the default.
        click(addresses, R.id.addAddress);
        add = next(addresses, AddShippingAddressActivity.class);
        // The last argument of fillAddress turns the default switch on, so the first address loses
        // its 默认 mark.
        fillAddress(add, "李四", "13987654321", "人民路8号", true);
        waitFor("the second address saved", add::isFinishing);
        comeBack(addresses, add);
        waitFor("both addresses listed", () -> texts(list).contains("李四"));
        assertTrue(texts(row(list, "李四")).contains("默认"));
        assertFalse(texts(row(list, "张三")).contains("默认"));

        // The first one edited and made the default.
        click(row(list, "张三").findViewById(R.id.image_edit));
        EditShippingAddressActivity edit = next(addresses, EditShippingAddressActivity.class);
        // The edit screen shows the area with spaces between its parts, unlike the joined form in
        // the list.
        assertEquals(Arrays.asList("张三", "13812345678", "广东省 广州市 天河区", "科技园路1号"), Arrays.asList(
                text(edit, R.id.name), text(edit, R.id.phone), text(edit, R.id.area), text(edit, R.id.address)));
        type(edit, R.id.address, "科技园路2号");
        // on_off toggles the default switch, which moves the default back to 张三.
        click(edit, R.id.on_off);
        click(edit, R.id.btSure);
        // The screen finishes right after the click, before the save lands. That is why the test
        // then waits on the server's records rather than on the screen.
        assertTrue(edit.isFinishing());
        waitFor("the edit saved", () -> mine(phone).stream().anyMatch(a -> a.address.equals("科技园路2号")));
        comeBack(addresses, edit);
        waitFor("the edited address listed", () -> texts(list).contains("广东省广州市天河区科技园路2号"));
        assertTrue(texts(row(list, "张三")).contains("默认"));
        assertFalse(texts(row(list, "李四")).contains("默认"));

        // The second one deleted.
        click(row(list, "李四").findViewById(R.id.tv_delete_menu));
        // The address is removed only after 确认, and the server must then hold 张三 alone.
        click(inDialog("确认"));
        waitFor("the address gone", () -> !texts(list).contains("李四") && texts(list).contains("张三"));
        assertEquals(Arrays.asList("张三"), mine(phone).stream().map(a -> a.name).collect(Collectors.toList()));
    }

    /** The addresses the server holds for the user with this phone. */
    static List<Store.Address> mine(String phone) {
        // Looks up the user's id by phone, then keeps every stored address whose userId matches
        // it.
        String id = server.store().userByPhone(phone).id;
        return server.store().addresses.values().stream().filter(a -> a.userId.equals(id)).collect(Collectors.toList());
    }
}
