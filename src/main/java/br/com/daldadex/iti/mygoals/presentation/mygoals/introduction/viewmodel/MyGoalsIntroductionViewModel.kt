/*
 * Supplies the fixed introduction pages and records through the data source that the introduction
 * was shown. The pager displays the pages in list order, so the first entry is the one given the
 * brand style.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.introduction.viewmodel

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.mygoals.R
import br.com.daldadex.iti.mygoals.data.db.MyGoalsIntroductionDataSource
import br.com.daldadex.iti.mygoals.domain.entity.MyGoalsPagerItem

class MyGoalsIntroductionViewModel(
    private val dataSource: MyGoalsIntroductionDataSource
) : ViewModel() {

    fun buildPagerItems(): List<MyGoalsPagerItem> {
        // Each item pairs a title string resource with a raw Lottie animation resource.
        val firstPage = MyGoalsPagerItem(R.string.mygoals_introducion_first_page, R.raw.people_fan)
        val secondPage = MyGoalsPagerItem(R.string.mygoals_introducion_second_page, R.raw.palm_tree)
        val thirdPage = MyGoalsPagerItem(R.string.mygoals_introducion_third_page, R.raw.watering_can)

        return listOf(firstPage, secondPage, thirdPage)
    }

    fun markIntroductionSeen() {
        // Stores true through setFirstRun; how that flag is read later is up to the data source.
        dataSource.setFirstRun(true)
    }

}
