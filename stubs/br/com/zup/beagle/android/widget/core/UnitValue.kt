// Stand-in for Beagle (br.com.zup.beagle), the server-driven UI renderer, which no registry here serves: only
// the members the code calls.
// A size in a component's style: real (dp) or a percentage of the parent.
package br.com.zup.beagle.android.widget.core

import br.com.zup.beagle.android.context.Bind

enum class UnitType { REAL, PERCENT }

data class UnitValue(val value: Bind<Double>, val type: UnitType)
