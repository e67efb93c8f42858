/*
 * Wraps a caller-supplied view in a new SectionView, passing null and the factory color to
 * addSection.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.view.View
import br.com.daldadex.iti.mybusinessmanage.presentation.resources.SectionFactory

internal fun SectionFactory.makeCustomView(view: View): SectionView
        = SectionView(context).addSection(view, null, color)
