/*
 * Manages a household's emergency contacts, document records and a single family plan on top of an
 * Inventory store. Contacts and documents are stored as separate record kinds, "contato" and
 * "documento". Each kind is read as a whole list and sorted in memory, and records are written one
 * at a time after trimming and length limits. The plan is one stored value under "plano". Every
 * scenario change reads the current plan, edits the scenario list and writes the whole plan back
 * through savePlan, so validation and the updated_by/updated_at stamp happen in one place. Until a
 * plan has been saved, reads fall back to the built-in scenarios.
 */
package app.obtetix.domain

/**
 * Plano familiar: cenários, contatos de emergência e documentos.
 */
class FamilyPlan(private val inv: Inventory) {

    // ---------- Contatos ----------

    /** Fora da cidade primeiro, depois pela ordem e pelo nome. */
    @Suppress("unused")
    suspend fun contacts(): List<ContactView> =
        inv.records("contato", ContactData.serializer())
            .map { (id, entry) -> ContactView(id, entry.first) }
            .sortedWith(
                compareBy(
                    { !it.data.out_of_town },
                    { it.data.order },
                    { fold(it.data.name) },
                )
            )

    /** Cria (sem [id]) ou atualiza o contato. */
    @Suppress("unused")
    suspend fun saveContact(id: String?, data: ContactData): ContactView {
        // The blank check runs on the untrimmed name, which isBlank already treats the same as
        // trimmed, so a name of only spaces is rejected before anything is stored.
        require(!data.name.isBlank()) { "Informe o nome do contato." }
        // The phone is trimmed before the digit check. A phone of "   " becomes empty and passes,
        // while "(1) 2" has two digits and fails.
        val phone = data.phone.trim()
        // Telefone vazio é aceito; preenchido precisa de pelo menos 3 dígitos.
        require(phone.isEmpty() || phone.count { it.isDigit() } >= 3) { "Telefone inválido." }
        // Each text field is trimmed and then cut, so a 90-character name keeps its first 80
        // characters. Fields not listed here, such as out_of_town and order, pass through as sent.
        val clean = data.copy(
            name = data.name.trim().take(80),
            phone = phone.take(40),
            relation = data.relation.trim().take(60),
            notes = data.notes.trim().take(500),
        )
        // A null id creates a record, and any other id overwrites that record. Only the id is
        // taken from the result, and the view is built from the cleaned data rather than read back
        // from storage.
        return inv.saveRecord("contato", ContactData.serializer(), clean, id)
            .let { ContactView(it.id, clean) }
    }

    @Suppress("unused")
    suspend fun deleteContact(id: String) {
        // Only the id is passed, with no record kind, so this is the same call that deleteDocument
        // makes.
        inv.removeRecord(id)
    }

    // ---------- Documentos ----------

    @Suppress("unused")
    suspend fun documents(): List<DocumentView> =
        inv.records("documento", DocumentData.serializer())
            .map { (id, entry) -> DocumentView(id, entry.first) }
            .sortedWith(compareBy({ fold(it.data.owner) }, { fold(it.data.name) }))

    /**
     * Loads and sorts every document, then scans for the id, and returns null when none matches.
     */
    @Suppress("unused")
    suspend fun document(id: String): DocumentView? = documents().firstOrNull { it.id == id }

    @Suppress("unused")
    suspend fun saveDocument(id: String?, data: DocumentData): DocumentView {
        // Only the name is required, so owner and number may be left empty.
        require(!data.name.isBlank()) { "Informe qual é o documento." }
        // Follows the same trim-then-cut pattern as contacts, with 60 characters each for owner
        // and number.
        val clean = data.copy(
            name = data.name.trim().take(80),
            owner = data.owner.trim().take(60),
            number = data.number.trim().take(60),
            notes = data.notes.trim().take(500),
        )
        // Works like saveContact: a null id creates a record, and the returned view carries the
        // cleaned data with the stored id.
        return inv.saveRecord("documento", DocumentData.serializer(), clean, id)
            .let { DocumentView(it.id, clean) }
    }

