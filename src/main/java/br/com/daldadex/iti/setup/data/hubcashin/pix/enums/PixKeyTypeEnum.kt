/*
 * The kinds of Pix key the service reports. EVP is the random key.
 */
package br.com.daldadex.iti.setup.data.hubcashin.pix.enums

enum class PixKeyTypeEnum {
    CPF,
    EMAIL,
    PHONE,
    EVP
}
