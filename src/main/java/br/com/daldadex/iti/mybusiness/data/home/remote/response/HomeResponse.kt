package br.com.daldadex.iti.mybusiness.data.home.remote.response

/**
 * The answer of the home call (bffhome); no code of this part reads its fields yet.
 */
class HomeResponse
