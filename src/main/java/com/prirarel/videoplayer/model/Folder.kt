/*
 * Holds a folder's id and name. The five-argument constructor drops count, type and path.
 */
package com.prirarel.videoplayer.model

data class Folder(
    var id: Int,
    var name: String
) {
    constructor(id: Int, name: String, count: String, type: String, path: String) : this(id, name)
}
