/*
 * Builds and owns the app's shared data objects: token store, session, JSON format, shopping
 * store, two OkHttp clients, account manager, API and a lazily created updater. The constructor
 * order matters. The session needs the store, the shopping store needs the JSON format, and the
 * authenticated client is derived from the base client. The session starts last, using the account
 * manager's answer on whether an account exists. Requests to the configured server get a bearer
 * token from AuthInterceptor, and a 401 makes TokenAuthenticator call refreshBlocking, which goes
 * through the bare base client.
 */
package app.obtetix.android.data;

import android.content.Context;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import okhttp3.ConnectionSpec;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class AppContainer {
  public static final Companion Companion = new Companion(null);

  private final TokenStore store;
  
  private final Session session;
  
  private final ShoppingStore shopping;
  private final Lazy<Updater> updater;
  private final X509TrustManager trust;
  private final OkHttpClient base;
  private final OkHttpClient http;
  private final AccountManager account;
  private final EstoqueApi api;
  private final Json json;
  
  /**
   * Lenient JSON: unknown keys are ignored, and null properties are left out when encoding. When
   * decoding, a null for a non-null property or an unknown enum value falls back to the property's
   * default.
   */
  private static final Unit applyJsonConfig(JsonBuilder settings) {
    settings.getClass();
    settings.setIgnoreUnknownKeys(true);
    settings.setExplicitNulls(false);
    settings.setCoerceInputValues(true);
    return Unit.INSTANCE;
  }
  
  public AppContainer(Context context) {
    context.getClass();
    TokenStore tokenStore = new TokenStore(context);
    this.store = tokenStore;
    this.session = new Session(tokenStore);
    Json jsonFormat = JsonKt.Json(Json.Default, AppContainer::applyJsonConfigOf);
    this.json = jsonFormat;
    this.shopping = new ShoppingStore(context, jsonFormat);
    // lazy defers building the Updater until getUpdater first runs; the lambda captures the
    // context and this container.
    this.updater = LazyKt.lazy(() -> updaterOf(context, this));
    Tls tls = Tls.INSTANCE;
    X509TrustManager trustManager = tls.trustManager(context);
    this.trust = trustManager;
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    SSLSocketFactory socketFactory = tls.socketFactory(trustManager);
    socketFactory.getClass();
    trustManager.getClass();
    // The socket factory and the trust manager it was built from go to OkHttp together.
    builder.sslSocketFactory(socketFactory, trustManager);
    // Only the single TLS profile is allowed.
    List<ConnectionSpec> specs = Collections.singletonList(ConnectionSpec.MODERN_TLS);
    builder.connectionSpecs(specs);
    TimeUnit timeUnit = TimeUnit.SECONDS;
    timeUnit.getClass();
    // Timeouts are 10 s to connect, 30 s to read and 60 s to write.
    builder.connectTimeout(10L, timeUnit);
    builder.readTimeout(30L, timeUnit);
    builder.writeTimeout(60L, timeUnit);
    this.base = builder.build();
    // newBuilder keeps base's TLS setup, connection specs and timeouts and shares its connection
    // pool, so http differs only by the interceptor and authenticator added here.
    OkHttpClient.Builder httpBuilder = this.base.newBuilder();
    // The host is read through a lambda on every request, so a changed server URL takes effect
    // without rebuilding the client.
    AuthInterceptor interceptor = new AuthInterceptor(this.session, () -> serverHostOf(this));
    httpBuilder.addInterceptor(interceptor);
    // TokenAuthenticator gets refreshBlocking as its way to trade a refresh token for a new token
    // pair.
    httpBuilder.authenticator(new TokenAuthenticator(this.session, this::refreshBlocking));
    this.http = httpBuilder.build();
    this.account = new AccountManager(Objects.requireNonNull(context.getApplicationContext()), this.store, this.session, () -> httpOf(this), this.json);
    this.api = new LocalEstoqueApi(this.account, () -> apiHttpOf(this), () -> apiServerUrlOf(this), this.json);
    // start runs last because it needs the fully built account manager.
    this.session.start(this.account.getHasAccount());
  }

  public static OkHttpClient httpOf(AppContainer appContainer){
    return accountHttpOf(appContainer);
  }

  private static final OkHttpClient accountHttpOf(AppContainer container) {
    return container.http;
  }
  private static final OkHttpClient apiHttp(AppContainer container) {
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

  public static OkHttpClient apiHttpOf(AppContainer container) {
    return apiHttp(container);
  }

  public static Unit applyJsonConfigOf(JsonBuilder settings) {
    return applyJsonConfig(settings);
  }

  public static String apiServerUrlOf(AppContainer container) {
    return apiServerUrl(container);
  }

  /**
   * Returns null when the stored URL does not parse; AuthInterceptor compares request hosts
   * against this value, so then no request gets a token.
   */
  private static final String serverHost(AppContainer container) {
    String serverUrl = container.store.getServerUrl();
    serverUrl.getClass();
    HttpUrl parsed = HttpUrl.parse(serverUrl);
    if (parsed != null) {
      return parsed.host();
    }
    return null;
  }

  /** Trades a refresh token for a new token pair; null when the server rejects it (400/401). */
  final TokenPair refreshBlocking(String refreshToken) {
    try {
      String url = StringsKt.trimEnd(store.getServerUrl(), '/') + "/api/v1/auth/token/refresh/";
      String payload = this.json.encodeToString(RefreshRequest.Companion.serializer(), new RefreshRequest(refreshToken));
      RequestBody body = RequestBody.create(payload, MediaType.get("application/json"));
      OkHttpClient base = this.base;
      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(url);
      requestBuilder.post(body);
      Request request = requestBuilder.build();
      base.getClass();
      // The base client is used, so the refresh request carries no bearer header and a 401 here
      // does not re-enter TokenAuthenticator.
      Response response = base.newCall(request).execute();
      rejected: {
        TokenPair pair;
        try {
          int code = response.code();
          // 400 and 401 mean the refresh token was refused: the response is closed and null
          // returned; any other non-2xx status throws IOException carrying the code.
          if (code == 400 || code == 401) {
            break rejected;
          }
          if (!response.isSuccessful()) {
            throw new IOException("Falha ao renovar sess\u00e3o (" + code + ")");
          }
          Json json = this.json;
          KSerializer<TokenPair> serializer = TokenPair.Companion.serializer();
          pair = json.decodeFromString(serializer, response.body().string());
        } catch (Throwable failure) {
          try {
            throw failure;
          } finally {
            CloseableKt.closeFinally(response, failure);
          }
        }
        response.close();
        return pair;
      }
      response.close();
      return null;
    } catch (Throwable undeclared) {
      // Checked exceptions such as IOException pass through sneakyThrow unwrapped, although the
      // method declares none.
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
  
  public final OkHttpClient getHttp() {
    return this.http;
  }
  
  public final Json getJson() {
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

  /**
   * The first call builds the Updater; later calls return that same instance.
   */
  public final Updater getUpdater() {
    return this.updater.getValue();
  }

  /** Kotlin callers write AppContainer.normalizeServer(s), the companion call. */
  public static String normalizeServer(String server) {
    return Companion.normalizeServer(server);
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final int $stable = 8;

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
    
    public final String normalizeServer(String server) {
      server.getClass();
      String trimmed = StringsKt.trimEnd(StringsKt.trim(server).toString(), '/');
      trimmed.getClass();
      HttpUrl parsed = HttpUrl.parse(trimmed);
      if (parsed == null || !"https".equals(parsed.scheme())) {
        return null;
      }
      return StringsKt.trimEnd(parsed.toString(), '/');
    }

    private Companion() {
    }
  }
}
