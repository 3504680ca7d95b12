/*
 * Checks whether the device can authenticate with biometrics or the screen lock, and shows the
 * system prompt that reports the result through two callbacks. Both methods take the authenticator
 * set from getAuthenticators, so the availability check and the prompt always ask for the same
 * combination. The class holds no state, and INSTANCE is its single shared object.
 */
package app.obtetix.android.ui;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.Executor;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.BiometricPrompt.AuthenticationCallback;
import androidx.biometric.BiometricPrompt.AuthenticationResult;
import androidx.biometric.BiometricPrompt.PromptInfo;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Biometric {
    public static final int $stable = 0;
    /**
     * Created once in the static block, because the constructor is private.
     */
    public static final Biometric INSTANCE;

    private Biometric() {
    }

    /**
     * BIOMETRIC_STRONG | DEVICE_CREDENTIAL from API 30; BIOMETRIC_WEAK | DEVICE_CREDENTIAL below it.
     */
    private final int getAuthenticators() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
        }
        return BiometricManager.Authenticators.BIOMETRIC_WEAK | BiometricManager.Authenticators.DEVICE_CREDENTIAL;
    }

    public final boolean available(Context context) {
        // getClass() on the argument throws NullPointerException here for a null context, before
        // any use of it.
        context.getClass();
        // Returns true only for BIOMETRIC_SUCCESS. Any other code, including one meaning
        // no hardware, gives false.
        return BiometricManager.from(context).canAuthenticate(getAuthenticators()) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public final void prompt(FragmentActivity activity, final Function0<kotlin.Unit> onSuccess, final Function1<? super String, kotlin.Unit> onError) {
        // These three getClass() calls reject null arguments up front, so a null callback fails
        // now and not later inside the prompt.
        activity.getClass();
        onSuccess.getClass();
        onError.getClass();
        // The main executor runs both callbacks on the main thread, so they can touch the UI
        // directly.
        Executor executor = ContextCompat.getMainExecutor(activity);
        AuthenticationCallback callback = new AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                // errorCode is ignored, so cancellation, lockout and every other error all reach
                // onError only as the message text.
                errString.getClass();
                onError.invoke(errString.toString());
            }

            // onAuthenticationFailed is not overridden, so one rejected attempt calls neither
            // callback and the prompt stays open.
            @Override
            public void onAuthenticationSucceeded(AuthenticationResult result) {
                result.getClass();
                onSuccess.invoke();
            }
        };
        // With device credential allowed no negative button is set: the system offers the screen
        // lock instead.
        PromptInfo info = new PromptInfo.Builder().setTitle("Desbloquear o Obtetix").setAllowedAuthenticators(getAuthenticators()).build();
        // The prompt is bound to the activity's lifecycle, and authenticate shows it at once.
        new BiometricPrompt(activity, executor, callback).authenticate(info);
    }

    static {
        INSTANCE = new Biometric();
    }
}
