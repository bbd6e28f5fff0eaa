package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

public final class Grouping {

    /**
     * Both day counts are int, so a JSON number with a fraction such as 21.5 makes Gson throw a
     * JsonSyntaxException instead of rounding.
     */
    @SerializedName(value = "AverageWorkingDays")
    public int averageWorkingDays;
    @SerializedName(value = "DriverCode")
    public String driverCode;
    @SerializedName(value = "DriverName")
    public String driverName;
    /**
     * The JSON key IsLeader maps to this field; the accessors are isLeader and setLeader, and a
     * missing key reads as false.
     */
    @SerializedName(value = "IsLeader")
    public boolean isLeader;
    @SerializedName(value = "Phone")
    public String phone;
    @SerializedName(value = "Pool")
    public String pool;
    @SerializedName(value = "WorkingDays")
    public int workingDays;

    public int getAverageWorkingDays() {
        return averageWorkingDays;
    }

    public void setAverageWorkingDays(int averageWorkingDays) {
        this.averageWorkingDays = averageWorkingDays;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public boolean isLeader() {
        return isLeader;
    }

    public void setLeader(boolean leader) {
        isLeader = leader;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
    }

    public int getWorkingDays() {
        return workingDays;
    }

    public void setWorkingDays(int workingDays) {
        this.workingDays = workingDays;
    }
}
