/*
 * Error kinds for the income screen: None, Generic and Network.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.presentation

enum class UpdateIncomeErrors {
    None,
    Generic,
    Network
}
