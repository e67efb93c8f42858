/*
 * Error model for the same-ownership case, built from the own Pix key title and subtitle strings
 * and a primary-button callback, with base class defaults for everything else.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.util.error

import android.content.Context
import br.com.daldadex.iti.payment.checkIn.R

class SameOwnershipErrorTemplateModel(
	context: Context,
	onPrimaryButtonClickListener: () -> Unit
) : PaymentErrorTemplateModel(
	context = context,
	titleText = context.getString(R.string.payment_checkin_own_pix_key_title),
	subtitleText = context.getString(R.string.payment_checkin_own_pix_key_subtitle),
	onPrimaryButtonClickListener = onPrimaryButtonClickListener
)
