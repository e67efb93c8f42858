package br.com.daldadex.iti.mybusiness.presentation.settings

/**
 * The accreditation state of the business as the settings show it.
 */
enum class FraudsErrorType
