/*
 * Key manager for four cipher algorithm identifiers that hands its key algorithm, IV algorithm and
 * settings straight to the base class. Its static block pairs each identifier with two sizes, and
 * createHandler rejects a null loader.
 */
package unnamed;

import java.util.HashMap;

public final class AesKeyManager extends BaseKeyManager {
   static {
      // Triple-DES is paired with 8 and 192. Each AES identifier is paired with 16 and its own key
      // size: 128, 192 or 256.
      HashMap keySizes = new HashMap();
      HashMap ivSizes = new HashMap();
      ObjectIdentifier desEde3Oid = ObjectIds2.desEde3Oid;
      ivSizes.put(desEde3Oid, 8);
      ObjectIdentifier aes128Oid = ObjectIds2.aes128Oid;
      ivSizes.put(aes128Oid, 16);
      ObjectIdentifier aes192Oid = ObjectIds2.aes192Oid;
      ivSizes.put(aes192Oid, 16);
      ObjectIdentifier aes256Oid = ObjectIds2.aes256Oid;
      ivSizes.put(aes256Oid, 16);
      keySizes.put(desEde3Oid, 192);
      keySizes.put(aes128Oid, 128);
      keySizes.put(aes192Oid, 192);
      keySizes.put(aes256Oid, 256);
   }

   public AesKeyManager(AlgorithmIdentifier keyAlgorithm, AlgorithmIdentifier ivAlgorithm, ChildFontSelectListener settings) {
      super(keyAlgorithm, ivAlgorithm, settings);
   }

   @Override
   public final ActivityCallbackHandler createHandler(ImageLoader2 loader) {
      // The null check comes before anything else, so a null loader fails here.
      ArgumentChecks.checkNotNull(loader);
      throw null;
   }
}
