package br.com.daldadex.iti.portability.presentation.utils

import com.daldadex.ids.components.masks.base.IdsMask

/** The create flow's listener of a field's mask rules. */
interface SalaryPortabilityMasErrorListener : IdsMask.OnMaskErrorListener
