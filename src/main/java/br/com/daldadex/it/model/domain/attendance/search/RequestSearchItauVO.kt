/*
 * Holds the parsed body of a search reply: Gson fills each property from the JSON key named in its
 * SerializedName, and Parcelize lets the object travel between Android components. Only faqs is
 * public, as a list of SearchItemVO; the other lists are typed Any and marked RawValue, so
 * Parcelize writes them as untyped values.
 */
package br.com.daldadex.it.model.domain.attendance.search

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can use it, and keys missing from the JSON keep the empty list, empty string, false or zero
 * given here.
 */
@Parcelize
class RequestSearchItauVO(
    @SerializedName("cards")
    private val cards: List<@RawValue Any> = emptyList(),
    @SerializedName("classificacao")
    private val cassification: String = "",
    @SerializedName("comprovantes")
    private val listReceipt: List<@RawValue Any> = emptyList(),
    @SerializedName("exibeTermo")
    private val showTerm: Boolean = false,
    @SerializedName("faqs")
    val faqs: List<SearchItemVO> = emptyList(),
    @SerializedName("intentions")
    private val intentions: List<@RawValue Any> = emptyList(),
    @SerializedName("mensagens")
    private val messages: List<@RawValue Any> = emptyList(),
    @SerializedName("menus")
    private val menus: List<@RawValue Any> = emptyList(),
    @SerializedName("produtos")
    private val products: List<@RawValue Any> = emptyList(),
    @SerializedName("quantidadeResultados")
    private val amountResult: Int = 0,
    @SerializedName("quickAnswersEspecificos")
    private val quickAnswersEspecifics: List<@RawValue Any> = emptyList(),
    @SerializedName("quickAnswersGenericos")
    private val quickAnswersGenerics: List<@RawValue Any> = emptyList(),
    @SerializedName("segmento")
    private val segment: String = "",
    @SerializedName("sugestoes")
    private val sugestions: List<@RawValue Any> = emptyList(),
    @SerializedName("transacoes")
    private val transactions: List<@RawValue Any> = emptyList(),
    @SerializedName("transbordos")
    private val overflow: List<@RawValue Any> = emptyList()
) : RequestFaqResponse()
