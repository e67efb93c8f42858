/*
 * Label placements, each mapped by LoadingLabel to its matching Gravity constant.
 */
package com.elrerix.itimaterialtextinput.data

enum class InputLoadingLabelPosition {
    START , CENTER , END
}
