package app.obtetix.android.data;

import unnamed.ChainImpl;
import unnamed.Checks;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.InterceptorChain;
import unnamed.MultiBuilder;
import unnamed.NoArgFunction;
import unnamed.RequestInterceptor;
import unnamed.TextUtil;

/**
 * Adds the bearer token only to requests aimed at the configured server host.
 */
public final class AuthInterceptor implements RequestInterceptor {
  private final Session session;

  private final NoArgFunction serverHost;

  public AuthInterceptor(Session session, NoArgFunction serverHost) {
    session.getClass();
    serverHost.getClass();
    this.session = session;
    this.serverHost = serverHost;
  }
  
  @Override
  public HttpResponse intercept(InterceptorChain chain) {
    chain.getClass();
    ChainImpl realChain = (ChainImpl) chain;
    HttpRequest request = realChain.request;
    String accessToken = this.session.getAccessToken();
    // The host is read on every request, so a server change applies at once. Paths containing
    // "/auth/token" go out without the header, and so does every request when there is no token.
    if (accessToken != null && Checks.isEqual(request.url.host, this.serverHost.invoke()) && !TextUtil.contains(request.url.path(), "/auth/token", false)) {
      MultiBuilder builder = request.toBuilder();
      builder.setHeader("Authorization", "Bearer ".concat(accessToken));
      request = new HttpRequest(builder);
    }
    return realChain.proceed(request);
  }

  public static final int $stable = Session.$stable;
}
