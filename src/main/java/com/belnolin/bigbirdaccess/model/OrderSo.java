/*
 * Holds one order record that Gson reads from and writes to JSON: each annotated field binds to
 * the exact, case-sensitive key in its @SerializedName, and the nine unannotated fields bind under
 * Gson's default naming to keys spelled like the field names. Every field is public and also has a
 * final getter and setter that only read or assign it, so callers may use either path and neither
 * checks values. The sole constructor copies another instance, so new objects come either from an
 * existing one or from Gson. With no no-argument constructor and no registered InstanceCreator,
 * Gson allocates objects without running field initializers, so on parsed objects missing keys
 * leave null, false or zero rather than "".
 */
package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

/**
 * The class itself is not final, but every accessor is, so a subclass may add members yet cannot
 * change how any existing property is read or written.
 */
public class OrderSo {
    /**
     * The "" given here and to the other String fields below lasts only until the copy
     * constructor's assignments run, which replace it with the source value even when that is
     * null.
     */
    @SerializedName("ServiceType")
    public  String serviceType = "";

    /**
     * driverCode2 and driverName2 sit beside driverCode and driverName further down; no code here
     * keeps either pair consistent with the other.
     */
    @SerializedName("DriverCode2")
    public String driverCode2 = "";

    @SerializedName("DriverName2")
    public String driverName2 = "";

    /**
     * Primitive, so an absent key or a JSON null leaves it false; Gson does not assign null to
     * primitive fields.
     */
    @SerializedName("PreJourney")
    public boolean preJourney;

    /**
     * This and the next three Strings hold date and time text exactly as received; nothing in the
     * class parses, trims or checks them.
     */
    @SerializedName("TanggalJemput")
    public String tanggalJemput;

    @SerializedName("JamJemput")
    public String jamJemput;

    @SerializedName("TanggalSelesai")
    public String tanggalSelesai;

    @SerializedName("JamSelesai")
    public String jamSelesai;

    @SerializedName("CustomerId")
    public  String customerId = "";

    @SerializedName("LocationName")
    public String locationName = "";

    /**
     * Kept as one String; nothing here splits or parses it.
     */
    @SerializedName("LocationLatLong")
    public String locationLatLong = "";

    public String pickupDateString = "";
    public String pickupTimeString = "";
    public String finishDateString = "";
    public String finishTimeString = "";
    @SerializedName("SoYear")
    public String soYear;

    /**
     * soYear, soNo, sioYear and sioNo are Strings, so leading zeros and non-digit text survive as
     * received.
     */
    @SerializedName("SoNo")
    public String soNo;

    /**
     * A byte, so it holds only -128 through 127; it is separate from the soStatus String below,
     * and nothing here keeps the two in step.
     */
    @SerializedName("SoSts")
    public byte soSts;

    @SerializedName("SoStatus")
    public String soStatus;

    @SerializedName("OrderNo")
    public String orderNo;

    /**
     * The key starts lower-case, unlike its neighbours; because Gson matches keys
     * case-sensitively, a payload sending "ItemNo" would leave this at 0.
     */
    @SerializedName("itemNo")
    public byte itemNo;

    @SerializedName("SioYear")
    public String sioYear;

    @SerializedName("SioNo")
    public String sioNo;

    @SerializedName("DriverCode")
    public String driverCode;

    @SerializedName("DriverName")
    public String driverName;

    @SerializedName("VehicleCode")
    public String vehicleCode;

    @SerializedName("VehicleType")
    public String vehicleType;

    @SerializedName("SubscriberName")
    public String subscriberName;

    @SerializedName("SubscriberPhone")
    public String subscriberPhone;

    @SerializedName("CustomerCompany")
    public String customerCompany;

    @SerializedName("CustomerName")
    public String customerName;

    @SerializedName("CustomerPhone")
    public String customerPhone;

    @SerializedName("PickupPoint")
    public String pickupPoint;

    @SerializedName("DropPoint")
    public  String dropPoint;

    /**
     * The field name differs from its key "PickupTime"; renaming the field does not change the
     * JSON binding, and the same holds for endTimes ("EndTime") and finishTimes ("FinishTime").
     */
    @SerializedName("PickupTime")
    public String pickupTimes;

    @SerializedName("EndTime")
    public  String endTimes;

