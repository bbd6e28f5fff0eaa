/*
 * Holds one commission statement parsed from JSON: a date and a list of items, each item carrying
 * document numbers, price code, currency and year, plus its own list of detail amounts. Gson fills
 * the public fields from the keys named in @SerializedName, reading fields directly rather than
 * through the getters and setters, which give other code the same access.
 */
package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public final class Commission {

    /**
     * A missing or null KomisiItem key leaves this list null rather than empty, so callers that
     * loop over it must check for null first.
     */
    @SerializedName(value = "KomisiItem")
    public List<Item> komisiItem;
    /**
     * Gson turns the Tanggal text into a Date using the date format of the Gson instance doing the
     * parsing; text it cannot parse makes deserialization fail.
     */
    @SerializedName(value = "Tanggal")
    public Date tanggal;

    /**
     * Item is a non-static inner class, so building one by hand needs an enclosing Commission, as
     * in commission.new Item(); Detail in turn needs an Item.
     */
    public final class Item {

        @SerializedName(value = "Group")
        public String group;
        @SerializedName(value = "KodeHarga")
        public String kodeHarga;
        @SerializedName(value = "KomisiDetail")
        public List<Detail> komisiDetail;
        @SerializedName(value = "MataUang")
        public String mataUang;
        @SerializedName(value = "NoBlanko")
        public String noBlanko;
        @SerializedName(value = "NoDocument")
        public String noDocument;
        @SerializedName(value = "NoSOAdj")
        public String noSOAdj;
        /**
         * A missing OpenDetail key leaves this false, since Gson assigns only the keys present in
         * the JSON.
         */
        @SerializedName(value = "OpenDetail")
        public boolean openDetail;
        /**
         * Tahun is kept as text exactly as sent, so any comparing or sorting of years done with it
         * is string comparison.
         */
        @SerializedName(value = "Tahun")
        public String tahun;

        public final class Detail {

            /**
             * Amount stays 0.0 when the key is absent, so a zero here cannot be told apart from a
             * missing value.
             */
            @SerializedName(value = "Amount")
            public double amount;
            @SerializedName(value = "KelompokKomisi")
            public String kelompokKomisi;
            @SerializedName(value = "KodeKomisi")
            public String kodeKomisi;

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public String getKelompokKomisi() {
                return kelompokKomisi;
            }

            public void setKelompokKomisi(String kelompokKomisi) {
                this.kelompokKomisi = kelompokKomisi;
            }

            public String getKodeKomisi() {
                return kodeKomisi;
            }

            public void setKodeKomisi(String kodeKomisi) {
                this.kodeKomisi = kodeKomisi;
            }
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getKodeHarga() {
            return kodeHarga;
        }

        public void setKodeHarga(String kodeHarga) {
            this.kodeHarga = kodeHarga;
        }

        public List<Detail> getKomisiDetail() {
            return komisiDetail;
        }

        public void setKomisiDetail(List<Detail> komisiDetail) {
            this.komisiDetail = komisiDetail;
        }

        public String getMataUang() {
            return mataUang;
        }

        public void setMataUang(String mataUang) {
            this.mataUang = mataUang;
        }

        public String getNoBlanko() {
            return noBlanko;
        }

        public void setNoBlanko(String noBlanko) {
            this.noBlanko = noBlanko;
        }

        public String getNoDocument() {
            return noDocument;
        }

        public void setNoDocument(String noDocument) {
            this.noDocument = noDocument;
        }

        public String getNoSOAdj() {
            return noSOAdj;
        }

        public void setNoSOAdj(String noSOAdj) {
            this.noSOAdj = noSOAdj;
        }

        /**
         * Named getOpenDetail rather than isOpenDetail; Gson takes no notice either way because it
         * reads the field.
         */
        public boolean getOpenDetail() {
            return openDetail;
        }

        public void setOpenDetail(boolean openDetail) {
            this.openDetail = openDetail;
        }

        public String getTahun() {
            return tahun;
        }

        public void setTahun(String tahun) {
            this.tahun = tahun;
        }
    }

    public List<Item> getKomisiItem() {
        return komisiItem;
    }

    public void setKomisiItem(List<Item> komisiItem) {
        this.komisiItem = komisiItem;
    }

    public Date getTanggal() {
        return tanggal;
    }

    public void setTanggal(Date tanggal) {
        this.tanggal = tanggal;
    }
}
