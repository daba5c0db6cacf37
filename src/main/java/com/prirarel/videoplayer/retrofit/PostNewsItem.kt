/*
 * Gson model of one post from the network; each property binds to the JSON key named in
 * @SerializedName.
 */
package com.prirarel.videoplayer.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PostNewsItem(
    @Expose
    @SerializedName("body")
    var body: String,
    @SerializedName("id")
    var id: Int,
    @Expose
    @SerializedName("title")
    var title: String,
    @Expose
    @SerializedName("userId")
    var userId: Int
)
