/*
 * Shows the card sale menu held in the view model's state. The progress view shows only while the
 * state is loading, and each success replaces the list's adapter with one built from that state's
 * items.
 */
package br.com.daldadex.iti.contratacao.presentation.features.cardsale

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.utils.StateLoading
import br.com.daldadex.iti.contratacao.utils.StateSuccess
import com.elrerix.headerview.ItiHeaderView
import kotlinx.coroutines.flow.collect
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The card sale menu the server gives (icon and text of each entry). */
internal class AccreditationCardSaleActivity : AppCompatActivity(R.layout.activity_accreditation_card_sale),
    AccreditationKoinComponent {

    private val viewModel: AccreditationCardSaleViewModel by viewModel()
    private val menuRecycler: RecyclerView by lazy { findViewById(R.id.rv_accreditation_card_sale_menu) }
    private val loading: View by lazy { findViewById(R.id.pb_accreditation_card_sale) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ItiHeaderView>(R.id.header_accreditation_card_sale).run {
            setTitle(getString(R.string.accreditation_card_sale_title))
            setOnIconLeftClickListener { finish() }
        }
        // Collection starts once the activity is created and runs in its lifecycle scope. Every
        // emitted state sets the loading view, so any state other than loading hides it.
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect { state ->
                loading.visibility = if (state is StateLoading) View.VISIBLE else View.GONE
                if (state is StateSuccess) {
                    // A null data or a null item list gives an empty menu rather than a failure.
                    menuRecycler.adapter = MenuCardSaleAdapter(state.data?.items.orEmpty()) { }
                }
            }
        }
    }
}
