/*
 * Maps each AEAD key type to the Tink key template used to create keys of that kind; only
 * AES-256-GCM is defined.
 */
package unnamed;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.aead.AesGcmKeyManager;

public enum AeadKeyType {
    AES256_GCM(AesGcmKeyManager.aes256GcmTemplate());
    
    private final KeyTemplate mAeadKeyTemplate;

    AeadKeyType(KeyTemplate keyTemplate) {
        this.mAeadKeyTemplate = keyTemplate;
    }

    public KeyTemplate getKeyTemplate() {
        return this.mAeadKeyTemplate;
    }
}
