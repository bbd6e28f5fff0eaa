/*
 * Carries one transaction entry bound from JSON by Gson, keeping the timestamp as text in
 * transactionDates and turning it into a Date only when asked. getTransactionDate passes that text
 * to generateDate on each call, so every call parses again and returns a new Date object.
 */
package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class OrderSpp {

    // Parses a "yyyy-MM-dd'T'HH:mm:ss" timestamp; returns null if it is null or cannot be parsed.
    public final Date generateDate(final String dateString) {
        if (dateString == null) return null;

        // A fresh, lenient formatter in the JVM default time zone: out-of-range parts roll over,
        // so month 13 becomes January of the next year, and text after the seconds, such as
        // fractional seconds or a zone suffix, is ignored.
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
        Date dt = null;

        try {
            dt = df.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dt;
    }

    @SerializedName("TransactionDate")
    public String transactionDates;

    @SerializedName("Description")
    public String description;

    @SerializedName("DriverCode")
    public String driverCode;

    @SerializedName("DestinationCode")
    public String destinationCode;

    @SerializedName("Showed")
    public boolean showed;

    public final String getTransactionDates() {
        return transactionDates;
    }

    public final String getDescription() {
        return description;
    }

    public final String getDriverCode() {
        return driverCode;
    }

    public final String getDestinationCode() {
        return destinationCode;
    }

    public final boolean getShowed() {
        return showed;
    }

    public final void setTransactionDates(String transactionDates) {
        this.transactionDates = transactionDates;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public final void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public final void setShowed(boolean showed) {
        this.showed = showed;
    }

    /**
     * Unannotated, so Gson binds it to a "transactionDate" key with its own Date handling, apart
     * from generateDate.
     */
    public Date transactionDate;

    // Always derived from the serialized transactionDates string.
    public final Date getTransactionDate() {
        return transactionDates != null ? generateDate(transactionDates) : null;
    }

    public final void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }
}
