package com.daldadex.iti.features.openbankinguserconsent.ui.components.howworks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The "how open banking works" screen the consent home's help button opens; close and "got it" go back. */
class OpenBankingHowWorksFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        HowWorksOpenBankingView(requireContext()).apply {
            setOnClickClose { findNavController().navigateUp() }
            setOnClickGotIt { findNavController().navigateUp() }
        }
}
