package br.com.daldadex.iti.paymentclipboard.data.dto.pixkey

import com.google.gson.annotations.SerializedName

/**
 * The type of a validated key, as the key service writes it; value is the name the payment flow reads.
 */
enum class PixKeyTypeDTO(val value: String) {
    @SerializedName(value = "CPF", alternate = ["cpf"]) CPF("CPF"),
    @SerializedName(value = "CNPJ", alternate = ["cnpj"]) CNPJ("CNPJ"),
    @SerializedName(value = "EMAIL", alternate = ["email"]) EMAIL("EMAIL"),
    @SerializedName(value = "PHONE", alternate = ["phone"]) PHONE("PHONE"),
    @SerializedName(value = "EVP", alternate = ["evp"]) EVP("EVP"),
}
