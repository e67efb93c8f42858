/*
 * Shows the card used for a sale's payment. It has a loading shimmer, the card brand icon, name
 * and number, and a list of payment details. Building the view inflates its layout and puts it
 * into the loading state. setupCard leaves that state and fills in the data, and retry wires the
 * error button to go back to loading. Every child view is looked up lazily, so none is resolved
 * before init inflates the layout.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.paymentinfo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.SellingDetailPaymentVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceForAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.setVisible
import com.elrerix.core.extensions.visible
import com.elrerix.iticardthemeview.PlasticCardBrand
import com.elrerix.iticardthemeview.PlasticCardResources
import com.elrerix.iticardthemeview.PlasticCardTheme

class CardPaymentInformationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val shimmer: ShimmerFrameLayout by lazy { findViewById(R.id.sv_load_card_payment_information) }
    private val groupLayout: Group by lazy { findViewById(R.id.group_shimmer_load) }
    private val viewTryAgain: View by lazy { findViewById(R.id.view_error_try_again) }

    private val itiFlagPlasticCard: AppCompatImageView by lazy {
        findViewById(R.id.iv_flag_plastic_card)
    }
    private val tvFlagCardName: AppCompatTextView by lazy {
        findViewById(R.id.tv_flag_card_name)
    }

    private val tvFlagCardNumber: AppCompatTextView by lazy {
        findViewById(R.id.tv_flag_card_number)
    }
    private val rvInformation: RecyclerView by lazy {
        findViewById(R.id.rv_list_informations)
    }
    private val llTitleCreditCard: LinearLayoutCompat by lazy {
        findViewById(R.id.ll_title_credit_card)
    }

    /**
     * These two views are searched for inside the try-again view, not across the whole card.
     */
    private val tvTitleCard: AppCompatTextView by lazy {
        viewTryAgain.findViewById(R.id.tv_title_card)
    }

    private val layoutErrorButton: View by lazy {
        viewTryAgain.findViewById(R.id.layout_error_button)
    }

    init {
        // Inflation must come first, because every lazy lookup below would otherwise search an
        // empty view.
        inflate(context, R.layout.my_business_card_payment_informations, this)
        shimmer.startShimmer()
        setLoading(true)
        setupAccessibility()
    }

    fun setupCard(data: SellingDetailPaymentVO) {
        setLoading(false)
        context.announceForAccessibility(R.string.my_business_accessibility_end_loading_payment)

        tvFlagCardName.text = data.cardName
        // An empty number leaves the number view's visibility and text as they were.
        if (data.cardNumber.isNotEmpty()) {
            tvFlagCardNumber.visible().also {
                tvFlagCardNumber.text = data.cardNumber
            }
        }
        // Reads name and number together. With an empty number the description ends in ", ".
        llTitleCreditCard.contentDescription = "${data.cardName}, ${data.cardNumber}"
        setCardFlag(data.flag)

        // Each call builds a new adapter, which replaces any list shown before.
        val adapter = PaymentInformationAdapter()
        adapter.submitList(data.details)

        rvInformation.adapter = adapter
    }

    fun setLoading(loading: Boolean) {
        // The group and the shimmer are always opposite. For example, loading = true shows the
        // shimmer and hides the group.
        groupLayout.setVisible(loading.not())
        shimmer.setVisible(loading)
        if (loading) shimmer.startShimmer() else shimmer.stopShimmer()
        viewTryAgain.gone()
    }

    // Pressing the error button goes back to loading, then runs the callbacks.
    fun retry(callback: (String) -> Unit = {}, text: String, onComplete: () -> Unit = {}) {
        // Only the listener is set here, and a later call replaces it. On click, loading comes
        // first, then callback with the given text, then onComplete.
        layoutErrorButton.setOnClickListener {
            setLoading(true)
            callback(text)
            onComplete()
        }
    }

    private fun setCardFlag(flag: String) {
        // Brand and theme both come from the same flag string, but only the brand icon is used.
        val flagVO = PlasticCardResources(
            brand = PlasticCardBrand.from(flag),
            theme = PlasticCardTheme.from(flag)
        )
        itiFlagPlasticCard.setImageResource(flagVO.brandIcon())
    }

    private fun setupAccessibility() {
        tvTitleCard.applyAccessibility()
        tvFlagCardName.applyAccessibility()

        layoutErrorButton.apply {
            contentDescription =
                getString(R.string.my_business_try_again_accessibility_button)
            // Gives the error button the class name of a button.
            configureAccessibility(className = "android.widget.Button")
        }
    }

}