    @Suppress("unused")
    suspend fun deleteDocument(id: String) {
        // Uses the same id-only removal as deleteContact.
        inv.removeRecord(id)
    }

    // ---------- Plano ----------

    /** Nunca devolve null: sem nada salvo, entrega os cenários padrão. */
    @Suppress("unused")
    suspend fun plan(): PlanData = inv.loadSingle("plano", PlanData.serializer())
        ?: PlanData(scenarios = DEFAULT_SCENARIOS)

    /** Grava o plano inteiro, com os textos aparados e limitados. */
    @Suppress("unused")
    suspend fun savePlan(data: PlanData): PlanData {
        // The count is checked on the incoming list before any cleaning, so a plan with 31
        // scenarios fails without touching storage.
        require(data.scenarios.size <= 30) { "Cenários demais (máximo 30)." }
        // A blank title throws from inside map, so nothing is saved. updated_by and updated_at always
        // overwrite whatever the caller sent.
        val clean = data.copy(
            scenarios = data.scenarios.map { s ->
                require(!s.title.isBlank()) { "Todo cenário precisa de nome." }
                // key and icon are copied unchanged, and only the three text fields are trimmed
                // and limited.
                s.copy(
                    title = s.title.trim().take(60),
                    steps = s.steps.trim().take(4000),
                    roles = s.roles.trim().take(2000),
                )
            },
            notes = data.notes.trim().take(4000),
            updated_by = inv.userName(),
            updated_at = inv.today().toString(),
        )
        // The whole plan replaces what was stored under "plano", since there is no per-scenario
        // write.
        inv.saveSingle("plano", PlanData.serializer(), clean)
        // Returns the cleaned copy, so callers see the trimmed texts and the stamped updated_by
        // and updated_at.
        return clean
    }

    /** Grava um cenário dentro do plano (cria sem repetir a chave). */
    @Suppress("unused")
    suspend fun saveScenario(s: ScenarioData): PlanData {
        // With nothing saved, this is the default list. The first scenario edit therefore stores
        // all six defaults plus the change, for example seven scenarios after adding a new key.
        val current = plan()
        // Scenarios match by key only, and an existing key is replaced in place, keeping its
        // position in the list.
        val scenarios = if (current.scenarios.any { it.key == s.key }) {
            // Every scenario with the key is replaced. The incoming scenario is stored as given at
            // this point, and savePlan trims it afterwards.
            current.scenarios.map { if (it.key == s.key) s else it }
        } else {
            // A new key goes to the end of the list, so it also counts toward the 30-scenario
            // limit checked in savePlan.
            current.scenarios + s
        }
        // Going through savePlan applies the blank-title check and the limits, and restamps the
        // author and date.
        return savePlan(current.copy(scenarios = scenarios))
    }

    @Suppress("unused")
    suspend fun removeScenario(key: String): PlanData {
        // As in saveScenario, an unsaved plan yields the defaults, so removing one of them
        // persists the remaining five.
        val current = plan()
        // An unknown key leaves the list unchanged, but the plan is still written and its
        // updated_at moves to today.
        return savePlan(current.copy(scenarios = current.scenarios.filterNot { it.key == key }))
    }

