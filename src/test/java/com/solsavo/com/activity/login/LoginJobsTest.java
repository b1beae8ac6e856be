package com.solsavo.com.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solsavo.com.AppTestCase;
import com.solsavo.com.activity.main.MainActivity;
import com.solsavo.com.utils.MySharedPreferences;

import org.junit.Test;

public class LoginJobsTest extends AppTestCase {

    @Test
    public void phoneLoginStoresTheSessionAndOpensTheMainScreen() {
        String phone = newPhone();
        MainActivity main = login(phone);
        String token = MySharedPreferences.getKEY_Token(main);
        assertTrue(token.length() > 0);
        assertEquals(phone, server.store().userByToken(token).phone);
    }
}
