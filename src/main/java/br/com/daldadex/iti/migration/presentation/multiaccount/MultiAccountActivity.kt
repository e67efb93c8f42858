/*
 * Shows a MultiAccountVO that arrives as a parcelable in the launching intent: a title, a list of
 * question rows drawn by a small private adapter, and an optional banner. The back button is wired
 * before the data is read. When the extra is absent, the header still closes the screen, and the
 * rest of the layout stays as inflated.
 */
package br.com.daldadex.iti.migration.presentation.multiaccount

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.databinding.ItiMigrationActivityInfoBinding
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemMultiaccountBinding
import br.com.daldadex.iti.migration.domain.vo.MultiAccountQuestionVO
import br.com.daldadex.iti.migration.domain.vo.MultiAccountVO
import br.com.daldadex.iti.migration.navigation.MultiAccountNavigation
import br.com.daldadex.iti.migration.utils.BaseActivity
import com.daldadex.ids.components.extension.gone
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The multi-account screen: its title, its questions and its banner, whose action the navigation opens.
 * The app's route (MigrationRoutes.createMultiAccountIntent) puts the data under EXTRA_MULTI_ACCOUNT.
 */
class MultiAccountActivity : BaseActivity<ItiMigrationActivityInfoBinding>() {

    private val navigation: MultiAccountNavigation by inject { parametersOf(this) }

    override fun getViewBinding() = ItiMigrationActivityInfoBinding.inflate(layoutInflater)

    override fun setUpContent() {
        val binding = binding ?: return
        binding.itiMigrationInfoNavHeader.setOnBackClick { navigation.close() }
        val vo = readData() ?: return
        binding.itiMigrationInfoIdsTextTitle.text = vo.title
        binding.itiMigrationInfoRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.itiMigrationInfoRecyclerView.adapter = QuestionsAdapter(vo.questions)
        // A null card hides the banner. Otherwise, a tap on the banner opens the card's action
        // through the navigation.
        vo.card?.let { card ->
            binding.itiMigrationInfoBannerTitle.text = card.title
            binding.itiMigrationInfoBannerDescription.text = card.description
            binding.itiMigrationInfoIdsCardBanner.setOnClickListener { navigation.navigateToAction(card.action) }
        } ?: binding.itiMigrationInfoIdsCardBanner.gone()
    }

    /**
     * Android 13 (Tiramisu) added the typed getParcelableExtra, and older versions need the
     * deprecated untyped call, hence the suppression. Both calls return null when the extra is
     * absent.
     */
    @Suppress("DEPRECATION")
    private fun readData(): MultiAccountVO? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_MULTI_ACCOUNT, MultiAccountVO::class.java)
        } else {
            intent.getParcelableExtra(EXTRA_MULTI_ACCOUNT)
        }

    /**
     * A plain list adapter over the questions: one row per question, showing only the title and
     * description, with no click handling.
     */
    private class QuestionsAdapter(private val questions: List<MultiAccountQuestionVO>) :
        RecyclerView.Adapter<QuestionsAdapter.ViewHolder>() {

        class ViewHolder(val binding: ItiMigrationItemMultiaccountBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Inflates the row layout against the parent without attaching it, because the
         * RecyclerView attaches rows itself. The binding is then bound to the inflated view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            ItiMigrationItemMultiaccountBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.iti_migration_item_multiaccount, parent, false)
            )
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.title.text = questions[position].title
            holder.binding.description.text = questions[position].description
        }

        override fun getItemCount() = questions.size
    }

    companion object {
        const val EXTRA_MULTI_ACCOUNT = "MULTI_ACCOUNT"
    }
}
