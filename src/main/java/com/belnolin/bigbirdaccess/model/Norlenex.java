package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

public final class Norlenex {

    @SerializedName(value = "DriverCode")
    public String driverCode;
    @SerializedName(value = "DriverName")
    public String driverName;
    /**
     * IncomeRp is a float, which keeps about seven significant digits, so an income of 123456789
     * is held as 123456792.
     */
    @SerializedName(value = "IncomeRp")
    public float incomeRp;
    /**
     * Month and Year stay strings, so no range check or parsing happens here.
     */
    @SerializedName(value = "Month")
    public String month;
    @SerializedName(value = "Pool")
    public String pool;
    /**
     * A missing WorkingDays key leaves 0, and a fractional value makes Gson throw a
     * JsonSyntaxException.
     */
    @SerializedName(value = "WorkingDays")
    public int workingDays;
    @SerializedName(value = "Year")
    public String year;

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

    public float getIncomeRp() {
        return incomeRp;
    }

    public void setIncomeRp(float incomeRp) {
        this.incomeRp = incomeRp;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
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

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
