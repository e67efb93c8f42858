/*
 * Lists the person's data as outlined rows and routes a tap on a row to that field's update
 * screen. The view model drives it: onCreate wires observers for the data, loading, failure and
 * update event, then calls init, which runs again after any activity result so returning from an
 * update screen reloads the rows.
 */
package br.com.daldadex.iti.personupdate.features.home

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import br.com.daldadex.iti.personupdate.R
import br.com.daldadex.iti.personupdate.core.extension.observe
import br.com.daldadex.iti.personupdate.core.extension.observeEvent
import br.com.daldadex.iti.personupdate.core.extension.observeFailure
import br.com.daldadex.iti.personupdate.core.extension.observeLoading
import br.com.daldadex.iti.personupdate.features.common.customviews.ItiOutlinedTextView
import br.com.daldadex.iti.personupdate.features.common.router.UpdatePersonRouter
import br.com.daldadex.iti.personupdate.features.common.ui.BaseUpdatePersonActivity
import br.com.daldadex.iti.personupdate.features.home.data.PersonalDataVO
import com.elrerix.headerview.ItiHeaderView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * My personal data: the person's phone, e-mail, address, occupation and income, masked; a tap on
 * one opens its update screen. The app may give the header's title as CHANGE_DATA_HEADER_TITLE.
 */
class MyPersonalDataActivity : BaseUpdatePersonActivity(R.layout.activity_my_personal_data) {

    private val viewModel: MyPersonalDataViewModel by viewModel()

    /**
     * Looked up lazily, on first use in onCreate, after super.onCreate has run.
     */
    private val headerView by lazy { findViewById<ItiHeaderView>(R.id.headerMyPersonalData) }
    private val itemsContainer by lazy { findViewById<LinearLayout>(R.id.containerMyPersonalData) }
    private val progressBarView by lazy { findViewById<View>(R.id.myPersonalDataProgressBar) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before anything is tracked, since the base activity's back and dialog events use
        // this name.
        screenName = "MeusDados"
        headerView.setTitle(intent.getStringExtra("CHANGE_DATA_HEADER_TITLE") ?: getString(R.string.title_my_personal_data))
        headerView.setIconLeftContentDescription(getString(R.string.back))
        headerView.setOnIconLeftClickListener { onBackPressed() }
        observe(viewModel.personalData, ::showItems)
        observeLoading(viewModel.loading) { progressBarView.setVisible(it) }
        // Any failure shows the system error dialog; the failure itself is not read.
        observeFailure(viewModel.failure) { UpdatePersonRouter.showSystemErrorDialog(this, true) }
        observeEvent(viewModel.updateEvent) { UpdatePersonRouter.openMaskedMyDataInfo(this, false) }
        viewModel.init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for every result, whatever the request or result code.
        viewModel.init()
    }

    private fun showItems(data: PersonalDataVO) {
        // Clearing first keeps a reload from doubling the rows.
        itemsContainer.removeAllViews()
        data.items.forEach { item ->
            val itemView = ItiOutlinedTextView(this)
            itemView.label = item.label
            itemView.setContent(item.content)
            // Each row keeps its item's key, so the tap routes by key rather than by position.
            itemView.setOnClickListener { openUpdate(item.key) }
            itemsContainer.addView(itemView)
        }
    }

    private fun openUpdate(key: String) {
        // A key other than the five listed opens nothing.
        when (key) {
            "PHONE" -> UpdatePersonRouter.openPhoneUpdate(this)
            "MAIL" -> UpdatePersonRouter.openEmailUpdate(this)
            "ADDRESS" -> UpdatePersonRouter.openAddressUpdate(this)
            "OCCUPATION" -> UpdatePersonRouter.openOccupationUpdate(this)
            "INCOME" -> UpdatePersonRouter.openIncomeUpdate(this)
        }
    }
}
