/*
 * Lets callers start an activity for a result and reach its Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityLauncher {
    void startActivityForResult(Intent intent, int requestCode);
    Activity getActivity();
}
