/*
 * Callback contract: implementers receive a string result code plus its JSON data.
 */
package rich;

import org.json.JSONObject;

public interface PageEnterCallback {
    void onPageEnter(String resultCode, JSONObject jsonObject);
}
