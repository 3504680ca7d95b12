/*
 * Returns one of four values chosen by kind: 0 gives the catalog serializer, 1 the foods
 * serializer, 2 the recipes serializer, and any other value gives nowMillis.
 */
package app.obtetix.android.data;

import unnamed.fm1;

public final class AccountSupplier implements fm1 {
    public final /* synthetic */ byte kind;

    public /* synthetic */ AccountSupplier(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AccountManager.CatalogFile.sectorsSerializer();
            case 1:
                return AccountManager.FoodsFile.foodsSerializer();
            case 2:
                return AccountManager.RecipesFile.recipesSerializer();
            default:
                return AccountManager$openFamily$2.nowMillis();
        }
    }
}
