/*
 * The five pix key types that the keys API sends and receives.
 */
package br.com.daldadex.iti.pix.keys.api.model.shared

enum class KeyType {
    CPF,
    CNPJ,
    PHONE,
    EMAIL,
    EVP
}
