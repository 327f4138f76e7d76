package rich;

import android.security.keystore.KeyGenParameterSpec;

public final /* synthetic */ class b2$$ExternalSyntheticApiModelOutline0 {
    /**
     * Creates a KeyGenParameterSpec.Builder for key alias str with purpose flags i.
     */
    public static /* synthetic */ KeyGenParameterSpec.Builder m(String str, int i) {
        return new KeyGenParameterSpec.Builder(str, i);
    }

    public static /* bridge */ /* synthetic */ void m() {
    }
}
