/*
 * Holds the guides shown offline as one fixed list of Guide records, each made of GuideSection
 * entries of instruction strings plus the names of the sources it cites. The list is built once,
 * when the object is first used, and nothing here changes it afterwards. Callers reach guides in
 * two ways: get finds one by its exact id, and search narrows the list with each guide's own
 * matches check. MEDICAL_NOTE is separate text that goes with the guides and is not part of any
 * guide.
 */
package app.obtetix.domain

/**
 * Guides shipped with the app, each with its sections and the sources it cites
 * (Ministério da Saúde, Defesa Civil, Organização Mundial da Saúde, Cruz Vermelha Brasileira).
 */
object Guides {

    /**
     * The two literals are joined at compile time, which a const val allows for string literals;
     * the trailing space in the first keeps "atendimento" and "médico" apart. The phone numbers
     * 192 and 193 also appear inside several guide items, so changing them here does not change
     * those items.
     */
    const val MEDICAL_NOTE =
        "Estes guias ajudam enquanto o socorro não chega. Não substituem atendimento " +
            "médico: em emergência, ligue 192 (SAMU) ou 193 (Bombeiros)."

    /**
     * The list order is the order get and search walk, and search keeps it in its results. Ids are
     * the lookup keys for get, so they must stay unique. If two guides shared an id, get would
     * always return the earlier one and the later one could never be reached by id. Some items
     * name other sections of the app: Autonomia, Kits, Plano and Lugares (the comunicacao guide
     * says "veja Lugares"). Those strings must be edited by hand if the sections are renamed.
     * ALL is this same list object, and so is search for a blank query. Every caller therefore
     * shares it rather than getting its own list.
     */
    val ALL: List<Guide> = listOf(
            // ── Água ─────────────────────────────────────────────────────────
            Guide("agua", "💧", "Água: guardar e tornar potável",
                    "Quanto guardar, como tratar água duvidosa e como conservar.",
                    listOf(
                            GuideSection("Quanto guardar", listOf(
                                    "Conte pelo menos 3 a 4 litros por pessoa por dia só para beber e cozinhar; higiene precisa de mais.",
                                    "Água mineral lacrada dura até a validade. Água tratada em casa: troque a cada 6 meses.",
                                    "Guarde em recipientes limpos, de uso alimentar, tampados, longe do sol e de produtos químicos."
                            )),
                            GuideSection("Tratar com hipoclorito (água sanitária própria para água)", listOf(
                                    "Se a água estiver turva, deixe decantar e coe num pano limpo antes.",
                                    "Use hipoclorito de sódio 2,5% (vendido em farmácias e distribuído por postos de saúde): 2 gotas por litro.",
                                    "Misture e espere 30 minutos antes de beber.",
                                    "Não use água sanitária com perfume, alvejante ou outros aditivos."
                            )),
                            GuideSection("Ferver", listOf(
                                    "Leve à fervura forte (bolhas grandes) e mantenha por 1 minuto.",
                                    "Deixe esfriar tampada. Para melhorar o gosto, passe de um recipiente limpo para outro algumas vezes."
                            )),
                            GuideSection("Cuidados", listOf(
                                    "Água de enchente, rio ou poço sem análise é suspeita: trate sempre.",
                                    "Filtro de barro com vela ajuda a tirar sujeira, mas não substitui o tratamento quando há risco de contaminação."
                            ))
                    ),
                    listOf("Ministério da Saúde", "Organização Mundial da Saúde (OMS)", "Defesa Civil")
            ),

            // ── Primeiros socorros ───────────────────────────────────────────
            Guide("primeiros_socorros", "⛑️", "Primeiros socorros básicos",
                    "Sangramento, queimadura, engasgo, desmaio e quando ligar 192.",
                    listOf(
                            GuideSection("Antes de tudo", listOf(
                                    "Veja se o local é seguro para você. Ligue 192 (SAMU) ou 193 (Bombeiros) e siga as orientações por telefone.",
                                    "Use luvas ou um saco plástico nas mãos se houver sangue."
                            )),
                            GuideSection("Sangramento", listOf(
                                    "Aperte firme o ferimento com gaze ou pano limpo e não solte.",
                                    "Se encharcar, ponha outro pano por cima sem tirar o primeiro.",
                                    "Não tire objetos cravados: firme-os no lugar e procure socorro."
                            )),
                            GuideSection("Queimadura", listOf(
                                    "Ponha a área em água corrente fria (não gelada) por cerca de 20 minutos.",
                                    "Tire anéis e relógios antes que inche. Cubra com pano limpo ou filme plástico, sem apertar.",
                                    "Não passe pasta de dente, manteiga, pó de café ou pomadas caseiras. Não estoure bolhas.",
                                    "Queimadura grande, no rosto, nas mãos ou nos genitais, ou em criança e idoso: procure atendimento."
                            )),
                            GuideSection("Engasgo (adulto ou criança maior)", listOf(
                                    "Se a pessoa tosse, incentive a tossir.",
                                    "Se não consegue falar nem tossir: fique atrás dela e faça compressões rápidas para dentro e para cima, acima do umbigo (manobra de Heimlich), até sair o objeto ou ela desmaiar.",
                                    "Se desmaiar, ligue 192 e comece a reanimação."
                            )),
                            GuideSection("Desmaio e reanimação", listOf(
                                    "Respira: deite de lado (posição lateral de segurança) e acompanhe até o socorro chegar.",
                                    "Não respira ou respira mal: ligue 192 e comprima o centro do peito, forte e rápido (100 a 120 por minuto, 5 a 6 cm), sem parar até o socorro chegar."
                            )),
                            GuideSection("Diarreia e desidratação", listOf(
                                    "Ofereça líquidos aos poucos. O melhor é o sal de reidratação oral da farmácia ou do posto de saúde.",
                                    "Soro caseiro do Ministério da Saúde: 1 litro de água filtrada ou fervida (já fria), 1 colher de chá rasa de sal e 2 colheres de sopa rasas de açúcar.",
                                    "Sinais de alerta: sangue nas fezes, muita sonolência, sem urinar, bebê com moleira afundada. Procure atendimento."
                            ))
                    ),
                    listOf("Ministério da Saúde", "Cruz Vermelha Brasileira", "SAMU 192")
            ),

            // ── Alimentos sem geladeira ──────────────────────────────────────
            Guide("alimentos", "🥫", "Comida sem geladeira",
                    "O que aguenta sem energia, o que jogar fora e o que estocar.",
                    listOf(
                            GuideSection("Quando a energia cai", listOf(
                                    "Mantenha geladeira e freezer fechados. A geladeira conserva por cerca de 4 horas; o freezer cheio, por cerca de 48 horas (meio cheio, 24).",
                                    "Coma primeiro o que estraga mais rápido (geladeira), depois o freezer, por último os não perecíveis.",
                                    "Carne, leite, ovos e sobras que ficaram mais de 2 horas acima de 5 °C: jogue fora. Na dúvida, jogue fora."
                            )),
                            GuideSection("Bons para estocar", listOf(
                                    "Arroz, feijão, macarrão, aveia, farinha, açúcar, sal, óleo.",
                                    "Enlatados (sardinha, atum, milho, feijão pronto) e leite em pó.",
                                    "Castanhas, frutas secas, mel, barras de cereal.",
                                    "Pense também em comida que não precisa cozinhar, para quando faltar gás."
                            )),
                            GuideSection("Rodízio", listOf(
                                    "Vence primeiro, sai primeiro: use os mais antigos no dia a dia e reponha.",
                                    "Descarte latas estufadas, enferrujadas ou amassadas na emenda."
                            ))
                    ),
                    listOf("Ministério da Saúde", "Departamento de Agricultura dos EUA (USDA)", "Defesa Civil")
            ),

            // ── Comunicação ──────────────────────────────────────────────────
            Guide("comunicacao", "📻", "Comunicação na emergência",
                    "Como falar com a família quando a rede congestiona.",
                    listOf(
                            GuideSection("Combinados antes", listOf(
                                    "Escolha um contato fora da cidade: todos avisam essa pessoa (linhas locais congestionam primeiro).",
                                    "Combine pontos de encontro: perto de casa, no bairro e fora da cidade (veja Lugares).",
                                    "Tenha a lista de telefones também em papel, na carteira e nas mochilas.",
                                    "Cadastre o seu CEP para receber alertas da Defesa Civil: mande SMS com o CEP para 40199."
                            )),
                            GuideSection("Na hora", listOf(
                                    "Prefira mensagem de texto a ligação: passa mesmo com a rede ruim e libera a linha para emergências.",
                                    "Mensagens curtas: quem, onde, como está, para onde vai.",
                                    "Economize bateria: brilho baixo, modo economia, desligue o que não precisa.",
                                    "Rádio AM/FM a pilha traz notícias e orientações das autoridades quando a internet cai."
                            ))
                    ),
                    listOf("Defesa Civil", "Cruz Vermelha Brasileira")
            ),

            // ── Luz, cozinha, gás ────────────────────────────────────────────
            Guide("energia_fogo", "🔥", "Luz, cozinha e fogo com segurança",
                    "Gerador, fogareiro, velas e o perigo do monóxido de carbono.",
                    listOf(
                            GuideSection("Monóxido de carbono", listOf(
                                    "Gerador, fogareiro, churrasqueira e aquecedor a gás produzem monóxido de carbono, que não tem cheiro e mata.",
                                    "Nunca use dentro de casa, na garagem fechada ou perto de janelas abertas.",
                                    "Dor de cabeça, tontura e enjoo em várias pessoas ao mesmo tempo: saia para o ar livre e ligue 193."
                            )),
                            GuideSection("Velas e chamas", listOf(
                                    "Prefira lanterna. Vela: em suporte firme, longe de cortinas, nunca com ninguém dormindo.",
                                    "Tenha um extintor ou, pelo menos, uma tampa ou pano úmido para abafar fogo de panela. Nunca jogue água em óleo quente."
                            )),
                            GuideSection("Gás de cozinha", listOf(
                                    "Cheiro de gás: não acenda luz nem fósforo, feche o registro, abra tudo e saia. Ligue para a distribuidora ou 193.",
                                    "Guarde botijões em local ventilado, de pé, fora de casa se possível."
                            ))
                    ),
                    listOf("Corpo de Bombeiros", "Defesa Civil", "Ministério da Saúde")
            ),

            // ── Higiene e saneamento ─────────────────────────────────────────
            Guide("higiene", "🧼", "Higiene e saneamento",
                    "Lavar as mãos com pouca água e banheiro improvisado.",
                    listOf(
                            GuideSection("Mãos e alimentos", listOf(
                                    "Lave as mãos com água e sabão antes de comer, de cozinhar e depois de usar o banheiro; sem água, álcool em gel 70%.",
                                    "Com pouca água: um recipiente com torneirinha gasta bem menos que a pia.",
                                    "Lave frutas e verduras com água tratada."
                            )),
                            GuideSection("Sem descarga", listOf(
                                    "Balde com saco de lixo reforçado; depois de usar, cubra com serragem, terra seca ou cal.",
                                    "Feche bem o saco, guarde longe de água e de comida, e descarte como orientarem as autoridades.",
                                    "Água de reúso (de lavar roupa ou louça) pode ir na descarga quando houver."
                            )),
                            GuideSection("Lixo e animais", listOf(
                                    "Mantenha o lixo fechado e longe da casa para não atrair ratos e insetos.",
                                    "Após enchentes, use luvas e botas na limpeza: a lama pode transmitir leptospirose."
                            ))
                    ),
                    listOf("Ministério da Saúde", "Organização Mundial da Saúde (OMS)")
            ),

            // ── Calor e frio ─────────────────────────────────────────────────
            Guide("calor_frio", "🌡️", "Calor e frio extremos",
                    "Insolação, desidratação e hipotermia.",
                    listOf(
                            GuideSection("Calor", listOf(
                                    "Beba água ao longo do dia, mesmo sem sede; evite sol entre 10h e 16h.",
                                    "Atenção a bebês, idosos e quem tem doença crônica.",
                                    "Insolação (pele quente e seca, confusão, desmaio): leve à sombra, refresque com panos úmidos e ligue 192."
                            )),
                            GuideSection("Frio", listOf(
                                    "Roupas em camadas, cabeça e pés cobertos, roupas secas.",
                                    "Manta térmica aluminizada ajuda a manter o calor do corpo.",
                                    "Tremor intenso, fala enrolada e sonolência são sinais de hipotermia: aqueça aos poucos e ligue 192."
                            ))
                    ),
                    listOf("Ministério da Saúde", "Defesa Civil")
            ),

            // ── As 72 horas ──────────────────────────────────────────────────
            Guide("72_horas", "⏱️", "As primeiras 72 horas",
                    "Por que se preparar para 3 dias sem ajuda e por onde começar.",
                    listOf(
                            GuideSection("A ideia", listOf(
                                    "Em grandes desastres, o socorro pode levar até 3 dias para chegar a todos. A família precisa se virar sozinha nesse tempo.",
                                    "O básico: água, comida que não precisa de geladeira, remédios, luz, rádio, documentos e um plano combinado."
                            )),
                            GuideSection("Por onde começar no Obtetix", listOf(
                                    "Autonomia: veja quantos dias a casa aguenta e o que falta para a meta.",
                                    "Kits: monte a mochila de fuga de cada pessoa e o kit de primeiros socorros.",
                                    "Plano: contatos (inclusive um fora da cidade), cenários e cópias dos documentos.",
                                    "Lugares: pontos de encontro e rotas de saída, que todos da família recebem.",
                                    "Revise tudo a cada 6 meses (troque água, pilhas e remédios que estão vencendo)."
                            ))
                    ),
                    listOf("Defesa Civil", "Cruz Vermelha Brasileira")
            )
    )

    /**
     * Scans ALL in order and stops at the first equal id, so at most eight comparisons are made.
     * The match is exact and case-sensitive String equality: get("agua") returns the water guide,
     * while get("Agua") or an unknown id returns null.
     */
    fun get(id: String): Guide? = ALL.firstOrNull { it.id == id }

    /**
     * A null, empty or whitespace-only query returns ALL without calling matches, so search(null)
     * and search("   ") both give all eight guides. Once isNullOrBlank is false, the compiler
     * treats query as a non-null String. Any other query goes to each guide's matches exactly as
     * given, untrimmed. filter then returns a new list, which is empty when nothing matches.
     */
    fun search(query: String?): List<Guide> =
        if (query.isNullOrBlank()) ALL else ALL.filter { it.matches(query) }
}
