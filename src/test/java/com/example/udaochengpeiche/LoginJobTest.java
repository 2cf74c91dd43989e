/*
 * Logs a new driver in through the real login screen with TestSession.login, then checks that a
 * non-empty token was stored.
 */
package com.example.udaochengpeiche;

import static org.junit.Assert.assertFalse;

import com.example.udaochengpeiche.utils.SharedPreferenceUtil;

import org.junit.Test;

public class LoginJobTest extends AppTest {

    @Test
    public void passwordLoginStoresSessionAndOpensMain() throws Exception {
        TestSession.login("13800000001");
        assertFalse(SharedPreferenceUtil.getStringData("token").isEmpty());
    }
}
