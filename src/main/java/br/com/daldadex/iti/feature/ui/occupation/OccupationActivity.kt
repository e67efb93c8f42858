/*
 * Observes the view model's occupation list before asking it to load, then shows each description
 * in a plain text list, with a null description shown as empty. The click handler indexes the same
 * list the adapter was built from, so a row's position picks its occupation.
 */
package br.com.daldadex.iti.feature.ui.occupation

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import br.com.daldadex.iti.feature.di.OnboardComponent
import br.com.daldadex.iti.onboarding.R
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseComponentCoreActivity
import br.com.daldadex.iti.sdk.itiktxcore.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin

/**
 * Lists the occupations the onboarding API gives; a tap returns the chosen one under
 * "bundleOccupation" with result code 400, as ParentDataFormActivity reads it.
 */
class OccupationActivity : BaseComponentCoreActivity(R.layout.ob_activity_occupation), OnboardComponent {

    /**
     * Both supertypes supply getKoin, so the override must choose, and it takes
     * OnboardComponent's.
     */
    override fun getKoin(): Koin = super<OnboardComponent>.getKoin()

    private val viewModel: OccupationViewModel by viewModel()

    private val occupationList by lazy { findViewById<ListView>(R.id.lv_occupations) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each new list replaces both the adapter and the click handler. An empty list, as after a
        // failed load, leaves nothing to tap.
        observeNonNull(viewModel.getOccupations(), this) { occupations ->
            occupationList.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, occupations.map { it.description.orEmpty() })
            occupationList.setOnItemClickListener { _, _, position, _ ->
                setResult(RESULT_VALID_OCCUPATION, Intent().putExtra("bundleOccupation", occupations[position]))
                finish()
            }
        }
        viewModel.loadOccupations()
    }

    companion object {
        /**
         * The caller compares the result code against this value, so the two must stay equal.
         */
        const val RESULT_VALID_OCCUPATION = 400
    }
}
