/*
 * Shows recharge carriers as a vertical list inside a bottom sheet dialog. The caller must pass
 * the list through setCarriers before the dialog starts, because onStart hands it to the adapter.
 * onViewCreated sets up the title and close button from the inflated view. onStart then resolves
 * the host Activity as the ItemListener and rebuilds the recycler and adapter each time it runs.
 */
package com.daldadex.iti.features.recharge.cellphone.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.gridview.ItemListener
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import com.daldadex.iti.core.extensions.setAccessibilityInfo
import com.daldadex.iti.core.extensions.setHeading
import com.daldadex.iti.domain.models.business.RechargeCarrierBO
import com.daldadex.iti.features.cellphone.R
import com.daldadex.iti.features.recharge.cellphone.carriers.CarriersAdapter

/**
 * Classe responsavel pelo dialog de operadoras de
 * recarga de celular.
 */
class CarriersDialog : BaseBottomSheetDialogFragment() {

    private lateinit var listener: ItemListener
    private lateinit var recycler: RecyclerView
    private lateinit var carriersAdapter: CarriersAdapter

    /**
     * Stays uninitialized until setCarriers is called; reading it earlier in setupRecycler throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var carriersList: List<RechargeCarrierBO>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_carriers)
    }

    override fun onStart() {
        super.onStart()
        // The host Activity must implement ItemListener, otherwise an IllegalArgumentException is
        // thrown; it is resolved again on every onStart.
        listener = requireActivity() as? ItemListener ?: throw IllegalArgumentException(
            "Your Activity must implement ItemListener"
        )
        setupRecycler()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
        setupCloseButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Metodo responsavel por configurar a lista de operadoras
     */
    private fun setupRecycler() {
        dialog?.let {
            recycler = it.findViewById(R.id.rvCarriers)
        }
        carriersAdapter = CarriersAdapter(listener)

        recycler.layoutManager = LinearLayoutManager(recycler.context, LinearLayoutManager.VERTICAL, false)
        // With nested scrolling off, the list does not pass its scroll events up to the bottom
        // sheet.
        recycler.isNestedScrollingEnabled = false
        recycler.adapter = carriersAdapter

        // Reads the list stored by setCarriers, so that call must happen before the dialog reaches
        // onStart.
        carriersAdapter.setCarriers(carriersList)
    }

    /**
     * Metodo responsavel pela configuracao do titulo
     */
    private fun setupTitle() {
        requireView().findViewById<TextView>(R.id.tvCarriersTitle).setHeading()
    }

    /**
     * Metodo responsavel pela configuracao do botao de fechar do Dialog
     */
    private fun setupCloseButton() {
        val tvClose: TextViewIcon = requireView().findViewById(R.id.vDecorator)
        // Lets accessibility services announce the close icon as a button.
        tvClose.setAccessibilityInfo(
            role = "android.widget.Button"
        )
        tvClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only stores the list; an adapter already built picks up a new list only on the next onStart.
     */
    fun setCarriers(carriers: List<RechargeCarrierBO>) {
        this.carriersList = carriers
    }
}
