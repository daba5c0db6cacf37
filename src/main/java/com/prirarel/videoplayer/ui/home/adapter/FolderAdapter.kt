/*
 * Shows folders in a RecyclerView through ListAdapter, which diffs each submitted list with
 * FolderDiffUtilsCallBack on a background thread before it updates rows. While binding, each row
 * counts the entries of listVideo whose idFolder equals the folder's id, and a tap passes that
 * folder to onClick.
 */
package com.prirarel.videoplayer.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prirarel.videoplayer.databinding.ItemFolderBinding
import com.prirarel.videoplayer.model.Folder
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.util.setPreventDoubleClick

/**
 * Each row shows the folder's name and how many of listVideo lie in it.
 */
class FolderAdapter(
    val listVideo: List<Video>,
    val onClick: (Folder) -> Unit
) : ListAdapter<Folder, RecyclerView.ViewHolder>(FolderDiffUtilsCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemFolderBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Always true, since onCreateViewHolder only makes this ViewHolder; the check narrows the
        // declared RecyclerView.ViewHolder type.
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        }
    }

    inner class ViewHolder(private val binding: ItemFolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(folder: Folder) {
            binding.tvFolderName.text = folder.name
            // Each bind scans all of listVideo. Example: with videos in folders 1, 1 and 2, the
            // row for folder 1 shows 2.
            binding.tvCount.text = listVideo.count { it.idFolder == folder.id }.toString()
            itemView.setPreventDoubleClick {
                onClick.invoke(folder)
            }
        }
    }
}

/**
 * Rows match by folder id, and a matched row is rebound only when Folder's equals reports a
 * change.
 */
class FolderDiffUtilsCallBack : DiffUtil.ItemCallback<Folder>() {
    override fun areItemsTheSame(oldItem: Folder, newItem: Folder) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Folder, newItem: Folder) = oldItem == newItem
}
