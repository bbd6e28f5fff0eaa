package com.belnolin.bigbirdaccess.model;

import d.f.c.d0.b;

/**
 * averageWorkingDays, workingDays and isLeader are primitives that default to 0 or false when
 * unset, so a missing value cannot be told apart from a real zero or false.
 */
public final class Grouping {

    @b(value = "AverageWorkingDays")
    public int averageWorkingDays;
    @b(value = "DriverCode")
    public String driverCode;
    @b(value = "DriverName")
    public String driverName;
    @b(value = "IsLeader")
    public boolean isLeader;
    @b(value = "Phone")
    public String phone;
    @b(value = "Pool")
    public String pool;
    @b(value = "WorkingDays")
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

    /**
     * The accessors for isLeader are named isLeader() and setLeader(), not getIsLeader() or
     * setIsLeader().
     */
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
