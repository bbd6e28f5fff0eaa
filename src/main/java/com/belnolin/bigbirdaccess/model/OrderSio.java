/*
 * Holds one SIO record as plain data for Gson, with each SerializedName key naming the JSON member
 * that fills the public field below it, including a nested OrderSpp and a list of OrderSo entries.
 * Date and time values arrive as strings and stay unparsed, so their format is whatever the source
 * sends. Each field also has a final getter and setter that store values without checks, and the
 * copy constructor builds a partial, shallow copy.
 */
package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderSio {
    @SerializedName("SioYear")
    public String sioYear;
    @SerializedName("SioNo")
    public String sioNo;
    @SerializedName("SioPool")
    public String sioPool;
    /**
     * Holds a numeric status code next to the text status in sioStatus. Nothing here ties the two
     * together, so setting one leaves the other as it was.
     */
    @SerializedName("SioSts")
    public byte sioSts;
    @SerializedName("SioStatus")
    public String sioStatus;
    @SerializedName("DriverCode")
    public String driverCode;
    @SerializedName("DriverName")
    public String driverName;
    @SerializedName("VehicleCode")
    public String vehicleCode;
    /**
     * Nothing here checks how startKm and finishKm relate, so any pair of ints is stored.
     */
    @SerializedName("StartKm")
    public int startKm;
    /**
     * The JSON key is "StartDate" but the field is startDates, so Java code must use the field
     * name and the JSON must use the key.
     */
    @SerializedName("StartDate")
    public String startDates;
    @SerializedName("FinishKm")
    public int finishKm;
    @SerializedName("LiterBBM")
    public float literBBM;
    @SerializedName("PoolDestination")
    public String poolDestination;
    @SerializedName("Showed")
    public boolean showed;
    /**
     * Writing java.lang.String in full names the same type as the plain String used elsewhere.
     */
    @SerializedName("Keterangan")
    public java.lang.String keterangan;
    /**
     * Gson fills this nested object from its own JSON member using OrderSpp's mappings, and it
     * stays null when that member is absent or null.
     */
    @SerializedName("OrderSpp")
    public OrderSpp orderSpp;
    @SerializedName("ListOrderSo")
    public List<OrderSo> listOrderSo;

    @SerializedName("TanggalOut")
    public String tanggalOut;
    @SerializedName("JamOut")
    public String jamOut;
    @SerializedName("TanggalIn")
    public String tanggalIn;
    @SerializedName("JamIn")
    public String jamIn;
    /**
     * The keys "AbsentOut" and "AbsentIn" fill fields whose names end in s.
     */
    @SerializedName("AbsentOut")
    public String absentOuts;
    @SerializedName("AbsentIn")
    public String absentIns;

    @SerializedName("TanggalAwal")
    public String tanggalAwal;
    @SerializedName("JamAwal")
    public String jamAwal;


    /**
     * Copies 16 of the 25 fields; startDates, the four in/out date and time fields, both absent
     * fields, tanggalAwal and jamAwal are not copied and stay null in the new object. A null
     * argument throws NullPointerException.
     */
    public OrderSio(OrderSio orderSio_) {
        this.sioYear = orderSio_.sioYear;
        this.sioNo = orderSio_.sioNo;
        this.sioPool = orderSio_.sioPool;
        this.sioSts = orderSio_.sioSts;
        this.sioStatus = orderSio_.sioStatus;
        this.driverCode = orderSio_.driverCode;
        this.driverName = orderSio_.driverName;
        this.vehicleCode = orderSio_.vehicleCode;
        this.startKm = orderSio_.startKm;
        this.finishKm = orderSio_.finishKm;
        this.literBBM = orderSio_.literBBM;
        this.poolDestination = orderSio_.poolDestination;
        this.showed = orderSio_.showed;
        this.keterangan = orderSio_.keterangan;
        // The OrderSpp and the list are copied by reference, so a change made to either of them
        // through one record shows in both.
        this.orderSpp = orderSio_.orderSpp;
        this.listOrderSo = orderSio_.listOrderSo;
    }

    public final String getAbsentIns() {
        return this.absentIns;
    }

    public final String getAbsentOuts() {
        return absentOuts;
    }

    public final String getDriverCode() {
        return this.driverCode;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final int getFinishKm() {
        return this.finishKm;
    }

    public final String getJamAwal() {
        return this.jamAwal;
    }

    public final String getJamIn() {
        return this.jamIn;
    }

    public final String getJamOut() {
        return this.jamOut;
    }

    public final String getKeterangan() {
        return this.keterangan;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this
     * record's list.
     */
    public final List<OrderSo> getListOrderSo() {
        return this.listOrderSo;
    }

    public final float getLiterBBM() {
        return this.literBBM;
    }

    public final OrderSpp getOrderSpp() {
        return this.orderSpp;
    }

    public final String getPoolDestination() {
        return this.poolDestination;
    }

    public final boolean getShowed() {
        return this.showed;
    }

    public final String getSioNo() {
        return this.sioNo;
    }

    public final String getSioPool() {
        return this.sioPool;
    }

    public final String getSioStatus() {
        return this.sioStatus;
    }

    public final byte getSioSts() {
        return this.sioSts;
    }

    public final String getSioYear() {
        return this.sioYear;
    }

    public final String getStartDates() {
        return this.startDates;
    }

    public final int getStartKm() {
        return this.startKm;
    }

    public final String getTanggalAwal() {
        return this.tanggalAwal;
    }

    public final String getTanggalIn() {
        return this.tanggalIn;
    }

    public final String getTanggalOut() {
        return this.tanggalOut;
    }

    public final String getVehicleCode() {
        return vehicleCode;
    }

    public final void setAbsentIns(String absentIns) {
        this.absentIns = absentIns;
    }

    public final void setAbsentOuts(String absentOuts) {
        this.absentOuts = absentOuts;
    }

    public final void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public final void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public final void setFinishKm(int finishKm) {
        this.finishKm = finishKm;
    }

    public final void setJamAwal(String jamAwal) {
        this.jamAwal = jamAwal;
    }

    public final void setJamIn(String jamIn) {
        this.jamIn = jamIn;
    }

    public final void setJamOut(String jamOut) {
        this.jamOut = jamOut;
    }

    public final void setKeterangan(java.lang.String keterangan) {
        this.keterangan = keterangan;
    }

    /**
     * Keeps the caller's list reference, so changes the caller makes to that list later show here
     * too.
     */
    public final void setListOrderSo(List<OrderSo> listOrderSo) {
        this.listOrderSo = listOrderSo;
    }

    public final void setLiterBBM(float literBBM) {
        this.literBBM = literBBM;
    }

    public final void setOrderSpp(OrderSpp orderSpp) {
        this.orderSpp = orderSpp;
    }

    public final void setPoolDestination(String poolDestination) {
        this.poolDestination = poolDestination;
    }

    public final void setShowed(boolean showed) {
        this.showed = showed;
    }

    public final void setSioNo(String sioNo) {
        this.sioNo = sioNo;
    }

    public final void setSioPool(String sioPool) {
        this.sioPool = sioPool;
    }

    public final void setSioStatus(String sioStatus) {
        this.sioStatus = sioStatus;
    }

    public final void setSioSts(byte sioSts) {
        this.sioSts = sioSts;
    }

    public final void setSioYear(String sioYear) {
        this.sioYear = sioYear;
    }

    public final void setStartDates(String startDates) {
        this.startDates = startDates;
    }

    public final void setStartKm(int startKm) {
        this.startKm = startKm;
    }

    public final void setTanggalAwal(String tanggalAwal) {
        this.tanggalAwal = tanggalAwal;
    }

    public final void setTanggalIn(String tanggalIn) {
        this.tanggalIn = tanggalIn;
    }

    public final void setTanggalOut(String tanggalOut) {
        this.tanggalOut = tanggalOut;
    }

    public final void setVehicleCode(String stringV) {
        this.vehicleCode = stringV;
    }
}
