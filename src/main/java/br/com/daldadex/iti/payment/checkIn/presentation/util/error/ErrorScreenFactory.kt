/*
 * Contract for producing a design-system error screen from one of the listed error kinds plus
 * optional click callbacks.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.util.error

import android.content.Context
import com.daldadex.ids.components.IdsTemplateError

interface ErrorScreenFactory {

	/**
	 * The kinds a caller can request; how each kind maps to a concrete screen is left to the
	 * implementation.
	 */
	enum class ErrorScreenTemplateType {
		KEY_NOT_FOUND,
		TOO_MANY_REQUESTS,
		COMMUNICATION_ERROR,
		SAME_OWNERSHIP,
		LOADING_ERROR,
		LOADING_ERROR_DO_NOT_RETRY,
		NO_INTERNET_CONNECTION,
		UNEXPECTED_ERROR
	}

	/**
	 * Omitted arguments fall back to UNEXPECTED_ERROR and no-op callbacks; implementations inherit
	 * these defaults and cannot declare their own.
	 */
	fun makeErrorTemplate(
		context: Context,
		type: ErrorScreenTemplateType = ErrorScreenTemplateType.UNEXPECTED_ERROR,
		onPrimaryButtonClickListener: () -> Unit = {},
		onDismissClickListener: () -> Unit = {},
		onSecondaryButtonClickListener: () -> Unit = {},
		onCancelClickListener: () -> Unit = {},
	): IdsTemplateError
}
