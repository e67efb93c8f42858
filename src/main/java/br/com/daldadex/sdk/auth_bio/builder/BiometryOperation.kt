package br.com.daldadex.sdk.auth_bio.builder

import br.com.daldadex.sdk.auth_bio.common.NetworkConstants

/** A capture sent to the backend registers the face or authenticates with it. */
enum class BiometryOperation(val path: String) {
    REGISTER(NetworkConstants.REGISTER),
    AUTHENTICATION(NetworkConstants.AUTHENTICATION)
}
