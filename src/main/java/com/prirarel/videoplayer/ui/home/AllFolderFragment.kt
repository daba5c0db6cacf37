/*
 * Shows the device's video folders once the media-read permission is granted, and otherwise shows
 * a panel asking for that permission. Control starts in onSubscribeObserver, which watches the
 * view model's permission flag. When the flag is true, obServerVideo watches the folder list,
 * fetches all videos, builds the adapter and submits the folders. Permission prompts go through a
 * launcher that sets the flag. From the third request onward the app settings screen opens
 * instead, and onResume checks again on return. listFolder keeps the full list, and
 * listFolderSearch holds the filtered result of the search box.
 */
package com.prirarel.videoplayer.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.prirarel.videoplayer.databinding.FragmentAllFolderBinding
import com.prirarel.videoplayer.model.Folder
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.ui.home.adapter.FolderAdapter
import com.prirarel.videoplayer.util.Constants
import com.prirarel.videoplayer.util.DialogUtil
import com.prirarel.videoplayer.util.PrefUtil
import com.prirarel.videoplayer.util.gone
import com.prirarel.videoplayer.util.setPreventDoubleClick
import com.prirarel.videoplayer.util.show
import com.prirarel.videoplayer.util.showKeyboard
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AllFolderFragment : Hilt_AllFolderFragment(FragmentAllFolderBinding::inflate) {
    /**
     * Stays null until initAdapter runs, so the safe calls in search and obServerVideo submit
     * nothing before the first folder emission.
     */
    private var folderAdapter: FolderAdapter? = null
    /**
     * On Android 13 and above only this permission is checked.
     */
    private val requiredPermissionsTIRAMISU = arrayOf(Manifest.permission.READ_MEDIA_VIDEO)
    /**
     * Below Android 13, both of these must be granted for the folders to load.
     */
    private val requiredPermissionsStorage = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @Inject
    lateinit var prefUtil: PrefUtil
    /**
     * The last folder list delivered by allFolder, and the source every search filters from.
     */
    private val listFolder = mutableListOf<Folder>()
    /**
     * Cleared and refilled on each search; it is never handed to the adapter directly.
     */
    private val listFolderSearch = mutableListOf<Folder>()
    /**
     * Defaults to a no-op and is replaced only by newInstance, so an instance built any other way
     * ignores folder taps.
     */
    var onClick: (Folder) -> Unit = {}
    override fun init(view: View) {
        Constants.logEvent("MainFolder_Show")
        binding.edSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filters only while the permission is held. Otherwise listFolder is empty, and search
            // would show the empty views next to the denied panel, since viewEmpty does not hide
            // that panel.
            override fun afterTextChanged(s: Editable?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (requiredPermissionsTIRAMISU.all { permission ->
                            isPermissionGranted(permission)
                        }) {
                        search(s.toString())
                    }
                } else if (requiredPermissionsStorage.all { permission ->
                        isPermissionGranted(permission)
                    }) {
                    search(s.toString())
                }
            }

        })
        binding.ivSearch.setPreventDoubleClick {
            binding.edSearch.requestFocus()
            Constants.logEvent("MainFolder_Search_Click")
            // Focus is requested first so the keyboard opens for the search field.
            view.showKeyboard()
        }
        binding.llPermissionDeneid.tvAccept.setPreventDoubleClick {
            Constants.logEvent("PerRequired_Allow_Click")
            // Each tap counts as a request attempt, so repeated taps eventually open the settings
            // screen instead of the system dialog.
            requestPermission()
        }
        binding.llPermissionDeneid.tvQuestion.setPreventDoubleClick {
            Constants.logEvent("PerRequired_Explain_Click")
            activity?.let { DialogUtil.openAnswerQuestion(it) }
        }
    }

    /**
     * The match is a case-insensitive substring test: the keyword "cam" matches "Camera" and "My
     * CAMs". An empty keyword restores the whole list.
     */
    private fun search(keyword: String) {
        listFolderSearch.clear()
        if (keyword.isEmpty()) {
            listFolderSearch.addAll(listFolder)
        } else {
            listFolder.forEach {
                if (it.name.lowercase().contains(keyword.lowercase())) {
                    listFolderSearch.add(it)
                }
            }
        }
        // With no match the empty views show and the adapter keeps its previous list, now hidden.
        if (listFolderSearch.isEmpty()) {
            viewEmpty()
        } else {
            hideEmpty()
            // Copies each folder into a new list, then forces a full rebind of the adapter.
            folderAdapter?.submitList(listFolderSearch.map { it.copy() }.toMutableList())
            folderAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Called on every folder emission, so each emission replaces the adapter with a new one built
     * from the latest video list.
     */
    private fun initAdapter(listVideo: List<Video>) {

        folderAdapter = FolderAdapter(listVideo) {
            Constants.logEvent("MainFolder_ChooseFolder_Click")
            onClick(it)
        }
        binding.rvFolder.apply {
            layoutManager =
                LinearLayoutManager(context)
            adapter = folderAdapter
        }

    }

    private fun viewEmpty() {
        binding.rvFolder.gone()
        binding.pbLoading.gone()
        binding.ivEmpty.show()
        binding.tvEmpty.show()

    }

    private fun hideEmpty() {
        binding.rvFolder.show()
        binding.pbLoading.gone()
        binding.ivEmpty.gone()
        binding.tvEmpty.gone()
        // Of the three view states, only this one also hides the permission panel; viewEmpty
        // leaves that panel as it was.
        binding.llPermissionDeneid.root.gone()
    }

    private fun viewPermissionDenied() {
        binding.rvFolder.gone()
        binding.pbLoading.gone()
        binding.ivEmpty.gone()
        binding.tvEmpty.gone()
        binding.llPermissionDeneid.root.show()
    }

    /**
     * The permission observer is the single entry point that leads to the folder observer.
     */
    override fun onSubscribeObserver(view: View) {
        checkPermission()
    }

    /**
     * Each allFolder emission first waits for getAllVideo and only then builds the adapter. A null
     * emission still creates the adapter but submits nothing and leaves the views as they were.
     */
    private fun obServerVideo() {
        homeViewModel.allFolder.observe(viewLifecycleOwner) { listFo ->
            homeViewModel.getAllVideo { listVideo ->
                initAdapter(listVideo)
                listFo?.let { list ->
                    listFolder.clear()
                    listFolder.addAll(list)
                    folderAdapter?.apply {
                        submitList(list.toMutableList())
                        // Any exception thrown while switching the views is discarded.
                        runCatching {
                            if (list.isEmpty()){
                                viewEmpty()
                            } else {
                                binding.rvFolder.show()
                                binding.pbLoading.gone()
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Both branches raise the shared attempt counter before deciding between the dialog and the
     * settings screen.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requiredPermissionsStorageAPI33()
        } else {
            requiredPermissionsStorageAPIBelow33()
        }
    }


    /**
     * Runs the same grant checks as the launcher callback, for when the user returns from the
     * settings screen.
     */
    private fun checkPermissionFromSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requiredPermissionsTIRAMISU.all { permission ->
                    isPermissionGranted(permission)
                }
            ) {
                // Setting true makes the observer in checkPermission show the list and start
                // obServerVideo. getAllFolder then loads the data, and sortByType applies the
                // saved order.
                homeViewModel._isPermission.value = true
                context?.let { c ->
                    homeViewModel.getAllFolder(c)
                }
                sortByType(prefUtil.sortType)
            } else {
                homeViewModel._isPermission.value = false
            }
        } else if (requiredPermissionsStorage.all { permission ->
                isPermissionGranted(permission)
            }
        ) {
            homeViewModel._isPermission.value = true
            context?.let { c ->
                homeViewModel.getAllFolder(c)
            }
            sortByType(prefUtil.sortType)
        } else {
            homeViewModel._isPermission.value = false
        }
    }
    /**
     * Each true value calls obServerVideo, which registers an observer on allFolder. A false value
     * shows the denied panel.
     */
    private fun checkPermission()
    {
        homeViewModel.isPermission.observe(viewLifecycleOwner){
            if (it){
                hideEmpty()
                binding.edSearch.isFocusable = true
                obServerVideo()
            }else{
                viewPermissionDenied()
                Constants.logEvent("PerRequired_Show")
            }
        }

    }
    /**
     * Registered as a field, so the launcher exists before the fragment starts, as
     * registerForActivityResult requires. The callback ignores the returned map and checks each
     * permission again.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (requiredPermissionsTIRAMISU.all { permission ->
                    // check if permission is granted
                    isPermissionGranted(permission)
                }) {
                // All permissions are granted
                homeViewModel._isPermission.value = true

                context?.let { context ->
                    homeViewModel.getAllFolder(context)
                }
                sortByType(prefUtil.sortType)
                Constants.logEvent("MediaPer_Allow_Click")
            } else {
                // At least one permission is denied
                homeViewModel._isPermission.value = false
                Constants.logEvent("MediaPer_Deny_Click")

            }
        } else {
            // Check if all permissions are granted
            if (requiredPermissionsStorage.all { permission ->
                    // check if permission is granted
                    isPermissionGranted(permission)
                }) {
                // All permissions are granted
                homeViewModel._isPermission.value = true
                Constants.logEvent("MediaPer_Allow_Click")
                context?.let { context ->
                    homeViewModel.getAllFolder(context)
                }
                sortByType(prefUtil.sortType)
            } else {
                // At least one permission is denied
                Constants.logEvent("MediaPer_Deny_Click")
                homeViewModel._isPermission.value = false
            }
        }
    }


    /**
     * Returns false while the fragment has no activity, so a detached fragment counts as lacking
     * every permission.
     */
    private fun isPermissionGranted(permission: String) = activity?.let {
        ContextCompat.checkSelfPermission(
            it,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    } == true

    companion object {
        /**
         * Passes the tap handler through a property instead of arguments.
         */
        fun newInstance(onClick: ((folder: Folder) -> Unit)): AllFolderFragment {
            val fragment = AllFolderFragment()
            fragment.onClick = onClick
            return fragment
        }
    }

    private fun openSetting() {
        // Marks the trip so onResume checks the permissions again when the user comes back.
        homeViewModel.isGoSettings = true
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", activity?.packageName, null)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        startActivity(intent)
    }

    private fun requiredPermissionsStorageAPI33() {
        // The counter goes up before the test. The first and second calls (counts 1 and 2) launch
        // the dialog, and the third (count 3) opens settings. Nothing here resets it, so every
        // later tap also goes to settings.
        prefUtil.countRequestPermission++
        if (prefUtil.countRequestPermission > 2) {
            openSetting()
        } else {
            Constants.logEvent("MediaPer_Show")
            requestPermissionLauncher.launch(
                requiredPermissionsTIRAMISU
            )
        }
    }

    private fun requiredPermissionsStorageAPIBelow33() {
        // Uses the same counter and threshold as the Android 13 path, over the storage
        // permissions.
        prefUtil.countRequestPermission++
        if (prefUtil.countRequestPermission > 2) {
            Log.e("log_e_dsa", "requiredPermissionsStorageAPIBelow33: hẻe")
            openSetting()
        } else {
            Constants.logEvent("MediaPer_Show")
            requestPermissionLauncher.launch(
                requiredPermissionsStorage
            )
        }
    }

    /**
     * Runs on the IO dispatcher. Code 1 calls getAllVideoAndFolder, 2 sorts oldest first, 3 A to
     * Z, 4 Z to A, 5 largest first and 6 smallest first. Any other code, or a missing context,
     * does nothing.
     */
    private fun sortByType(type: Int) {
        lifecycleScope.launch(Dispatchers.IO) {
            context?.let { c ->
                // type is the sort code stored in prefUtil.sortType
                when (type) {
                    3 -> homeViewModel.sortVideoByAToZ(c)
                    1 -> {
                        homeViewModel.getAllVideoAndFolder(c)
                    }

                    2 -> {
                        homeViewModel.sortVideoByOldest(c)
                    }

                    4 -> {
                        homeViewModel.sortVideoByZToA(c)
                    }

                    5 -> {
                        homeViewModel.sortVideoBySizeLarge(c)
                    }

                    6 -> {
                        homeViewModel.sortVideoBySizeSmall(c)
                    }

                    else -> {}
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Checks again only after openSetting, then clears the flag so later resumes skip the
        // check.
        if (homeViewModel.isGoSettings) {
            checkPermissionFromSetting()
            homeViewModel.isGoSettings = false
        }
    }
}
