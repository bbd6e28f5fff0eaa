/*
 * Extensions that show a view, or hide it so it takes no layout space.
 */
package util.view

import android.view.View

fun View.doShow() { visibility = View.VISIBLE }

fun View.doHide() { visibility = View.GONE }
