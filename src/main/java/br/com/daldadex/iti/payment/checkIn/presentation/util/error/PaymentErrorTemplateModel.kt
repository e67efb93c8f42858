/*
 * Shared base for the payment error screen models: subclasses pass already resolved title and
 * subtitle text plus optional callbacks and resources, the callbacks go straight to
 * TemplateErrorModel, and the overridden properties read the stored values, filling gaps with
 * defaults.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.util.error

import android.content.Context
import br.com.daldadex.iti.payment.checkIn.R
import com.daldadex.ids.components.core.TemplateErrorModel

/**
 * Being sealed, it can only be extended by classes in this package and module.
 */
sealed class PaymentErrorTemplateModel(
	context: Context,
	private val titleText: String,
	private val subtitleText: String,
	onPrimaryButtonClickListener: (() -> Unit)? = null,
	onDismissClickListener: (() -> Unit)? = null,
	onSecondaryButtonClickListener: (() -> Unit)? = null,
	onCancelClickListener: (() -> Unit)? = null,
	private val image: Int? = null,
	private val textToPrimaryButton: Int? = null,
	private val textToSecondaryButton: Int? = null,
) : TemplateErrorModel(
	context = context,
	onDismissClickListener = onDismissClickListener,
	onPrimaryButtonClickListener = onPrimaryButtonClickListener,
	onSecondaryButtonClickListener = onSecondaryButtonClickListener,
	onCancelClickListener = onCancelClickListener
) {

	/**
	 * The title text doubles as the tag, so two models with the same title share a tag.
	 */
	override val tag: String
		get() = titleText

	/**
	 * Subclasses that pass no image, such as PixKeyNotFoundErrorTemplateModel, fall back to the
	 * Pix key error illustration attribute.
	 */
	override val layoutRes: Int
		get() = image ?: R.attr.ids_illustration_hero_pixKeyError_onLight

	override val message: String
		get() = subtitleText

	override val secondaryButtonTextRes: Int?
		get() = textToPrimaryButton ?: R.string.payment_checkin_pix_error_screen_primary_button_text

	override val titleRes: Int?
		get() = textToSecondaryButton
}
