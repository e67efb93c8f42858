/*
 * Holds the target view and alignment that BuildTooltipRunnable reads to place a tooltip.
 */
package com.elrerix.tooltip

import android.view.View

open class TooltipBuilder {

    companion object {

    }

    /***********************************************************************************************************
     *      enum utilizado para definir o alinhamento(ALIGN_TOP, ALIGN_BOTTOM, ALIGN_LEFT, ALIGN_RIGHT) do tooltip
     ***********************************************************************************************************/

    enum class Alignment {
        ALIGN_TOP, ALIGN_BOTTOM, ALIGN_RIGHT, ALIGN_LEFT
    }

    /**
     * Must be assigned before the runnable runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTargetView: View

    /**
     * Defaults to ALIGN_TOP; only this class can change it.
     */
    var alignment: Alignment = Alignment.ALIGN_TOP
        private set
}
