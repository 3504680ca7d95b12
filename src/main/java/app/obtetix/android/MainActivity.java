/*
 * Hosts the app's Compose UI and ties the shared session to the activity's visibility. onCreate
 * can block screenshots, makes the system bars transparent, and sets a composable that places
 * ObtetixRoot inside ObtetixTheme. ObtetixRoot is given the container from the ObtetixApp
 * application object. The content reuses a ComposeView already in the content frame or installs a
 * new one. onStart and onStop report foreground and background to the session held by that same
 * container.
 */
package app.obtetix.android;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.obtetix.android.data.AppContainer;
import app.obtetix.android.ui.AppKt;
import app.obtetix.android.ui.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainActivity extends FragmentActivity {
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
  


  private static final Unit rootContent(MainActivity mainActivity, Composer composer, int changed) {
    // active is false only when the low two bits of changed are exactly 2; shouldExecute uses that
    // and the low bit to choose between composing and skipping.
    boolean active = (changed & 3) != 2;
    int skipBit = changed & 1;
    if (composer.shouldExecute(active, skipBit)) {
      // ObtetixRoot receives the activity itself along with the container.
      AppKt.ObtetixRoot(mainActivity.getContainer(), mainActivity, composer, AppContainer.$stable);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public static Unit rootContent$lambda$0(MainActivity activity, Composer composer, int changed){
    return rootContent(activity, composer, changed);
  }

  /**
   * Uses the same compose-or-skip rule as rootContent; when composing, it wraps rootContent in a
   * remembered composable lambda, so one instance is kept across recompositions, and hands that
   * lambda to ObtetixTheme as its content.
   */
  private static final Unit themeContent(MainActivity activity, Composer composer, int changed) {
    boolean active = (changed & 3) != 2;
    int skipBit = changed & 1;
    if (composer.shouldExecute(active, skipBit)) {
      Function2<Composer, Integer, Unit> root = (innerComposer, innerChanged) -> rootContent$lambda$0(activity, innerComposer, innerChanged);
      ThemeKt.ObtetixTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1176134186, true, root, composer, 54), composer, 6);
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  public static Unit themeContent$lambda$0(MainActivity activity, Composer composer, int changed){
    return themeContent(activity, composer, changed);
  }



  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    if (BuildConfig.SECURE_SCREEN) {
      // FLAG_SECURE is set before any content exists, so the window is secure from its first frame
      // and is kept out of screenshots and non-secure displays.
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
    SystemBarStyle statusStyle = SystemBarStyle.dark(Color.TRANSPARENT);
    SystemBarStyle navigationStyle = SystemBarStyle.dark(Color.TRANSPARENT);
    // Both bars get the dark style with a transparent scrim, so app content draws behind them.
    EdgeToEdge.enable(this, statusStyle, navigationStyle);
    Function2<Composer, Integer, Unit> content = (composer, changed) -> themeContent$lambda$0(this, composer, changed);
    // composableLambdaInstance builds the lambda outside any composition, which is needed here
    // because no composition exists yet.
    ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(1679830480, true, content);
    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // If the first content child is already a ComposeView, its content is replaced and no new
    // view is built.
    View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    ComposeView hostView;
    if (existing instanceof ComposeView) {
      hostView = (ComposeView) existing;
    } else {
      hostView = null;
    }
    if (hostView != null) {
      // A reused view returns early and skips the view-tree owner setup below.
      hostView.setParentCompositionContext(null);
      hostView.setContent((Function2) composable);
      return;
    }
    ComposeView newHostView = new ComposeView(this);
    newHostView.setParentCompositionContext(null);
    newHostView.setContent((Function2) composable);
    View rootView = getWindow().getDecorView();
    // ComposeView looks up its lifecycle, ViewModel store and saved-state registry owners from the
    // view tree when it is attached; each one is set on the decor view to this activity only if
    // none is present, so an existing owner is kept.
    if (ViewTreeLifecycleOwner.get(rootView) == null) {
      rootView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this);
    }
    if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
      rootView.setTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner, this);
    }
    if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
      rootView.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, this);
    }
    // The owners are tagged before setContentView attaches the view, so they are in place when
    // composition starts.
    setContentView(newHostView, params);
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart and onStop come in pairs, so the session gets one onForeground and one onBackground
    // for each period the activity is visible.
    getContainer().getSession().onForeground();
  }

  @Override
  public void onStop() {
    super.onStop();
    getContainer().getSession().onBackground();
  }
}
