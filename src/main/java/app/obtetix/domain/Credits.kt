/*
 * Holds the fixed texts of the app's about screen: a short description, an author string, and two
 * lists of Credit records. One list covers data sources and the other covers software libraries,
 * and each record gives a name, what it is used for and, where set, a licence.
 */
package app.obtetix.domain

object Credits {
    const val ABOUT = "Controle do estoque da casa e preparação da família para emergências. Tudo é cifrado de ponta a ponta: só quem é da família consegue ler os dados, nem o servidor consegue."
    const val AUTHOR = "Mariana Costa Lima"

    /**
     * Data sources credited, kept in the order listed here; only the USDA and OpenStreetMap
     * entries pass a licence text.
     */
    val DATA: List<Credit> = listOf(
        Credit("TACO — Tabela Brasileira de Composição de Alimentos (NEPA/UNICAMP, 4ª ed., 2011)", "calorias e nutrientes dos alimentos"),
        Credit("TBCA — Tabela Brasileira de Composição de Alimentos (USP/FoRC)", "calorias e nutrientes dos alimentos"),
        Credit("USDA FoodData Central", "calorias e nutrientes de alimentos que faltam nas tabelas brasileiras", "domínio público"),
        Credit("Anvisa — dados abertos", "alertas de produtos irregulares, recolhidos ou suspensos"),
        Credit("© colaboradores do OpenStreetMap", "mapas dos lugares da família", "ODbL"),
        Credit("Ministério da Saúde, OMS, Defesa Civil, Cruz Vermelha Brasileira e Corpo de Bombeiros", "orientações dos guias offline"),
    )

    /**
     * Libraries credited, each with the licence named in its third argument.
     */
    val SOFTWARE: List<Credit> = listOf(
        Credit("libsodium", "criptografia de ponta a ponta", "ISC"),
        Credit("Kotlin, Kotlin Multiplatform e kotlinx", "o código do app e da Web", "Apache 2.0"),
        Credit("Jetpack Compose e Compose HTML", "as telas do app e da Web", "Apache 2.0"),
        Credit("Ktor, OkHttp e Retrofit", "comunicação com o servidor", "Apache 2.0"),
        Credit("SQLCipher", "banco cifrado dentro do aparelho", "BSD"),
        Credit("Coil", "fotos (decifradas só na memória)", "Apache 2.0"),
        Credit("osmdroid e Leaflet", "mapas no app e na Web", "Apache 2.0 / BSD"),
        Credit("ML Kit", "leitura do código de barras, sem internet", "Termos do Google"),
        Credit("Django e PostgreSQL", "o servidor, que guarda só a cópia cifrada", "BSD / PostgreSQL"),
    )
}
