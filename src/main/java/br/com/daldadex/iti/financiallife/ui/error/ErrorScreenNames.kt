/*
 * Names each error screen variant, carried in ConfigError's screen field.
 */
package br.com.daldadex.iti.financiallife.ui.error

enum class ErrorScreenNames {
    GENERIC,
    NETWORK,
    UNAVAILABLE,
    DELETE,
    EDIT,
    PFM00003,
    FAKEDOOR,
    UNEXPECTED
}
