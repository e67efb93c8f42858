/*
 * A sheet state whose body is given as an Int layout resource id, alongside the sheet settings.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet

data class GenericSheetLayoutRes(
    val layoutBodyRes: Int,
    override val genericActionSheet: GenericActionSheet
) : GenericActionSheetState(genericActionSheet)
