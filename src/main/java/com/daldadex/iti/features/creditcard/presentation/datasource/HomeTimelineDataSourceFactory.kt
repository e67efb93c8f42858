/*
 * Creates HomeTimelineDataSource instances that share one state LiveData and one disposable
 * container, and remembers the newest so callers can retry its load. setDisposables must run
 * before the first create(), because reading the lateinit container earlier throws.
 */
package com.daldadex.iti.features.creditcard.presentation.datasource

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.daldadex.iti.features.creditcard.domain.usecases.GetTimelineUseCase
import com.elrerix.pagedtimeline.data.TimelineItem
import io.reactivex.internal.disposables.DisposableContainer
import javax.inject.Inject

class HomeTimelineDataSourceFactory @Inject constructor(
    private val useCase: GetTimelineUseCase
) : DataSource.Factory<Int, TimelineItem>() {

    /**
     * Observers keep this one stream while data sources are replaced after invalidation.
     */
    val stateLiveData = MutableLiveData<DataSourceState>()
    private lateinit var disposables: DisposableContainer
    private var dataSource: HomeTimelineDataSource? = null
    override fun create(): DataSource<Int, TimelineItem> {
        return createDataSource()

    }


    fun createDataSource(): HomeTimelineDataSource {
        val ds = HomeTimelineDataSource(
            getTimelineUseCase = useCase,
            stateLiveData = stateLiveData,
            disposables = disposables
        )

        dataSource = ds
        return ds
    }

    fun setDisposables(disposables: DisposableContainer) {
        this.disposables = disposables
    }

    fun invalidateSource() {
        // Replays the newest source's failed initial load; before any source exists or any
        // failure, nothing happens.
        dataSource?.retry()
    }
}
