/*
 * Fetches the in-progress order for an order number and, on success, parses the JSON into an
 * OrderSio shown through a new OrderSioAdapter. The adapter's callbacks feed user actions back
 * into the view model's observable fields. Failures end loading and put a message in stateData.
 * CurrentActiveOrderTask wraps the call as a suspend function value that takes a CoroutineScope.
 */
package app.order

import androidx.lifecycle.viewModelScope
import com.belnolin.bigbirdaccess.R
import com.belnolin.bigbirdaccess.model.OrderSio
import com.belnolin.bigbirdaccess.model.OrderSpp
import com.google.gson.Gson
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import android.content.DialogInterface
import unnamed.FuelEntryDialogListener
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import app.data.getCurrentActive

/**
 * isLoading goes true before the request and false in each of the three result branches. HH is the
 * 24-hour field, so 2:07 pm shows as 14:07.
 */
suspend fun OrderViewModel.currentActiveOrderTask(orderNo: String) {
    this.isLoading.setValue(true)
    val date = Date()
    val dateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm")
    this.tabLabels.setValue("Updated: " + dateFormat.format(date))
    when (val response = this.orderRepository.orderService.getCurrentActive(orderNo)) {
        is Result.Success -> {
            this.isLoading.setValue(false)
            val json = response.value
            // The body can be the literal text null, which Gson parses to null, so this check
            // keeps orderSio non-null and sets isLoadingData false instead.
            if (json != "null") {
                val gson = Gson()
                val orderSio = gson.fromJson(json, OrderSio::class.java)
                if (orderSio.sioNo != null) this.prefHelper.putString("OrderSio", orderSio.sioNo!!)
                val adapter = OrderSioAdapter().apply {
                    newSoNo = this@currentActiveOrderTask.prefHelper.getString2("NewSo")
                    onPickupClickListener = { _, so -> this@currentActiveOrderTask.messageData.postValue("${so.pickupPoint}") }
                    driverPhotoPath = this@currentActiveOrderTask.driverPhoto
                    barcodeData = this@currentActiveOrderTask.driverCode
                    picasso = this@currentActiveOrderTask.picasso
                    this.orderSio = orderSio
                    // When listOrderSo is null, showSoList keeps the adapter's own default value,
                    // and an empty list sets it false.
                    if (orderSio.listOrderSo != null) showSoList = !orderSio.listOrderSo.isNullOrEmpty()
                    // Each item type maps its finish layout to a FuelEntryDialogListener. An
                    // OrderSio gets 0 with dialog_finish_sio, an OrderSpp gets 1 with
                    // dialog_finish_spp, and any other type does nothing.
                    onItemClickListener =
                        { order ->
                            when (order) {
                                is OrderSio -> this@currentActiveOrderTask.clickListeners.setValue(hashMapOf<Int, DialogInterface.OnClickListener>(R.layout.dialog_finish_sio to FuelEntryDialogListener(0, this@currentActiveOrderTask, order)))
                                is OrderSpp -> this@currentActiveOrderTask.clickListeners.setValue(hashMapOf<Int, DialogInterface.OnClickListener>(R.layout.dialog_finish_spp to FuelEntryDialogListener(1, this@currentActiveOrderTask, order)))
                            }
                        }
                    // Arrive and start both post the stop to orderPlanning and differ only in the
                    // number posted to countData: 2 here and 3 below.
                    onArriveListener = { so ->
                        this@currentActiveOrderTask.orderPlanning.postValue(so)
                        this@currentActiveOrderTask.countData.postValue(2)
                    }
                    onStartListener = { so ->
                        this@currentActiveOrderTask.orderPlanning.postValue(so)
                        this@currentActiveOrderTask.countData.postValue(3)
                    }
                    // Finishing runs in a new coroutine in viewModelScope, so the callback returns
                    // without waiting for putSoFinishCoroutine.
                    onFinishListener = { so ->
                        this@currentActiveOrderTask.viewModelScope.launch { putSoFinishCoroutine(so) }
                    }
                }
                this@currentActiveOrderTask.adapterData.setValue(adapter)
                this@currentActiveOrderTask.isLoadingData.setValue(true)
            } else this@currentActiveOrderTask.isLoadingData.setValue(false)
        }
        is Result.ApiError -> {
            this.isLoading.setValue(false)
            this.stateData.setValue(response.response?.message)
        }
        is Result.Failure -> {
            this.isLoading.setValue(false)
            this.stateData.setValue(response.throwable.message.toString())
        }
    }
}

class CurrentActiveOrderTask(private val viewModel: OrderViewModel, private val orderNo: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.currentActiveOrderTask(orderNo)
}
