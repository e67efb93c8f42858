/*
 * Shows the body of a completed-payment screen. It inflates a fixed layout into itself, looks up
 * its child views once and copies values from a CompletedPaymentBodyLayoutModel onto them. A model
 * passed to the constructor is bound at the end of init; otherwise bindModel must be called later,
 * and it can be called again to rebind. bindModel stores the model in a field first, and each
 * private bind step reads that field, so they all depend on that assignment. Payment details are
 * mapped to list-item models and handed to one adapter that lives as long as the view.
 */
package br.com.daldadex.iti.paymentcheckout.core.customviews.completionbody

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.paymentcheckout.R
import br.com.daldadex.iti.paymentcheckout.core.customviews.completionbody.model.CompletedPaymentBodyLayoutModel
import br.com.daldadex.iti.paymentcheckout.core.customviews.listitem.adapter.PaymentCheckoutPlainListItemAdapter
import com.daldadex.ids.components.IdsActionButton
import com.daldadex.ids.components.IdsBrandAvatar
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.IdsUserAvatar
import com.daldadex.ids.components.extension.drawableToBitmap
import com.daldadex.ids.components.extension.resolveColor
import com.daldadex.ids.components.extension.resolveIcon

internal class CompletedPaymentBodyLayout @JvmOverloads constructor(
    context: Context,
    private var model: CompletedPaymentBodyLayoutModel? = null
) : ConstraintLayout(context) {

    companion object {
        @LayoutRes
        private val layoutResId = R.layout.payment_checkout_completion_body_layout
    }

    private lateinit var statusAvatar: IdsUserAvatar
    private lateinit var brandAvatar: IdsBrandAvatar
    private lateinit var paymentValueText: IdsText
    private lateinit var paymentDateText: IdsText
    private lateinit var detailsList: RecyclerView
    private val detailsAdapter: PaymentCheckoutPlainListItemAdapter =
        PaymentCheckoutPlainListItemAdapter()
    private lateinit var footerButton: IdsActionButton

    /**
     * Inflating with this as the root attaches the layout's views to this ConstraintLayout, so
     * every findViewById below must run after it. The RecyclerView gets its layout manager and the
     * shared adapter before any items arrive.
     */
    init {
        inflate(context, layoutResId, this)
        statusAvatar = findViewById(R.id.payment_checkout_completion_status_avatar)
        brandAvatar = findViewById(R.id.payment_checkout_completion_status_brand)
        paymentValueText = findViewById(R.id.payment_checkout_completion_payment_value)
        paymentDateText = findViewById(R.id.payment_checkout_completion_payment_date)
        detailsList = findViewById(R.id.payment_checkout_completion_payment_details)
        detailsList.layoutManager = LinearLayoutManager(context)
        detailsList.itemAnimator =
            PaymentCheckoutPlainListItemAdapter.CustomItemAnimator()
        detailsList.adapter = detailsAdapter
        footerButton = findViewById(R.id.payment_checkout_completion_footer_button)

        model?.let { bindModel(it) }
    }

    fun bindModel(model: CompletedPaymentBodyLayoutModel) {
        this.model = model

        bindStatusAvatar()
        bindBrandIcon()
        bindPaymentValue()
        bindPaymentDate()
        bindPaymentDetails()
        bindFooterButton()
    }

    /**
     * The same backgroundColor resource is resolved for both the stroke and the fill, so the
     * avatar's outline matches its background.
     */
    private fun bindStatusAvatar() {
        model?.apply {
            with(statusAvatar) {
                icon = context.resolveIcon(statusIcon)
                strokeColor = context.resolveColor(backgroundColor)
                setBackgroundColorProp(
                    context.resolveColor(backgroundColor)
                )
            }
        }
    }

    /**
     * A null brandIcon skips the update entirely, so the brand avatar keeps whatever image it
     * already had, including one from an earlier bindModel call.
     */
    private fun bindBrandIcon() {
        model?.apply {
            brandIcon?.let {
                val brandBitmap = loadBrandBitmap(it)
                brandAvatar.setImageBitmap(brandBitmap)
            }
        }
    }

    /**
     * Because of the safe call, a null drawable is never converted and the method returns a null
     * bitmap.
     */
    private fun loadBrandBitmap(iconRes: Int): Bitmap? {
        return AppCompatResources.getDrawable(context, iconRes)?.drawableToBitmap()
    }

    private fun bindPaymentValue() {
        model?.also {
            paymentValueText.text = it.paymentValue
        }
    }

    private fun bindPaymentDate() {
        model?.also {
            paymentDateText.text = it.paymentDate
        }
    }

    /**
     * Every bind makes the list visible and hands the adapter a freshly mapped list, even when
     * paymentDetails is empty.
     */
    private fun bindPaymentDetails() {
        model?.also {
            val newPaymentDetails = it.paymentDetails.map { it.toListItemModel() }
            detailsList.isVisible = true
            detailsAdapter.updateItems(newPaymentDetails)
        }
    }

    /**
     * The label is resolved with this view's context at bind time, and the model's listener object
     * is set on the button as given.
     */
    private fun bindFooterButton() {
        model?.also {
            with(footerButton) {
                setText(it.button.label.toDisplayString(context))
                setIcon(context.resolveIcon(it.button.icon))
                setOnClickListener(it.button.onClickListener)
            }
        }
    }
}
