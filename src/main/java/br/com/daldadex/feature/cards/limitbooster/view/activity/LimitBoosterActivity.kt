package br.com.daldadex.feature.cards.limitbooster.view.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.daldadex.feature.cards.limitbooster.CardsLimitBoosterConfiguration
import br.com.daldadex.feature.cards.limitbooster.R

/**
 * Representa a Activity onde estarão os fluxos do LimitBooster.
 */
class LimitBoosterActivity : AppCompatActivity() {

    /**
     * @inheritdoc
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // configura o tema antes do "super.onCreate".
        setTheme(CardsLimitBoosterConfiguration.currentTheme)
        // chama o "comportamento padrão".
        super.onCreate(savedInstanceState)
        // ajusta a ActionBar, se existir.
        supportActionBar?.hide()
        // define o layout/view.
        setContentView(R.layout.clb_activity_limit_booster)
    }

}
