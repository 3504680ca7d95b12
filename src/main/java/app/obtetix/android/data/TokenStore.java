/*
 * Keeps session data in the private SharedPreferences file "obtetix": the last user, the server
 * URL (falling back to BuildConfig.DEFAULT_SERVER) and the refresh token. The refresh token is
 * encrypted with AES/GCM under a 256-bit key held in the Android keystore under ALIAS, created the
 * first time key() finds none. saveRefresh stores base64 of the IV followed by the ciphertext and
 * tag, and loadRefresh splits that same layout, so the two must change together. Passing null to
 * saveRefresh deletes the stored token.
 */
package app.obtetix.android.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import app.obtetix.android.BuildConfig;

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
import kotlin.text.Charsets;

/**
 * Armazenamento seguro da sessão. Refresh token criptografado com AES-256-GCM numa chave
 * no AndroidKeyStore (não exportável). Access token fica só em memória (nunca persistido).
 */
public final class TokenStore {
    public static final String ALIAS = "obtetix_refresh_key";
    public static final String KEY_USER = "last_user";
    public static final String KEY_REFRESH = "refresh";
    public static final String KEY_SERVER = "server";

    /**
     * loadRefresh reads this many bytes as the IV, so it must match the length cipher.getIV
     * returns in saveRefresh.
     */
    public static final int IV_SIZE = 12;

    public static final int $stable = 8;

    public static final String ANDROID_KEYSTORE = "AndroidKeyStore";

    public static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private static final Companion Companion = new Companion();

    private final SharedPreferences prefs;

    public TokenStore(Context context) {
        this.prefs = context.getSharedPreferences("obtetix", Context.MODE_PRIVATE);
    }

    private final SecretKey key() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore ks = KeyStore.getInstance(ANDROID_KEYSTORE);
        // AndroidKeyStore must be loaded before use; null means no password or file.
        ks.load(null);
        KeyStore.Entry entry = ks.getEntry(ALIAS, null);
        // Any entry under ALIAS that is not a secret key is treated as missing, and a new key is
        // generated.
        KeyStore.SecretKeyEntry secretEntry = entry instanceof KeyStore.SecretKeyEntry ? (KeyStore.SecretKeyEntry) entry : null;
        if (secretEntry != null) return secretEntry.getSecretKey();
        KeyGenerator generator = KeyGenerator.getInstance("AES", ANDROID_KEYSTORE);
        // The key must allow both ENCRYPT and DECRYPT.
        KeyGenParameterSpec.Builder specBuilder = new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the key works only while the device is unlocked; while it is locked,
            // loadRefresh returns null and saveRefresh throws.
            specBuilder.setUnlockedDeviceRequired(true);
        }
        generator.init(specBuilder.build());
        SecretKey secretKey = generator.generateKey();
        return secretKey;
    }

    public final String getLastUser() {
        String lastUser = this.prefs.getString(KEY_USER, "");
        // The null check guards the return value even though the default is already "".
        return lastUser == null ? "" : lastUser;
    }

    public final String getServerUrl() {
        String serverUrl = this.prefs.getString(KEY_SERVER, null);
        return serverUrl == null ? BuildConfig.DEFAULT_SERVER : serverUrl;
    }

    public final boolean hasRefresh() {
        // Only checks that the entry exists, not that it can still be decrypted.
        return this.prefs.contains(KEY_REFRESH);
    }

    /** Lê e decifra o refresh salvo (IV nos primeiros bytes); qualquer falha vira null. */
    public final String loadRefresh() {
        String result;
        try {
            String b64 = this.prefs.getString(KEY_REFRESH, null);
            // With nothing saved it returns at once, without touching the keystore.
            if (b64 == null) return null;
            // NO_WRAP must match the encoding in saveRefresh.
            byte[] blob = Base64.decode(b64, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // A 128-bit tag; the IV is read from the first IV_SIZE
            // bytes.
            cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, blob, 0, IV_SIZE));
            // The ciphertext starts after the IV, and doFinal checks the 128-bit tag. For example,
            // a 20-byte token is stored as 12 + 20 + 16 = 48 bytes, and this call decrypts the
            // last 36.
            byte[] plain = cipher.doFinal(blob, IV_SIZE, blob.length - IV_SIZE);
            result = new String(plain, Charsets.UTF_8);
        } catch (Throwable th) {
            // Bad base64, a changed blob, a replaced key or a locked device all give null, the
            // same as no token.
            result = null;
        }
        return result;
    }

    public final void saveRefresh(String value) {
        try {
            if (value == null) {
                this.prefs.edit().remove(KEY_REFRESH).apply();
                return;
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is given, so the cipher picks a fresh IV on every
            // save; it must be read back with getIV.
            cipher.init(Cipher.ENCRYPT_MODE, key());
            byte[] iv = cipher.getIV();
            byte[] encryptedBytes = cipher.doFinal(value.getBytes(Charsets.UTF_8));
            // ArraysKt.plus puts the IV first, which is the layout loadRefresh expects.
            this.prefs.edit().putString(KEY_REFRESH, Base64.encodeToString(ArraysKt.plus(iv, encryptedBytes), Base64.NO_WRAP)).apply();
        } catch (Throwable th) {
            // Keystore or cipher errors reach the caller unchecked, unlike loadRefresh, which
            // swallows them.
            throw rethrow(th);
        }
    }

    public final void setLastUser(String value) {
        // apply writes in the background, so the change is visible to later reads at once but is
        // not yet on disk when this returns.
        this.prefs.edit().putString(KEY_USER, value).apply();
    }

    public final void setServerUrl(String value) {
        this.prefs.edit().putString(KEY_SERVER, value).apply();
    }

    /** Repassa exceções verificadas sem declará-las. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final class Companion {
        private Companion() {
        }
    }
}
