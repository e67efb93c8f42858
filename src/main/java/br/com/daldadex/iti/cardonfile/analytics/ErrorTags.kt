package br.com.daldadex.iti.cardonfile.analytics

/**
 * Values are sent unchanged as analytics keys, and some contain ã, ç or õ. Renaming or
 * ASCII-normalising a value changes the reported key.
 */
object ErrorTags {
    // Card registration error
    const val ERRO_CADASTRO_CARTAO_ITI = "ErroCadastroCartaoIti"

    // International card
    const val ERRO_CARTAO_INTERNACIONAL = "ErroCartaoInternacional"
    /**
     * These are action tags, passed with ERRO_CARTAO_INTERNACIONAL as their state.
     */
    const val ERRO_CARTAO_INTERNACIONAL_DIGITAR = "ErroCartaoInternacional:DigitarDeNovo"
    const val ERRO_CARTAO_INTERNACIONAL_CADASTRO_OUTRO = "ErroCartaoInternacional:CadastrarOutro"

    // Blocked card
    const val ERRO_CARTAO_BLOQUEADO = "ErroCartaoBloqueado"

    // Error "Excedeu limite"
    const val ERRO_LIMITE = "ErroLimite"

    // Error "Excedeu limite diario"
    const val ERRO_LIMITE_DIARIO = "ErroLimiteDiario"

    // Error "Erro de autorização"
    const val ERRO_AUTORIZACAO = "ErroAutorizacao"

    // Error "Falha no cadastro"
    const val ERRO_FALHA_CADASTRO = "ErroFalhaCadastro"

    // Error "Cartao cadastrado em outro Iti"
    const val ERRO_CARTAO_CADASTRADO_OUTRO_ITI = "ErroCartãoCadastradoOutroIti"

    // Error "Cartao cadastrado em seu Iti"
    const val ERRO_CARTAO_CADASTRADO_SEU_ITI = "ErroCartãoCadastradoSeuIti"

    // Error "Erro de Titularidade"
    const val ERRO_TITULARIDADE = "ErroTitularidade"

    // Error "Erro sistemico"
    const val ERRO_SISTEMICO = "ErroSistemico"

    // Error loading "Informacoes"
    const val ERRO_CARREGAR_INFORMACOES = "ErroCarregarInformacoes"

    // Error "Informacoes reentrada e/ou cadastra outro"
    const val ERRO_INFORMACOES_DIGITAR_NOVO = "ErroInformacoes:DigitarDeNovo"
    /**
     * Reported under the state ERRO_INFORMACOES_CARTAO, whose text differs from this tag's
     * "ErroInformacoes" prefix.
     */
    const val ERRO_INFORMACOES_CADASTRAR_OUTRO = "ErroInformacoes:CadastrarOutro"

    // Error "Informacoes"
    const val ERRO_INFORMACOES_CARTAO = "ErroInformaçõesCartão"

    // Error "Bloqueio de senha"
    const val BLOQUEIO_SENHA_ITAU = "BloqueioSenhaItau"

    /**
     * First and second wrong-password attempts have their own tags, so they are counted apart from
     * BLOQUEIO_SENHA_ITAU.
     */
    const val PRIMEIRO_ERRO_SENHA_ITAU = "PrimeiroErroSenhaItau"

    const val SEGUNDO_ERRO_SENHA_ITAU = "SegundoErroSenhaItau"

    // Error "ETRG50113"
    const val ETRG_50113 = "ErroETRG50113"

    // Error "Erro quantidade cartões cadastrados"
    const val ERRO_QTD_CARTOES_CADASTRADOS = "ErroQtdCartoesCadastrados"

    // Scoring
    const val ERROR_SCORE = "Score:ErroInformacoesCartao"
}
