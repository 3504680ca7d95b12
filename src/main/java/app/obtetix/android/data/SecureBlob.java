/*
 * Keeps one byte array under a name in the private preferences file obtetix_seguro, encrypted with
 * AES-GCM under an Android Keystore key looked up by alias. key() reuses that key or creates it on
 * first use. write encrypts the data and stores the IV plus the ciphertext as Base64, and read
 * reverses that. clear and exists act on the stored entry. Several blobs can share the file as
 * long as their names differ.
 */
package app.obtetix.android.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.collections.ArraysKt;

/** Guarda um blob de bytes no disco só ilegível com a chave AES-GCM do Android Keystore. */
public final class SecureBlob {
  private final SharedPreferences prefs;
  private final String alias;
  private final String name;
  
  /**
   * Returns the alias's secret key from the Android Keystore. With no secret-key entry it
   * generates a 256-bit AES key limited to GCM without padding; from Android 9 on, that key works
   * only while the device is unlocked.
   */
  private final SecretKey key() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
      NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
    KeyStore keyStore = KeyStore.getInstance(TokenStore.ANDROID_KEYSTORE);
    KeyStore.SecretKeyEntry secretKeyEntry = null;
    keyStore.load(null);
    KeyStore.Entry entry = keyStore.getEntry(this.alias, null);
    if (entry instanceof KeyStore.SecretKeyEntry) {
      secretKeyEntry = (KeyStore.SecretKeyEntry) entry;
    }
    if (secretKeyEntry != null) {
      SecretKey existingKey = secretKeyEntry.getSecretKey();
      existingKey.getClass();
      return existingKey;
    }
    KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(this.alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes("GCM")
        .setEncryptionPaddings("NoPadding").setKeySize(256);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      builder.setUnlockedDeviceRequired(true);
    }
    KeyGenParameterSpec spec = builder.build();
    spec.getClass();
    KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", TokenStore.ANDROID_KEYSTORE);
    keyGenerator.init(spec);
    SecretKey generatedKey = keyGenerator.generateKey();
    generatedKey.getClass();
    return generatedKey;
  }
  
  public final void clear() {
    SharedPreferences sharedPreferences = this.prefs;
    sharedPreferences.getClass();
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.getClass();
    editor.remove(this.name);
    // commit writes synchronously before returning.
    editor.commit();
  }
  
  public final boolean exists() {
    return this.prefs.contains(this.name);
  }
  
  public final byte[] read() {
    byte[] plain;
    byte[] result;
    try {
      String encoded = this.prefs.getString(this.name, null);
      if (encoded != null) {
        // Stored layout: 12-byte IV followed by the ciphertext.
        byte[] stored = Base64.decode(encoded, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The GCM tag is 128 bits, so the ciphertext part ends in a 16-byte tag.
        cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, stored, 0, 12));
        // Example: 40 stored bytes give a 12-byte IV and 28 bytes of ciphertext with tag, which
        // decrypt to 12 bytes.
        plain = cipher.doFinal(stored, 12, stored.length - 12);
      } else {
        plain = null;
      }
      result = plain;
    } catch (Throwable th) {
      result = null;
    }
    return result;
  }
  
  public final void write(byte[] data) {
    try {
      data.getClass();
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      // No IV is passed in, so the cipher generates one; getIV then reads it back for storage.
      cipher.init(Cipher.ENCRYPT_MODE, key());
      SharedPreferences sharedPreferences = this.prefs;
      sharedPreferences.getClass();
      SharedPreferences.Editor editor = sharedPreferences.edit();
      editor.getClass();
      String key = this.name;
      byte[] iv = cipher.getIV();
      iv.getClass();
      byte[] encrypted = cipher.doFinal(data);
      encrypted.getClass();
      // The IV comes first, then the ciphertext, matching the layout read expects.
      editor.putString(key, Base64.encodeToString(ArraysKt.plus(iv, encrypted), Base64.NO_WRAP));
      editor.commit();
    } catch (Throwable undeclared) {
      // Unlike read, write passes every failure on to the caller, checked exceptions included.
      throw sneakyThrow(undeclared);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final int $stable = 8;
  public SecureBlob(Context context, String alias, String name) {
    context.getClass();
    alias.getClass();
    name.getClass();
    this.alias = alias;
    this.name = name;
    this.prefs = context.getSharedPreferences("obtetix_seguro", Context.MODE_PRIVATE);
  }
}
