/*
 * Returns a value read from the AccountManager it was built with, chosen by kind: 0 calls
 * serverApiOf, 1 displayNameOf, 2 userIdOf, and any other value serverApi. Both fields are final,
 * so each instance always answers with the same kind of value.
 */
package app.obtetix.android.data;

import unnamed.fm1;

public final class ManagedSupplier implements fm1 {
    public final /* synthetic */ AccountManager manager;
    public final /* synthetic */ byte kind;

    public /* synthetic */ ManagedSupplier(AccountManager accountManager, byte b) {
        this.kind = b;
        this.manager = accountManager;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        AccountManager accountManager = this.manager;
        switch (b) {
            case 0:
                return AccountManager$openFamily$2.serverApiOf(accountManager);
            case 1:
                return AccountManager$openFamily$2.displayNameOf(accountManager);
            case 2:
                return AccountManager$openFamily$2.userIdOf(accountManager);
            default:
                return AccountManager$openFamily$2.serverApi(accountManager);
        }
    }
}
