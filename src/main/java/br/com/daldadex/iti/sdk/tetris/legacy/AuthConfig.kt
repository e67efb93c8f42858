/*
 * Data holder for three optional authentication strings, each null by default.
 */
package br.com.daldadex.iti.sdk.tetris.legacy

data class AuthConfig(
        private var activationKey: String? = null,
        private var licensePath: String? = null,
        private var similityCustomerId: String? = null
)
