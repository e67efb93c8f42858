/*
 * Holds a CPF string and its check result, which starts as INVALID_BY_DIGITS.
 */
package br.com.daldadex.iti.household.presentation.informfamilymembers.model

class Cpf(var value: String? = null, var status: CPFStatus = CPFStatus.INVALID_BY_DIGITS)
