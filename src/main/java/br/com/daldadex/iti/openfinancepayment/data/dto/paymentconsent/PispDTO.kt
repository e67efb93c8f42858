/*
 * Holds the name, client name, document and logo address read from the consent's pisp key, and
 * copies them unchanged into a PispBO.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.PispBO

import com.google.gson.annotations.SerializedName

class PispDTO(
    @SerializedName("name") private val name: String? = null,
    @SerializedName("clientName") private val clientName: String? = null,
    @SerializedName("document") private val document: String? = null,
    @SerializedName("logoURL") private val logoUrl: String? = null

) {

    fun toPispBO(): PispBO {
        return PispBO(
            name = name,
            clientName = clientName,
            document = document,
            logoUrl = logoUrl
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PispDTO) return false
        if (name != other.name) return false
        if (clientName != other.clientName) return false
        if (document != other.document) return false
        if (logoUrl != other.logoUrl) return false
        return true
    }

    /**
     * Combines the four strings in declaration order as 31 * result + hash, with null counting as
     * 0, over the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (clientName?.hashCode() ?: 0)
        result = 31 * result + (document?.hashCode() ?: 0)
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PispDTO(name=$name, clientName=$clientName, document=$document, logoUrl=$logoUrl)"
    }

}
