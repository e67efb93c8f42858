/*
 * Maps each tracked onboarding screen's reported name to the tag list used to build its analytics
 * page name. An entry's tags are what OnboardingTracker sends when a screen view is given an
 * OnboardTagInfo.
 */
package com.daldadex.iti.features.onboarding.analytics

/** The onboarding screens that are tracked, by the screen name each screen reports, with their page tags. */
enum class OnboardTagInfo(val screenName: String, val tags: List<String>) {
    /**
     * The screen name is matched as it is and need not equal the tags joined: here "Nome" stands
     * for the tags DadosPessoais and Nome.
     */
    NAME("Nome", listOf("DadosPessoais", "Nome")),
    MOTHER_NAME("NomeMae", listOf("DadosPessoais", "NomeMae")),
    BIRTH_DATE("DataNascimento", listOf("DadosPessoais", "DataNascimento")),
    COMPANY_DATE("DataCNPJ", listOf("DadosEmpresa", "DataCNPJ")),
    CONTACT_DATA("SeusDados", listOf("DadosPessoais", "SeusDados")),
    OCCUPATION("Profissao", listOf("DadosPessoais", "Profissao")),
    INCOME("Renda", listOf("DadosPessoais", "Renda")),
    REVENUE("Faturamento", listOf("DadosEmpresa", "Faturamento")),
    USE_TERMS("TermoUso", listOf("TermoUso")),
    SMS_VALIDATION("ValidacaoSMS", listOf("Telefone", "ValidacaoSMS")),
    WHATSAPP_VALIDATION("ValidacaoWhatsApp", listOf("Telefone", "ValidacaoWhatsApp")),
    COMPANY_NAME("RazaoSocial", listOf("DadosEmpresa", "RazaoSocial")),
    FANTASY_NAME("NomeFantasia", listOf("DadosEmpresa", "NomeFantasia")),
    LEGAL_FORM("NaturezaJuridica", listOf("DadosEmpresa", "NaturezaJuridica")),
    BIOMETRY("Introducao2", listOf("Biometria", "Introducao2")),
    ADDRESS_ZIPCODE("Endereco:CEP", listOf("Endereco", "CEP")),
    ADDRESS_COMPLEMENT("Endereco:Complemento", listOf("Endereco", "Complemento")),
    ADDRESS_COMPLEMENT_ZIPCODE("Endereco:Complemento:Cepunico", listOf("Endereco", "Complemento", "Cepunico")),
    OCCUPATION_DETAIL("Profissao:detalhe", listOf("Profissao", "detalhe")),
    OCCUPATION_AND_INCOME("cepunico:ProfissaoeRenda", listOf("cepunico", "ProfissaoeRenda")),
    PHONE_VALIDATION("validacaotelefone", listOf("validacaotelefone")),
    PHONE_EDIT("validacaotelefone:edicao", listOf("validacaotelefone", "edicao"));

    companion object {
        /**
         * Scans the entries in declaration order and returns the first one whose screen name is
         * exactly equal; a null or unknown name gives null. Matching is case-sensitive, so
         * "Endereco:CEP" finds ADDRESS_ZIPCODE while "endereco:cep" finds nothing.
         */
        fun fromScreenName(screenName: String?): OnboardTagInfo? = values().firstOrNull { it.screenName == screenName }
    }
}
