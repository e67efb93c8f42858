package br.com.daldadex.iti.collateral.presentation.custom.feedbackdialog.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Whether the soft keyboard covers part of the window that holds the view.
 */
fun Fragment.isKeyboardVisible(view: View): Boolean =
    ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
