/*
 * A video record that can pass between screens as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order and types, because reading is purely positional.
 */
package com.prirarel.videoplayer.model

import android.os.Parcel
import android.os.Parcelable

data class Video(
    var id: Int,
    var name: String,
    var duration: Long,
    var idFolder: Int,
    var size: Long,
    var date: Long,
    var path: String,
    var isHistory: Boolean,
    var speed: Float = 1f
) : Parcelable {
    /**
     * This constructor takes size before duration and reorders them for the primary one. It also
     * sets isHistory to false and leaves speed at 1f.
     */
    constructor(id: Int, name: String, size: Long, duration: Long, path: String, idFolder: Int, date: Long) :
            this(id, name, duration, idFolder, size, date, path, false)

    /**
     * The reads mirror writeToParcel: int, string, long, int, long, long, string, byte, float. Any
     * change to one side must be made to the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeLong(duration)
        parcel.writeInt(idFolder)
        parcel.writeLong(size)
        parcel.writeLong(date)
        parcel.writeString(path)
        // The boolean is written as 1 or 0, and reading treats any non-zero byte as true.
        parcel.writeByte(if (isHistory) 1 else 0)
        parcel.writeFloat(speed)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives Video the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video = Video(parcel)

        override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
    }
}
