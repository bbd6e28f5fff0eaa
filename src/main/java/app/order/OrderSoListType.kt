/*
 * Gson type token for a list of OrderSo, used by historyOrderTask.
 */
package app.order

import com.belnolin.bigbirdaccess.model.OrderSo
import com.google.gson.reflect.TypeToken

class OrderSoListType : TypeToken<List<OrderSo>>()