    /**
     * No annotation, so it binds to the key "overTime"; the same goes for otherCharges and the
     * three Tagih floats below.
     */
    public int overTime;

    /**
     * extraPerHour and extraPerDay are whole-number longs, while the other amounts in this class
     * are floats.
     */
    @SerializedName("ExtraPerHour")
    public  long extraPerHour;

    @SerializedName("ExtraPerDay")
    public  long extraPerDay;

    @SerializedName("OrderType")
    public String orderType;

    @SerializedName("PaymentType")
    public String paymentType;

    @SerializedName("PaymentMethod")
    public String paymentMethod;

    /**
     * A float stores integers exactly only up to 16777216 (2^24); an amount of 16777217 is kept as
     * 16777216, and this applies to every float amount here.
     */
    @SerializedName("CashReceipt")
    public float cashReceipt;

    @SerializedName("TollCharges")
    public float tollCharges;

    public float otherCharges;

    @SerializedName("ParkingCharges")
    public float parkingCharges;

    /**
     * tollTagih, parkingTagih and otherTagih are set only through their setters or keys of the
     * same names; nothing here derives them from the matching Charges fields.
     */
    public float tollTagih;

    public float parkingTagih;

    public float otherTagih;

    @SerializedName("FinishTime")
    public String finishTimes;

    /**
     * A long, so a JSON value with a fractional part such as 12.5 makes Gson's parse fail rather
     * than being rounded.
     */
    @SerializedName("FinalKM")
    public  long finalKM;

    @SerializedName("LiterBBM")
    public float literBBM;

    @SerializedName("ValidationCode")
    public String validationCode;

    @SerializedName("Notes")
    public String notes;

    /**
     * The Java name dhowed is bound to the key "Showed", and its accessors getDhowed and setDhowed
     * follow the Java name, not the key.
     */
    @SerializedName("Showed")
    public  boolean dhowed;

    /**
     * Each Flag boolean shares its suffix with a value field above (cashReceipt, tollCharges,
     * parkingCharges, finalKM, literBBM); no code here ties the two, so changing one leaves the
     * other as it was.
     */
    @SerializedName("FlagCashReceipt")
    public  boolean flagCashReceipt;

    @SerializedName("FlagTollCharges")
    public  boolean flagTollCharges;

    @SerializedName("FlagParkingCharges")
    public  boolean flagParkingCharges;

    @SerializedName("FlagFinalKM")
    public  boolean flagFinalKM;

    @SerializedName("FlagLiterBBM")
    public  boolean flagLiterBBM;

    @SerializedName("NoInvoice")
    public  String noInvoice;

    /**
     * Kept as received; nothing here sums the charge fields into it.
     */
    @SerializedName("TotalTarif")
    public  float totalTarif;

    @SerializedName("StartJourney")
    public  boolean startJourney;


    /**
     * Getters return the stored value as is: a String may come back null, and none substitutes a
     * default.
     */
    public final String getSoYear() {
        return soYear;
    }

    public final String getSoNo() {
        return soNo;
    }

    /**
     * Returns the signed byte as stored; widening it to int keeps the sign, so a stored -56 reads
     * as -56, never as 200.
     */
    public final byte getSoSts() {
        return soSts;
    }

