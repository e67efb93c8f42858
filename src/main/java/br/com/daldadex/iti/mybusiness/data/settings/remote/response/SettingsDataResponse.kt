package br.com.daldadex.iti.mybusiness.data.settings.remote.response

/**
 * The answer of the business data call (bffbusinessdata); no code of this part reads its fields yet.
 */
class SettingsDataResponse
