// Stand-in for Datadog Android SDK v1 (com.datadog.android), which no registry here serves.
// Reads and writes the SDK's batch files: each write appends (or replaces) one entry, readAll returns the entries.
package com.datadog.android.core.internal.persistence.file

import java.io.File

internal interface FileHandler {
    fun write(file: File, data: ByteArray, append: Boolean): Boolean

    fun readAll(file: File): List<ByteArray>

    fun move(srcDir: File, destDir: File): Boolean

    fun delete(target: File): Boolean
}
