/*
 * Gson decodes the start-of-portability response into this tree: a success block lists
 * institutions, employment links and accepted document types, next to an error block and a status
 * string. Institutions nest their financial services, and each link names an employer and refers
 * to an institution by id and CNPJ. All fields and lists are nullable, so an absent key gives null
 * rather than an empty list.
 */
package br.com.daldadex.iti.portability.data.dto.response.start

import br.com.daldadex.iti.portability.data.dto.response.error.Error
import com.google.gson.annotations.SerializedName

data class SalaryPortabilityStartDTO(
    @SerializedName("sucesso")
    val success: Success?,
    @SerializedName("erro")
    val error: Error?,
    @SerializedName("status")
    val status: String?
) {
    data class Success(
        @SerializedName("instituicoes")
        val bankList: List<BankItem>?,
        @SerializedName("vinculos")
        val bonds: List<Bond>?,
        @SerializedName("lista_documentos")
        val documents: List<Document>?
    )

    data class BankItem(
        @SerializedName("nome_instituicao_formatado")
        val formattedBankName: String?,
        @SerializedName("nome_instituicao")
        val bankName: String?,
        @SerializedName("servicos_financeiros")
        val financialServices: List<FinancialServicesItem>?,
        @SerializedName("cnpj")
        val bankCnpj: String?,
        @SerializedName("ispb")
        val bankIspb: String?,
        @SerializedName("id_instituicao")
        val bankId: String?
    )

    data class FinancialServicesItem(
        @SerializedName("id_servico")
        val serviceId: String?,
        @SerializedName("nome_servico")
        val serviceName: String?,
    )

    /**
     * An employer link. formatedBankName is read from "nome_instituicao", not from the
     * formatted-name key that BankItem uses.
     */
    data class Bond(
        @SerializedName("cnpj")
        val cnpj: String?,
        @SerializedName("razao_social")
        val corporate: String?,
        @SerializedName("id_empresa")
        val corporateId: String?,
        @SerializedName("nome_instituicao")
        val formatedBankName: String?,
        @SerializedName("id_instituicao")
        val bankId: String?,
        @SerializedName("cnpj_instituicao")
        val bankCnpj: String?
    )

    /**
     * Digit limits for one document type; either bound is null when its key is absent.
     */
    data class Document(
        @SerializedName("tipo_documento")
        val documentType: String?,
        @SerializedName("nome_documento")
        val documentName: String?,
        @SerializedName("minimo_digitos")
        val minLength: Int?,
        @SerializedName("maximo_digitos")
        val maxLength: Int?
    )
}
