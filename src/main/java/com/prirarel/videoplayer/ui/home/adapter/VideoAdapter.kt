/*
 * Lists videos in a RecyclerView through ListAdapter, diffing submitted lists with
 * VideoDiffUtilsCallBack. Each row shows the video's duration, a Glide thumbnail loaded from its
 * path and its name, and it forwards taps and long presses.
 */
package com.prirarel.videoplayer.ui.home.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prirarel.videoplayer.databinding.ItemVideoBinding
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.util.setPreventDoubleClick

/**
 * onClick gets the shown list and the tapped position in it; onLongClick gets the position.
 */
class VideoAdapter(
    val glide: RequestManager,
    val onClick: (MutableList<Video>, Int) -> Unit,
    val onLongClick: (Int) -> Unit
) : ListAdapter<Video, RecyclerView.ViewHolder>(VideoDiffUtilsCallBack()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemVideoBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        }
    }

    inner class ViewHolder(private val binding: ItemVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(video: Video) {
            // formatElapsedTime takes seconds, so the duration is divided by 1000 first and the
            // remainder is dropped. Example: 125999 becomes 125 s and shows as 02:05.
            binding.tvTime.text = DateUtils.formatElapsedTime(video.duration / 1000)
            glide.load(video.path).into(binding.ivThumb)
            binding.tvName.text = video.name
            // Returning true consumes the long press, so it does not also count as a tap.
            itemView.setOnLongClickListener {
                onLongClick.invoke(bindingAdapterPosition)
                true
            }
            // bindingAdapterPosition is read when the tap happens, so it follows item moves that
            // happen without a rebind.
            itemView.setPreventDoubleClick {
                onClick.invoke(currentList, bindingAdapterPosition)
            }
        }
    }
}
