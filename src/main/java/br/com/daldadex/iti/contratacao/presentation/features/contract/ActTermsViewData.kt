/*
 * Common sealed parent of every contract row type in this package.
 */
package br.com.daldadex.iti.contratacao.presentation.features.contract

sealed class ActTermsViewData
