/*
 * Each call finds cl_group_info in the held view and checks that it is a constraint Group,
 * throwing if the id is absent or mismatched.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.cardtaponphone

import android.view.View
import androidx.constraintlayout.widget.Group
import br.com.daldadex.iti.contratacao.R

class TapOnPhoneBind16(private val view: View) : () -> View {

    fun findInfoGroup(): View = view.findViewById<View>(R.id.cl_group_info) as Group

    override fun invoke(): View = findInfoGroup()
}
