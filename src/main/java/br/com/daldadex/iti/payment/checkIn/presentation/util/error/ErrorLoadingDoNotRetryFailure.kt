/*
 * Error model for a loading failure with no retry: unlike the other shown models it wires dismiss
 * and cancel callbacks instead of a primary one, and passes its own illustration attribute rather
 * than taking the base default.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.util.error

import android.content.Context
import br.com.daldadex.iti.payment.checkIn.R

class ErrorLoadingDoNotRetryFailure(
	context: Context,
	onDismissClickListener: () -> Unit,
	onCancelClickListener: () -> Unit,
) : PaymentErrorTemplateModel(
	context = context,
	titleText = context.getString(R.string.ids_components_template_error_loading_failure_title),
	subtitleText = context.getString(R.string.ids_components_template_error_loading_failure_subtitle),
	onDismissClickListener = onDismissClickListener,
	onCancelClickListener = onCancelClickListener,
	image = R.attr.ids_illustration_hero_feedbackErrorLoading_onLight
)
