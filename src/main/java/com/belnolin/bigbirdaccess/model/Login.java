package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

public final class Login {

    /**
     * The three Android version values are strings, so a numeric SDK level has to be turned into
     * text before it is set.
     */
    @SerializedName(value = "AndroidVersionCode")
    public String androidVersionCode;

    @SerializedName(value = "AndroidVersionRelease")
    public String androidVersionRelease;

    @SerializedName(value = "AndroidVersionSdk")
    public String androidVersionSdk;

    @SerializedName(value = "ApkVersion")
    public String apkVersion;

    @SerializedName(value = "DeviceManufacturer")
    public String deviceManufacturer;

    @SerializedName(value = "DeviceModel")
    public String deviceModel;

    /**
     * DeviceUniqueId, OperatorIMSI and OperatorPhone are printed in full by toString, so any log
     * of this object contains them.
     */
    @SerializedName(value = "DeviceUniqueId")
    public String deviceUniqueId;

    @SerializedName(value = "OperatorCode")
    public String operatorCode;

    @SerializedName(value = "OperatorIMSI")
    public String operatorIMSI;

    @SerializedName(value = "OperatorName")
    public String operatorName;

    @SerializedName(value = "OperatorPhone")
    public String operatorPhone;

    /**
     * Serialization writes Pass exactly as set; only toString replaces it.
     */
    @SerializedName(value = "Pass")
    public String pass;

    @SerializedName(value = "User")
    public String user;

    public String getAndroidVersionCode() {
        return androidVersionCode;
    }

    public void setAndroidVersionCode(String androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
    }

    public String getAndroidVersionRelease() {
        return androidVersionRelease;
    }

    public void setAndroidVersionRelease(String androidVersionRelease) {
        this.androidVersionRelease = androidVersionRelease;
    }

    public String getAndroidVersionSdk() {
        return androidVersionSdk;
    }

    public void setAndroidVersionSdk(String androidVersionSdk) {
        this.androidVersionSdk = androidVersionSdk;
    }

    public String getApkVersion() {
        return apkVersion;
    }

    public void setApkVersion(String apkVersion) {
        this.apkVersion = apkVersion;
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = deviceManufacturer;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode) {
        this.operatorCode = operatorCode;
    }

    public String getOperatorIMSI() {
        return operatorIMSI;
    }

    public void setOperatorIMSI(String operatorIMSI) {
        this.operatorIMSI = operatorIMSI;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Builds one line in the form {Key = value, ...} using the JSON key names; null fields print
     * as null, so an unset model gives DeviceModel = null.
     */
    @Override
    public String toString() {

        // OperatorName is printed before OperatorCode, the reverse of the field order, and Pass is
        // always the fixed text *** so neither its value nor its length nor a null shows.
        return "{AndroidVersionCode = " + androidVersionCode + ", " +
                "AndroidVersionRelease = " + androidVersionRelease + ", " +
                "AndroidVersionSdk = " + androidVersionSdk + ", " +
                "ApkVersion = " + apkVersion + ", " +
                "DeviceManufacturer = " + deviceManufacturer + ", " +
                "DeviceModel = " + deviceModel + ", " +
                "DeviceUniqueId = " + deviceUniqueId + ", " +
                "OperatorName = " + operatorName + ", " +
                "OperatorCode = " + operatorCode + ", " +
                "OperatorIMSI = " + operatorIMSI + ", " +
                "OperatorPhone = " + operatorPhone + ", " +
                "Pass = ***, " +
                "User = " + user + '}';
    }
}
