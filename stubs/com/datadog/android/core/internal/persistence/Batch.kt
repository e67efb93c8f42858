// Stand-in for Datadog Android SDK v1 (com.datadog.android), which no registry here serves.
// One stored batch of events, as the reader hands it to the uploader.
package com.datadog.android.core.internal.persistence

internal class Batch
