/*
 * The pix key kinds that this feature's screens and params take.
 */
package br.com.daldadex.iti.pix.keys.routes.params

enum class KeyType {
    CPF,
    CNPJ,
    PHONE,
    EMAIL,
    RANDOM
}
