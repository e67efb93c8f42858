/*
 * Builds the online review screen's analytics tags and switches between a with-value and a
 * valueless variant based only on the current pageTag. The caller picks the variant by assigning
 * pageTag before reading actions. The getters read pageTag on each access, so a later reassignment
 * changes every read after it. Five actions switch variants, while the other edit actions and
 * nextPageEvent always use their single resource.
 */
package br.com.daldadex.iti.salepix.analytics.online.review

import android.content.Context
import br.com.daldadex.iti.salepix.R
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Action
import br.com.daldadex.iti.sdk.analytics.domain.model.itau.Event

internal class SalePixReviewAnalyticsTagImpl(
    override val context: Context
) : SalePixReviewAnalyticsTag {

    // Por padrão, a tela é com valor
    override var pageTag: Int = R.string.sale_pix_review_screen_tag

    /**
     * True only when pageTag equals the valueless screen tag exactly, and any other value,
     * including a custom one, falls back to the with-value tags.
     */
    private val isValueless: Boolean
        get() = pageTag == R.string.sale_pix_valueless_review_screen_tag

    override val primaryAction: Action
        get() {
            // Example: after pageTag = R.string.sale_pix_valueless_review_screen_tag this picks
            // the valueless left icon tag, and with the default pageTag it picks
            // sale_pix_review_left_icon_tag.
            val tag = if (isValueless) {
                R.string.sale_pix_valueless_review_left_icon_tag
            } else {
                R.string.sale_pix_review_left_icon_tag
            }

            return buildAction(tag)
        }

    override val clientNameEditAction: Action
        get() = buildAction(R.string.sale_pix_review_client_name_edit_button_tag)

    override val secondaryAction: Action
        get() {
            val tag = if (isValueless) {
                R.string.sale_pix_valueless_review_right_icon_tag
            } else {
                R.string.sale_pix_review_right_icon_tag
            }

            return buildAction(tag)
        }

    override val saleNameEditAction: Action
        get() = buildAction(R.string.sale_pix_review_sale_name_edit_button_tag)

    override val discountEditAction: Action
        get() = buildAction(R.string.sale_pix_review_discount_edit_button_tag)

    /**
     * Built with buildEvent from a token resource rather than a tag, and unlike nextPageAction it
     * does not switch on isValueless.
     */
    override val nextPageEvent: Event
        get() = buildEvent(R.string.sale_pix_review_next_page_button_token)

    override val saleValueEditAction: Action
        get() = buildAction(R.string.sale_pix_review_sale_value_edit_button_tag)

    override val pixKeyEditAction: Action
        get() {
            val tag = if (isValueless) {
                R.string.sale_pix_valueless_review_pix_key_edit_button_tag
            } else {
                R.string.sale_pix_review_pix_key_edit_button_tag
            }

            return buildAction(tag)
        }

    override val pixDescriptionEditAction: Action
        get() {
            val tag = if (isValueless) {
                R.string.sale_pix_valueless_review_pix_description_edit_button_tag
            } else {
                R.string.sale_pix_review_pix_description_edit_button_tag
            }

            return buildAction(tag)
        }

    override val deliveryEditAction: Action
        get() = buildAction(R.string.sale_pix_review_delivery_edit_button_tag)

    override val nextPageAction: Action
        get() {
            val tag = if (isValueless) {
                R.string.sale_pix_valueless_review_next_page_button_tag
            } else {
                R.string.sale_pix_review_next_page_button_tag
            }

            return buildAction(tag)
        }
}
