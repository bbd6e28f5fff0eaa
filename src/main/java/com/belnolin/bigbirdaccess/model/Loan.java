package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

public final class Loan {

    /**
     * Date_Event and the other date-like fields are plain strings, so no date parsing happens here
     * and any text passes through unchanged.
     */
    @SerializedName(value = "Date_Event")
    public String dateEvent;
    @SerializedName(value = "Deskripsi")
    public String deskripsi;
    @SerializedName(value = "DocumentNumber")
    public String documentNumber;
    /**
     * Unlike the other keys this one starts in lower case, and Gson matches keys by exact case, so
     * the JSON must send kodeHutang, not KodeHutang.
     */
    @SerializedName(value = "kodeHutang")
    public String kodeHutang;
    @SerializedName(value = "MataUang")
    public String mataUang;
    /**
     * The field keeps the upper-case name NIP, which is also its JSON key; its accessors are
     * getNIP and setNIP.
     */
    @SerializedName(value = "NIP")
    public String NIP;
    @SerializedName(value = "Prioritas_1")
    public String prioritas1;
    @SerializedName(value = "Prioritas_2")
    public String prioritas2;
    /**
     * Both balances stay 0.0 when their keys are missing, so a zero balance cannot be told apart
     * from an absent one.
     */
    @SerializedName(value = "SaldoAkhir")
    public double saldoAkhir;
    @SerializedName(value = "SaldoAwal")
    public double saldoAwal;
    @SerializedName(value = "Tahun")
    public String tahun;
    @SerializedName(value = "TglHutangAwal")
    public String tglHutangAwal;
    @SerializedName(value = "TglPelunasan")
    public String tglPelunasan;

    public String getDateEvent() {
        return dateEvent;
    }

    public void setDateEvent(String dateEvent) {
        this.dateEvent = dateEvent;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public void setDeskripsi(String deskripsi) {
        this.deskripsi = deskripsi;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getKodeHutang() {
        return kodeHutang;
    }

    public void setKodeHutang(String kodeHutang) {
        this.kodeHutang = kodeHutang;
    }

    public String getMataUang() {
        return mataUang;
    }

    public void setMataUang(String mataUang) {
        this.mataUang = mataUang;
    }

    public String getNIP() {
        return NIP;
    }

    public void setNIP(String NIP) {
        this.NIP = NIP;
    }

    public String getPrioritas1() {
        return prioritas1;
    }

    public void setPrioritas1(String prioritas1) {
        this.prioritas1 = prioritas1;
    }

    public String getPrioritas2() {
        return prioritas2;
    }

    public void setPrioritas2(String prioritas2) {
        this.prioritas2 = prioritas2;
    }

    public double getSaldoAkhir() {
        return saldoAkhir;
    }

    public void setSaldoAkhir(double saldoAkhir) {
        this.saldoAkhir = saldoAkhir;
    }

    public double getSaldoAwal() {
        return saldoAwal;
    }

    public void setSaldoAwal(double saldoAwal) {
        this.saldoAwal = saldoAwal;
    }

    public String getTahun() {
        return tahun;
    }

    public void setTahun(String tahun) {
        this.tahun = tahun;
    }

    public String getTglHutangAwal() {
        return tglHutangAwal;
    }

    public void setTglHutangAwal(String tglHutangAwal) {
        this.tglHutangAwal = tglHutangAwal;
    }

    public String getTglPelunasan() {
        return tglPelunasan;
    }

    public void setTglPelunasan(String tglPelunasan) {
        this.tglPelunasan = tglPelunasan;
    }
}
