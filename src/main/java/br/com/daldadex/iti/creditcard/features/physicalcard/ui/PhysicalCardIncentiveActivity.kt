/*
 * Shows a screen inviting the user toward a physical card, with a subtitle built from a due-date
 * number carried in the launching Intent. On creation it records the view, tints the status bar,
 * fills the subtitle and wires the button. Both the button and the back key open the help Intent
 * from CreditCardExternalRoutes.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.databinding.PhysicalCardIncentiveBinding
import br.com.daldadex.iti.creditcard.features.physicalcard.tracker.PhysicalCardTracker
import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import com.daldadex.iti.core.extensions.changeStatusBarColor
import com.daldadex.iti.core.extensions.getFormattedString
import org.koin.core.component.inject

internal class PhysicalCardIncentiveActivity : BaseActivity() {

    /**
     * setContentView runs inside apply, so the layout is attached only when binding is first read,
     * which happens in showSubtitle.
     */
    private val binding by lazy { PhysicalCardIncentiveBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private val externalRoutes by inject<CreditCardExternalRoutes>()
    private val tracker by inject<PhysicalCardTracker>()
    /**
     * -1 marks a missing extra, and showSubtitle then keeps the layout's own subtitle text.
     */
    private val dueDate by lazy { intent.getIntExtra(BUNDLE_DUE_DATE, -1) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tracker.trackIncentiveView()
        changeStatusBarColor(R.color.pink_light)
        showSubtitle()
        bindClickListeners()
    }

    /**
     * Help is started after the default back handling, so pressing back both leaves this screen
     * and opens help.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateToCardRoute()
    }

    private fun showSubtitle() {
        binding.subTitle.apply {
            if (dueDate != -1) {
                text = this@PhysicalCardIncentiveActivity.getFormattedString(R.string.incentive_physical_card_subtitle, dueDate)
            }
        }
    }

    private fun bindClickListeners() {
        binding.button.setOnClickListener {
            tracker.trackIncentiveClick()
            navigateToCardRoute()
        }
    }

    private fun navigateToCardRoute() {
        startActivity(externalRoutes.getHelpIntent(this))
    }

    companion object {
        private const val BUNDLE_DUE_DATE = "BUNDLE_DUE_DATE"

        /**
         * The Int is stored under BUNDLE_DUE_DATE and read back by dueDate, so passing 10 gives a
         * subtitle formatted with 10.
         */
        fun createIntent(context: Context, isDueDate: Int): Intent = Intent(context, PhysicalCardIncentiveActivity::class.java)
            .putExtra(
                BUNDLE_DUE_DATE, isDueDate)

    }
}
