/*
 * Holds nine flags, a UiModel, an ordered list of strings and one string, which Gson fills from
 * the annotated JSON keys and which passes between Android components as a Parcelable. equals and
 * hashCode cover all ten properties. writeToParcel and the companion CREATOR must keep the same
 * field order, including the UiModel bytes written inline in the middle.
 */
package br.com.daldadex.iti.feature.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.reinsertion.domain.model.response.UiModel

import com.google.gson.annotations.SerializedName

/**
 * All properties are private, so they are reachable only through equals, hashCode, toString and
 * the parcel.
 */
class SecurityData(@SerializedName("oferta_cliente_ligar_ura") private val ofertaClienteLigarUra : Boolean,
                   @SerializedName("oferta_instalacao_token_applicativo") private val ofertaInstalacaoTokenAplicativo : Boolean,
                   @SerializedName("cvvNecessario") private val cvvNecessario : Boolean,
                   @SerializedName("uiModel") private val uiModel : UiModel,
                   @SerializedName("transacao_bloqueada") private val transacaoBloqueada : Boolean,
                   @SerializedName("sequenciaValidacao") private val sequenciaValidacao : List<String>,
                   @SerializedName("exibeMensagemTokeNaoNecessario") private val exibeMensagemTokeNaoNecessario : Boolean,
                   @SerializedName("cvvFinalidade") private val cvvFinalidade : String,
                   @SerializedName("dispositivoNecessario") private val dispositivoNecessario : Boolean,
                   @SerializedName("senhaNecessaria") private val senhaNecessaria : Boolean) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecurityData) return false

        if (ofertaClienteLigarUra != other.ofertaClienteLigarUra) return false
        if (ofertaInstalacaoTokenAplicativo != other.ofertaInstalacaoTokenAplicativo) return false
        if (cvvNecessario != other.cvvNecessario) return false
        // Relies on UiModel's own equals.
        if (uiModel != other.uiModel) return false
        if (transacaoBloqueada != other.transacaoBloqueada) return false
        // List equality goes element by element in order, so the same strings in a different order
        // are not equal.
        if (sequenciaValidacao != other.sequenciaValidacao) return false
        if (exibeMensagemTokeNaoNecessario != other.exibeMensagemTokeNaoNecessario) return false
        if (cvvFinalidade != other.cvvFinalidade) return false
        if (dispositivoNecessario != other.dispositivoNecessario) return false
        if (senhaNecessaria != other.senhaNecessaria) return false

        return true
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int {
        // Example: if the first three flags are true, false and true, result goes 1, then 31, then
        // 962 before uiModel is folded in.
        var result = if (ofertaClienteLigarUra) 1 else 0
        result = 31 * result + (if (ofertaInstalacaoTokenAplicativo) 1 else 0)
        result = 31 * result + (if (cvvNecessario) 1 else 0)
        // Nested values add their own hashCode in the same 31-multiplier chain.
        result = 31 * result + uiModel.hashCode()
        result = 31 * result + (if (transacaoBloqueada) 1 else 0)
        result = 31 * result + sequenciaValidacao.hashCode()
        result = 31 * result + (if (exibeMensagemTokeNaoNecessario) 1 else 0)
        result = 31 * result + cvvFinalidade.hashCode()
        result = 31 * result + (if (dispositivoNecessario) 1 else 0)
        result = 31 * result + (if (senhaNecessaria) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SecurityData(ofertaClienteLigarUra=$ofertaClienteLigarUra, ofertaInstalacaoTokenAplicativo=$ofertaInstalacaoTokenAplicativo, cvvNecessario=$cvvNecessario, uiModel=$uiModel, transacaoBloqueada=$transacaoBloqueada, sequenciaValidacao=$sequenciaValidacao, exibeMensagemTokeNaoNecessario=$exibeMensagemTokeNaoNecessario, cvvFinalidade=$cvvFinalidade, dispositivoNecessario=$dispositivoNecessario, senhaNecessaria=$senhaNecessaria)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as Ints and read back with != 0, so any nonzero value comes back true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if(ofertaClienteLigarUra) 1 else 0)
            writeInt(if(ofertaInstalacaoTokenAplicativo) 1 else 0)
            writeInt(if(cvvNecessario) 1 else 0)
            // The UiModel is written inline through its own writeToParcel with no type marker. The
            // reader must therefore call UiModel.CREATOR at this exact position, and UiModel's
            // write and read must consume the same bytes.
            uiModel.writeToParcel(this, flags)
            writeInt(if(transacaoBloqueada) 1 else 0)
            // The reading side gets this list back from createStringArrayList as an ArrayList,
            // with its order kept.
            writeStringList(sequenciaValidacao)
            writeInt(if(exibeMensagemTokeNaoNecessario) 1 else 0)
            writeString(cvvFinalidade)
            writeInt(if(dispositivoNecessario) 1 else 0)
            writeInt(if(senhaNecessaria) 1 else 0)

        }
    }

    /**
     * As in Option, the name CREATOR makes this the static field Android uses to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<SecurityData> {
        override fun createFromParcel(parcel: Parcel): SecurityData {
            // Reads mirror writeToParcel field for field. The !! on the list and on the string
            // throws NullPointerException if the parcel holds a null there.
            return SecurityData(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    UiModel.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)

        }

        /**
         * Returns an array of the requested size filled with nulls, used when parceling arrays of
         * SecurityData.
         */
        override fun newArray(size: Int): Array<SecurityData?> {
            return arrayOfNulls(size)
        }
    }
}
