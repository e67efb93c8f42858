/*
 * Bundles an action sheet's header, button and footer settings into one immutable value.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.routes.genericactionsheet

import com.daldadex.ids.components.IdsActionSheet

/**
 * Only headerTitle and bgEmptyStyle are required; each button's title and click action are
 * separate nullable fields that default to null.
 */
data class GenericActionSheet(
    val headerTitle: String,
    val bgEmptyStyle: Boolean,
    val showCloseButton: Boolean = false,
    val primaryButtonIcon: String? = null,
    val primaryButtonTitle: String? = null,
    val primaryAction: (() -> Unit)? = null,
    val secondaryButtonTitle: String? = null,
    val secondaryAction: (() -> Unit)? = null,
    val footerIsVisible: Boolean = false,
    val styleFooter: IdsActionSheet.FooterStyle? = null
)
