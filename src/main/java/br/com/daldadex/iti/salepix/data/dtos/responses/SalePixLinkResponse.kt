package br.com.daldadex.iti.salepix.data.dtos.responses

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a parsed sale may lack its link, QR code or id.
 */
data class SalePixLinkResponse(
    // created at da venda
    @SerializedName("created_at")
    val createdAt: String?,
    // link da venda
    @SerializedName("link")
    val link: String?,
    // qr code em base 64 da venda
    @SerializedName("qr_code_base64")
    val qrCodeBase64: String?,
    // id que identifica a venda
    @SerializedName("sale_id")
    val saleId: String?,
    // nome fantasia da venda
    @SerializedName("trade_name")
    val tradeName: String?,
    // conteúdo do qr code
    @SerializedName("qr_code_text_content")
    val qrCodeTextContent: String?
)
