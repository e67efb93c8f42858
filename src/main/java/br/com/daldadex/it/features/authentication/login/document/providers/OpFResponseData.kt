/*
 * Keeps one shared, mutable set of document and consent strings in a singleton, so every caller
 * reads and writes the same values, which stay until reassigned.
 */
package br.com.daldadex.it.features.authentication.login.document.providers

object OpFResponseData {

    /**
     * The getter and setter only pass the backing field through, so this acts as a plain property;
     * the same holds for the properties below.
     */
    var documentId: String = ""
        get() = field
        set(value) {
            field = value
        }

    var documentType: String = ""
        get() = field
        set(value) {
            field = value
        }

    var documentNumber: String = ""
        get() = field
        set(value) {
            field = value
        }

    var documentIssuer: String = ""
        get() = field
        set(value) {
            field = value
        }

    var documentExpiry: String = ""
        get() = field
        set(value) {
            field = value
        }

    var documentCountry: String = ""
        get() = field
        set(value) {
            field = value
        }

    /**
     * This is nullable though it starts as an empty string, so readers must handle both null and
     * empty.
     */
    var documentName: String? = ""
        get() = field
        set(value) {
            field = value
        }

    var documentHolder: String? = ""
        get() = field
        set(value) {
            field = value
        }

    /** The open finance pre-login answer the splash keeps for the sign-in (see OpFResponseDTO). */
    var phaseOpf: String = ""
    var consentId: String = ""
    var consentUrl: String? = ""
    var cancelUrl: String = ""
    var callbackCiam: String = ""
    var consentType: String? = ""
    var cookiePf: String = ""
}
