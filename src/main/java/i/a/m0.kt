package i.a

import i.a.a.c
import i.a.a.k_2
import k.w.u

abstract class m0 : w() {
    @JvmField
    var e: Long = 0L

    @JvmField
    var f: Boolean = false

    @JvmField
    var g: c<i0<*>>? = null

    fun b0(z: Boolean) {
        // e holds two counts: c0(true) adds 2^32 and c0(false) adds 1. For example, two true uses
        // plus one false use give 8589934593.
        val count = e - c0(z)
        e = count
        if (count > 0L) {
            return
        }
        // Under assertions, a count below zero is an error.
        if (d0.a && count != 0L) {
            throw AssertionError()
        }
        if (f) {
            val loop = this as n0
            n1.a.set(null)
            loop.isCompleted = true
            if (d0.a && !loop.isCompleted) {
                throw AssertionError()
            }
            // close the task queue
            while (true) {
                val queue = loop._queue
                if (queue == null) {
                    // The compare-and-set retries if another thread changed _queue meanwhile; a
                    // null queue becomes p0.b.
                    if (!n0.h_2.compareAndSet(loop, null, p0.b)) {
                        continue
                    }
                } else if (queue is k_2<*>) {
                    queue.c()
                } else if (queue !== p0.b) {
                    // A lone pending Runnable is moved into a new queue of capacity 8; the next
                    // pass then calls c() on that queue.
                    val newQueue = k_2<Runnable>(8, true)
                    newQueue.b(queue as Runnable)
                    if (!n0.h_2.compareAndSet(loop, queue, newQueue)) {
                        continue
                    }
                }
                break
            }
            // drain the remaining events
            while (loop.n0() <= 0L) {
            }
            val now = System.nanoTime()
            while (true) {
                // The loop returns when _delayed is null and breaks once it is empty. All tasks
                // share one timestamp.
                val delayed = loop._delayed as n0.b? ?: return
                val task = synchronized(delayed) {
                    if (delayed._size > 0) delayed.c(0) else null
                } as n0.a? ?: break
                loop.i0(now, task)
            }
        }
    }

    /**
     * g is a ring buffer whose array size is a power of two. b is the head and c is the tail, and
     * masking with size-1 wraps them: with size 16, tail 15 goes to 0.
     */
    fun d0(task: i0<*>) {
        var queue = g
        if (queue == null) {
            queue = c<i0<*>>()
            g = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        val newTail = (elements.size - 1) and (tail + 1)
        queue.c = newTail
        val head = queue.b
        // queue is full: double the array
        if (newTail == head) {
            // After growing, head is 0 and tail is the old size, so the items fill the first size
            // slots in order.
            val size = elements.size
            val newElements = arrayOfNulls<Any?>(size shl 1)
            u.H(elements, newElements, 0, head, 0, 10)
            val current = queue.a
            val currentHead = queue.b
            u.H(current, newElements, current.size - currentHead, 0, currentHead, 4)
            queue.a = newElements
            queue.b = 0
            queue.c = size
        }
    }

    /**
     * Runs at most one task from g; returns false when g is absent or empty.
     */
    fun g0(): Boolean {
        val queue = g ?: return false
        val head = queue.b
        var next: Any? = null
        if (head != queue.c) {
            val elements = queue.a
            val element = elements[head]
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            // an empty slot between head and tail is an error
            next = element as Any
        }
        val task = next as i0<*>? ?: return false
        task.run()
        return true
    }

    /**
     * 4294967296 is 2^32, so true counts land in the high 32 bits of e.
     */
    fun c0(z: Boolean): Long {
        return if (z)
            4294967296L
        else 1L
    }

    /**
     * A false use sets f, and b0 only shuts down once f is set.
     */
    fun e0(z: Boolean) {
        e += c0(z)
        if (!z)
            f = true
    }

    /**
     * True while e is at least 2^32, that is, while one or more true uses are held.
     */
    fun f0(): Boolean {
        return e >= c0(true)
    }
}
