/*
 * Adapts two AppKt methods for one Tab to the two-argument vm1 interface. The method is chosen by
 * the byte variant fixed at construction.
 */
package app.obtetix.android.ui;

import unnamed.kk0;
import unnamed.vm1;

public final class TabDispatcher implements vm1 {
    public final byte variant;
    public final Tab tab;

    public TabDispatcher(Tab tab, byte variant) {
        this.variant = variant;
        this.tab = tab;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte variant = this.variant;
        Tab tab = this.tab;
        kk0 composer = (kk0) obj;
        // Unboxing throws NullPointerException if obj2 is null.
        int intValue = (Integer) obj2;
        // Any variant other than 0, not only 1, goes to the label method.
        switch (variant) {
            case 0:
                return AppKt.TabIcon$lambda$30$lambda$29(tab, composer, intValue);
            default:
                return AppKt.TabLabel$lambda$36$lambda$35(tab, composer, intValue);
        }
    }
}
