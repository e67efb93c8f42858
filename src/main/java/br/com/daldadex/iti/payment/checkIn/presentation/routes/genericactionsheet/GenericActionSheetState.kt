/*
 * Sealed base that pairs a sheet body, in some form, with its settings.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet

sealed class GenericActionSheetState(open val genericActionSheet: GenericActionSheet)
