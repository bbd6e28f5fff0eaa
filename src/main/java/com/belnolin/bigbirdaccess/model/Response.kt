/*
 * Gson-mapped reply that holds a Status flag and a Message text.
 */
package com.belnolin.bigbirdaccess.model

import com.google.gson.annotations.SerializedName

data class Response(
    @SerializedName("Status")
    var status: Boolean,

    @SerializedName("Message")
    var message: String
)
