/*
 * Holds eleven flags, texts, a string list and a nested UiModel from a JSON response, mapped by
 * Gson and passed between Android components as a Parcelable. Each Boolean travels as an int, 1
 * for true and 0 for false. The nested UiModel is written inline, with no marker around it. So the
 * Parcel constructor must read the fields in exactly the order writeToParcel writes them.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SecurityData(
    @SerializedName("oferta_cliente_ligar_ura")
    val ofertaClienteLigarUra: Boolean,
    @SerializedName("oferta_instalacao_token_applicativo")
    val ofertaInstalacaoTokenAplicativo: Boolean,
    @SerializedName("cvvNecessario")
    val cvvNecessario: Boolean,
    @SerializedName("uiModel")
    val uiModel: UiModel,
    @SerializedName("transacao_bloqueada")
    val transacaoBloqueada: Boolean,
    @SerializedName("sequenciaValidacao")
    val sequenciaValidacao: List<String>,
    @SerializedName("exibeMensagemTokeNaoNecessario")
    val exibeMensagemTokeNaoNecessario: Boolean,
    @SerializedName("cvvFinalidade")
    val cvvFinalidade: String,
    @SerializedName("mensagem_bloqueio")
    val blockMessage: String,
    @SerializedName("dispositivoNecessario")
    val dispositivoNecessario: Boolean,
    @SerializedName("senhaNecessaria")
    val senhaNecessaria: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        UiModel.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (ofertaClienteLigarUra) 1 else 0)
        parcel.writeInt(if (ofertaInstalacaoTokenAplicativo) 1 else 0)
        parcel.writeInt(if (cvvNecessario) 1 else 0)
        uiModel.writeToParcel(parcel, flags)
        parcel.writeInt(if (transacaoBloqueada) 1 else 0)
        // Writes the list size and then each string, the layout that createStringArrayList reads
        // back.
        parcel.writeStringList(sequenciaValidacao)
        parcel.writeInt(if (exibeMensagemTokeNaoNecessario) 1 else 0)
        parcel.writeString(cvvFinalidade)
        parcel.writeString(blockMessage)
        parcel.writeInt(if (dispositivoNecessario) 1 else 0)
        parcel.writeInt(if (senhaNecessaria) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SecurityData> {
        override fun createFromParcel(parcel: Parcel): SecurityData {
            return SecurityData(parcel)
        }

        override fun newArray(size: Int): Array<SecurityData?> {
            return arrayOfNulls(size)
        }
    }
}
