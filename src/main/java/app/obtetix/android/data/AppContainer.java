package app.obtetix.android.data;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import unnamed.BodyFactory;
import unnamed.ChainCleanerFactory;
import unnamed.Checks;
import unnamed.Closeables;
import unnamed.ConnectionProfile;
import unnamed.ContainerLambda;
import unnamed.CtorMarker;
import unnamed.HttpCall;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.HttpUtil;
import unnamed.JsonConfigLambda;
import unnamed.JsonFactory;
import unnamed.JsonFormat;
import unnamed.JsonSerializer;
import unnamed.JsonSettings;
import unnamed.LazyValue;
import unnamed.Lists;
import unnamed.LockedLazy;
import unnamed.MediaKind;
import unnamed.MediaKindCompanion;
import unnamed.MediaParser;
import unnamed.MultiBuilder;
import unnamed.ParsedUrl;
import unnamed.RequestBodyStatics;
import unnamed.RequestPayload;
import unnamed.RuntimeHelpers;
import unnamed.StringConcat;
import unnamed.TextUtil;
import unnamed.TwoArgLambda;
import unnamed.UnitValue;
import unnamed.UrlBuilder;
import unnamed.ValuePair;

/**
 * Builds the app's shared objects. Order matters because later fields take earlier ones as
 * arguments.
 */
public final class AppContainer {
  public static final Companion Companion = new Companion(null);

  private final TokenStore store;
  
  private final Session session;
  
  private final ShoppingStore shopping;
  private final LazyValue updater$delegate;
  private final X509TrustManager trust;
  private final HttpClient base;
  private final HttpClient http;
  private final AccountManager account;
  private final EstoqueApi api;
  private final JsonFormat json;
  
  /**
   * Decoding tolerates extra keys, nulls are left out when encoding, and coerceInputValues is on.
   * The resulting format is shared by shopping, account, API and token refresh.
   */
  private static final UnitValue applyJsonConfig(JsonSettings settings) {
    settings.getClass();
    settings.ignoreUnknownKeys = true;
    settings.explicitNulls = false;
    settings.coerceInputValues = true;
    return UnitValue.INSTANCE;
  }
  
  public AppContainer(Context context) {
    context.getClass();
    TokenStore tokenStore = new TokenStore(context);
    this.store = tokenStore;
    this.session = new Session(tokenStore);
    JsonFormat jsonFormat = JsonFactory.create(new JsonConfigLambda((byte) 29));
    this.json = jsonFormat;
    this.shopping = new ShoppingStore(context, jsonFormat);
    TwoArgLambda updaterInit = new TwoArgLambda(context, this, (byte) 7);
    // The Updater is built under a lock on the first getUpdater call, not at startup.
    this.updater$delegate = new LockedLazy(updaterInit);
    Tls tls = Tls.INSTANCE;
    // The same trust manager feeds the socket factory and the chain cleaner, so both follow one
    // trust source.
    X509TrustManager trustManager = tls.trustManager(context);
    this.trust = trustManager;
    HttpClientBuilder builder = new HttpClientBuilder();
    SSLSocketFactory socketFactory = tls.socketFactory(trustManager);
    socketFactory.getClass();
    trustManager.getClass();
    // Any change to the socket factory or trust manager clears cachedRoutes, so routes set up for
    // other TLS settings are not reused.
    if (!socketFactory.equals(builder.sslSocketFactory) || !trustManager.equals(builder.trustManager)) {
      builder.cachedRoutes = null;
    }
    builder.sslSocketFactory = socketFactory;
    ChainCleanerFactory cleanerFactory = ChainCleanerFactory.INSTANCE;
    builder.chainCleaner = ChainCleanerFactory.INSTANCE.forTrustManager(trustManager);
    builder.trustManager = trustManager;
    // Only the single TLS profile is allowed; a different list also clears cachedRoutes.
    List specs = Lists.single(ConnectionProfile.TLS);
    if (!specs.equals(builder.connectionSpecs)) {
      builder.cachedRoutes = null;
    }
    builder.connectionSpecs = HttpUtil.toImmutable(specs);
    TimeUnit timeUnit = TimeUnit.SECONDS;
    timeUnit.getClass();
    // Timeouts are 10 s to connect, 30 s to read and 60 s to write, stored as milliseconds (30 s
    // becomes 30000).
    builder.connectTimeout = HttpUtil.durationMillis(10L, timeUnit);
    builder.readTimeout = HttpUtil.durationMillis(30L, timeUnit);
    builder.writeTimeout = HttpUtil.durationMillis(60L, timeUnit);
    // base has no AuthInterceptor and no authenticator; token refresh goes through it.
    this.base = new HttpClient(builder);
    // http inherits base's TLS and timeout settings and adds the bearer header and
    // TokenAuthenticator on top.
    HttpClientBuilder httpBuilder = this.base.toBuilder();
    AuthInterceptor interceptor = new AuthInterceptor(this.session, new ContainerLambda(this, (byte) 0));
    httpBuilder.interceptors.add(interceptor);
    httpBuilder.authenticator = new TokenAuthenticator(this.session, new AppContainer$http$2(this));
    this.http = new HttpClient(httpBuilder);
    this.account = new AccountManager(Objects.requireNonNull(context.getApplicationContext()), this.store, this.session, new ContainerLambda(this, (byte) 1), this.json);
    this.api = new LocalEstoqueApi(this.account, new ContainerLambda(this, (byte) 2), new ContainerLambda(this, (byte) 3), this.json);
    // Runs last, once account exists, so the session starts from whether an account is stored.
    this.session.start(this.account.getHasAccount());
  }

