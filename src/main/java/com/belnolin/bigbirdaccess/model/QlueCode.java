/*
 * Holds one complaint code paired with a division, as four text fields Gson fills from the keys
 * named in each annotation. Nothing is validated or derived.
 */
package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

public final class QlueCode {

    @SerializedName("CodeComplaint")
    public String codeComplaint;

    @SerializedName("CodeDivision")
    public String codeDivision;

    @SerializedName("NameComplaint")
    public String nameComplaint;

    @SerializedName("NameDivision")
    public String nameDivision;

    /**
     * Getters and setters go straight to the public fields, so direct field access and these
     * methods always see the same value.
     */
    public final String getCodeComplaint() {
        return this.codeComplaint;
    }

    public final String getCodeDivision() {
        return this.codeDivision;
    }

    public final String getNameComplaint() {
        return this.nameComplaint;
    }

    public final String getNameDivision() {
        return this.nameDivision;
    }

    public final void setCodeComplaint(String str) {
        this.codeComplaint = str;
    }

    public final void setCodeDivision(String str) {
        this.codeDivision = str;
    }

    public final void setNameComplaint(String str) {
        this.nameComplaint = str;
    }

    public final void setNameDivision(String str) {
        this.nameDivision = str;
    }
}
