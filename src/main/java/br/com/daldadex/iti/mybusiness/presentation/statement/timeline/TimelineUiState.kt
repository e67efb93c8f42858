/*
 * Holds the timeline's paged rows, starting empty.
 */
package br.com.daldadex.iti.mybusiness.presentation.statement.timeline

import androidx.paging.PagingData

data class TimelineUiState(val pagingData: PagingData<TimelineUiModel> = PagingData.empty())
