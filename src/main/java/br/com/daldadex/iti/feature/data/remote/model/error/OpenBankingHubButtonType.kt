/*
 * Button kinds, stored in parcels by name, so renaming a constant breaks unparcelling.
 */
package br.com.daldadex.iti.feature.data.remote.model.error

enum class OpenBankingHubButtonType {
    PRIMARY,
    SECONDARY,
    CLOSE
}
