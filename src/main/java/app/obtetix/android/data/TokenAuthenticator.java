/*
 * Renews an expired access token when OkHttp asks for credentials after a failed response, then
 * retries the request with the new token once. Paths containing "/auth/" and responses that
 * already have a prior response are left alone, which stops loops. Under a lock on this instance
 * it first checks whether another request has already put a different access token into Session;
 * if not, it calls the refresh function with the stored refresh token. A null result marks the
 * session expired and returns null, which leaves the failed response as the answer.
 */
package app.obtetix.android.data;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/** Refresh-on-401: troca o access expirado usando o refresh e re-tenta uma única vez. */
public final class TokenAuthenticator implements Authenticator {
    public static final int $stable = Session.$stable;

    private final Session session;
    private final Function1<String, TokenPair> refresh;

    public TokenAuthenticator(Session session, Function1<String, TokenPair> refresh) {
        this.session = session;
        this.refresh = refresh;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        String sentToken;
        // A non-null prior response means this request was already retried, so returning null
        // limits it to one retry.
        if (StringsKt.contains(response.request().url().encodedPath(), "/auth/", false) || response.priorResponse() != null) return null;
        // The lock makes concurrent failed requests wait, so only the first one refreshes and the
        // rest take the token it stored.
        synchronized (this) {
            String current = response.request().header("Authorization");
            if (current != null) {
                // removePrefix leaves the value unchanged when it does not start with "Bearer ".
                sentToken = StringsKt.removePrefix(current, "Bearer ");
            } else {
                sentToken = null;
            }
            String access = this.session.getAccessToken();
            // Outra requisição já renovou o token: re-tenta com o atual.
            if (access != null && !access.equals(sentToken)) {
                Request.Builder b = response.request().newBuilder();
                StringBuilder sb = new StringBuilder();
                sb.append("Bearer ");
                sb.append(access);
                b.header("Authorization", sb.toString());
                return b.build();
            }
            String refreshToken = this.session.getRefreshToken();
            // With no refresh token there is nothing to renew, so the failed response stands.
            if (refreshToken == null) return null;
            TokenPair fresh = this.refresh.invoke(refreshToken);
            if (fresh == null) {
                this.session.serverExpired();
                return null;
            }
            // updateTokens keeps the previous refresh token when the pair carries none.
            this.session.updateTokens(fresh.getAccess(), fresh.getRefresh());
            Request.Builder b = response.request().newBuilder();
            StringBuilder sb = new StringBuilder();
            sb.append("Bearer ");
            sb.append(fresh.getAccess());
            b.header("Authorization", sb.toString());
            return b.build();
        }
    }
}
