/*
 * Holds one order plan entry as plain data, and Gson maps each JSON key named in a SerializedName
 * annotation to the public field below it. Every field can be read or written directly, or through
 * a final getter and setter that store any value the type allows, null included, with no checks.
 * The copy constructor is the only declared constructor, and it makes a shallow copy of another
 * instance.
 */
package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class OrderPlan {
    @SerializedName("OrderNo")
    public String orderNo;
    /**
     * A byte holds only -128 to 127, so an item number such as 200 cannot be held in this field.
     */
    @SerializedName("ItemNo")
    public byte itemNo;
    @SerializedName("DriverCode")
    public String driverCode;
    @SerializedName("DriverName")
    public String driverName;
    @SerializedName("SubscriberName")
    public String subscriberName;
    @SerializedName("SubscriberPhone")
    public String subscriberPhone;
    @SerializedName("CustomerCompany")
    public String customerCompany;
    /**
     * Unlike the keys around it, this key starts with a lowercase letter. Gson compares keys
     * exactly, so a JSON member spelled "CustomerName" would not fill this field.
     */
    @SerializedName("customerName")
    public String customerName;
    @SerializedName("CustomerPhone")
    public String customerPhone;
    @SerializedName("PickupPoint")
    public String pickupPoint;
    /**
     * Gson builds this Date from the JSON value using the date format set on the Gson instance
     * doing the parsing, and the other Date fields work the same way.
     */
    @SerializedName("PickupTime")
    public Date pickupTime;
    @SerializedName("DropPoint")
    public String dropPoint;
    @SerializedName("OrderType")
    public String orderType;
    @SerializedName("PaymentType")
    public String paymentType;
    @SerializedName("PaymentMethod")
    public String paymentMethod;
    /**
     * A float keeps about seven significant digits, so a whole amount of 16777217 is stored as
     * 16777216.
     */
    @SerializedName("CashReceipt")
    public float cashReceipt;
    @SerializedName("FinishTime")
    public Date finishTime;
    @SerializedName("Notes")
    public String notes;
    @SerializedName("Confirmed")
    public boolean confirmed;
    @SerializedName("UpdatedDate")
    public Date updatedDate;
    @SerializedName("VehicleCode")
    public String vehicleCode;
    @SerializedName("VehicleType")
    public String vehicleType;
    @SerializedName("DriverCode2")
    public String driverCode2;
    @SerializedName("DriverName2")
    public String driverName2;

    /**
     * Copies every field from the given plan, and a null argument throws NullPointerException at
     * the first read. The Date fields are copied by reference, so a change to one of those Date
     * objects shows in both plans; String fields are immutable, so sharing them has no such
     * effect.
     */
    public OrderPlan(OrderPlan orderPlan_) {

        // The two second-driver fields start as empty strings, but the copy steps below assign the
        // source's values over them, so the copy ends with whatever the source holds, null
        // included.
        this.driverCode2 = "";
        this.driverName2 = "";

        this.orderNo = orderPlan_.orderNo;
        this.itemNo = orderPlan_.itemNo;
        this.driverCode = orderPlan_.driverCode;
        this.driverName = orderPlan_.driverName;
        this.subscriberName = orderPlan_.subscriberName;
        this.subscriberPhone = orderPlan_.subscriberPhone;
        this.customerCompany = orderPlan_.customerCompany;
        this.customerName = orderPlan_.customerName;
        this.customerPhone = orderPlan_.customerPhone;
        this.pickupPoint = orderPlan_.pickupPoint;
        this.pickupTime = orderPlan_.pickupTime;
        this.dropPoint = orderPlan_.dropPoint;
        this.orderType = orderPlan_.orderType;
        this.paymentType = orderPlan_.paymentType;
        this.paymentMethod = orderPlan_.paymentMethod;
        this.cashReceipt = orderPlan_.cashReceipt;
        this.finishTime = orderPlan_.finishTime;
        this.notes = orderPlan_.notes;
        this.confirmed = orderPlan_.confirmed;
        this.updatedDate = orderPlan_.updatedDate;
        this.vehicleCode = orderPlan_.vehicleCode;
        this.vehicleType = orderPlan_.vehicleType;
        this.driverCode2 = orderPlan_.driverCode2;
        this.driverName2 = orderPlan_.driverName2;
    }

    /**
     * Like every accessor here, this setter is final, so a subclass cannot override it; calling it
     * has the same effect as writing the public field directly.
     */
    public final void setDriverCode2(String s) {
        this.driverCode2 = s;
    }

    public final void setDriverName2(String s) {
        this.driverName2= s;
    }

    public final float getCashReceipt() {
        return this.cashReceipt;
    }

    /**
     * Returns the stored flag, which is false when nothing has assigned it, because that is the
     * Java default for a boolean field.
     */
    public final boolean getConfirmed() {
        return this.confirmed;
    }

    public final String getCustomerCompany() {
        return this.customerCompany;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final String getCustomerPhone() {
        return this.customerPhone;
    }

    public final String getDriverCode() {
        return this.driverCode;
    }

    public final String getDriverCode2() {
        return this.driverCode2;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final String getDriverName2() {
        return this.driverName2;
    }

    public final String getDropPoint() {
        return this.dropPoint;
    }

    public final Date getFinishTime() {
        return this.finishTime;
    }

    public final byte getItemNo() {
        return this.itemNo;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final String getOrderType() {
        return this.orderType;
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final String getPaymentType() {
        return this.paymentType;
    }

    public final String getPickupPoint() {
        return this.pickupPoint;
    }

    public final Date getPickupTime() {
        return this.pickupTime;
    }

    public final String getSubscriberName() {
        return this.subscriberName;
    }

    public final String getSubscriberPhone() {
        return this.subscriberPhone;
    }

    public final Date getUpdatedDate() {
        return this.updatedDate;
    }

    public final String getVehicleCode() {
        return this.vehicleCode;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    /**
     * Has no range check, so a negative or NaN amount is stored as given.
     */
    public final void setCashReceipt(float cashReceipt) {
        this.cashReceipt = cashReceipt;
    }

    public final void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public final void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }

    public final void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public final void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public final void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public final void setDropPoint(String dropPoint) {
        this.dropPoint = dropPoint;
    }

    public final void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Takes a byte, so a caller holding an int must cast it; casting 200 gives -56.
     */
    public final void setItemNo(byte itemNo) {
        this.itemNo = itemNo;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public final void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public final void setPickupPoint(String pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public final void setPickupTime(Date pickupTime) {
        this.pickupTime = pickupTime;
    }

    public final void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    public final void setSubscriberPhone(String subscriberPhone) {
        this.subscriberPhone = subscriberPhone;
    }

    /**
     * Replaces only the reference, and the Date object held before is left unchanged.
     */
    public final void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    public final void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
