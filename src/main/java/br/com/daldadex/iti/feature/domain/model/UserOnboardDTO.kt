/*
 * Holds one onboarding user's data in a form that Gson turns into JSON using the SerializedName
 * keys, and that Android can pass between components through a hand-written Parcelable
 * implementation. writeToParcel and the Parcel constructor must handle the fields in exactly the
 * same order, because a parcel carries no field names. Lists are written as a count followed by
 * their elements. Nullable nested objects are written as a 1 or 0 flag followed by the object when
 * it is present. The nested mapper builds an instance from OnboardUserDataBO.
 */
package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every non-null field has a default, so the class has a no-argument constructor and a Gson result
 * that lacks a key keeps the default value. Lists default to empty mutable lists, so callers can
 * add items without a null check.
 */
data class UserOnboardDTO(
    @SerializedName("id_cliente")
    var clientId: String? = null,

    @SerializedName("cpf_cnpj")
    var document: String = defaultString(),

    @SerializedName("responsavel")
    var responsible: ResponsibleDTO? = null,

    @SerializedName("tipo_pessoa")
    var personType: String = defaultString(),

    @SerializedName("nome_completo")
    var name: String = defaultString(),

    @SerializedName("nome_social")
    var socialName: String = defaultString(),

    @SerializedName("data_nascimento_fundacao")
    var dateOfBirthday: String = defaultString(),

    @SerializedName("telefones")
    var phones: MutableList<UserPhoneDTO> = arrayListOf(),

    @SerializedName("consentimento")
    var consent: ConsentDTO = ConsentDTO(),

    @SerializedName("enderecos")
    var userAddress: MutableList<UserAddressDTO> = arrayListOf(),

    @SerializedName("emails")
    var emails: MutableList<UserEmailDTO> = arrayListOf(),

    @SerializedName("parentes")
    var parents: MutableList<UserParentDTO> = arrayListOf(),

    @SerializedName("senha")
    var password: UserPasswordDTO = UserPasswordDTO(),

    @SerializedName("ocupacao_profissional")
    var occupation: OccupationDTO = OccupationDTO(),

    @SerializedName("renda_faturamento")
    var income: Double = 0.0,

    @SerializedName("validation_id")
    var validationId: String = defaultString(),

    @SerializedName("empresa")
    var companyInfo: CompanyOnboardDTO? = null,

    // Transient fields hold local flow state and are left out of the JSON body
    @Transient
    var lastFlow: String? = defaultString(),

    @Transient
    var onboardingId: String? = null,

    @Transient
    var productProposal: ProductProposal? = null,

    @Transient
    var occupationDescription: String? = null,

    @Transient
    var isUniqueZipCode: Boolean = false
) : Parcelable {

    // Reads values back in the same order that writeToParcel wrote them. The !! reads are for
    // non-null String fields, which writeToParcel always writes as non-null. A nullable field such
    // as clientId can be written as null and is read back as null.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let {
            // Reached only when the flag read just before is nonzero, so the flag has already been
            // taken from the parcel before the nested object's own data.
            ResponsibleDTO.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<UserPhoneDTO>().apply {
            // The range is evaluated once, so the count is read a single time. For example, a
            // stored count of 2 reads exactly two phone records before consent is read.
            for (i in 0 until parcel.readInt()) {
                add(UserPhoneDTO.CREATOR.createFromParcel(parcel))
            }
        },
        ConsentDTO.CREATOR.createFromParcel(parcel),
        mutableListOf<UserAddressDTO>().apply {
            for (i in 0 until parcel.readInt()) {
                add(UserAddressDTO.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<UserEmailDTO>().apply {
            for (i in 0 until parcel.readInt()) {
                add(UserEmailDTO.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<UserParentDTO>().apply {
            for (i in 0 until parcel.readInt()) {
                add(UserParentDTO.CREATOR.createFromParcel(parcel))
            }
        },
        UserPasswordDTO.CREATOR.createFromParcel(parcel),
        OccupationDTO.CREATOR.createFromParcel(parcel),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let {
            CompanyOnboardDTO.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // Gets ProductProposal's creator through kotlinx.parcelize instead of a CREATOR field
            // named in this code.
            parcelableCreator<ProductProposal>().createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readInt() != 0
    )

    // Nullable parcelables are preceded by 1 when present and 0 when absent
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Moving, adding or removing a write here without the same change in the Parcel
        // constructor shifts every later read onto the wrong data.
        parcel.writeString(clientId)
        parcel.writeString(document)
        responsible?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(personType)
        parcel.writeString(name)
        parcel.writeString(socialName)
        parcel.writeString(dateOfBirthday)
        // The size has to come before the elements so the reader knows how many records to read
        // before it reaches consent.
        parcel.writeInt(phones.size)
        phones.forEach { it.writeToParcel(parcel, flags) }
        consent.writeToParcel(parcel, flags)
        parcel.writeInt(userAddress.size)
        userAddress.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(emails.size)
        emails.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(parents.size)
        parents.forEach { it.writeToParcel(parcel, flags) }
        password.writeToParcel(parcel, flags)
        occupation.writeToParcel(parcel, flags)
        parcel.writeDouble(income)
        parcel.writeString(validationId)
        companyInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The transient fields are left out of JSON but are still parceled, so the local flow
        // state survives being passed through an Intent or a Bundle.
        parcel.writeString(lastFlow)
        parcel.writeString(onboardingId)
        productProposal?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(occupationDescription)
        parcel.writeInt(if (isUniqueZipCode) 1 else 0)
    }

    // Returns 0 because none of these fields holds a file descriptor.
    override fun describeContents(): Int = 0

    // Naming the companion CREATOR exposes it as the static field that Android's Parcelable
    // mechanism looks up.
    companion object CREATOR : Parcelable.Creator<UserOnboardDTO> {

        override fun createFromParcel(parcel: Parcel): UserOnboardDTO {
            return UserOnboardDTO(parcel)
        }

        override fun newArray(size: Int): Array<UserOnboardDTO?> {
            return arrayOfNulls(size)
        }
    }

    object UserOnboardMapper {
        /**
         * The lists are copied with toMutableList, so adding to a DTO list does not change the
         * BO's list. Consent, occupation, companyInfo and productProposal are assigned by
         * reference and stay shared with the BO. socialName and password are not set here, so they
         * keep their constructor defaults.
         */
        fun map(dataBO: OnboardUserDataBO):UserOnboardDTO {
            return UserOnboardDTO(
                clientId = dataBO.clientId,
                document = dataBO.documentNumber,
                responsible = dataBO.responsible?.let { ResponsibleDTO.ResponsibleMapper.map(it) },
                personType = dataBO.personType,
                name = dataBO.completeName,
                dateOfBirthday = dataBO.birthday ,
                phones = dataBO.phones.toMutableList(),
                consent = dataBO.consent,
                userAddress = dataBO.address.toMutableList(),
                emails = dataBO.emails.toMutableList(),
                parents = dataBO.parents.toMutableList(),
                occupation = dataBO.occupation,
                income = dataBO.income,
                validationId = dataBO.validationId,
                companyInfo = dataBO.companyInfo,
                lastFlow = dataBO.lastFlow,
                onboardingId = dataBO.onboardingId,
                productProposal = dataBO.productProposal,
                occupationDescription = dataBO.occupationDescription,
                isUniqueZipCode = dataBO.isUniqueZipCode
            )
        }
    }
}
