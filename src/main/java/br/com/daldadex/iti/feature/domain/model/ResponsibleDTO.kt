/*
 * Holds a minor's guardian both as JSON fields and as a hand-written parcel, and maps to and from
 * ResponsibleBO field by field. The parcel layout is document number, name, birthdate, an int that
 * marks whether an occupation follows, the occupation's own fields when present, and then income.
 * The reader and the writer must keep exactly this order.
 */
package br.com.daldadex.iti.feature.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The legal guardian of a minor user, as sent in "responsavel".
 */
data class ResponsibleDTO(
    @SerializedName("cpf")
    var documentNumber: String = "",
    @SerializedName("nome")
    var name: String = "",
    @SerializedName("data_nascimento")
    var birthdate: String = "",
    @SerializedName("ocupacao_profissional")
    var occupation: OccupationDTO? = null,
    @SerializedName("renda")
    var income: Double = 0.0
) : Parcelable {

    /**
     * Null strings read back as empty. The occupation is read from the same parcel only when the
     * int before it is nonzero, so a guardian without an occupation comes back with null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt().takeIf { it != 0 }?.let { OccupationDTO.CREATOR.createFromParcel(parcel) },
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentNumber)
        parcel.writeString(name)
        parcel.writeString(birthdate)
        // Writes 1 followed by the occupation's fields, or only 0 when there is none; this is the
        // flag the parcel constructor checks.
        occupation?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeDouble(income)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResponsibleDTO> {
        override fun createFromParcel(parcel: Parcel): ResponsibleDTO = ResponsibleDTO(parcel)
        override fun newArray(size: Int): Array<ResponsibleDTO?> = arrayOfNulls(size)
    }

    /**
     * Copies a ResponsibleBO into a new DTO, passing the same occupation object reference along.
     */
    object ResponsibleMapper {
        fun map(responsible: ResponsibleBO): ResponsibleDTO = ResponsibleDTO(
            documentNumber = responsible.documentNumber,
            name = responsible.name,
            birthdate = responsible.birthdate,
            occupation = responsible.occupation,
            income = responsible.income
        )
    }
}
