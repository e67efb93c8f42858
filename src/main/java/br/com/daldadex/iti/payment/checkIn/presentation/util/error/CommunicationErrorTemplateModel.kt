/*
 * Error model for a system failure: title and subtitle are resolved once from the context at
 * construction, and only the primary-button callback is wired, leaving illustration and button
 * text to the base class defaults.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.util.error

import android.content.Context
import br.com.daldadex.iti.payment.checkIn.R

class CommunicationErrorTemplateModel(
	context: Context,
	onPrimaryButtonClickListener: () -> Unit
) : PaymentErrorTemplateModel(
	context = context,
	titleText = context.getString(R.string.payment_checkin_pix_error_system_failure_title),
	subtitleText = context.getString(R.string.payment_checkin_pix_error_system_failure_subtitle),
	onPrimaryButtonClickListener = onPrimaryButtonClickListener
)
