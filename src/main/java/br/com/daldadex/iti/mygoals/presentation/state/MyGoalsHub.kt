package br.com.daldadex.iti.mygoals.presentation.state

import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsHubV0

sealed class MyGoalsHub {
    class ShowGoalsDisabled(private val data: MyGoalsHubV0) : MyGoalsHub() {
        fun getData() = data
    }

    class ShowGoalsAbleCreateNews(private val data: MyGoalsHubV0) : MyGoalsHub()  {
        fun getData() = data
    }

    class ShowEmptyGoalsView(private val data: MyGoalsHubV0) : MyGoalsHub() {
        fun getData() = data
    }
}
