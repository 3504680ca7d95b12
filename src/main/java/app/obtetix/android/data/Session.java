package app.obtetix.android.data;

import android.os.SystemClock;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Estado de sessão do app, observável via [state]. Guarda o access token em memória e o refresh
 * token criptografado no [TokenStore]. Bloqueia localmente depois de um tempo em segundo plano.
 */
public final class Session {
    /** Tempo em segundo plano a partir do qual a volta ao app dispara o lock local. */
    public static final long LOCK_AFTER_MS = 2L * 60L * 1000L;

    public static final Companion Companion = new Companion();

    public static final int $stable = 8;

    private final TokenStore store;
    private final MutableStateFlow<AuthState> _state;
    private final StateFlow<AuthState> state;
    private final MutableStateFlow<Me> me;
    private final MutableStateFlow<Boolean> needsLogin;
    /**
     * Volatile because the authenticator reads these from network threads, and only updateTokens
     * is synchronized.
     */
    private volatile String accessToken;
    private volatile String refreshToken;
    /**
     * Zero means no onBackground since the last onForeground. elapsedRealtime keeps counting
     * during deep sleep and ignores wall-clock changes.
     */
    private long backgroundAt;

    public Session(TokenStore store) {
        this.store = store;
        this._state = StateFlowKt.MutableStateFlow(AuthState.LoggedOut);
        this.state = this._state;
        this.me = StateFlowKt.MutableStateFlow(null);
        this.needsLogin = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    /** Estado de autenticação observável. */
    public final StateFlow<AuthState> getState() {
        return _state;
    }

    public final MutableStateFlow<Me> getMe() {
        return me;
    }

    public final MutableStateFlow<Boolean> getNeedsLogin() {
        return needsLogin;
    }

    public final String getAccessToken() {
        return accessToken;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    /** Define o estado inicial: bloqueado ou deslogado. */
    public final void start(boolean hasAccount) {
        _state.setValue(hasAccount ? AuthState.Locked : AuthState.LoggedOut);
    }

    /** Entra na sessão, carregando o refresh salvo se ainda não estiver em memória. */
    public final void enter(boolean hasFamily) {
        // Loads only when nothing is held, so a token already set by tokens() is not replaced by
        // the stored copy.
        if (refreshToken == null) refreshToken = store.loadRefresh();
        _state.setValue(hasFamily ? AuthState.LoggedIn : AuthState.NoFamily);
    }

    /** Guarda os tokens novos (access em memória, refresh no [TokenStore]) e limpa o pedido de login. */
    public final void tokens(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        // If saving throws, the exception propagates and needsLogin is not cleared.
        store.saveRefresh(refreshToken);
        needsLogin.setValue(false);
    }

    /** Atualiza os tokens após um refresh; o refresh só é trocado quando vem um novo. */
    public final synchronized void updateTokens(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        // A response without a new refresh keeps the current one; a null here never erases the
        // stored token.
        if (refreshToken != null) {
            this.refreshToken = refreshToken;
            store.saveRefresh(refreshToken);
        }
    }

    public final void onBackground() {
        backgroundAt = SystemClock.elapsedRealtime();
    }

    public final void onForeground() {
        long away = backgroundAt;
        // Cleared before the checks so a repeated onForeground without onBackground cannot lock
        // again from a stale time.
        backgroundAt = 0;
        AuthState cur = _state.getValue();
        if (away == 0) return;
        // Only LoggedIn and NoFamily lock; LoggedOut and Locked stay as they are. An absence of
        // exactly 120000 ms already locks.
        if ((cur == AuthState.LoggedIn || cur == AuthState.NoFamily)
                && SystemClock.elapsedRealtime() - away >= LOCK_AFTER_MS) {
            _state.setValue(AuthState.Locked);
        }
    }

    /**
     * Unlike serverExpired, this also clears me and moves the state to LoggedOut instead of
     * raising needsLogin.
     */
    public final void expire() {
        accessToken = null;
        refreshToken = null;
        me.setValue(null);
        store.saveRefresh(null);
        _state.setValue(AuthState.LoggedOut);
    }

    /** Refresh rejeitado pelo servidor: descarta os tokens e pede novo login. */
    public final void serverExpired() {
        accessToken = null;
        refreshToken = null;
        store.saveRefresh(null);
        needsLogin.setValue(true);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
