/*
 * Error model for the limit-exceeded case: its texts are read from string resources at
 * construction, so they do not follow a later locale change, and only the primary callback is set.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.util.error

import android.content.Context
import br.com.daldadex.iti.payment.checkIn.R

class TooManyRequestsErrorTemplateModel(
	context: Context,
	onPrimaryButtonClickListener: () -> Unit
) : PaymentErrorTemplateModel(
	context = context,
	titleText = context.getString(R.string.payment_checkin_pix_error_limit_exceeded_title),
	subtitleText = context.getString(R.string.payment_checkin_pix_error_limit_exceeded_subtitle),
	onPrimaryButtonClickListener = onPrimaryButtonClickListener
)
