/*
 * Shows a machine overview screen built from a MachineOverviewViewData read from the launching
 * intent under the MACHINE_OVERVIEW key. In onCreate, if that extra is present, it wires the
 * header's back icon, sets the title text and icon, lists the labels through
 * MachineOverviewAdapter, and then tracks a state event. Leaving by back tracks an action event
 * that pairs the item's actionName with that same state. Views and data are looked up lazily, so
 * each lookup runs on first use rather than at construction.
 */
package br.com.daldadex.iti.contratacao.presentation.features.machineoverview

import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.contratacao.analytics.AccreditationAnalytics
import br.com.daldadex.iti.contratacao.di.AccreditationKoinComponent
import br.com.daldadex.iti.contratacao.presentation.model.ItemViewData
import br.com.daldadex.iti.contratacao.presentation.model.MachineOverviewViewData
import br.com.daldadex.iti.contratacao.utils.AccreditationBaseActivity
import br.com.daldadex.iti.sdk.analytics.core.itauAnalytics
import br.com.daldadex.iti.sdk.analytics.domain.itau.ItauAnalytics
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyAccessibility

import com.elrerix.headerview.ItiHeaderView

class AccreditationMachineOverviewActivity :
    AccreditationBaseActivity(R.layout.activity_accreditation_machine_overview),
    AccreditationKoinComponent {

    private val analytics: ItauAnalytics by lazy { itauAnalytics(this) as ItauAnalytics }

    private val header by lazy {
        findViewById<View>(R.id.header_accreditation_machine_overview) as ItiHeaderView
    }

    private val titleView by lazy {
        findViewById<View>(R.id.tv_machine_overview) as AppCompatTextView
    }

    private val iconView by lazy {
        findViewById<View>(R.id.iv_machine_overview) as AppCompatImageView
    }

    private val labelsRecycler by lazy {
        findViewById<View>(R.id.rv_machine_labels) as RecyclerView
    }

    /**
     * Null when the activity was started without the extra; every use is guarded by let, so such a
     * launch binds no views and tracks nothing.
     */
    private val machineOverview by lazy {
        intent?.getParcelableExtra<MachineOverviewViewData>(MACHINE_OVERVIEW)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tracking happens once per onCreate after binding, so a recreated activity tracks the
        // state event again.
        machineOverview?.let {
            bindData(it)

            analytics.track(
                AccreditationAnalytics.createState(it.analyticsKey)
            )
        }
    }

    /**
     * This is the first access to each lazy view, so the lookups happen here, after
     * super.onCreate.
     */
    private fun bindData(data: MachineOverviewViewData) {
        setupHeader()

        setTitleText(data.titleRes)
        setIconResource(data.iconRes)
        setupLabels(data.labels)
    }

    override fun onBackPressed() {
        // Super runs first, so the activity is already finishing when the action event is tracked.
        super.onBackPressed()

        machineOverview?.let {
            val state =
                AccreditationAnalytics.createState(it.analyticsKey)
            analytics.track(
                AccreditationAnalytics.createAction(
                    it.actionName,
                    state
                )
            )
        }
    }

    private fun setupHeader() {
        // Routes the header's left icon through onBackPressed so it finishes and tracks exactly
        // like the system back button.
        header.setOnIconLeftClickListener {
            onBackPressed()
        }
    }

    private fun setupLabels(labels: List<ItemViewData>) {
        labelsRecycler.adapter = MachineOverviewAdapter(labels)
    }

    private fun setTitleText(@StringRes textRes: Int) {
        titleView.text = getString(textRes)
        titleView.applyAccessibility()
    }

    private fun setIconResource(@DrawableRes iconRes: Int) {
        iconView.setImageResource(iconRes)
    }

    companion object {
        /**
         * Intent extra key; a caller must put the parcelable under this exact string or the screen
         * stays empty.
         */
        const val MACHINE_OVERVIEW = "MachineOverview"
    }
}
