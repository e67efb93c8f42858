package br.com.daldadex.iti.managecards.helpers.extensions.error

/** A fragment was attached to a host that does not implement the contract it needs. */
class FragmentContractException(message: String) : RuntimeException(message)
