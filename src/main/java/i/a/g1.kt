package i.a

import i.a.a.g
import i.a.a.i_2

class g1 : g(), t0 {
    override fun toString(): String {
        // The full listing is built only when d0.b is set; otherwise the default form is used.
        return if (d0.b) m("Active") else super.toString()
    }

    override fun b(): Boolean {
        return true
    }

    override fun c(): g1 {
        return this
    }

    /**
     * Builds "List{state}[x, y]", listing only b1 nodes in ring order.
     */
    fun m(state: String): String {
        val builder = StringBuilder()
        builder.append("List{")
        builder.append(state)
        builder.append("}[")
        var first = true
        var node = i() as i_2
        // walk the ring until it comes back to the head
        while (node != this) {
            if (node is b1) {
                // first suppresses the separator before the first listed entry.
                if (first) {
                    first = false
                } else {
                    builder.append(", ")
                }
                builder.append(node)
            }
            node = node.j()
        }
        builder.append("]")
        return builder.toString()
    }
}
