/*
 * Builds TLS trust from the certificates packed in the app's raw resource `app_ca` instead of the
 * platform's default set. trustManager reads every certificate from that resource into a new
 * in-memory KeyStore and returns the first X509 trust manager the default factory builds over it.
 * socketFactory wraps whichever trust manager it is given in a TLS SSLContext, so passing it the
 * result of trustManager makes sockets trust only those certificates. Checked exceptions from
 * either method reach the caller unchecked through rethrow.
 */
package app.obtetix.android.data;

import android.content.Context;

import app.obtetix.android.R;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

/**
 * TLS que confia apenas na AC do servidor empacotada no APK (recurso raw `app_ca`).
 */
public final class Tls {
    public static final int $stable = 0;

    public static final Tls INSTANCE = new Tls();

    private Tls() {
    }

    public final X509TrustManager trustManager(Context ctx) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            InputStream raw = ctx.getResources().openRawResource(R.raw.app_ca);
            Collection certs;
            try {
                // generateCertificates returns every certificate in the stream, so a resource
                // holding several CA certificates adds all of them.
                certs = cf.generateCertificates(raw);
            } catch (Throwable th) {
                // Fecha o stream e repassa o erro.
                CloseableKt.closeFinally(raw, th);
                throw th;
            }
            // On success the stream is closed here; on failure it is closed in the catch above
            // before the error is rethrown.
            CloseableKt.closeFinally(raw, null);
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            // A KeyStore must be loaded before entries can be set; null, null makes it empty
            // rather than reading a file.
            ks.load(null, null);
            int i = 0;
            Iterator it = certs.iterator();
            while (it.hasNext()) {
                int nextIndex = i + 1;
                // i is only negative after wrapping past Integer.MAX_VALUE, so this guards the
                // alias counter against overflow.
                if (i < 0) CollectionsKt.throwIndexOverflow();
                Certificate cert = (Certificate) it.next();
                // Each certificate gets its own alias (app-ca-0, app-ca-1, ...), so a later entry
                // never replaces an earlier one.
                ks.setCertificateEntry("app-ca-" + i, cert);
                i = nextIndex;
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(ks);
            TrustManager[] tms = tmf.getTrustManagers();
            List x509Managers = new ArrayList();
            for (Object manager : tms) {
                if (manager instanceof X509TrustManager) x509Managers.add(manager);
            }
            // If the factory built no X509 manager, first on the empty list throws instead of
            // returning null.
            return (X509TrustManager) CollectionsKt.first(x509Managers);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public final SSLSocketFactory socketFactory(X509TrustManager trustManager) {
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; a null random source uses
            // the default.
            ctx.init(null, new X509TrustManager[]{trustManager}, null);
            SSLSocketFactory socketFactory = ctx.getSocketFactory();
            return socketFactory;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /** Repassa exceções verificadas sem declará-las. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
