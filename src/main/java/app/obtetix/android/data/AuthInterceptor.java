/*
 * Adds a bearer token to outgoing requests aimed at the configured server. A request is changed
 * only when three things hold: the session has an access token, the request host equals the
 * current server host, and the path does not contain "/auth/token" (case-sensitive). All other
 * requests pass through unchanged.
 */
package app.obtetix.android.data;

import java.io.IOException;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
  private final Session session;

  private final Function0<String> serverHost;

  public AuthInterceptor(Session session, Function0<String> serverHost) {
    session.getClass();
    serverHost.getClass();
    this.session = session;
    this.serverHost = serverHost;
  }
  
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    chain.getClass();
    Interceptor.Chain realChain = chain;
    Request request = realChain.request();
    String accessToken = this.session.getAccessToken();
    if (accessToken != null && request.url().host().equals(this.serverHost.invoke()) && !StringsKt.contains(request.url().encodedPath(), "/auth/token", false)) {
      Request.Builder builder = request.newBuilder();
      // header replaces any Authorization already on the request; a token abc gives "Bearer abc".
      builder.header("Authorization", "Bearer ".concat(accessToken));
      request = builder.build();
    }
    return realChain.proceed(request);
  }

  public static final int $stable = Session.$stable;
}
