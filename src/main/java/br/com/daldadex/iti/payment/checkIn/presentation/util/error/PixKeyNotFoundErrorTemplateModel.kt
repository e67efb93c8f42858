/*
 * Error model shown when a Pix key is not found: title and subtitle are read from resources when
 * constructed, and the only callback wired is the primary button.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.util.error

import android.content.Context
import br.com.daldadex.iti.payment.checkIn.R

class PixKeyNotFoundErrorTemplateModel(
	context: Context,
	onPrimaryButtonClickListener: () -> Unit
) : PaymentErrorTemplateModel(
	context = context,
	titleText = context.getString(R.string.payment_checkin_pix_key_not_found_title),
	subtitleText = context.getString(R.string.payment_checkin_pix_key_not_found_subtitle),
	onPrimaryButtonClickListener = onPrimaryButtonClickListener
)
