package br.com.daldadex.iti.recallfaces.domain.dto

/** The backend's answer to an uploaded capture. */
data class CheckITokenResponse(val status: String? = null)
