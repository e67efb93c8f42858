package br.com.daldadex.iti.pix.keys.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A Pix key: its value and type; alias is the name the server also finds it by (EVP keys). */
@Parcelize
data class PixKey(
    val key: String,
    val type: PixKeyType,
    val alias: String? = null
) : Parcelable {

    val value: String get() = key

    /** tag is the key type's name in the analytics screen names. */
    enum class PixKeyType(val tag: String) {
        CPF("Cpf"),
        CNPJ("Cnpj"),
        PHONE("Celular"),
        EMAIL("Email"),
        RANDOM("Aleatoria")
    }
}
