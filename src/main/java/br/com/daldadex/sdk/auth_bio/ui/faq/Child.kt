package br.com.daldadex.sdk.auth_bio.ui.faq

/** The answer shown under a question. */
data class Child(val answer: String)
