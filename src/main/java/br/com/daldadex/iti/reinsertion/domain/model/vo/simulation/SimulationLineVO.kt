/*
 * A titled simulation row with a value and a tap action; the value's accessibility text may be
 * omitted.
 */
package br.com.daldadex.iti.reinsertion.domain.model.vo.simulation

import android.view.View

data class SimulationLineVO(
	val title: String,
	val value: String,
	val valueContentDescription: String? = null,
	val actionListener: View.OnClickListener,
	val actionContentDescription: String
) : java.io.Serializable
