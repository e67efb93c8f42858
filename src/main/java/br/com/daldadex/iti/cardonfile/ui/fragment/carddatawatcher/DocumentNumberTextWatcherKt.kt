/*
 * Maximum lengths for a CPF (14) and a CNPJ (18) document-number string.
 */
package br.com.daldadex.iti.cardonfile.ui.fragment.carddatawatcher

internal const val CPF_MAX_LENGTH = 14

internal const val CNPJ_MAX_LENGTH = 18
