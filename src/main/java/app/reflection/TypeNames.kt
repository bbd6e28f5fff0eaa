/*
 * Caches each KClass's Java class name in a public concurrent map, filling an entry the first time
 * getFullName sees that class.
 */
@file:JvmName("TypeNames")

package app.reflection

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

@JvmField
public val fullNames: MutableMap<KClass<*>, String> = ConcurrentHashMap()

public fun KClass<*>.getFullName(): String {
    val name = fullNames[this]
    if (name != null) return name

    val clsName = this.java.name
    fullNames[this] = clsName
    return clsName
}
