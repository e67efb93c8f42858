/*
 * Holds a device/password record that Gson fills from the JSON keys named in SerializedName, and
 * lets Android pass it between components as a Parcelable. writeToParcel flattens the eleven
 * fields in declaration order, and Creator.createFromParcel reads them back in that same order, so
 * the two must always change together. Booleans travel as ints 1 or 0. equals, hashCode and
 * toString work on all fields by value, so two separately decoded copies of the same record
 * compare equal.
 */
package br.com.daldadex.iti.reinsertion.domain.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DispositivoSenha(
    @SerializedName(value = "status")
    val status: String,
    @SerializedName(value = "obrigatoriedade")
    val obrigatoriedade: String,
    @SerializedName(value = "fluxoDispositivo")
    val fluxoDispositivo: String,
    @SerializedName(value = "canalRecebimento")
    val canalRecebimento: String,
    @SerializedName(value = "numeroSerie")
    val numeroSerie: String,
    @SerializedName(value = "tipoDispositivo")
    val tipoDispositivo: String,
    @SerializedName(value = "dataHabilitacao")
    val dataHabilitacao: Long,
    @SerializedName(value = "dataExpiracao")
    val dataExpiracao: Long,
    @SerializedName(value = "layout")
    val layout: String,
    @SerializedName(value = "exibirDispositivo")
    val exibirDispositivo: Boolean,
    @SerializedName(value = "dispositivoMesmoId")
    val dispositivoMesmoId: Boolean
) : Parcelable {

    /**
     * The order of writes here is the parcel format: six strings, two longs, layout, then the two
     * flags. createFromParcel reads by position, so reordering or inserting a field on only one
     * side shifts every later read onto the wrong value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status)
        out.writeString(obrigatoriedade)
        out.writeString(fluxoDispositivo)
        out.writeString(canalRecebimento)
        out.writeString(numeroSerie)
        out.writeString(tipoDispositivo)
        out.writeLong(dataHabilitacao)
        out.writeLong(dataExpiracao)
        out.writeString(layout)
        // Flags go out as true → 1 and false → 0, and the reader turns any nonzero int back into
        // true.
        out.writeInt(if (exibirDispositivo) 1 else 0)
        out.writeInt(if (dispositivoMesmoId) 1 else 0)
    }

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DispositivoSenha> {
        override fun createFromParcel(parcel: Parcel): DispositivoSenha {
            // Arguments are read in exactly the order writeToParcel wrote them. Each readString
            // uses !! because every string property is non-null, so a null string in the parcel
            // throws here instead of building a half-valid object.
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

        /**
         * Slots start as null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<DispositivoSenha?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DispositivoSenha> = Creator()
    }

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
     * Combines the field hashes with the usual 31 multiplier in field order, letting Int overflow
     * wrap silently. Because the last step adds only 0 or 1, two records differing only in
     * dispositivoMesmoId have hashes exactly 1 apart, and records differing only in
     * exibirDispositivo differ by 31.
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

    override fun toString(): String {
        return "DispositivoSenha(status=$status, obrigatoriedade=$obrigatoriedade, fluxoDispositivo=$fluxoDispositivo, canalRecebimento=$canalRecebimento, numeroSerie=$numeroSerie, tipoDispositivo=$tipoDispositivo, dataHabilitacao=$dataHabilitacao, dataExpiracao=$dataExpiracao, layout=$layout, exibirDispositivo=$exibirDispositivo, dispositivoMesmoId=$dispositivoMesmoId)"
    }
}
