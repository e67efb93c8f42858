/*
 * Known AVM error codes, with a lookup by exact, case-sensitive name.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

enum class AccreditationAVMError {
    AVM_ORP03, AVM_ORP04, AVM_ORP05;

    companion object {
        /**
         * Gives an empty list when the name is null or unmatched.
         */
        fun filterByName(name: String?) = AccreditationAVMError.values().filter { it.name == name }
    }
}
