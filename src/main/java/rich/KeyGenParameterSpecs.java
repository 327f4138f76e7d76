package rich;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenParameterSpecs {
    /**
     * Creates a KeyGenParameterSpec.Builder for key alias keystoreAlias with purpose flags purposes.
     */
    public static KeyGenParameterSpec.Builder newBuilder(String keystoreAlias, int purposes) {
        return new KeyGenParameterSpec.Builder(keystoreAlias, purposes);
    }

    public static void m() {
    }
}
