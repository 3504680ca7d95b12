package app.obtetix.android.data;

/**
 * Session authentication states; Kotlin's AuthState.entries lists them in declaration order.
 */
public enum AuthState {
  LoggedOut,
  Locked,
  
  NoFamily,
  
  LoggedIn;
}
