package br.com.daldadex.iti.contratacao.utils

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/** The accreditation screens: each sets its layout through this constructor. */
abstract class AccreditationBaseActivity(@LayoutRes layoutId: Int) : AppCompatActivity(layoutId)
