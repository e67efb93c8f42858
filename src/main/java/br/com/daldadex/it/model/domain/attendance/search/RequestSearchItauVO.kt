package br.com.daldadex.it.model.domain.attendance.search

import com.google.gson.annotations.SerializedName

class RequestSearchItauVO(
    @SerializedName("cards")
    private val cards: List<Any> = emptyList(),
    @SerializedName("classificacao")
    private val cassification: String = "",
    @SerializedName("comprovantes")
    private val listReceipt: List<Any> = emptyList(),
    @SerializedName("exibeTermo")
    private val showTerm: Boolean = false,
    @SerializedName("faqs")
    val faqs: List<SearchItemVO> = emptyList(),
    @SerializedName("intentions")
    private val intentions: List<Any> = emptyList(),
    @SerializedName("mensagens")
    private val messages: List<Any> = emptyList(),
    @SerializedName("menus")
    private val menus: List<Any> = emptyList(),
    @SerializedName("produtos")
    private val products: List<Any> = emptyList(),
    @SerializedName("quantidadeResultados")
    private val amountResult: Int = 0,
    @SerializedName("quickAnswersEspecificos")
    private val quickAnswersEspecifics: List<Any> = emptyList(),
    @SerializedName("quickAnswersGenericos")
    private val quickAnswersGenerics: List<Any> = emptyList(),
    @SerializedName("segmento")
    private val segment: String = "",
    @SerializedName("sugestoes")
    private val sugestions: List<Any> = emptyList(),
    @SerializedName("transacoes")
    private val transactions: List<Any> = emptyList(),
    @SerializedName("transbordos")
    private val overflow: List<Any> = emptyList()
) : RequestFaqResponse()
