/*
 * Holds the type strings that tag each synced record, one constant per kind of entity, so every
 * query by type, such as LocalStore.byType, compares against one shared value.
 */
package app.obtetix.domain;

/**
 * Os valores de tipo dos registros sincronizados, uma string por entidade, definidos num so lugar.
 */
public final class Types
{
    private Types()
    {
    }

    /**
     * Lookups compare these exact strings, so renaming one stops it matching any record already
     * saved under the old value.
     */
    public static final String PRODUCT = "produto";
    public static final String BATCH = "lote";
    public static final String LOCATION = "local";
    public static final String MOVEMENT = "movimentacao";
    public static final String PLACE = "lugar";
    public static final String CONTACT = "contato";
    public static final String DOCUMENT = "documento";
    public static final String CATEGORY = "categoria";
    public static final String SUPPLIER = "loja";
    public static final String SHOP_ITEM = "item_compras";
    public static final String CATALOG_ITEM = "item_catalogo";
    public static final String CONTINUOUS_USE = "uso_continuo";
    public static final String PROFILE = "perfil";
    public static final String SHOP_LIST = "lista_compras";
    public static final String ANVISA_REVIEW = "anvisa_conferencia";
    public static final String KIT = "kit";
    public static final String PLAN = "plano";
    public static final String AUTONOMY = "autonomia";
    public static final String NUTRITION = "nutricao";
    public static final String QUOTE = "cotacao";
    /**
     * This is a singleton for object-style access from Kotlin; the constants themselves are
     * static.
     */
    public static final Types INSTANCE = new Types();
}
