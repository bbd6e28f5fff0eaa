package unnamed

import java.lang.reflect.Constructor
import kotlin.jvm.internal.Lambda

// Builds a new throwable through the given constructor with e as cause; null when construction fails
class ThrowableRebuilder(val mode: Int, val constructor: Any) : Lambda<Throwable?>(1), (Throwable) -> Throwable? {
    /**
     * Modes match constructor shapes: (String, Throwable), (Throwable), (String), ().
     */
    override fun invoke(e: Throwable): Throwable? = when (mode) {
        0 -> runCatching { (constructor as Constructor<*>).newInstance(e.message, e) as Throwable }
        1 -> runCatching { (constructor as Constructor<*>).newInstance(e) as Throwable }
        // initCause throws if the new throwable already has a cause; runCatching then yields null.
        2 -> runCatching { (constructor as Constructor<*>).newInstance(e.message).let { it as Throwable }.also { it.initCause(e) } }
        3 -> runCatching { (constructor as Constructor<*>).newInstance().let { it as Throwable }.also { it.initCause(e) } }
        else -> throw NullPointerException()
    }.getOrNull()
}
