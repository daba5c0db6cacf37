/*
 * Shows each video as a row with its duration, thumbnail and name, and keeps a selection set,
 * listChoose, that the owning screen reads and clears. isChoose is set from outside and decides
 * whether a tap also toggles selection. A long press always toggles the row's selection before
 * calling onLongClick. A tap toggles it only in selection mode, then hands the whole current list
 * and the row's position to onClick. A row is highlighted when listChoose holds a video with the
 * same id.
 */
package com.prirarel.videoplayer.ui.list_video.adapter

import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.prirarel.videoplayer.R
import com.prirarel.videoplayer.databinding.ItemVideoBinding
import com.prirarel.videoplayer.model.Video
import com.prirarel.videoplayer.ui.home.adapter.VideoDiffUtilsCallBack
import com.prirarel.videoplayer.util.setPreventDoubleClick

class ListVideoAdapter(
    val glide: RequestManager,
    val onClick: (MutableList<Video>, Int) -> Unit,
    val onLongClick: (Video) -> Unit
) : ListAdapter<Video, RecyclerView.ViewHolder>(VideoDiffUtilsCallBack()) {
    /**
     * Selection mode flag. The caller sets it, and a tap reads it before choosing whether to
     * toggle.
     */
    var isChoose = false
    /**
     * Selected videos, shared with the caller, which clears and refills it. A bound row counts as
     * selected when a video here has the same id.
     */
    val listChoose = mutableListOf<Video>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_video, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(getItem(position))
        }
    }

    override fun submitList(list: List<Video>?) {
        super.submitList(list)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemVideoBinding.bind(itemView)

        fun bind(video: Video) {

            // formatElapsedTime takes seconds, so duration is divided by 1000. For example, 125000
            // becomes 125, which shows as 02:05.
            binding.tvTime.text = DateUtils.formatElapsedTime(video.duration / 1000)
            glide.load(video.path).into(binding.ivThumb)
            binding.tvName.text = video.name
            // Both branches set the background because rows are reused. Without the else, a
            // recycled row would keep an earlier video's highlight.
            if (listChoose.firstOrNull { it.id == video.id } == null) {
                binding.rlBg.setBackgroundResource(R.drawable.bg_radius_8dp_stroke)

            } else {
                binding.rlBg.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_yellow)
            }
            // Returning true consumes the long press, so the tap listener does not also fire for
            // it.
            itemView.setOnLongClickListener {
                setView(video)
                onLongClick.invoke(video)
                true
            }
            itemView.setPreventDoubleClick {
                // The toggle runs before onClick, so the callback sees listChoose already updated.
                if (isChoose) {
                    setView(video)
                }
                onClick.invoke(currentList, position)
            }

        }

        // Toggles the video's selection and its highlighted background
        fun setView(video: Video) {
            if (listChoose.firstOrNull { it.id == video.id } == null) {
                listChoose.add(video)
                binding.rlBg.setBackgroundResource(R.drawable.bg_radius_8dp_stroke_yellow)
            } else {
                listChoose.remove(video)
                binding.rlBg.setBackgroundResource(R.drawable.bg_radius_8dp_stroke)
            }
        }

    }
}
