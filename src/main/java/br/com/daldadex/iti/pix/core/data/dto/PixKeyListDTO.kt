/*
 * Groups keys into five nullable lists by kind: cpf, cnpj, email, phone and evp. It is mapped to
 * JSON through Gson and carried as a Parcel. Each list is encoded as a presence flag of 0 or 1
 * and, when present, its size followed by every KeyDTO in list order. The constructor reads the
 * five lists back in the same sequence.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PixKeyListDTO(
    @SerializedName("list_of_cpf")
    val cpfKeys: List<KeyDTO>? = null,
    @SerializedName("list_of_cnpj")
    val cnpjKeys: List<KeyDTO>? = null,
    @SerializedName("list_of_email")
    val emailKeys: List<KeyDTO>? = null,
    @SerializedName("list_of_phone")
    val phoneKeys: List<KeyDTO>? = null,
    @SerializedName("list_of_evp")
    val randomKeys: List<KeyDTO>? = null
) : Parcelable {
    /**
     * Each argument reads its flag, then its count, then that many KeyDTO records, while a null
     * list reads only the flag. A count of zero or below gives an empty list, so an empty list
     * written as 1, 0 comes back empty rather than null.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else arrayListOf<KeyDTO>().apply {
                // For example, a parcel holding 1, 2 and two key records yields a two-element list
                // and leaves the parcel positioned at the cnpj flag.
                parcel.readInt().takeIf { it > 0 }?.let {
                    repeat(it) {
                        add(KeyDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else arrayListOf<KeyDTO>().apply {
                parcel.readInt().takeIf { it > 0 }?.let {
                    repeat(it) {
                        add(KeyDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else arrayListOf<KeyDTO>().apply {
                parcel.readInt().takeIf { it > 0 }?.let {
                    repeat(it) {
                        add(KeyDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else arrayListOf<KeyDTO>().apply {
                parcel.readInt().takeIf { it > 0 }?.let {
                    repeat(it) {
                        add(KeyDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) null else arrayListOf<KeyDTO>().apply {
                parcel.readInt().takeIf { it > 0 }?.let {
                    repeat(it) {
                        add(KeyDTO.CREATOR.createFromParcel(parcel))
                    }
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These five blocks must stay in this order to match the constructor, because the reader
        // uses positions, not field names.
        if (cpfKeys == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cpfKeys.size)
            // The list that map returns is discarded; only the writes for each element in order
            // matter.
            cpfKeys.map {
                it.writeToParcel(parcel, flags)
            }
        }

        if (cnpjKeys == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cnpjKeys.size)
            cnpjKeys.map {
                it.writeToParcel(parcel, flags)
            }
        }

        if (emailKeys == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(emailKeys.size)
            emailKeys.map {
                it.writeToParcel(parcel, flags)
            }
        }

        if (phoneKeys == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(phoneKeys.size)
            phoneKeys.map {
                it.writeToParcel(parcel, flags)
            }
        }

        if (randomKeys == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(randomKeys.size)
            randomKeys.map {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PixKeyListDTO> {
        override fun createFromParcel(parcel: Parcel): PixKeyListDTO {
            return PixKeyListDTO(parcel)
        }

        override fun newArray(size: Int): Array<PixKeyListDTO?> {
            return arrayOfNulls(size)
        }
    }
}
