/*
 * Exercises HomeViewModel and HomeRepository against an in-memory Room database and files added to
 * a test media store, polling the main looper until background results arrive. It checks the sync
 * of storage into rows, folder grouping and the six sort orders. It also checks renaming with
 * numbered suffixes, deletion and the stored playback speed.
 */
package com.prirarel.videoplayer

import android.os.Looper
import androidx.room.Room
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.repository.HomeRepository
import com.prirarel.videoplayer.room.VideoPlayerDatabase
import com.prirarel.videoplayer.room.mapper.FolderCacheMapper
import com.prirarel.videoplayer.room.mapper.UrlHistoryCacheMapper
import com.prirarel.videoplayer.room.mapper.VideoCacheMapper
import com.prirarel.videoplayer.room.model.VideoCacheEntity
import com.prirarel.videoplayer.ui.HomeViewModel
import com.prirarel.videoplayer.ui.play_video.viewmodel.PlayerViewModel
import com.prirarel.videoplayer.util.DataState
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The data layer: the stand-in media store → HomeViewModel → HomeRepository → Room (in memory) and back. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var db: VideoPlayerDatabase
    private lateinit var repository: HomeRepository
    private lateinit var viewModel: HomeViewModel
    private lateinit var store: TestMediaStore

    @Before
    fun setUp() {
        // An in-memory database vanishes on close, so each test starts with no rows.
        db = Room.inMemoryDatabaseBuilder(context, VideoPlayerDatabase::class.java).build()
        // Built by hand with real mappers, without Hilt, so the test controls the database the
        // repository uses.
        repository = HomeRepository(db.videoDao(), db.folderDao(), db.urlHistoryDao(),
            VideoCacheMapper(), FolderCacheMapper(), UrlHistoryCacheMapper())
        viewModel = HomeViewModel(repository)
        // Names, dates and sizes are chosen so that each of the six sorts gives another order.
        store = TestMediaStore.install()
        // Arguments are path, duration, date and content; the row's size is the content length, as
        // a's 200 below shows. Dates run a < c < b, sizes b < a < c.
        store.add("Movies/b.mp4", 1000, 1_700_000_003, ByteArray(100))
        store.add("Movies/a.mp4", 2000, 1_700_000_001, ByteArray(200))
        store.add("DCIM/Camera/c.mp4", 3000, 1_700_000_002, ByteArray(300))
        // Its file is deleted after it is listed, so the store still offers a row whose video is
        // missing; no load result below includes gone.
        store.add("Movies/gone.mp4", 4000, 1_700_000_004, ByteArray(50)).file.delete()
    }

    @After
    fun tearDown() = db.close()

    /** Runs the main looper until [check] holds (background work: media store, Room). */
    private fun <T> until(what: () -> T?, check: (T) -> Boolean = { true }): T {
        // Up to 200 polls with settle(1) between; the first non-null value passing check is
        // returned, so a null always means keep waiting.
        repeat(200) {
            what()?.let { if (check(it)) return it }
            settle(1)
        }
        throw AssertionError("timed out, last value ${what()}")
    }

    private fun rows() = runBlocking { db.videoDao().getAllVideo() }.sortedBy { it.name }

    private fun load(): List<Video> {
        // Clearing the value first makes until wait for this load's answer instead of returning
        // the last one.
        viewModel.allVideo.value = null
        viewModel.getAllVideoAndFolder(context)
        return until({ viewModel.allVideo.value })
    }

    private fun names(videos: List<Video>?) = videos!!.map { it.name }

    @Test
    fun loadingSyncsStorageIntoRoomAndSkipsMissingFiles() {
        // A row left from an earlier run whose video is gone from storage.
        runBlocking { db.videoDao().insertVideo(VideoCacheEntity(99, 1, "old", 1, 1, 1, "/old.mp4", false)) }

        // Row 99 points at a path storage lacks and is gone after the load; the rest come newest
        // first by date: b (…003), c (…002), a (…001).
        assertEquals(listOf("b", "c", "a"), names(load()))
        val movies = File(store.rows[0].file.parent!!)
        val rows = rows()
        assertEquals(listOf("a", "b", "c"), rows.map { it.name })
        val a = rows[0]
        assertEquals(listOf(2, 200L, 2000L, 1_700_000_001L, File(movies, "a.mp4").path, false, 1f),
            listOf(a.id, a.size, a.duration, a.date, a.path, a.isHistory, a.speed))
        // The folder id is the hash of the folder's path, so videos sharing a folder share an id,
        // as b does with a.
        assertEquals(movies.path.hashCode(), a.idFolder)
        assertEquals(a.idFolder, rows[1].idFolder)

        // One folder per bucket, in the view model and in Room.
        viewModel.getAllFolder(context)
        val folders = until({ viewModel.allFolder.value }).map { it.name to it.id }.sortedBy { it.first }
        // Folder names are the last directory of each path, with DCIM/Camera giving Camera.
        assertEquals(listOf("Camera" to rows[2].idFolder, "Movies" to a.idFolder), folders)
        assertEquals(folders, runBlocking { db.folderDao().getAllFolder() }.map { it.name to it.id }.sortedBy { it.first })
        // The paged reader of the media store names each folder by its bucket too.
        var bucketNames: Set<String>? = null
        viewModel.getAllVideosStorage(context) { _, found -> bucketNames = found.map { it.name }.toSet() }
        assertEquals(setOf("Camera", "Movies"), until({ bucketNames }))

        // A folder's videos by its id.
        var inFolder: List<Video>? = null
        viewModel.getAllVideoByIdFolder(a.idFolder) { inFolder = it }
        assertEquals(listOf("a", "b"), until({ inFolder }).map { it.name }.sorted())
    }

    @Test
    fun eachSortCodeGivesItsOrder() {
        load()
        // The sort codes as the sort dialog sends them and the home screen dispatches them.
        val sorts = mapOf<Int, () -> Unit>(
            1 to { viewModel.getAllVideoAndFolder(context) },
            2 to { viewModel.sortVideoByOldest(context) },
            3 to { viewModel.sortVideoByAToZ(context) },
            4 to { viewModel.sortVideoByZToA(context) },
            5 to { viewModel.sortVideoBySizeLarge(context) },
            6 to { viewModel.sortVideoBySizeSmall(context) },
        )
        // Traced from the setup: sizes a 200, b 100, c 300 give c, a, b for largest first and b,
        // a, c for smallest.
        val expected = mapOf(
            1 to listOf("b", "c", "a"), // latest first
            2 to listOf("a", "c", "b"), // oldest first
            3 to listOf("a", "b", "c"),
            4 to listOf("c", "b", "a"),
            5 to listOf("c", "a", "b"), // largest first
            6 to listOf("b", "a", "c"), // smallest first
        )
        for ((code, sort) in sorts) {
            viewModel.allVideo.value = null
            sort()
            assertEquals("sort code $code", expected[code], names(until({ viewModel.allVideo.value })))
        }
        // The repository's latest sort answers with the rows after its sync, a new video included.
        val added = Video(9, "d", 1, 1, 1, 1_700_000_009, "/d.mp4", false)
        // toList gathers every emission of the flow; only the last, the Success, is checked.
        val latest = runBlocking { repository.sortVideoByLatest(load() + added).toList() }.last()
        assertEquals(listOf("d", "b", "c", "a"), names((latest as DataState.Success).data))
    }

    @Test
    fun renameDeleteAndSpeedChangeTheRows() {
        // load gives b, c, a newest first, so here a holds video c and c holds video a.
        val (b, a, c) = load()

        // Renaming to a taken name gives "b(1)", in the name and the path; the answer comes on the main thread.
        var renamed: Video? = null
        var onMain = false
        viewModel.updateVideo(c.copy(name = "b")) { renamed = it; onMain = Looper.myLooper() == Looper.getMainLooper() }
        val result = until({ renamed })
        assertEquals("b(1)", result.name)
        // The suffix goes before the extension, and the file stays in its folder.
        assertEquals(File(File(c.path).parent, "b(1).mp4").path, result.path)
        assertTrue(onMain)
        // With "b" and "b(1)" taken, the next is "b(2)", not "b(1)(1)".
        renamed = null
        viewModel.updateVideo(a.copy(name = "b")) { renamed = it }
        assertEquals("b(2)", until({ renamed }).name)
        assertEquals(listOf("b", "b(1)", "b(2)"), rows().map { it.name })
        // Keeping its own name leaves a video's name and path as they are.
        renamed = null
        viewModel.updateVideo(b.copy()) { renamed = it }
        assertEquals(b.path, until({ renamed }).path)

        // Starts at -1 because until only waits on null; the check waits for a count of zero or
        // more.
        var deleted = -1
        viewModel.deleteVideo(1, result) { deleted = it }
        assertEquals(1, until({ deleted }) { it >= 0 })
        // b(1) was the deleted one, so b and b(2) remain.
        assertEquals(listOf("b", "b(2)"), rows().map { it.name })

        // The player's speed is stored on the video's row and kept when storage is synced again.
        PlayerViewModel(repository).updateSpeedVideo(1.5f, b.id)
        until({ rows().single { it.id == b.id }.speed }) { it == 1.5f }
        // Reloading from storage runs the sync again, which must keep the stored 1.5 instead of
        // resetting it to 1.
        load()
        assertEquals(1.5f, rows().single { it.id == b.id }.speed)
    }
}