  public static HttpClient httpOf(AppContainer appContainer){
    return accountHttpOf(appContainer);
  }

  private static final HttpClient accountHttpOf(AppContainer container) {
    return container.http;
  }
  private static final HttpClient apiHttp(AppContainer container) {
    return container.http;
  }

  private static final String apiServerUrl(AppContainer container) {
    return container.store.getServerUrl();
  }

  public static String serverHostOf(AppContainer container) {
    return serverHost(container);
  }

  public static Updater updaterOf(Context context, AppContainer container) {
    return createUpdater(context, container);
  }

  public static HttpClient apiHttpOf(AppContainer container) {
    return apiHttp(container);
  }

  public static UnitValue applyJsonConfigOf(JsonSettings settings) {
    return applyJsonConfig(settings);
  }

  public static String apiServerUrlOf(AppContainer container) {
    return apiServerUrl(container);
  }

  /**
   * Returns null when the stored server URL does not parse; AuthInterceptor then finds no request
   * host equal to it and adds no token.
   */
  private static final String serverHost(AppContainer container) {
    String serverUrl = container.store.getServerUrl();
    serverUrl.getClass();
    ParsedUrl parsed = null;
    try {
      UrlBuilder urlBuilder = new UrlBuilder((byte) 0);
      urlBuilder.parse(null, serverUrl);
      parsed = urlBuilder.build();
    } catch (IllegalArgumentException unused) {
    }
    if (parsed != null) {
      return parsed.host;
    }
    return null;
  }

  /** Trades a refresh token for a new token pair; null when the server rejects it (400/401). */
  final TokenPair refreshBlocking(String refreshToken) {
    try {
      String url = StringConcat.join(TextUtil.trimEndChar(store.getServerUrl(), '/'), "/api/v1/auth/token/refresh/");
      int bodyInit = RequestBodyStatics.value;
      String payload = this.json.encode((JsonSerializer) RefreshRequest.Companion.serializer(), new RefreshRequest(refreshToken));
      MediaKindCompanion mediaCompanion = MediaKind.COMPANION;
      ValuePair charsetAndType = RuntimeHelpers.charsetAndMediaType(MediaParser.parse("application/json"));
      Charset charset = (Charset) charsetAndType.first;
      MediaKind mediaType = (MediaKind) charsetAndType.second;
      byte[] bytes = payload.getBytes(charset);
      bytes.getClass();
      RequestPayload body = BodyFactory.fromBytes(bytes.length, mediaType, bytes);
      // Sent on base, not http, so the request gets no Authorization header and never re-enters
      // TokenAuthenticator.
      HttpClient base = this.base;
      MultiBuilder requestBuilder = new MultiBuilder((byte) 12);
      requestBuilder.setUrl(url);
      requestBuilder.setMethod("POST", body);
      HttpRequest request = new HttpRequest(requestBuilder);
      base.getClass();
      HttpResponse response = new HttpCall(base, request, false).execute();
      rejected: {
        TokenPair pair;
        try {
          int code = response.code;
          // 400 and 401 mean the refresh token was rejected and return null. Any other non-success
          // code throws IOException instead.
          if (code == 400 || code == 401) {
            break rejected;
          }
          if (!response.successful) {
            throw new IOException("Falha ao renovar sess\u00e3o (" + code + ")");
          }
          JsonFormat json = this.json;
          JsonSerializer serializer = (JsonSerializer) TokenPair.Companion.serializer();
          pair = (TokenPair) json.decode(response.body.readText(), serializer);
        } catch (Throwable failure) {
          try {
            throw failure;
          } finally {
            Closeables.closeFinally(response, failure);
          }
        }
        response.close();
        return pair;
      }
      response.close();
      return null;
    } catch (Throwable undeclared) {
      // Rethrows checked exceptions such as IOException unchanged without declaring them.
      throw sneakyThrow(undeclared);
    }
  }

  private static final Updater createUpdater(Context context, AppContainer container) {
    return new Updater(Objects.requireNonNull(context.getApplicationContext()), container);
  }
  
  public final AccountManager getAccount() {
    return this.account;
  }
  
  public final EstoqueApi getApi() {
    return this.api;
  }
  
  public final HttpClient getHttp() {
    return this.http;
  }
  
  public final JsonFormat getJson() {
    return this.json;
  }
  
  public final Session getSession() {
    return this.session;
  }
  
  public final ShoppingStore getShopping() {
    return this.shopping;
  }
  
  public final TokenStore getStore() {
    return this.store;
  }

  public final Updater getUpdater() {
    return (Updater) this.updater$delegate.getValue();
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final int $stable = 8;

  public static final class Companion {
    public Companion(CtorMarker marker) {
      this();
    }
    
    public final String normalizeServer(String str) {
      str.getClass();
      String trimmed = TextUtil.trimEndChar(TextUtil.trimSpaces(str).toString(), '/');
      trimmed.getClass();
      ParsedUrl parsed = null;
      try {
        UrlBuilder urlBuilder = new UrlBuilder((byte) 0);
        urlBuilder.parse(null, trimmed);
        parsed = urlBuilder.build();
      } catch (IllegalArgumentException unused) {
      }
      if (parsed == null || !Checks.isEqual(parsed.scheme, "https")) {
        return null;
      }
      return TextUtil.trimEndChar(parsed.text, '/');
    }

    private Companion() {
    }
  }
}
