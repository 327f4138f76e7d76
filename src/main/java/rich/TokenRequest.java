/*
 * One POST for HttpRequests: final url, JSON body and the two listeners it calls. retryPolicy must
 * be set before the request is added, because perform reads its timeout on the first attempt.
 */
package rich;

import org.json.JSONObject;

public class TokenRequest {
    public final String url;
    public final JSONObject body;
    public final HttpRequests.ResponseListener responseListener;
    public final HttpRequests.ErrorListener errorListener;
    public DefaultRetryPolicy retryPolicy;

    public TokenRequest(String url, JSONObject body, HttpRequests.ResponseListener responseListener, HttpRequests.ErrorListener errorListener) {
        this.url = url;
        this.body = body;
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }
}
