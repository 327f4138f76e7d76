package rich;

public class TokenNetResponse {
    /**
     * null when no answer came back from the server.
     */
    public final NetworkResponse networkResponse;

    public TokenNetResponse(NetworkResponse networkResponse) {
        this.networkResponse = networkResponse;
    }

    public static class NetworkResponse {
        public final byte[] data;

        public NetworkResponse(byte[] data) {
            this.data = data;
        }
    }
}
