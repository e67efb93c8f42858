package br.com.daldadex.iti.pix.core.domain

/** An answer that can tell whether it holds what its use needs. */
interface Validatable {
    fun isValid(): Boolean
}
