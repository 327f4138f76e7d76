/*
 * Callback contract: implementers receive an integer subtype and a JSON payload.
 */
package rich;

import org.json.JSONObject;

public interface ResultHandler {
    void handleResult(int subtype, JSONObject jsonObject);
}
