/*
 * Carries a company customer's onboarding record between JSON, through Gson's SerializedName keys,
 * and Android Parcels. Equality, hashing and toString cover all twelve properties. writeToParcel
 * and CREATOR.createFromParcel depend on one fixed field order, because Parcel values are read
 * back by position and not by name. The string properties default to defaultString(), except
 * clientIdPj, which defaults to null.
 */
package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

class CompanyOnboardDTO(
    @SerializedName("id_cliente")
    var clientIdPj: String? = null,
    @SerializedName("cpf_cnpj")
    var cnpj: String? = defaultString(),
    @SerializedName("nome_completo")
    var fullName: String? = defaultString(),
    @SerializedName("nome_fantasia_apelido")
    var fantasyName: String? = defaultString(),
    @SerializedName("tipo_pessoa")
    var personType: String? = defaultString(),
    @SerializedName("telefones")
    var companyPhones: String? = defaultString(),
    @SerializedName("enderecos")
    var companyAddress: String? = defaultString(),
    @SerializedName("natureza_juridica")
    var legalNature: String? = defaultString(),
    @SerializedName("data_nascimento_fundacao")
    var companyFoundingDate: String? = defaultString(),
    @SerializedName("renda_faturamento")
    var income: Double = 0.0,
    @SerializedName("cnae")
    var cnae: Int = 0,
    @SerializedName("razao_social")
    var razaoSocial: String? = defaultString()
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is CompanyOnboardDTO) {
            return false
        }

        val companyDTO = other

        if (clientIdPj != companyDTO.clientIdPj) {
            return false
        }

        if (cnpj != companyDTO.cnpj) {
            return false
        }

        if (fullName != companyDTO.fullName) {
            return false
        }

        if (fantasyName != companyDTO.fantasyName) {
            return false
        }

        if (personType != companyDTO.personType) {
            return false
        }

        if (companyPhones != companyDTO.companyPhones) {
            return false
        }

        if (companyAddress != companyDTO.companyAddress) {
            return false
        }

        if (legalNature != companyDTO.legalNature) {
            return false
        }

        if (companyFoundingDate != companyDTO.companyFoundingDate) {
            return false
        }

        if (!income.equals(companyDTO.income)) {
            return false
        }

        if (cnae != companyDTO.cnae) {
            return false
        }

        if (razaoSocial != companyDTO.razaoSocial) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Each nullable string hashes to 0 when null, and the results are folded with the
        // multiplier 31. Int overflow wraps silently, which is harmless for a hash.
        var result = clientIdPj.hashCode()
        result = 31 * result + cnpj.hashCode()
        result = 31 * result + fullName.hashCode()
        result = 31 * result + fantasyName.hashCode()
        result = 31 * result + personType.hashCode()
        result = 31 * result + companyPhones.hashCode()
        result = 31 * result + companyAddress.hashCode()
        result = 31 * result + legalNature.hashCode()
        result = 31 * result + companyFoundingDate.hashCode()
        result = 31 * result + income.hashCode()
        // cnae is already an Int, so it is added directly as its own hash.
        result = 31 * result + cnae
        result = 31 * result + razaoSocial.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompanyOnboardDTO(clientIdPj=$clientIdPj, cnpj=$cnpj, fullName=$fullName, " +
                "fantasyName=$fantasyName, personType=$personType, companyPhones=$companyPhones, " +
                "companyAddress=$companyAddress, legalNature=$legalNature, " +
                "companyFoundingDate=$companyFoundingDate, income=$income, cnae=$cnae, " +
                "razaoSocial=$razaoSocial)"
    }

    /**
     * Returns 0 because the parcel holds only strings and primitives, with no file descriptors or
     * other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * flags is ignored; the twelve values are written in constructor order.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        with(parcel) {
            // writeString accepts null, so a null property comes back as null from readString.
            writeString(clientIdPj)
            writeString(cnpj)
            writeString(fullName)
            writeString(fantasyName)
            writeString(personType)
            writeString(companyPhones)
            writeString(companyAddress)
            writeString(legalNature)
            writeString(companyFoundingDate)
            // income and cnae are written as a primitive double and int between the strings, so
            // the read side must call readDouble and readInt at exactly these positions.
            writeDouble(income)
            writeInt(cnae)
            writeString(razaoSocial)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when it rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CompanyOnboardDTO> {
        override fun createFromParcel(parcel: Parcel): CompanyOnboardDTO {
            return with(parcel) {
                // The values are passed positionally, so the constructor parameter order, the
                // write order and this read order must all match. Swapping any two strings would
                // silently put values in the wrong properties.
                CompanyOnboardDTO(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readDouble(),
                    readInt(),
                    readString()
                )
            }
        }

        /**
         * Returns an array of the requested size filled with nulls, for Parcel code that reads
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<CompanyOnboardDTO?> {
            return arrayOfNulls(size)
        }

    }
}
