package br.com.daldadex.iti.benefitsstore.injection.init

/** Handed in by the app: the store's address signed for the current user's session. */
interface BenefitsStoreUserAuthentication {
    fun getStoreUrl(): String
}
