package unnamed;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.daead.AesSivKeyManager;

/**
 * Names the deterministic schemes that preference keys can be encrypted with; each constant holds
 * the Tink template for its algorithm. Keys must encrypt the same way every time so that they can
 * be looked up.
 */
public enum PrefKeyScheme {
    AES256_SIV(AesSivKeyManager.aes256SivTemplate());

    private final KeyTemplate mDeterministicAeadKeyTemplate;

    PrefKeyScheme(KeyTemplate keyTemplate) {
        this.mDeterministicAeadKeyTemplate = keyTemplate;
    }

    public KeyTemplate getKeyTemplate() {
        return this.mDeterministicAeadKeyTemplate;
    }
}