    public final String getSoStatus() {
        return soStatus;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final byte getItemNo() {
        return itemNo;
    }

    public final String getSioYear() {
        return sioYear;
    }

    public final String getSioNo() {
        return sioNo;
    }

    public final String getDriverCode() {
        return driverCode;
    }

    public final String getDriverName() {
        return driverName;
    }

    public final String getVehicleCode() {
        return vehicleCode;
    }

    public final String getVehicleType() {
        return vehicleType;
    }

    public final String getSubscriberName() {
        return subscriberName;
    }

    public final String getSubscriberPhone() {
        return subscriberPhone;
    }

    public final String getCustomerCompany() {
        return customerCompany;
    }

    public final String getCustomerName() {
        return customerName;
    }

    public final String getCustomerPhone() {
        return customerPhone;
    }

    public final String getPickupPoint() {
        return pickupPoint;
    }

    public final String getDropPoint() {
        return dropPoint;
    }

    public final String getPickupTimes() {
        return pickupTimes;
    }

    public final String getEndTimes() {
        return endTimes;
    }

    public final int getOverTime() {
        return overTime;
    }

    public final long getExtraPerHour() {
        return extraPerHour;
    }

    public final long getExtraPerDay() {
        return extraPerDay;
    }

    public final String getOrderType() {
        return orderType;
    }

    public final String getPaymentType() {
        return paymentType;
    }

    public final String getPaymentMethod() {
        return paymentMethod;
    }

    public final float getCashReceipt() {
        return cashReceipt;
    }

    public final float getTollCharges() {
        return tollCharges;
    }

    public final float getOtherCharges() {
        return otherCharges;
    }

    public final float getParkingCharges() {
        return parkingCharges;
    }

    public final float getTollTagih() {
        return tollTagih;
    }

    public final float getParkingTagih() {
        return parkingTagih;
    }

    public final float getOtherTagih() {
        return otherTagih;
    }

    public final String getFinishTimes() {
        return finishTimes;
    }

    public final long getFinalKM() {
        return finalKM;
    }

    public final float getLiterBBM() {
        return literBBM;
    }

    public final String getValidationCode() {
        return validationCode;
    }

    public final String getNotes() {
        return notes;
    }

    /**
     * Bean introspection derives the property name dhowed from this getter, so reflection-based
     * tools see dhowed rather than showed.
     */
    public final boolean getDhowed() {
        return dhowed;
    }

    public final boolean getFlagCashReceipt() {
        return flagCashReceipt;
    }

    public final boolean getFlagTollCharges() {
        return flagTollCharges;
    }

    public final boolean getFlagParkingCharges() {
        return flagParkingCharges;
    }

    public final boolean getFlagFinalKM() {
        return flagFinalKM;
    }

    public final boolean getFlagLiterBBM() {
        return flagLiterBBM;
    }

    public final String getNoInvoice() {
        return noInvoice;
    }

    public final float getTotalTarif() {
        return totalTarif;
    }

    public final boolean getStartJourney() {
        return startJourney;
    }

    /**
     * Setters assign without any check: null Strings, negative amounts and any time text are
     * stored as given.
     */
    public final void setSoYear(String soYear) {
        this.soYear = soYear;
    }

    public final void setSoNo(String soNo) {
        this.soNo = soNo;
    }

    /**
     * Takes a byte, so an int caller must cast, and (byte) 200 stores -56.
     */
    public final void setSoSts(byte soSts) {
        this.soSts = soSts;
    }

    public final void setSoStatus(String soStatus) {
        this.soStatus = soStatus;
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setItemNo(byte itemNo) {
        this.itemNo = itemNo;
    }

    public final void setSioYear(String sioYear) {
        this.sioYear = sioYear;
    }

    public final void setSioNo(String sioNo) {
        this.sioNo = sioNo;
    }

    public final void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public final void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public final void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public final void setSubscriberName(String subscriberName) {
        this.subscriberName = subscriberName;
    }

    public final void setSubscriberPhone(String subscriberPhone) {
        this.subscriberPhone = subscriberPhone;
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

    public final void setPickupPoint(String pickupPoint) {
        this.pickupPoint = pickupPoint;
    }

    public final void setDropPoint(String dropPoint) {
        this.dropPoint = dropPoint;
    }

    public final void setPickupTimes(String pickupTimes) {
        this.pickupTimes = pickupTimes;
    }

    public final void setEndTimes(String endTimes) {
        this.endTimes = endTimes;
    }

    /**
     * Nothing in this class computes overTime from the pickup and finish times; it holds only what
     * was set or bound.
     */
    public final void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public final void setExtraPerHour(long extraPerHour) {
        this.extraPerHour = extraPerHour;
    }

    public final void setExtraPerDay(long extraPerDay) {
        this.extraPerDay = extraPerDay;
    }

    public final void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public final void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public final void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final void setCashReceipt(float cashReceipt) {
        this.cashReceipt = cashReceipt;
    }

    public final void setTollCharges(float tollCharges) {
        this.tollCharges = tollCharges;
    }

    public final void setOtherCharges(float otherCharges) {
        this.otherCharges = otherCharges;
    }

    public final void setParkingCharges(float parkingCharges) {
        this.parkingCharges = parkingCharges;
    }

    public final void setTollTagih(float tollTagih) {
        this.tollTagih = tollTagih;
    }

    public final void setParkingTagih(float parkingTagih) {
        this.parkingTagih = parkingTagih;
    }

    public final void setOtherTagih(float otherTagih) {
        this.otherTagih = otherTagih;
    }

    public final void setFinishTimes(String finishTimes) {
        this.finishTimes = finishTimes;
    }

    /**
     * Accepts any long, negative values included.
     */
    public final void setFinalKM(long finalKM) {
        this.finalKM = finalKM;
    }

    public final void setLiterBBM(float literBBM) {
        this.literBBM = literBBM;
    }

    public final void setValidationCode(String validationCode) {
        this.validationCode = validationCode;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final void setDhowed(boolean dhowed) {
        this.dhowed = dhowed;
    }

    public final void setFlagCashReceipt(boolean flagCashReceipt) {
        this.flagCashReceipt = flagCashReceipt;
    }

    public final void setFlagTollCharges(boolean flagTollCharges) {
        this.flagTollCharges = flagTollCharges;
    }

    public final void setFlagParkingCharges(boolean flagParkingCharges) {
        this.flagParkingCharges = flagParkingCharges;
    }

    public final void setFlagFinalKM(boolean flagFinalKM) {
        this.flagFinalKM = flagFinalKM;
    }

    public final void setFlagLiterBBM(boolean flagLiterBBM) {
        this.flagLiterBBM = flagLiterBBM;
    }

    public final void setNoInvoice(String noInvoice) {
        this.noInvoice = noInvoice;
    }

    public final void setTotalTarif(float totalTarif) {
        this.totalTarif = totalTarif;
    }

    /**
     * startJourney and preJourney are independent flags; setting one never changes the other.
     */
    public final void setStartJourney(boolean startJourney) {
        this.startJourney = startJourney;
    }

    /**
     * Shallow copy: String values are shared, which is harmless because they are immutable. A null
     * argument throws NullPointerException at the first read. Every field is copied.
     */
    public OrderSo(OrderSo orderSo_) {

        // These assignments run after the field initializers, so the "" defaults are replaced by
        // the source values, including any nulls.
        this.soYear = orderSo_.soYear;
        this.soNo = orderSo_.soNo;
        this.soSts = orderSo_.soSts;
        this.soStatus = orderSo_.soStatus;
        this.orderNo = orderSo_.orderNo;
        this.itemNo = orderSo_.itemNo;
        this.sioYear = orderSo_.sioYear;
        this.sioNo = orderSo_.sioNo;
        this.driverCode = orderSo_.driverCode;
        this.driverName = orderSo_.driverName;
        this.vehicleCode = orderSo_.vehicleCode;
        this.vehicleType = orderSo_.vehicleType;
        this.subscriberName = orderSo_.subscriberName;
        this.subscriberPhone = orderSo_.subscriberPhone;
        this.customerCompany = orderSo_.customerCompany;
        this.customerName = orderSo_.customerName;
        this.customerPhone = orderSo_.customerPhone;
        this.pickupPoint = orderSo_.pickupPoint;
        this.pickupTimes = orderSo_.pickupTimes;
        this.orderType = orderSo_.orderType;
        this.paymentType = orderSo_.paymentType;
        this.paymentMethod = orderSo_.paymentMethod;
        this.cashReceipt = orderSo_.cashReceipt;
        this.tollCharges = orderSo_.tollCharges;
        this.parkingCharges = orderSo_.parkingCharges;
        this.finishTimes = orderSo_.finishTimes;
        this.finalKM = orderSo_.finalKM;
        this.literBBM = orderSo_.literBBM;
        this.validationCode = orderSo_.validationCode;
        this.notes = orderSo_.notes;
        this.dhowed = orderSo_.dhowed;
        this.flagCashReceipt = orderSo_.flagCashReceipt;
        this.flagTollCharges = orderSo_.flagTollCharges;
        this.flagParkingCharges = orderSo_.flagParkingCharges;
        this.flagFinalKM = orderSo_.flagFinalKM;
        this.flagLiterBBM = orderSo_.flagLiterBBM;
        this.noInvoice = orderSo_.noInvoice;
        this.totalTarif = orderSo_.totalTarif;
        this.startJourney = orderSo_.startJourney;

        // This block covers the fields the one above leaves out; a field added to the class but
        // copied in neither block keeps its initializer value or the type's default in the copy.
        this.serviceType = orderSo_.serviceType;
        this.driverCode2 = orderSo_.driverCode2;
        this.driverName2 = orderSo_.driverName2;
        this.preJourney = orderSo_.preJourney;
        this.tanggalJemput = orderSo_.tanggalJemput;
        this.jamJemput = orderSo_.jamJemput;
        this.tanggalSelesai = orderSo_.tanggalSelesai;
        this.jamSelesai = orderSo_.jamSelesai;
        this.customerId = orderSo_.customerId;
        this.locationName = orderSo_.locationName;
        this.locationLatLong = orderSo_.locationLatLong;
        // The four unannotated date/time strings are copied too, so values set on the source
        // through their setters carry over.
        this.pickupDateString = orderSo_.pickupDateString;
        this.pickupTimeString = orderSo_.pickupTimeString;
        this.finishDateString = orderSo_.finishDateString;
        this.finishTimeString = orderSo_.finishTimeString;
        this.dropPoint = orderSo_.dropPoint;
        this.endTimes = orderSo_.endTimes;
        this.overTime = orderSo_.overTime;
        this.extraPerHour = orderSo_.extraPerHour;
        this.extraPerDay = orderSo_.extraPerDay;
        this.otherCharges = orderSo_.otherCharges;
        this.tollTagih = orderSo_.tollTagih;
        this.parkingTagih = orderSo_.parkingTagih;
        this.otherTagih = orderSo_.otherTagih;
    }

    /**
     * Accessors for preJourney and the other fields copied in the second block follow the same
     * plain read/assign pattern as those above.
     */
    public final boolean getPreJourney() {
        return preJourney;
    }

    public final void setPreJourney(boolean preJourney) {
        this.preJourney = preJourney;
    }

    public final String getServiceType() {
        return serviceType;
    }

    public final void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public final String getDriverCode2() {
        return driverCode2;
    }

    public final void setDriverCode2(String driverCode2) {
        this.driverCode2 = driverCode2;
    }

    public final String getDriverName2() {
        return driverName2;
    }

    public final void setDriverName2(String driverName2) {
        this.driverName2 = driverName2;
    }

    public final String getCustomerId() {
        return customerId;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final String getLocationName() {
        return locationName;
    }

    public final void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public final String getLocationLatLong() {
        return locationLatLong;
    }

    public final void setLocationLatLong(String locationLatLong) {
        this.locationLatLong = locationLatLong;
    }

    public final String getTanggalJemput() {
        return tanggalJemput;
    }

    /**
     * Stores the text as given; pickupDateString and pickupTimeString are separate fields and are
     * not updated from it.
     */
    public final void setTanggalJemput(String tanggalJemput) {
        this.tanggalJemput = tanggalJemput;
    }

    public final String getJamJemput() {
        return jamJemput;
    }

    public final void setJamJemput(String jamJemput) {
        this.jamJemput = jamJemput;
    }

    public final String getTanggalSelesai() {
        return tanggalSelesai;
    }

    public final void setTanggalSelesai(String tanggalSelesai) {
        this.tanggalSelesai = tanggalSelesai;
    }

    public final String getJamSelesai() {
        return jamSelesai;
    }

    public final void setJamSelesai(String jamSelesai) {
        this.jamSelesai = jamSelesai;
    }

    /**
     * These getters return whatever was last bound or set; a copy made from a Gson-parsed object
     * inherits null here if the payload lacked the key.
     */
    public final String getPickupTimeString() {
        return pickupTimeString;
    }

    public final String getFinishTimeString() {
        return finishTimeString;
    }

    public final void setPickupTimeString(String pickupTimeString) {
        this.pickupTimeString = pickupTimeString;
    }

    public final void setFinishTimeString(String finishTimeString) {
        this.finishTimeString = finishTimeString;
    }

    /**
     * Setting a date string does not touch its paired time string, or the other way round; each of
     * the four is stored alone.
     */
    public final void setPickupDateString(String pickupDateString) {
        this.pickupDateString = pickupDateString;
    }

    public final void setFinishDateString(String finishDateString) {
        this.finishDateString = finishDateString;
    }

    public final String getPickupDateString() {
        return pickupDateString;
    }

    public final String getFinishDateString() {
        return finishDateString;
    }
}
