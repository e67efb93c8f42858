/*
 * Base names of the cache repository's SharedPreferences entries; the repository appends the
 * client id before each read or write.
 */
package br.com.daldadex.iti.contratacao.data

internal object AccreditationCacheLocalKeys {
    const val PAYMENT_METHOD = "PAYMENT_METHOD"
    const val NEW_ADDRESS = "NEW_ADDRESS"
    const val INSTALLMENT_KEY = "INSTALLMENT_KEY"
    const val FANTASY_NAME_KEY = "FANTASY_NAME"
    const val LAST_SCREEN_KEY = "ACCREDITATION_LAST_SCREEN"
    const val FLOW_KEY = "ACCREDITATION_FLOW"
}
