/*
 * Shows the payment method screen, with a header whose back icon closes the activity and a
 * continue button that opens the installments step.
 */
package br.com.daldadex.iti.contratacao.presentation.features.paymentmethod

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.navigation.navigateToInstallments
import com.elrerix.headerview.ItiHeaderView
import com.elrerix.itibutton.ItiButton

/** The machine's payment step after the address: its button goes on to the installments. */
class AccreditationPaymentMethodActivity : AppCompatActivity(R.layout.activity_accreditation_payment_method) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The header title is set here from a string resource rather than in the layout, and its
        // left icon finishes this activity.
        findViewById<ItiHeaderView>(R.id.header_accreditation_payment_method).run {
            setTitle(getString(R.string.accreditation_payment_method_title))
            setOnIconLeftClickListener { finish() }
        }
        findViewById<ItiButton>(R.id.bt_accreditation_payment_method_continue).setOnClickListener {
            navigateToInstallments()
        }
    }
}
