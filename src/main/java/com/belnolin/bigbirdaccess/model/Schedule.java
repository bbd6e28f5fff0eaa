package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Schedule {

    @SerializedName("DriverCode")
    public String driverCode;

    @SerializedName("DriverName")
    public String driverName;

    /**
     * Unannotated, so Gson looks for a key with the field's own name. It starts as an empty
     * ArrayList, and this same object is what detail() appends to and returns.
     */
    public List<Detail> details = new ArrayList<>();

    /**
     * Month and year are pasted verbatim into every Detail date, so their text fixes the date
     * format. A null here shows up as the text "null" inside the date.
     */
    @SerializedName("Month")
    public String month;

    @SerializedName("Pool")
    public String pool;

    /**
     * The WS fields are declared in the string-sort order of their keys (WS1, WS10, WS11, …), not
     * by day. Only convert links day n to WSn.
     */
    @SerializedName("WS1")
    public String WS1;

    @SerializedName("WS10")
    public String WS10;

    @SerializedName("WS11")
    public String WS11;

    @SerializedName("WS12")
    public String WS12;

    @SerializedName("WS13")
    public String WS13;

    @SerializedName("WS14")
    public String WS14;

    @SerializedName("WS15")
    public String WS15;

    @SerializedName("WS16")
    public String WS16;

    @SerializedName("WS17")
    public String WS17;

    @SerializedName("WS18")
    public String WS18;

    @SerializedName("WS19")
    public String WS19;

    @SerializedName("WS2")
    public String WS2;

    @SerializedName("WS20")
    public String WS20;

    @SerializedName("WS21")
    public String WS21;

    @SerializedName("WS22")
    public String WS22;

    @SerializedName("WS23")
    public String WS23;

    @SerializedName("WS24")
    public String WS24;

    @SerializedName("WS25")
    public String WS25;

    @SerializedName("WS26")
    public String WS26;

    @SerializedName("WS27")
    public String WS27;

    @SerializedName("WS28")
    public String WS28;

    @SerializedName("WS29")
    public String WS29;

    @SerializedName("WS3")
    public String WS3;

    @SerializedName("WS30")
    public String WS30;

    @SerializedName("WS31")
    public String WS31;

    @SerializedName("WS4")
    public String WS4;

    @SerializedName("WS5")
    public String WS5;

    @SerializedName("WS6")
    public String WS6;

    @SerializedName("WS7")
    public String WS7;

    @SerializedName("WS8")
    public String WS8;

    @SerializedName("WS9")
    public String WS9;

    @SerializedName("Year")
    public String year;

    /**
     * An inner non-static class, so each instance belongs to an enclosing Schedule. In this code
     * it is created only by detail() through that instance.
     */
    public final class Detail {
        public String date;
        public String work;

        /**
         * Stores the date text and label exactly as given, with no checks.
         */
        public Detail(String date, String work) {
            this.date = date;
            this.work = work;
        }

        public final String getDate() {
            return this.date;
        }

        public final String getWork() {
            return this.work;
        }

        public final void setDate(String str) {
            this.date = str;
        }

        public final void setWork(String str) {
            this.work = str;
        }
    }

    // Returns the work status code for the given day of the month ("null" if unset).
    public final String convert(int i) {
        String s;
        switch (i) {
            case 1:
                s = this.WS1;
                break;
            case 2:
                s = this.WS2;
                break;
            case 3:
                s = this.WS3;
                break;
            case 4:
                s = this.WS4;
                break;
            case 5:
                s = this.WS5;
                break;
            case 6:
                s = this.WS6;
                break;
            case 7:
                s = this.WS7;
                break;
            case 8:
                s = this.WS8;
                break;
            case 9:
                s = this.WS9;
                break;
            case 10:
                s = this.WS10;
                break;
            case 11:
                s = this.WS11;
                break;
            case 12:
                s = this.WS12;
                break;
            case 13:
                s = this.WS13;
                break;
            case 14:
                s = this.WS14;
                break;
            case 15:
                s = this.WS15;
                break;
            case 16:
                s = this.WS16;
                break;
            case 17:
                s = this.WS17;
                break;
            case 18:
                s = this.WS18;
                break;
            case 19:
                s = this.WS19;
                break;
            case 20:
                s = this.WS20;
                break;
            case 21:
                s = this.WS21;
                break;
            case 22:
                s = this.WS22;
                break;
            case 23:
                s = this.WS23;
                break;
            case 24:
                s = this.WS24;
                break;
            case 25:
                s = this.WS25;
                break;
            case 26:
                s = this.WS26;
                break;
            case 27:
                s = this.WS27;
                break;
            case 28:
                s = this.WS28;
                break;
            case 29:
                s = this.WS29;
                break;
            case 30:
                s = this.WS30;
                break;
            case 31:
                s = this.WS31;
                break;
            // Any day outside 1 to 31, such as 0 or 32, yields the empty string, which detail()
            // then skips.
            default:
                s = "";
                break;
        }
        // The String argument binds to String.valueOf(Object), which is why an unset field comes
        // back as text and callers never receive null.
        return String.valueOf(s);
    }

    // Adds a dated entry for each day marked B, I or L; days marked "M" are skipped.
    public final List<Detail> detail() {
        for (int i = 1; i <= 31; i++) {
            String str = "";
            // Joins a two-digit day, the month and the year with hyphens. For example, day 5 with
            // month m and year y gives "05-m-y", and day 12 gives "12-m-y".
            String stringBuilder = new StringBuilder().append(i <= 9 ? "0" + i : String.valueOf(i)).append("-").append(this.month).append("-").append(this.year).toString();
            String convert = convert(i);
            // Intrinsics.areEqual is Kotlin's null-safe equality. Since convert never returns
            // null, this is a plain string compare that drops "M" days before any label lookup.
            if (!Intrinsics.areEqual(convert, "M")) {
                int hashCode = convert.hashCode();
                if (hashCode != 66) {
                    if (hashCode != 73) {
                        if (hashCode == 76 && convert.equals("L")) {
                            str = "Libur";
                        }
                    } else if (convert.equals("I")) {
                        str = "Izin";
                    }
                } else if (convert.equals("B")) {
                    str = "Bolos";
                }
                // Any other code, including the text "null" from an unset day or the empty text,
                // leaves str empty and adds no entry.
                if (str.length() > 0) {
                    this.details.add(new Detail(stringBuilder, str));
                }
            }
        }
        // Returns the held list itself, not a copy, so a caller's changes to it are visible
        // through getDetails.
        return this.details;
    }

    /**
     * Empty until detail() runs, unless Gson or setDetails supplied a list.
     */
    public final List<Detail> getDetails() {
        return this.details;
    }

    public final String getDriverCode() {
        return this.driverCode;
    }

    public final String getDriverName() {
        return this.driverName;
    }

    public final String getMonth() {
        return this.month;
    }

    public final String getPool() {
        return this.pool;
    }

    /**
     * Each WS getter returns the raw field, which may be null, whereas convert returns text in
     * every case.
     */
    public final String getWS1() {
        return this.WS1;
    }

    public final String getWS10() {
        return this.WS10;
    }

    public final String getWS11() {
        return this.WS11;
    }

    public final String getWS12() {
        return this.WS12;
    }

    public final String getWS13() {
        return this.WS13;
    }

    public final String getWS14() {
        return this.WS14;
    }

    public final String getWS15() {
        return this.WS15;
    }

    public final String getWS16() {
        return this.WS16;
    }

    public final String getWS17() {
        return this.WS17;
    }

    public final String getWS18() {
        return this.WS18;
    }

    public final String getWS19() {
        return this.WS19;
    }

    public final String getWS2() {
        return this.WS2;
    }

    public final String getWS20() {
        return this.WS20;
    }

    public final String getWS21() {
        return this.WS21;
    }

    public final String getWS22() {
        return this.WS22;
    }

    public final String getWS23() {
        return this.WS23;
    }

    public final String getWS24() {
        return this.WS24;
    }

    public final String getWS25() {
        return this.WS25;
    }

    public final String getWS26() {
        return this.WS26;
    }

    public final String getWS27() {
        return this.WS27;
    }

    public final String getWS28() {
        return this.WS28;
    }

    public final String getWS29() {
        return this.WS29;
    }

    public final String getWS3() {
        return this.WS3;
    }

    public final String getWS30() {
        return this.WS30;
    }

    public final String getWS31() {
        return this.WS31;
    }

    public final String getWS4() {
        return this.WS4;
    }

    public final String getWS5() {
        return this.WS5;
    }

    public final String getWS6() {
        return this.WS6;
    }

    public final String getWS7() {
        return this.WS7;
    }

    public final String getWS8() {
        return this.WS8;
    }

    public final String getWS9() {
        return this.WS9;
    }

    public final String getYear() {
        return this.year;
    }

    /**
     * Replaces the list that detail() appends to. The new list must support add(), or the next
     * detail() call will throw.
     */
    public final void setDetails(List<Detail> list) {
        this.details = list;
    }

    public final void setDriverCode(String str) {
        this.driverCode = str;
    }

    public final void setDriverName(String str) {
        this.driverName = str;
    }

    public final void setMonth(String str) {
        this.month = str;
    }

    public final void setPool(String str) {
        this.pool = str;
    }

    /**
     * Changing a WS field affects what convert returns for that day and what the next detail()
     * call adds. Entries already in details keep their old label.
     */
    public final void setWS1(String str) {
        this.WS1 = str;
    }

    public final void setWS10(String str) {
        this.WS10 = str;
    }

    public final void setWS11(String str) {
        this.WS11 = str;
    }

    public final void setWS12(String str) {
        this.WS12 = str;
    }

    public final void setWS13(String str) {
        this.WS13 = str;
    }

    public final void setWS14(String str) {
        this.WS14 = str;
    }

    public final void setWS15(String str) {
        this.WS15 = str;
    }

    public final void setWS16(String str) {
        this.WS16 = str;
    }

    public final void setWS17(String str) {
        this.WS17 = str;
    }

    public final void setWS18(String str) {
        this.WS18 = str;
    }

    public final void setWS19(String str) {
        this.WS19 = str;
    }

    public final void setWS2(String str) {
        this.WS2 = str;
    }

    public final void setWS20(String str) {
        this.WS20 = str;
    }

    public final void setWS21(String str) {
        this.WS21 = str;
    }

    public final void setWS22(String str) {
        this.WS22 = str;
    }

    public final void setWS23(String str) {
        this.WS23 = str;
    }

    public final void setWS24(String str) {
        this.WS24 = str;
    }

    public final void setWS25(String str) {
        this.WS25 = str;
    }

    public final void setWS26(String str) {
        this.WS26 = str;
    }

    public final void setWS27(String str) {
        this.WS27 = str;
    }

    public final void setWS28(String str) {
        this.WS28 = str;
    }

    public final void setWS29(String str) {
        this.WS29 = str;
    }

    public final void setWS3(String str) {
        this.WS3 = str;
    }

    public final void setWS30(String str) {
        this.WS30 = str;
    }

    public final void setWS31(String str) {
        this.WS31 = str;
    }

    public final void setWS4(String str) {
        this.WS4 = str;
    }

    public final void setWS5(String str) {
        this.WS5 = str;
    }

    public final void setWS6(String str) {
        this.WS6 = str;
    }

    public final void setWS7(String str) {
        this.WS7 = str;
    }

    public final void setWS8(String str) {
        this.WS8 = str;
    }

    public final void setWS9(String str) {
        this.WS9 = str;
    }

    /**
     * Only dates built by later detail() calls use the new year. Existing Detail entries keep
     * their old text.
     */
    public final void setYear(String str) {
        this.year = str;
    }
}
