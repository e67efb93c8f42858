package br.com.daldadex.iti.itimania.presentation.home

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import br.com.daldadex.iti.itimania.R

class MissionPaginationHelper (
    private val context: Context,
    private val btPrevious: AppCompatImageView,
    private val btNext: AppCompatImageView
) {

    /**
     * Método para desabilitar o botão para retroceder um carrossel
     */
    fun disablePrevious() {
        btPrevious.isEnabled = false
        btPrevious.background = AppCompatResources.getDrawable(
            context,
            R.drawable.background_button_left_disable
        )
    }

    /**
     * Método para habilitar o botão para retroceder um carrossel
     */
    fun enablePrevious() {
        btPrevious.isEnabled = true
        btPrevious.background = AppCompatResources.getDrawable(
            context,
            R.drawable.background_button_left_enable
        )
    }

    /**
     * Método para desabilitar o botão para avançar um carrossel
     */
    fun disableNext() {
        btNext.isEnabled = false
        btNext.background = AppCompatResources.getDrawable(
            context,
            R.drawable.background_button_right_disable
        )
    }

    /**
     * Método para habilitar o botão para avançar um carrossel
     */
    fun enableNext() {
        btNext.isEnabled = true
        btNext.background = AppCompatResources.getDrawable(
            context,
            R.drawable.background_button_right_enable
        )
    }
}
