/*
 * Holds the fixed texts of the app's about screen: a short description, an author string, and two
 * lists of Credit records. One list covers data sources and the other covers software libraries,
 * and each record gives a name, what it is used for and, where set, a licence. Everything is built
 * once in static initialisers and reached through the single INSTANCE.
 */
package app.obtetix.domain;

import java.util.List;

import unnamed.ListsKt;

public final class Credits {
    public static final String ABOUT = "Controle do estoque da casa e preparação da família para emergências. Tudo é cifrado de ponta a ponta: só quem é da família consegue ler os dados, nem o servidor consegue.";
    public static final String AUTHOR = "Mariana Costa Lima";
    /**
     * Data sources credited, kept in the order listed here; only the USDA and OpenStreetMap
     * entries pass a licence text.
     */
    private static final List<Credit> DATA = ListsKt.listOf(new Credit[]{new Credit("TACO — Tabela Brasileira de Composição de Alimentos (NEPA/UNICAMP, 4ª ed., 2011)", "calorias e nutrientes dos alimentos", null, 4, null), new Credit("TBCA — Tabela Brasileira de Composição de Alimentos (USP/FoRC)", "calorias e nutrientes dos alimentos", null, 4, null), new Credit("USDA FoodData Central", "calorias e nutrientes de alimentos que faltam nas tabelas brasileiras", "domínio público"), new Credit("Anvisa — dados abertos", "alertas de produtos irregulares, recolhidos ou suspensos", null, 4, null), new Credit("© colaboradores do OpenStreetMap", "mapas dos lugares da família", "ODbL"), new Credit("Ministério da Saúde, OMS, Defesa Civil, Cruz Vermelha Brasileira e Corpo de Bombeiros", "orientações dos guias offline", null, 4, null)});
    /**
     * The private constructor makes this the only instance; the getters read the static lists, so
     * SOFTWARE being initialised after this line does not matter.
     */
    public static final Credits INSTANCE = new Credits();
    /**
     * Libraries credited, each with the licence named in its third argument.
     */
    private static final List<Credit> SOFTWARE = ListsKt.listOf(new Credit[]{new Credit("libsodium", "criptografia de ponta a ponta", "ISC"), new Credit("Kotlin, Kotlin Multiplatform e kotlinx", "o código do app e da Web", "Apache 2.0"), new Credit("Jetpack Compose e Compose HTML", "as telas do app e da Web", "Apache 2.0"), new Credit("Ktor, OkHttp e Retrofit", "comunicação com o servidor", "Apache 2.0"), new Credit("SQLCipher", "banco cifrado dentro do aparelho", "BSD"), new Credit("Coil", "fotos (decifradas só na memória)", "Apache 2.0"), new Credit("osmdroid e Leaflet", "mapas no app e na Web", "Apache 2.0 / BSD"), new Credit("ML Kit", "leitura do código de barras, sem internet", "Termos do Google"), new Credit("Django e PostgreSQL", "o servidor, que guarda só a cópia cifrada", "BSD / PostgreSQL")});

    private Credits() {
    }

    public final List<Credit> getDATA() {
        return DATA;
    }

    public final List<Credit> getSOFTWARE() {
        return SOFTWARE;
    }
}
