/*
 * Serves the media authority for tests from in-memory rows. install registers the provider and
 * writes the test clip to one file per path under external storage. query builds cursors from the
 * rows, update renames files and delete removes both file and row. call only records a delete or
 * write request, which changes nothing until confirm runs, as when a user approves the system
 * dialog.
 */
package com.prirarel.videoplayer

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The host's part for tests and the start: the device's media store, as a provider for the `media`
 * authority over video files the test writes under external storage.
 */
class TestMediaStore : ContentProvider() {
    /**
     * file is mutable because a rename through update moves it.
     */
    class Row(val id: Long, var file: File, val duration: Long, val dateAdded: Long)

    val rows = mutableListOf<Row>()
    /** Uris of the last delete or write request, applied by [confirm] as the system's dialog would. */
    var pending: Pair<String, List<Uri>>? = null

    companion object {
        /** Registers the store and writes one copy of the test clip per path (relative to external storage). */
        fun install(vararg paths: String): TestMediaStore {
            val store = Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
            // The first path gets duration 1000 and dateAdded 1_700_000_000, the second gets 2000
            // and one more, so each later path is newer and longer.
            paths.forEachIndexed { i, path -> store.add(path, 1000L * (i + 1), 1_700_000_000L + i) }
            return store
        }

        /**
         * The clip is read once, on the first add without bytes. !! throws if the test resources
         * lack clip.mp4.
         */
        val clip: ByteArray by lazy { TestMediaStore::class.java.getResourceAsStream("/clip.mp4")!!.readBytes() }
    }

    fun add(path: String, duration: Long, dateAdded: Long, bytes: ByteArray = clip): Row {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        file.writeBytes(bytes)
        // Ids start at 1 and follow the list's size at the time of the add.
        return Row(rows.size + 1L, file, duration, dateAdded).also { rows.add(it) }
    }

    fun confirm() {
        val (method, uris) = pending ?: return
        // Only a delete request changes rows; a write request is just cleared.
        if (method == MediaStore.CREATE_DELETE_REQUEST_CALL) uris.forEach { delete(it, null, null) }
        pending = null
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): MatrixCursor {
        // A null projection gives only the _ID and DATA columns.
        val columns = projection ?: arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA)
        val cursor = MatrixCursor(columns)
        // A uri whose last segment is not a number matches every row, while a numeric one such as
        // .../media/2 matches only id 2. Selection, arguments and sort are ignored.
        rows.filter { idOf(uri) in listOf(-1L, it.id) }.forEach { row ->
            cursor.addRow(columns.map { column ->
                when (column) {
                    // Values follow the projection's column order, and any column not listed here
                    // holds null.
                    MediaStore.Video.Media._ID -> row.id
                    MediaStore.Video.Media.TITLE -> row.file.nameWithoutExtension
                    MediaStore.Video.Media.DISPLAY_NAME -> row.file.name
                    MediaStore.Video.Media.SIZE -> row.file.length()
                    MediaStore.Video.Media.DATA -> row.file.absolutePath
                    MediaStore.Video.Media.DATE_ADDED -> row.dateAdded
                    MediaStore.Video.Media.DURATION -> row.duration
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME -> row.file.parentFile!!.name
                    MediaStore.Video.Media.BUCKET_ID -> row.file.parentFile!!.absolutePath.hashCode()
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        // A collection uri gives id -1, which matches no row, so 0 is returned.
        val gone = rows.filter { it.id == idOf(uri) }
        gone.forEach { it.file.delete(); rows.remove(it) }
        return gone.size
    }

    /** A new DISPLAY_NAME renames the file, keeping its extension, as the media provider does. */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        // Without a DISPLAY_NAME nothing changes, yet 1 is reported.
        val name = values?.getAsString(MediaStore.Video.Media.DISPLAY_NAME) ?: return 1
        val row = rows.first { it.id == idOf(uri) }
        // For example, the name "trip" on Movies/holiday.mp4 gives Movies/trip.mp4. first throws
        // when no row has the uri's id.
        val target = File(row.file.parentFile, "$name.${row.file.extension}")
        row.file.renameTo(target)
        row.file = target
        return 1
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        @Suppress("DEPRECATION") val clip = extras?.getParcelable<ClipData>(MediaStore.EXTRA_CLIP_DATA)!!
        // The uris come from the request's ClipData. The returned PendingIntent only wraps
        // Intent(method) and applies nothing.
        pending = method to (0 until clip.itemCount).map { clip.getItemAt(it).uri }
        val intent = PendingIntent.getActivity(context, 0, Intent(method), PendingIntent.FLAG_IMMUTABLE)
        return Bundle().apply { putParcelable(MediaStore.EXTRA_RESULT, intent) }
    }

    override fun getType(uri: Uri) = "video/mp4"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
}

private fun idOf(uri: Uri) = uri.lastPathSegment?.toLongOrNull() ?: -1L
