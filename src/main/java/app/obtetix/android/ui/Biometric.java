package app.obtetix.android.ui;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.Executor;

import unnamed.AuthenticationCallback;
import unnamed.AuthenticationResult;
import unnamed.BiometricFragment;
import unnamed.BiometricManager;
import unnamed.BiometricViewModel;
import unnamed.ContextManager;
import unnamed.CreationExtras;
import unnamed.DelayedStart;
import unnamed.DeviceCredentialUtils;
import unnamed.FragmentActivity;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Helpers;
import unnamed.KClass;
import unnamed.ObjectsUtils;
import unnamed.Preconditions;
import unnamed.PromptInfo;
import unnamed.Reflection;
import unnamed.ScopeFactory;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;

public final class Biometric {
    public static final int $stable = 0;
    public static final Biometric INSTANCE;

    private Biometric() {
    }

    /**
     * The error message below names these values. 32783 is BIOMETRIC_STRONG | DEVICE_CREDENTIAL,
     * used from API 30. 33023 is BIOMETRIC_WEAK | DEVICE_CREDENTIAL, used below it.
     */
    private final int getAuthenticators() {
        if (Build.VERSION.SDK_INT >= 30) {
            return 32783;
        }
        return 33023;
    }

    public final boolean available(Context context) {
        context.getClass();
        // Returns true only for result 0, the success code. Any other code, including one meaning
        // no hardware, gives false.
        return new BiometricManager(new ContextManager(context, (byte) 0)).canAuthenticate(getAuthenticators()) == 0;
    }

    /**
     * Shows the system prompt on the main executor. onSuccess takes no arguments. onError receives
     * only the error message text, and the error code is dropped.
     */
    public final void prompt(FragmentActivity activity, final Function0 onSuccess, final Function1 onError) {
        activity.getClass();
        onSuccess.getClass();
        onError.getClass();
        Executor executor = Helpers.mainExecutor(activity);
        AuthenticationCallback callback = new AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int i, CharSequence sequence) {
                sequence.getClass();
                onError.invoke(sequence.toString());
            }

            @Override
            public void onAuthenticationSucceeded(AuthenticationResult result) {
                result.getClass();
                onSuccess.invoke();
            }
        };
        if (executor != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelFactory factory = ScopeFactory.defaultFactory(activity);
            CreationExtras extras = ScopeFactory.defaultCreationExtras(activity);
            viewModelStore.getClass();
            factory.getClass();
            extras.getClass();
            ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
            KClass kClass = Reflection.getOrCreateKotlinClass(BiometricViewModel.class);
            String canonicalName = kClass.getCanonicalName();
            if (canonicalName != null) {
                // The key is the default ViewModelProvider key for the class's canonical name.
                // This lets the lookup find the activity-scoped instance stored under that key.
                BiometricViewModel viewModel = (BiometricViewModel) provider.get(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                viewModel.executor = executor;
                viewModel.callback = callback;
                int authenticators = getAuthenticators();
                // This throws when the combination is unsupported on the running API level.
                if (!ObjectsUtils.isSupportedCombination(authenticators)) {
                    throw new IllegalArgumentException(new StringBuilder("Authenticator combination is unsupported on API ").append(Build.VERSION.SDK_INT).append(": ").append(authenticators != 15 ? authenticators != 255 ? authenticators != 32768 ? authenticators != 32783 ? authenticators != 33023 ? String.valueOf(authenticators) : "BIOMETRIC_WEAK | DEVICE_CREDENTIAL" : "BIOMETRIC_STRONG | DEVICE_CREDENTIAL" : "DEVICE_CREDENTIAL" : "BIOMETRIC_WEAK" : "BIOMETRIC_STRONG").toString());
                }
                boolean okay = false;
                // Zero, or a set without device credential, leaves `okay` false. In that case the
                // prompt fails with the negative-text message, because no negative button text is
                // set here.
                if (authenticators != 0) {
                    okay = ObjectsUtils.isDeviceCredentialAllowed(authenticators);
                }
                if (okay) {
                    PromptInfo info = new PromptInfo(authenticators, (byte) 0);
                    if (supportFragmentManager == null) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
                        return;
                    }
                    // Committing a fragment transaction after onSaveInstanceState is not allowed.
                    // In that case the call only logs and returns, and no callback fires.
                    if (supportFragmentManager.isStateSaved()) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                        return;
                    }
                    // An existing fragment is reused by its tag, so repeated prompts do not add
                    // duplicate fragments.
                    BiometricFragment fragment = (BiometricFragment) supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment");
                    if (fragment == null) {
                        fragment = new BiometricFragment();
                        FragmentTransaction transaction = new FragmentTransaction(supportFragmentManager);
                        transaction.add(0, fragment, "androidx.biometric.BiometricFragment");
                        transaction.commit(true);
                        // Pending actions are executed right away so that the new fragment is
                        // attached and getActivity is usable below.
                        supportFragmentManager.execPendingActions(true);
                        supportFragmentManager.forcePostponedTransactions();
                    }
                    FragmentActivity client = fragment.getActivity();
                    if (client == null) {
                        Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                        return;
                    }
                    BiometricViewModel fragmentViewModel = fragment.viewModel;
                    fragmentViewModel.promptInfo = info;
                    int effective = authenticators == 0 ? 255 : authenticators;
                    // Below API 30, a strong-only set (15) gets a fake crypto object. Every other
                    // case clears it.
                    if (Build.VERSION.SDK_INT < 30 && effective == 15) {
                        fragmentViewModel.cryptoObject = DeviceCredentialUtils.createFakeCryptoObject();
                    } else {
                        fragmentViewModel.cryptoObject = null;
                    }

                    boolean managesCredentialButton = fragment.isManagingDeviceCredentialButton();
                    BiometricViewModel fragmentViewModel2 = fragment.viewModel;
                    if (managesCredentialButton) {
                        fragmentViewModel2.negativeButtonTextOverride = fragment.getString(2131689546);
                    } else {
                        fragmentViewModel2.negativeButtonTextOverride = null;
                    }
                    // When the fragment manages the credential button and weak biometrics (255)
                    // are unavailable, the device credential screen is launched directly.
                    if (fragment.isManagingDeviceCredentialButton() && new BiometricManager(new ContextManager(client, (byte) 0)).canAuthenticate(255) != 0) {
                        fragment.viewModel.awaitingResult = true;
                        fragment.launchConfirmCredentialActivity();
                        return;
                    }

                    if (fragment.viewModel.delayingPrompt) {
                        // A delaying prompt starts after 600 ms instead of immediately.
                        fragment.handler.postDelayed(new DelayedStart(fragment), 600L);
                        return;
                    } else {
                        fragment.showPromptForAuthentication();
                        return;
                    }
                }
                Preconditions.fail("Negative text must be set and non-empty.");
                return;
            }
            Preconditions.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        Preconditions.fail("Executor must not be null.");
    }

    static {
        INSTANCE = new Biometric();
    }
}
