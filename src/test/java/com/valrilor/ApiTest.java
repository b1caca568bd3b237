/*
 * Calls the user and driver login endpoints synchronously with execute() through APIClient's
 * interface, against the backend that AppTest starts for each test. It checks that a login
 * succeeds only with the right password on the endpoint for the account's role.
 */
package com.valrilor;

import static org.junit.Assert.assertEquals;

import com.valrilor.api.APIClient;
import com.valrilor.dto.LoginDTO;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** A request through the app's own APIClient and APIInterface reaches the stand-in server. */
public class ApiTest extends AppTest {

    /**
     * Sends the same email/password map to either the driver or the user login endpoint and
     * returns the parsed reply body.
     */
    private LoginDTO login(boolean driver, String email, String password) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("password", password);
        return (driver ? APIClient.getClient().callDriverLoginApi(map) : APIClient.getClient().callLoginApi(map))
                .execute().body();
    }

    @Test
    public void loginChecksPasswordAndRole() throws Exception {
        LoginDTO user = login(false, "user@example.com", "secret1");
        assertEquals("true", user.getResponse());
        assertEquals("1", user.getData().getUserId());
        assertEquals("2", login(true, "driver@example.com", "secret2").getData().getUserId());

        assertEquals("false", login(false, "user@example.com", "wrong").getResponse());
        // The driver account is refused on the user endpoint even with its correct password.
        assertEquals("false", login(false, "driver@example.com", "secret2").getResponse());
    }
}
