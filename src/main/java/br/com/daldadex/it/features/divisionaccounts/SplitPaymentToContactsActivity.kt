package br.com.daldadex.it.features.divisionaccounts

import android.os.Bundle
import android.widget.TextView
import br.com.daldadex.it.R
import br.com.daldadex.it.base.BaseActivity
import br.com.daldadex.it.features.divisionaccounts.viewmodels.SplitPaymentViewModel
import javax.inject.Inject

/** Splits a payment among the contacts picked: shows each one's share as the split view model works it out. */
class SplitPaymentToContactsActivity : BaseActivity(
    layoutId = R.layout.activity_split_payment_to_contacts,
    mHasDefaultToolbar = true
) {

    /** The share a contact starts with, before the split is worked out. */
    object SplitConst {
        const val defaultValue = 0
    }

    @Inject
    lateinit var viewModel: SplitPaymentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.livePayment.observe(this) {
            findViewById<TextView>(R.id.tvSplitValue).text = it.formattedValue
        }
        intent.extras?.let { viewModel.setSplitPayment(viewModel.loadFromBundle(it)) }
    }
}