    /**
     * Each default scenario's steps are joined with newlines into one string, the same form that
     * savePlan limits to 4000 characters. The phone list is a fixed value that is never read from
     * or written to the store.
     */
    companion object {
        /** Cenários padrão, usados enquanto não há plano salvo. */
        @Suppress("unused")
        val DEFAULT_SCENARIOS: List<ScenarioData> = listOf(
            ScenarioData(
                key = "enchente",
                title = "Enchente ou alagamento",
                icon = "🌊",
                steps = listOf(
                    "Acompanhe os alertas da Defesa Civil (SMS 40199) e saia cedo se mandarem.",
                    "Se a água for entrar: desligue a energia no disjuntor e feche o registro do gás.",
                    "Suba documentos, remédios e eletrônicos; pegue as mochilas de fuga.",
                    "Não ande nem dirija em área alagada: a correnteza arrasta e a água pode transmitir leptospirose.",
                    "Vá para o ponto de encontro combinado e avise o contato fora da cidade.",
                    "Na volta, só religue a energia com tudo seco; descarte comida que teve contato com a água.",
                ).joinToString("\n"),
            ),
            ScenarioData(
                key = "apagao",
                title = "Apagão longo",
                icon = "🔦",
                steps = listOf(
                    "Use lanternas; vela só com cuidado e nunca sem ninguém olhando.",
                    "Tire da tomada os aparelhos sensíveis (a volta da energia pode queimá-los).",
                    "Mantenha geladeira e freezer fechados: a geladeira segura cerca de 4 horas; o freezer cheio, cerca de 48.",
                    "Gerador e fogareiro só ao ar livre ou em local bem ventilado: o monóxido de carbono mata sem cheiro.",
                    "Economize a bateria do celular; use o rádio a pilha para notícias.",
                ).joinToString("\n"),
            ),
            ScenarioData(
                key = "incendio",
                title = "Incêndio em casa",
                icon = "🔥",
                steps = listOf(
                    "Saia na hora, sem parar para pegar coisas. Fumaça: ande abaixado.",
                    "Antes de abrir uma porta, toque nela com as costas da mão; se estiver quente, use outra saída.",
                    "Feche as portas atrás de você e nunca use elevador.",
                    "Ligue 193 já do lado de fora e espere no ponto de encontro.",
                    "Ninguém volta para dentro.",
                ).joinToString("\n"),
            ),
            ScenarioData(
                key = "falta_agua",
                title = "Falta de água",
                icon = "🚱",
                steps = listOf(
                    "Água guardada vai primeiro para beber e cozinhar; depois higiene.",
                    "Água de fonte duvidosa: ferva por 1 minuto ou trate com hipoclorito (veja o guia de água).",
                    "Banho rápido de caneca; reaproveite água de lavar para a descarga.",
                    "Confira na Autonomia quantos dias de água a casa ainda tem.",
                ).joinToString("\n"),
            ),
            ScenarioData(
                key = "evacuacao",
                title = "Sair de casa às pressas",
                icon = "🚗",
                steps = listOf(
                    "Cada um pega a sua mochila de fuga; remédios e documentos não podem ficar.",
                    "Se der tempo: desligue energia e gás, feche a casa.",
                    "Siga a rota combinada até o ponto de encontro (veja Lugares).",
                    "Avise o contato fora da cidade de onde vocês estão e para onde vão.",
                ).joinToString("\n"),
            ),
            ScenarioData(
                key = "deslizamento",
                title = "Deslizamento de terra",
                icon = "⛰️",
                steps = listOf(
                    "Sinais: rachaduras novas em paredes ou no chão, árvores e postes inclinando, água barrenta brotando, estalos.",
                    "Em área de risco, com chuva forte, saia antes: vá para casa de parentes ou abrigo.",
                    "Avise os vizinhos e ligue 199.",
                ).joinToString("\n"),
            ),
        )

        /** Telefones úteis, fixos no app. */
        @Suppress("unused")
        val USEFUL_PHONES: List<UsefulPhone> = listOf(
            UsefulPhone("190", "Polícia Militar"),
            UsefulPhone("192", "SAMU (ambulância)"),
            UsefulPhone("193", "Corpo de Bombeiros"),
            UsefulPhone("199", "Defesa Civil"),
            UsefulPhone("191", "Polícia Rodoviária Federal"),
            UsefulPhone("197", "Polícia Civil"),
            UsefulPhone("188", "CVV (apoio emocional)"),
            UsefulPhone("180", "Central de Atendimento à Mulher"),
            UsefulPhone("40199", "Alertas da Defesa Civil por SMS (mande o seu CEP)"),
        )
    }
}
