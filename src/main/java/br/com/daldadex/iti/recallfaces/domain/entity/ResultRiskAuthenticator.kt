package br.com.daldadex.iti.recallfaces.domain.entity

/** The risk check of a capture; PENDING while the backend has no verdict yet. */
data class ResultRiskAuthenticator(val status: String? = null) {
    val isPending: Boolean get() = status == PENDING

    companion object {
        const val PENDING = "PENDING"
    }
}
