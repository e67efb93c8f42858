/*
 * Subclasses the view accessibility delegate without overriding any of its behaviour.
 */
package br.com.daldadex.iti.rentability.utils

import android.view.View

class SliderBarDelegate : View.AccessibilityDelegate()
