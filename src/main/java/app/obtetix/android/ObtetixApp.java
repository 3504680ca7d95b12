/*
 * Creates the AppContainer once in onCreate, makes it available to the rest of the app, and
 * supplies Coil's singleton image loader. The loader tries the Anexos fetcher first. After it
 * comes a network fetcher that runs on the container's authenticated OkHttp client. The loader
 * keeps no disk cache.
 */
package app.obtetix.android;

import android.app.Application;
import android.content.Context;

import app.obtetix.android.data.Anexos;
import app.obtetix.android.data.AppContainer;

import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.Uri;
import coil3.disk.DiskCache;
import coil3.network.NetworkFetcher;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import okhttp3.Call;

public final class ObtetixApp extends Application implements SingletonImageLoader.Factory {
  public static final int $stable = 8;
  private AppContainer container;

  /**
   * Static bridge that the image loader's client lambda calls to reach the container's
   * authenticated client.
   */
  public static Call.Factory httpClientOf(ObtetixApp app) {
    return containerHttpClient(app);
  }

  private static final Call.Factory containerHttpClient(ObtetixApp app) {
    return app.getContainer().getHttp();
  }
  
  public final AppContainer getContainer() {
    AppContainer current = this.container;
    if (current != null) {
      return current;
    }
    // Reading the container before onCreate has run throws UninitializedPropertyAccessException;
    // the throw null after it is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("container");
    throw null;
  }
  
  @Override
  public ImageLoader newImageLoader(Context context) {
    context.getClass();
    ImageLoader.Builder builder = new ImageLoader.Builder(context);
    ComponentRegistry.Builder fetchers = new ComponentRegistry.Builder();
    Anexos.FetcherFactory factory = new Anexos.FetcherFactory();
    KClass<Uri> uriType = JvmClassMappingKt.getKotlinClass(Uri.class);
    // The Anexos fetcher is registered ahead of the HTTP fetcher for the same Uri type, and
    // that order is kept in the registry.
    fetchers.add(factory, uriType);
    // The client is passed as a lambda, so the container is read only when Coil calls it, and
    // image requests share the interceptor and token refresh set up on that client.
    NetworkFetcher.Factory networkFactory = OkHttpNetworkFetcher.factory(() -> httpClientOf(this));
    KClass<Uri> networkUriType = JvmClassMappingKt.getKotlinClass(Uri.class);
    fetchers.add(networkFactory, networkUriType);
    builder.components(fetchers.build());
    // No disk cache: attachments are decrypted only in memory.
    builder.diskCache((DiskCache) null);
    return builder.build();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // Building the container right after super.onCreate makes it ready before any activity starts.
    this.container = new AppContainer(this);
  }
}
