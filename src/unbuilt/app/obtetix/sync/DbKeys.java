package app.obtetix.sync;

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
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import unnamed.jn;
import unnamed.m71;

/**
 * Chaves de banco por familia: 32 bytes aleatorios por familia, guardados em SharedPreferences
 * cifrados com AES-GCM por uma chave-mestra do Android Keystore, que nunca sai do Keystore.
 */
public final class DbKeys
{
    public static final DbKeys INSTANCE = new DbKeys();

    private DbKeys()
    {
    }

    private static final String PREFS = "obtetix_db_keys";
    private static final String ALIAS = "obtetix_db_keys";

    /** A chave-mestra do Keystore; criada na primeira vez. */
    private SecretKey master()
            throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException,
            NoSuchProviderException, UnrecoverableEntryException, CertificateException
    {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        KeyStore.Entry entry = ks.getEntry(ALIAS, null);
        // An entry under the alias that is not a secret key counts as absent, and a new key is
        // generated under the same alias.
        KeyStore.SecretKeyEntry cur = (entry instanceof KeyStore.SecretKeyEntry) ? (KeyStore.SecretKeyEntry) entry : null;
        if (cur != null)
            return cur.getSecretKey();

        KeyGenParameterSpec.Builder b =
                new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setKeySize(256);
        if (Build.VERSION.SDK_INT >= 28)
        {
            m71.q(b);
        }
        KeyGenParameterSpec spec = b.build();
        KeyGenerator kg = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        kg.init(spec);
        return kg.generateKey();
    }

    /** Cifra com a chave-mestra; o resultado e o IV seguido do texto cifrado. */
    private byte[] wrap(byte[] plain)
    {
        try
        {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher picks a fresh one on each call; reusing an IV with
            // the same GCM key would break its secrecy.
            c.init(Cipher.ENCRYPT_MODE, INSTANCE.master());
            byte[] iv = c.getIV();
            byte[] sealed = c.doFinal(plain);
            // For a 32-byte key the blob is 12 bytes of IV, 32 of ciphertext and 16 of tag: 60
            // bytes, or 80 Base64 characters.
            return jn.e1(iv, sealed);
        }
        catch (Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    /** Inverso de {@link #wrap}: os 12 primeiros bytes sao o IV. */
    private byte[] unwrap(byte[] blob)
    {
        try
        {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            // The 12-byte IV and 128-bit tag must match what wrap produced; a wrong key or an
            // altered blob fails in doFinal.
            c.init(Cipher.DECRYPT_MODE, master(), new GCMParameterSpec(128, blob, 0, 12));
            return c.doFinal(blob, 12, blob.length - 12);
        }
        catch (Throwable e)
        {
            throw sneakyThrow(e);
        }
    }

    /**
     * A chave do banco da familia {@code familyId}; gerada e guardada na primeira chamada,
     * reaproveitada nas seguintes.
     */
    public byte[] forFamily(Context ctx, String familyId)
    {
        ctx.getClass();
        familyId.getClass();
        SharedPreferences prefs = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(familyId, null);
        if (stored != null)
            return INSTANCE.unwrap(Base64.decode(stored, Base64.NO_WRAP));
        byte[] fresh = new byte[32];
        new SecureRandom().nextBytes(fresh);
        // commit() writes synchronously, so the key is stored before it is returned and used to
        // encrypt anything.
        prefs.edit().putString(familyId, Base64.encodeToString(INSTANCE.wrap(fresh), Base64.NO_WRAP)).commit();
        return fresh;
    }

    /** Apaga a chave guardada da familia {@code familyId}. */
    public void forget(Context ctx, String familyId)
    {
        ctx.getClass();
        familyId.getClass();
        // The next forFamily call then generates a different key, so data sealed with the removed
        // one can no longer be opened.
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(familyId).commit();
    }

    /** Relanca uma excecao verificada sem declara-la. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
