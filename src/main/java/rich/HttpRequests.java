/*
 * add starts a worker thread that runs perform, then posts one delivery Runnable to the main
 * looper, so listeners run on the main thread and never on the worker. perform sends the body as
 * UTF-8 JSON and retries socket timeouts only while the request's retry policy allows. A 2xx
 * status reaches responseListener with the parsed body, or with null when the body is not a JSON
 * object. Any other status goes to errorListener with the raw body, and an IOException goes to
 * errorListener with no response at all.
 */
package rich;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Request queue: each request is a JSON POST on its own thread; the answer is delivered on the
 * main thread.
 */
public class HttpRequests {

    public interface ResponseListener {
        void onResponse(Object jsonObject);
    }

    public interface ErrorListener {
        void onErrorResponse(TokenNetResponse error);
    }

    public void add(final TokenRequest request) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Runnable delivery;
                try {
                    // A one-slot array lets perform return the body alongside the status code it
                    // returns.
                    final byte[][] data = new byte[1][];
                    final int code = perform(request, data);
                    delivery = new Runnable() {
                        @Override
                        public void run() {
                            // Integer division keeps the hundreds digit: 204 gives 2 and succeeds,
                            // while 302 gives 3 and is treated as an error.
                            if (code / 100 == 2) {
                                request.responseListener.onResponse(parse(data[0]));
                            } else {
                                request.errorListener.onErrorResponse(new TokenNetResponse(new TokenNetResponse.NetworkResponse(data[0])));
                            }
                        }
                    };
                } catch (IOException e) {
                    delivery = new Runnable() {
                        @Override
                        public void run() {
                            // A null NetworkResponse marks that no answer arrived at all, as
                            // opposed to an error status.
                            request.errorListener.onErrorResponse(new TokenNetResponse(null));
                        }
                    };
                }
                mainHandler.post(delivery);
            }
        }).start();
    }

    /**
     * Sends the request, retrying timeouts as the retry policy allows; returns the HTTP status
     * and puts the answer body into data[0].
     */
    private static int perform(TokenRequest request, byte[][] data) throws IOException {
        // The policy object is changed by each retry, so reusing a TokenRequest continues from its
        // grown timeout and retry count.
        DefaultRetryPolicy policy = request.retryPolicy;
        while (true) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
                // Connect and read timeouts both use the current, possibly grown, value; with 2500
                // ms and multiplier 1.0, the first retry uses 5000 ms.
                conn.setConnectTimeout(policy.currentTimeoutMs);
                conn.setReadTimeout(policy.currentTimeoutMs);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.body.toString().getBytes("utf-8"));
                }
                int code = conn.getResponseCode();
                // Non-2xx bodies come from the error stream, which can be null; data[0] then
                // becomes an empty array.
                InputStream in = code / 100 == 2 ? conn.getInputStream() : conn.getErrorStream();
                data[0] = in == null ? new byte[0] : in.readAllBytes();
                conn.disconnect();
                return code;
            } catch (SocketTimeoutException e) {
                if (!policy.retry()) {
                    throw e;
                }
            }
        }
    }

    /**
     * null when the body is not a JSON object.
     */
    private static JSONObject parse(byte[] body) {
        try {
            return new JSONObject(new String(body, "utf-8"));
        } catch (JSONException | IOException e) {
            // An empty or malformed body returns null, so responseListener can receive null even
            // on a 2xx status.
            return null;
        }
    }
}
