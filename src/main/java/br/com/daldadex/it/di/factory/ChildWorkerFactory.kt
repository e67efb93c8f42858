/*
 * Contract for per-worker-type builders that DaggerWorkerFactory looks up and calls to construct a
 * ListenableWorker.
 */
package br.com.daldadex.it.di.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun createWorker(context: Context, parameters: WorkerParameters): ListenableWorker
}
