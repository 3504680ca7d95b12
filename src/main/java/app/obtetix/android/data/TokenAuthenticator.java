package app.obtetix.android.data;

import unnamed.aa4;
import unnamed.ep;
import unnamed.et3;
import unnamed.hm1;
import unnamed.hr3;
import unnamed.xp3;
import unnamed.xq;

/** Refresh-on-401: troca o access expirado usando o refresh e re-tenta uma única vez. */
public final class TokenAuthenticator implements ep {
    public static final int $stable = Session.$stable;

    private final Session session;
    private final hm1 refresh;

    public TokenAuthenticator(Session session, hm1 refresh) {
        this.session = session;
        this.refresh = refresh;
    }

    @Override
    public xp3 authenticate(et3 route, hr3 response) {
        String str;
        // Requests under /auth/ are never retried, so a 401 from the refresh call cannot recurse
        // into another refresh.
        if (aa4.S(response.s.a.b(), "/auth/", false) || response.f0 != null) return null;
        // Serializes concurrent 401s, so only the first one refreshes and the others see the
        // changed token below.
        synchronized (this) {
            String current = response.s.c.a("Authorization");
            if (current != null) {
                str = aa4.j0(current, "Bearer ");
            } else {
                str = null;
            }
            String access = this.session.getAccessToken();
            // Outra requisição já renovou o token: re-tenta com o atual.
            if (access != null && !access.equals(str)) {
                xq b = response.s.a();
                StringBuilder sb = new StringBuilder();
                sb.append("Bearer ");
                sb.append(access);
                b.r("Authorization", sb.toString());
                return new xp3(b);
            }
            String refreshToken = this.session.getRefreshToken();
            // Without a refresh token there is nothing to try; needsLogin is not raised on this
            // path.
            if (refreshToken == null) return null;
            TokenPair fresh = (TokenPair) this.refresh.invoke(refreshToken);
            if (fresh == null) {
                // A null pair means the refresh was refused; tokens are dropped and login is
                // requested.
                this.session.serverExpired();
                return null;
            }
            // The refresh token is kept when the response carries no new one.
            this.session.updateTokens(fresh.getAccess(), fresh.getRefresh());
            xq b2 = response.s.a();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Bearer ");
            sb2.append(fresh.getAccess());
            b2.r("Authorization", sb2.toString());
            return new xp3(b2);
        }
    }
}
