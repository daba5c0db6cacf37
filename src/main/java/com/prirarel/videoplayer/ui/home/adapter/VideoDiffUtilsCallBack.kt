/*
 * Diffs videos for ListAdapter: rows match by id, and a matched row is rebound only when equals
 * reports a change.
 */
package com.prirarel.videoplayer.ui.home.adapter

import androidx.recyclerview.widget.DiffUtil
import com.prirarel.videoplayer.model.Video

class VideoDiffUtilsCallBack : DiffUtil.ItemCallback<Video>() {
    override fun areItemsTheSame(oldItem: Video, newItem: Video) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Video, newItem: Video) = oldItem == newItem
}
