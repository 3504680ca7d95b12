package app.obtetix.android;

import android.app.Application;
import android.content.Context;

import app.obtetix.android.data.Anexos;
import app.obtetix.android.data.AppContainer;

import java.util.ArrayList;

import unnamed.AppLambda;
import unnamed.CacheHolder;
import unnamed.CallFactoryLambda;
import unnamed.CallSource;
import unnamed.Checks;
import unnamed.ClassRef;
import unnamed.ClassRefs;
import unnamed.HttpFetcherFactory;
import unnamed.ImageLoaderFactory;
import unnamed.ImageLoaderHandle;
import unnamed.ImageUri;
import unnamed.LoaderComponents;
import unnamed.MultiBuilder;
import unnamed.TwoArgLambda;

/**
 * Owns the single AppContainer for the process and builds the app's image loader.
 */
public final class ObtetixApp extends Application implements ImageLoaderFactory {
  public static final int $stable = 8;
  private AppContainer container;

  public static CallSource httpClientOf(ObtetixApp app) {
    return newImageLoader$lambda$0$0(app);
  }

  /**
   * Reads the container at call time, so the network fetcher uses the container's http client,
   * which carries AuthInterceptor, and onCreate must already have run.
   */
  private static final CallSource newImageLoader$lambda$0$0(ObtetixApp app) {
    return app.getContainer().getHttp();
  }
  
  public final AppContainer getContainer() {
    AppContainer current = this.container;
    if (current != null) {
      return current;
    }
    // Reached only when getContainer is called before onCreate assigns the container.
    Checks.throwUninitialized("container");
    throw null;
  }
  
  @Override
  public ImageLoaderHandle newImageLoader(Context context) {
    context.getClass();
    MultiBuilder builder = new MultiBuilder(context);
    ArrayList interceptors = new ArrayList<>();
    ArrayList mappers = new ArrayList<>();
    ArrayList keyers = new ArrayList<>();
    ArrayList fetchers = new ArrayList<>();
    ArrayList decoders = new ArrayList<>();
    Anexos.FetcherFactory factory = new Anexos.FetcherFactory();
    ClassRef uriType = ClassRefs.of(ImageUri.class);
    // The Anexos fetcher is registered ahead of the HTTP fetcher for the same ImageUri type, and
    // that order is kept in the immutable list.
    fetchers.add(new TwoArgLambda(factory, uriType, (byte) 17));
    AppLambda httpSource = new AppLambda(this, (byte) 2);
    HttpFetcherFactory networkFactory = new HttpFetcherFactory(new CallFactoryLambda(httpSource, (byte) 11));
    ClassRef networkUriType = ClassRefs.of(ImageUri.class);
    fetchers.add(new TwoArgLambda(networkFactory, networkUriType, (byte) 17));
    builder.components = new LoaderComponents(Checks.immutableCopy(interceptors), Checks.immutableCopy(mappers),
        Checks.immutableCopy(keyers), Checks.immutableCopy(fetchers), Checks.immutableCopy(decoders));
    builder.cacheLazy = new CacheHolder(null);
    return builder.build();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    this.container = new AppContainer(this);
  }
}
