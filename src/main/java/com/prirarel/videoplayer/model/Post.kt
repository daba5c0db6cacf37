package com.prirarel.videoplayer.model

/**
 * A mutable record whose equality and copy cover all five properties, including the nullable ids.
 */
data class Post(
    var ids: Int?,
    var id: Int,
    var body: String,
    var title: String,
    var userId: Int
)
