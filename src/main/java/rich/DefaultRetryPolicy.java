package rich;

public class DefaultRetryPolicy {
    public int currentTimeoutMs;
    public int retryCount;
    public final int maxNumRetries;
    public final float backoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    /**
     * Counts one more attempt and grows the timeout; false when no retry is left.
     */
    public boolean retry() {
        retryCount++;
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        return retryCount <= maxNumRetries;
    }
}
