/*
 * Function object bound to an AppContainer that passes a refresh token to its refreshBlocking; the
 * Object overload casts its argument to String and forwards it.
 */
package app.obtetix.android.data;

import unnamed.FunctionRef;
import unnamed.OneArgFunction;

final class AppContainer$http$2 extends FunctionRef implements OneArgFunction {
  public AppContainer$http$2(Object owner) {
    super(1, owner, AppContainer.class, "refreshBlocking",
        "refreshBlocking(Ljava/lang/String;)Lapp/obtetix/android/data/TokenPair;", 0);
  }

  public final TokenPair invoke(String refreshToken) {
    refreshToken.getClass();
    return ((AppContainer) receiver).refreshBlocking(refreshToken);
  }

  @Override
  public Object invoke(Object value) {
    return invoke((String) value);
  }
}
