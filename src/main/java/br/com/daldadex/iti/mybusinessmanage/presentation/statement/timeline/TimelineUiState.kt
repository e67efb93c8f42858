/*
 * Holds the timeline's paged rows, with empty paging data as the default before any page loads.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.statement.timeline

import androidx.paging.PagingData

data class TimelineUiState(val pagingData: PagingData<TimelineUiModel> = PagingData.empty())
