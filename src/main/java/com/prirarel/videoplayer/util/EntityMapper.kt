/*
 * Declares untyped conversions to and from an entity form, plus a whole-list conversion.
 */
package com.prirarel.videoplayer.util

interface EntityMapper {
    fun mapFromEntity(o: Any): Any
    fun mapToEntity(o: Any): Any
    fun mapFromList(list: List<*>): List<Any>
}
