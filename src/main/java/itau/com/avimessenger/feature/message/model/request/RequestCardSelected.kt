/*
 * Holds a selected card as thirteen string fields: Gson maps each field to the JSON key in its
 * @SerializedName, and @Parcelize generates the Parcelable code so the object can pass through
 * Android Bundles.
 */
package itau.com.avimessenger.feature.message.model.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; Gson can then leave
 * keys absent from the JSON as empty strings rather than null.
 */
@Parcelize
data class RequestCardSelected(
	@SerializedName("bandeiraCartao")
	var flag: String = "",
	@SerializedName("numeroFinalCartao")
	var finalCard: String = "",
	@SerializedName("idCartao")
	var idCartao: String = "",
	@SerializedName("img_url")
	var imageUrl: String = "",
	@SerializedName("nomeCartao")
	var nameCard: String = "",
	@SerializedName("chpras")
	var chpras: String = "",
	@SerializedName("hash_cartao")
	var hashCartao: String = "",
	@SerializedName("titularidade")
	var ownership: String = "",
	@SerializedName("funcao_ativa")
	var activeFunction: String = "",
	@SerializedName("nome_portador")
	var ownerName: String = "",
	@SerializedName("tipo_produto")
	var productType: String = "",
	@SerializedName("nome_variante")
	var variantName: String = "",
	@SerializedName("dn_produto")
	var productDn: String = ""
) : Parcelable
