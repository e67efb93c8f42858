package itau.com.avimessenger.socket.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class that represent the most important informations about AviCard.
 * @constructor The constructor of AviCard.
 * @property flag Card brand (flag).
 * @property finalCard AviCard final digits.
 * @property idCartao AviCard id.
 * @property imageUrl AviCard image URL.
 * @property nameCard AviCard name.
 * @property chpras Card "chpras" value.
 * @property hashCartao Hash of the card.
 * @property ownership Card ownership.
 * @property activeFunction Active function of the card.
 * @property ownerName Name of the card holder.
 * @property productType Product type of the card.
 * @property variantName Variant name of the card product.
 * @property productDn Product DN of the card.
 *
 */
//Data class that represent the most important informations about AviCard.
data class AviCard(
    //Card brand (flag).
    @SerializedName("bandeiraCartao")
    var flag: String = "",
    //AviCard final digits.
    @SerializedName("numeroFinalCartao")
    var finalCard: String = "",
    //AviCard id.
    @SerializedName("idCartao")
    var idCartao: String = "",
    //AviCard image URL.
    @SerializedName("img_url")
    var imageUrl: String = "",
    //AviCard name.
    @SerializedName("nomeCartao")
    var nameCard: String = "",
    //Card "chpras" value.
    @SerializedName("chpras")
    var chpras: String = "",
    //Hash of the card.
    @SerializedName("hash_cartao")
    var hashCartao: String = "",
    //Card ownership.
    @SerializedName("titularidade")
    var ownership: String = "",
    //Active function of the card.
    @SerializedName("funcao_ativa")
    var activeFunction: String = "",
    //Name of the card holder.
    @SerializedName("nome_portador")
    var ownerName: String = "",
    //Product type of the card.
    @SerializedName("tipo_produto")
    var productType: String = "",
    //Variant name of the card product.
    @SerializedName("nome_variante")
    var variantName: String = "",
    //Product DN of the card.
    @SerializedName("dn_produto")
    var productDn: String = ""
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Fields are written positionally, with no keys. createFromParcel reads them back in this same
     * order, so adding, removing or reordering a field must be mirrored there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flag)
        parcel.writeString(finalCard)
        parcel.writeString(idCartao)
        parcel.writeString(imageUrl)
        parcel.writeString(nameCard)
        parcel.writeString(chpras)
        parcel.writeString(hashCartao)
        parcel.writeString(ownership)
        parcel.writeString(activeFunction)
        parcel.writeString(ownerName)
        parcel.writeString(productType)
        parcel.writeString(variantName)
        parcel.writeString(productDn)
    }

    /**
     * Each read fills the constructor parameter at the same position as its write in
     * writeToParcel.
     */
    class Creator : Parcelable.Creator<AviCard> {
        /**
         * If a field holds null at write time, writeString stores null and the matching !! throws
         * a NullPointerException while unparcelling.
         */
        override fun createFromParcel(parcel: Parcel) = AviCard(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<AviCard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AviCard> = Creator()
    }

}
