/*
 * Carries one savings transaction record as Gson reads it: dates and a time as text, several code
 * fields, a currency field, header text, status, user name and three numeric amounts. The class
 * only stores values. Each getter and setter passes straight through to a public field, and
 * nothing is parsed, computed or checked.
 */
package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

public final class Saving {

    /**
     * Dates and times stay as the raw strings received, so comparing or sorting them depends on
     * the sender's text format.
     */
    @SerializedName("Doc_Date")
    public String docDate;

    @SerializedName("Head_Text")
    public String headText;

    @SerializedName("Jam_Txn")
    public String jamTxn;

    @SerializedName("KdPool")
    public String kdPool;

    @SerializedName("KdPrsh")
    public String kdPrsh;

    @SerializedName("KdTb")
    public String kdTb;

    @SerializedName("MataUang")
    public String mataUang;

    /**
     * The field keeps the key's uppercase spelling, which is why its accessors are getNIP and
     * setNIP.
     */
    @SerializedName("NIP")
    public String NIP;

    @SerializedName("Post_Date")
    public String postDate;

    /**
     * The amounts are primitive doubles, so an absent key leaves 0.0, which cannot be told apart
     * from a real zero. Binary doubles can also hold small rounding errors for decimal values.
     */
    @SerializedName("SaldoAkhir")
    public double saldoAkhir;

    @SerializedName("Sld_Tab")
    public double sldTab;

    @SerializedName("Status")
    public String status;

    @SerializedName("Txn_Amt")
    public double txnAmt;

    @SerializedName("UName")
    public String uName;

    public final String getDocDate() {
        return this.docDate;
    }

    public final String getHeadText() {
        return this.headText;
    }

    public final String getJamTxn() {
        return this.jamTxn;
    }

    public final String getKdPool() {
        return this.kdPool;
    }

    public final String getKdPrsh() {
        return this.kdPrsh;
    }

    public final String getKdTb() {
        return this.kdTb;
    }

    public final String getMataUang() {
        return this.mataUang;
    }

    public final String getNIP() {
        return this.NIP;
    }

    public final String getPostDate() {
        return this.postDate;
    }

    public final double getSaldoAkhir() {
        return this.saldoAkhir;
    }

    public final double getSldTab() {
        return this.sldTab;
    }

    public final String getStatus() {
        return this.status;
    }

    public final double getTxnAmt() {
        return this.txnAmt;
    }

    public final String getUName() {
        return this.uName;
    }

    public final void setDocDate(String str) {
        this.docDate = str;
    }

    public final void setHeadText(String str) {
        this.headText = str;
    }

    public final void setJamTxn(String str) {
        this.jamTxn = str;
    }

    public final void setKdPool(String str) {
        this.kdPool = str;
    }

    public final void setKdPrsh(String str) {
        this.kdPrsh = str;
    }

    public final void setKdTb(String str) {
        this.kdTb = str;
    }

    public final void setMataUang(String str) {
        this.mataUang = str;
    }

    public final void setNIP(String str) {
        this.NIP = str;
    }

    public final void setPostDate(String str) {
        this.postDate = str;
    }

    /**
     * Amount setters accept any double, including negative values or NaN, without a check.
     */
    public final void setSaldoAkhir(double d) {
        this.saldoAkhir = d;
    }

    public final void setSldTab(double d) {
        this.sldTab = d;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

    public final void setTxnAmt(double d) {
        this.txnAmt = d;
    }

    public final void setUName(String str) {
        this.uName = str;
    }
}
