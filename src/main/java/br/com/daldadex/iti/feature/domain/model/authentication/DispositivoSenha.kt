/*
 * Models a record whose eleven fields Gson fills by their serialized names, and passes it between
 * Android components as a Parcelable. writeToParcel and createFromParcel must agree on one fixed
 * order of values: six strings, two longs, a seventh string, then two booleans stored as ints.
 * equals, hashCode and toString are written by hand over all eleven fields, giving the value
 * semantics a data class would otherwise generate.
 */
package br.com.daldadex.iti.feature.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is private, so outside code can only construct, parcel, compare, hash or print an
 * instance; no shown code reads a single field from outside.
 */
class DispositivoSenha(
    @SerializedName("status")
    private val status: String,
    @SerializedName("obrigatoriedade")
    private val obrigatoriedade: String,
    @SerializedName("fluxoDispositivo")
    private val fluxoDispositivo: String,
    @SerializedName("canalRecebimento")
    private val canalRecebimento: String,
    @SerializedName("numeroSerie")
    private val numeroSerie: String,
    @SerializedName("tipoDispositivo")
    private val tipoDispositivo: String,
    @SerializedName("dataHabilitacao")
    private val dataHabilitacao: Long,
    @SerializedName("dataExpiracao")
    private val dataExpiracao: Long,
    @SerializedName("layout")
    private val layout: String,
    @SerializedName("exibirDispositivo")
    private val exibirDispositivo: Boolean,
    @SerializedName("dispositivoMesmoId")
    private val dispositivoMesmoId: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format; adding, removing or reordering a write without the same
     * change in createFromParcel shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(obrigatoriedade)
        parcel.writeString(fluxoDispositivo)
        parcel.writeString(canalRecebimento)
        parcel.writeString(numeroSerie)
        parcel.writeString(tipoDispositivo)
        parcel.writeLong(dataHabilitacao)
        parcel.writeLong(dataExpiracao)
        parcel.writeString(layout)
        // Booleans are stored as ints, true as 1 and false as 0; the reader treats any nonzero int
        // as true.
        parcel.writeInt(if (exibirDispositivo) 1 else 0)
        parcel.writeInt(if (dispositivoMesmoId) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DispositivoSenha> {
        /**
         * Reads in exactly the order writeToParcel writes; each !! throws if a string slot held
         * null, so all seven strings must be non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): DispositivoSenha {
            return DispositivoSenha(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DispositivoSenha?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Checks identity first, then compares field by field in declaration order and returns false
     * at the first mismatch; an object of any other class is never equal, even with the same
     * values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DispositivoSenha) return false

        if (status != other.status) return false
        if (obrigatoriedade != other.obrigatoriedade) return false
        if (fluxoDispositivo != other.fluxoDispositivo) return false
        if (canalRecebimento != other.canalRecebimento) return false
        if (numeroSerie != other.numeroSerie) return false
        if (tipoDispositivo != other.tipoDispositivo) return false
        if (dataHabilitacao != other.dataHabilitacao) return false
        if (dataExpiracao != other.dataExpiracao) return false
        if (layout != other.layout) return false
        if (exibirDispositivo != other.exibirDispositivo) return false
        if (dispositivoMesmoId != other.dispositivoMesmoId) return false

        return true
    }

    /**
     * Folds the field hashes with the multiplier 31, booleans as 1 or 0, so objects that are equal
     * under equals hash alike; with two fields it would be 31 * status.hashCode() +
     * obrigatoriedade.hashCode(). Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + obrigatoriedade.hashCode()
        result = 31 * result + fluxoDispositivo.hashCode()
        result = 31 * result + canalRecebimento.hashCode()
        result = 31 * result + numeroSerie.hashCode()
        result = 31 * result + tipoDispositivo.hashCode()
        result = 31 * result + dataHabilitacao.hashCode()
        result = 31 * result + dataExpiracao.hashCode()
        result = 31 * result + layout.hashCode()
        result = 31 * result + (if (exibirDispositivo) 1 else 0)
        result = 31 * result + (if (dispositivoMesmoId) 1 else 0)
        return result
    }

    /**
     * Lists all eleven fields as name=value pairs in declaration order, so anything that logs an
     * instance prints every value.
     */
    override fun toString(): String {
        return "DispositivoSenha(status=$status, obrigatoriedade=$obrigatoriedade, " +
            "fluxoDispositivo=$fluxoDispositivo, canalRecebimento=$canalRecebimento, " +
            "numeroSerie=$numeroSerie, tipoDispositivo=$tipoDispositivo, " +
            "dataHabilitacao=$dataHabilitacao, dataExpiracao=$dataExpiracao, layout=$layout, " +
            "exibirDispositivo=$exibirDispositivo, dispositivoMesmoId=$dispositivoMesmoId)"
    }

}
