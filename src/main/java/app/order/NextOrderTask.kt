package app.order

import d.g.a.d_2
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Loads the planned order for orderNo into an OrderPlanAdapter. Unlike the other tasks, this one
 * never sets isLoadingData.
 */
suspend fun OrderViewModel.nextOrderTask(orderNo: String) {
    this.isLoading.i(true)
    val date = Date()
    val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm")
    this.tabLabels.i("Updated: " + dateFormat.format(date))
    when (val respond = this.orderRepository.orderService.getNextOrder(orderNo)) {
        is d_2.c -> {
            this.isLoading.i(false)
            val adapter = OrderPlanAdapter().apply {
                // The whole point is passed on, whereas the active-order screen sends only
                // pickupPoint text.
                onPointClickListener = { _, po -> this@nextOrderTask.messageData.j(po) }
                plans = respond.a_5
            }
            this.adapterData.i(adapter)
        }
        is d_2.b -> {
            this.isLoading.i(false)
            this.stateData.i(respond.a_5?.message)
        }
        is d_2.a -> {
            this.isLoading.i(false)
            this.stateData.i(respond.a_5.message.toString())
        }
    }
}
