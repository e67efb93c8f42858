/*
 * Wires the home screen's views to HomeViewModel, which Koin supplies for this fragment. The
 * buttons lead to settings inside the navigation graph, or to outside destinations through the
 * NavigationHandler. The last sales are redrawn from the view model's LiveData each time it holds
 * a Success. Loading starts only when no result is held yet, so a recreated view reuses the data
 * the view model already has.
 */
package br.com.daldadex.iti.mybusiness.presentation.home

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import br.com.daldadex.iti.mybusiness.R
import br.com.daldadex.iti.mybusiness.di.MyBusinessKoinComponent
import br.com.daldadex.iti.mybusiness.navigation.data.MyBusinessManageNavParams
import br.com.daldadex.iti.mybusiness.navigation.hosts.ExternalNavigationHost
import br.com.daldadex.iti.mybusiness.presentation.extensions.navigate
import br.com.daldadex.iti.mybusiness.result.Result
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home of the feature: the last sales (each opens its selling detail), the way to all sales
 * and to the settings.
 */
class HomeFragment : Fragment(R.layout.my_business_fragment_home), MyBusinessKoinComponent {

    private val viewModel: HomeViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lastSales = view.findViewById<LinearLayout>(R.id.llLastSales)
        val lastSalesError = view.findViewById<TextView>(R.id.tvLastSalesError)
        val cancelingError = view.findViewById<TextView>(R.id.tvCancelingError)

        // Visibility is taken from the view model on each view creation. A tap tells the view
        // model first, then hides the label.
        cancelingError.visibility = if (viewModel.shouldShowCancelingError()) View.VISIBLE else View.GONE
        cancelingError.setOnClickListener {
            viewModel.dismissCancelingError()
            cancelingError.visibility = View.GONE
        }
        view.findViewById<Button>(R.id.btnSettings).setOnClickListener {
            findNavController().navigate(R.id.action_home_to_settings)
        }
        view.findViewById<Button>(R.id.btnSeeAllSales).setOnClickListener {
            navigate(ExternalNavigationHost.MY_BUSINESS_STATEMENT)
        }
        // Tapping the error text retries only the last sales, not the whole load.
        lastSalesError.setOnClickListener { viewModel.loadLastSales() }

        // Loading leaves the rows as they were: only Success rebuilds them, and only Error shows
        // the error text.
        viewModel.lastSales.observe(viewLifecycleOwner) { result ->
            lastSalesError.visibility = if (result is Result.Error) View.VISIBLE else View.GONE
            if (result is Result.Success) {
                // Old rows are cleared first, so a repeated Success does not append duplicates. A
                // null list draws no rows.
                lastSales.removeAllViews()
                result.data.orEmpty().forEach { sale ->
                    lastSales.addView(TextView(requireContext()).apply {
                        // A null title or value is formatted as empty text.
                        text = getString(R.string.my_business_home_last_sale, sale.title.orEmpty(), sale.value.orEmpty())
                        setOnClickListener {
                            // A null sale id is passed on as an empty statementId.
                            navigate(
                                ExternalNavigationHost.MY_BUSINESS_SELLING_DETAIL,
                                MyBusinessManageNavParams(statementId = sale.id.orEmpty())
                            )
                        }
                    })
                }
            }
        }
        // Loads on the first creation, and after a restoration that finds no result in the view
        // model. A restored view whose view model already holds data skips the reload.
        if (savedInstanceState == null || viewModel.lastSales.value == null) viewModel.load()
    }
}
