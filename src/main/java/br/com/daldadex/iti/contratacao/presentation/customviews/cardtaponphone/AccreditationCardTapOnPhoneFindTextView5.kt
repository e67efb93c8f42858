/*
 * A function object that searches parentView for viewId again on each invocation.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import androidx.appcompat.widget.AppCompatTextView

internal class AccreditationCardTapOnPhoneFindTextView5(private val parentView: View, private val viewId: Int) :
    () -> View {
    /**
     * The result stays typed as View, but the cast throws when the id is absent or not an
     * AppCompatTextView.
     */
    fun findTextView(): View = parentView.findViewById<View>(viewId) as AppCompatTextView
    override fun invoke(): View = findTextView()
}
