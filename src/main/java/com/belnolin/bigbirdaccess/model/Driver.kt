/*
 * Gson-mapped driver profile in which each nullable field binds to a capitalised JSON key, such as
 * DriverCode, and stays null when that key is absent.
 */
package com.belnolin.bigbirdaccess.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Driver(
    @SerializedName("DriverCode")
    var driverCode: String? = null,

    @SerializedName("DriverName")
    var driverName: String? = null,

    @SerializedName("Email")
    var email: String? = null,

    @SerializedName("Phone")
    var phone: String? = null,

    @SerializedName("Pool")
    var pool: String? = null,

    @SerializedName("LoginTime")
    var loginTime: Date? = null
)
