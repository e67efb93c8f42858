/*
 * A sheet state whose body is an existing Android View instance, alongside the sheet settings.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet

import android.view.View

data class GenericSheetView(
    val layoutBody: View,
    override val genericActionSheet: GenericActionSheet
) : GenericActionSheetState(genericActionSheet)
