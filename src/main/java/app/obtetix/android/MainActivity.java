package app.obtetix.android;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.obtetix.android.data.AppContainer;
import app.obtetix.android.ui.AppKt;
import app.obtetix.android.ui.ThemeKt;

import unnamed.BarStyle;
import unnamed.BarStyleLambda;
import unnamed.BaseActivity;
import unnamed.ComposableBlock;
import unnamed.ComposeHostView;
import unnamed.ComposerHandle;
import unnamed.ComposerHandleImpl;
import unnamed.ContentDefaults;
import unnamed.ContentLambda;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeCache;
import unnamed.EdgeToEdgeUpdater;
import unnamed.EdgeToEdgeWatcherView;
import unnamed.LifecycleOwnerTree;
import unnamed.RuntimeHelpers;
import unnamed.SavedStateOwnerTree;
import unnamed.UnitValue;
import unnamed.ViewModelOwnerTree;

/**
 * Hosts the Compose UI and passes foreground and background changes to the session held by the
 * application's container.
 */
public final class MainActivity extends BaseActivity {
  public static final int $stable = 8;

  /**
   * Works only when the Application is ObtetixApp; any other Application class fails this
   * cast.
   */
  private final AppContainer getContainer() {
    Application applicationContext = getApplication();
    applicationContext.getClass();
    return ((ObtetixApp) applicationContext).getContainer();
  }
  


  private static final UnitValue rootContent(MainActivity mainActivity, ComposerHandle composerHandle, int changed) {
    // active is false only when the low two bits of changed are exactly 2; shouldRun uses that and
    // the low bit to choose between composing and skipping.
    boolean active = (changed & 3) != 2;
    int skipBit = changed & 1;
    ComposerHandleImpl composer = (ComposerHandleImpl) composerHandle;
    if (composer.shouldRun(skipBit, active)) {
      AppKt.ObtetixRoot(mainActivity.getContainer(), mainActivity, composer, AppContainer.$stable);
    } else {
      composer.skipRemaining();
    }
    return UnitValue.INSTANCE;
  }

  public static UnitValue rootContent$lambda$0(MainActivity activity, ComposerHandle composerHandle, int changed){
    return rootContent(activity, composerHandle, changed);
  }

  private static final UnitValue themeContent(MainActivity activity, ComposerHandle composerHandle, int changed) {
    boolean active = (changed & 3) != 2;
    int skipBit = changed & 1;
    ComposerHandleImpl composer = (ComposerHandleImpl) composerHandle;
    if (composer.shouldRun(skipBit, active)) {
      ThemeKt.ObtetixTheme(RuntimeHelpers.composableLambda(1176134186, new ContentLambda(activity, (byte) 1), composer), composer, 6);
    } else {
      composer.skipRemaining();
    }
    return UnitValue.INSTANCE;
  }

  public static UnitValue themeContent$lambda$0(MainActivity activity, ComposerHandle composerHandle, int changed){
    return themeContent(activity, composerHandle, changed);
  }



  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Runs before any content is attached, and only when SECURE_SCREEN is on in this build.
    if (BuildConfig.SECURE_SCREEN) {
      getWindow().setFlags(8192, 8192);
    }
    BarStyle statusStyle = new BarStyle(new BarStyleLambda((byte) 18));
    BarStyle navigationStyle = new BarStyle(new BarStyleLambda((byte) 18));
    View decorView = getWindow().getDecorView();
    decorView.getClass();
    // Pick the edge-to-edge implementation once per process, by API level.
    EdgeToEdgeBase edgeToEdge = EdgeToEdgeCache.current;
    // The chosen instance is kept in EdgeToEdgeCache.current, so later activities reuse it and
    // skip the API checks.
    if (edgeToEdge == null) {
      int sdk = Build.VERSION.SDK_INT;
      // Checks go from the newest level down, so each branch takes every level at or above its
      // threshold; for example, API 31 gets the API 30 variant.
      if (sdk >= 35) {
        edgeToEdge = new EdgeToEdgeApi35();
      } else if (sdk >= 30) {
        edgeToEdge = new EdgeToEdgeApi30();
      } else if (sdk >= 29) {
        edgeToEdge = new EdgeToEdgeApi29();
      } else if (sdk >= 28) {
        edgeToEdge = new EdgeToEdgeApi28();
      } else {
        edgeToEdge = new EdgeToEdgeBase();
      }
      EdgeToEdgeCache.current = edgeToEdge;
    }
    EdgeToEdgeUpdater updater = new EdgeToEdgeUpdater(edgeToEdge, statusStyle, navigationStyle, this, decorView);
    ViewGroup decor = (ViewGroup) decorView;
    // Add a hidden watcher view unless one is already attached to the decor view.
    int index = 0;
    while (true) {
      if (index >= decor.getChildCount()) {
        Context context = decor.getContext();
        View watcher = new EdgeToEdgeWatcherView(updater, context);
        // This tag is how the scan above recognises an existing watcher on a later onCreate.
        watcher.setTag(edgeToEdge);
        watcher.setVisibility(8);
        watcher.setWillNotDraw(true);
        decor.addView(watcher);
        break;
      }
      int next = index + 1;
      View child = decor.getChildAt(index);
      // index stays below getChildCount here, so a null child means the hierarchy changed during
      // the scan.
      if (child == null) {
        throw new IndexOutOfBoundsException();
      }
      // A child tagged with any EdgeToEdgeBase counts as the watcher, so the decor view never gets
      // a second one.
      if (child.getTag() instanceof EdgeToEdgeBase) {
        break;
      }
      index = next;
    }
    updater.run();
    Window window = getWindow();
    window.getClass();
    edgeToEdge.applyCutoutMode(window);
    ContentLambda content = new ContentLambda(this, (byte) 0);
    ComposableBlock composable = new ComposableBlock(1679830480, true, content);
    ViewGroup.LayoutParams params = ContentDefaults.layoutParams;
    // If the first content child is already a ComposeHostView, its content is replaced and no new
    // view is built.
    View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    ComposeHostView hostView;
    if (existing instanceof ComposeHostView) {
      hostView = (ComposeHostView) existing;
    } else {
      hostView = null;
    }
    if (hostView != null) {
      hostView.setParentCompositionContext(null);
      hostView.setContent(composable);
      return;
    }
    ComposeHostView newHostView = new ComposeHostView(this);
    newHostView.setParentCompositionContext(null);
    newHostView.setContent(composable);
    View rootView = getWindow().getDecorView();
    // Each owner tag is set only when none is found, so an existing owner is never overwritten.
    if (LifecycleOwnerTree.find(rootView) == null) {
      rootView.setTag(2131296482, this);
    }
    if (ViewModelOwnerTree.find(rootView) == null) {
      rootView.setTag(2131296486, this);
    }
    if (SavedStateOwnerTree.find(rootView) == null) {
      rootView.setTag(2131296485, this);
    }
    setContentView(newHostView, ContentDefaults.layoutParams);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Every start is paired with a stop below, so the session sees matching foreground and
    // background calls.
    getContainer().getSession().onForeground();
  }

  @Override
  public void onStop() {
    super.onStop();
    getContainer().getSession().onBackground();
  }
}
