package com.prirarel.videoplayer.model

/**
 * Pairs a numeric id with a URL string; equality compares both fields.
 */
data class UrlHistory(
    var id: Int,
    var url: String
)
