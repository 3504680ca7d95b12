package app.obtetix.android.data;

import unnamed.EntryList;
import unnamed.EnumSupport;

/**
 * Session authentication states; getEntries lists them in declaration order.
 */
public enum AuthState {
  LoggedOut,
  Locked,
  
  NoFamily,
  
  LoggedIn;

  private static final EntryList entries = EnumSupport.entriesOf(values());

  public static EntryList getEntries() {
    return entries;
  }
}
