/*
 * Holds a record with a message, division and complaint codes and names, a rating, three
 * timestamps and a list of nested Response records, all bound from JSON keys by Gson. Every field
 * is public, and its getter and setter only read or assign it, so a list passed to setResponse is
 * held as given and edits through getResponse reach this object. The Date fields are converted by
 * the Date adapter of the Gson instance in use; nothing here parses or checks them.
 */
package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public final class Qlue {
    @SerializedName("Id")
    public long id;

    @SerializedName("UserCode")
    public String userCode;

    @SerializedName("UserName")
    public String userName;

    @SerializedName("Message")
    public String message;

    @SerializedName("CodeDivision")
    public String codeDivision;

    @SerializedName("CodeComplaint")
    public String codeComplaint;

    @SerializedName("NameDivision")
    public String nameDivision;

    @SerializedName("NameComplaint")
    public String nameComplaint;

    @SerializedName("CodeApp")
    public String codeApp;

    /**
     * A byte, so only -128 through 127 fit; nothing here limits it to a narrower scale.
     */
    @SerializedName("Rating")
    public byte rating;

    @SerializedName("UserPool")
    public String userPool;

    @SerializedName("CreatedDate")
    public Date createdDate;

    @SerializedName("RespondedDate")
    public Date respondedDate;

    @SerializedName("AssessmentDate")
    public Date assessmentDate;

    /**
     * Stored independently of createdDate and respondedDate; nothing here computes it from them,
     * so the values are not kept in step.
     */
    @SerializedName("ResponseTime")
    public int responseTime;

    /**
     * Null when the key is absent; otherwise Gson fills it with a list it creates, in JSON order.
     */
    @SerializedName("Response")
    public List<Response> response;

    public final long getId() {
        return id;
    }

    public final String getUserCode() {
        return userCode;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getMessage() {
        return message;
    }

    public final String getCodeDivision() {
        return codeDivision;
    }

    public final String getCodeComplaint() {
        return codeComplaint;
    }

    public final String getNameDivision() {
        return nameDivision;
    }

    public final String getNameComplaint() {
        return nameComplaint;
    }

    public final String getCodeApp() {
        return codeApp;
    }

    public final byte getRating() {
        return rating;
    }

    public final String getUserPool() {
        return userPool;
    }

    /**
     * The fully qualified return type names the same java.util.Date as the imported one.
     */
    public final java.util.Date getCreatedDate() {
        return createdDate;
    }

    public final Date getRespondedDate() {
        return respondedDate;
    }

    public final Date getAssessmentDate() {
        return assessmentDate;
    }

    public final int getResponseTime() {
        return responseTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through the result changes
     * this record's replies.
     */
    public final List<Response> getResponse() {
        return response;
    }

    public final void setResponseTime(int responseTime) {
        this.responseTime = responseTime;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setCodeDivision(String codeDivision) {
        this.codeDivision = codeDivision;
    }

    public final void setCodeComplaint(String codeComplaint) {
        this.codeComplaint = codeComplaint;
    }

    public final void setNameDivision(String nameDivision) {
        this.nameDivision = nameDivision;
    }

    public final void setNameComplaint(String nameComplaint) {
        this.nameComplaint = nameComplaint;
    }

    public final void setCodeApp(String codeApp) {
        this.codeApp = codeApp;
    }

    public final void setRating(byte rating) {
        this.rating = rating;
    }

    public final void setUserPool(String userPool) {
        this.userPool = userPool;
    }

    public final void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public final void setRespondedDate(Date respondedDate) {
        this.respondedDate = respondedDate;
    }

    public final void setAssessmentDate(Date assessmentDate) {
        this.assessmentDate = assessmentDate;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to it show up here.
     */
    public final void setResponse(List<Response> response) {
        this.response = response;
    }

    /**
     * Static, so a Response exists without any enclosing Qlue instance; its only declared
     * constructor takes arguments, so Gson allocates parsed replies without running it and fields
     * missing from the payload stay null or 0.
     */
    public static final class Response {

        /**
         * A boxed Long, unlike the outer id, so it may be null, and unboxing a null getId() result
         * into a long throws NullPointerException.
         */
        @SerializedName("Id")
        public Long id;

        @SerializedName("Message")
        public String message;

        @SerializedName("CodeComplaint")
        public String codeComplaint;

        @SerializedName("CodeDivision")
        public String codeDivision;

        @SerializedName("NameComplaint")
        public String nameComplaint;

        @SerializedName("CodeApp")
        public String codeApp;

        @SerializedName("UserPool")
        public String userPool;

        @SerializedName("UserCode")
        public String userCode;

        @SerializedName("UserName")
        public String userName;

        @SerializedName("CreatedDate")
        public Date createdDate;

        /**
         * Primitive, so a reply parsed without a QlueId key holds 0, and a reply built with the
         * constructor starts at 0 too.
         */
        @SerializedName("QlueId")
        public long qlueId;

        /**
         * Sets only id and message; every other field stays null, and qlueId 0, until a setter or
         * Gson fills it.
         */
        public Response(long responseId, String message_) {
            id = 0L;
            this.id = responseId;
            this.message = message_;
        }

        public final Long getId() {
            return id;
        }

        public final String getMessage() {
            return message;
        }

        public final String getCodeComplaint() {
            return codeComplaint;
        }

        public final String getCodeDivision() {
            return codeDivision;
        }

        public final String getNameComplaint() {
            return nameComplaint;
        }

        public final String getCodeApp() {
            return codeApp;
        }

        public final String getUserPool() {
            return userPool;
        }

        public final String getUserCode() {
            return userCode;
        }

        public final String getUserName() {
            return userName;
        }

        public final Date getCreatedDate() {
            return createdDate;
        }

        public final long getQlueId() {
            return qlueId;
        }

        /**
         * Accepts null, which getId then returns unchanged.
         */
        public final void setId(Long id) {
            this.id = id;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

        public final void setCodeComplaint(String codeComplaint) {
            this.codeComplaint = codeComplaint;
        }

        public final void setCodeDivision(String codeDivision) {
            this.codeDivision = codeDivision;
        }

        public final void setNameComplaint(String nameComplaint) {
            this.nameComplaint = nameComplaint;
        }

        public final void setCodeApp(String codeApp) {
            this.codeApp = codeApp;
        }

        public final void setUserPool(String userPool) {
            this.userPool = userPool;
        }

        public final void setUserCode(String userCode) {
            this.userCode = userCode;
        }

        public final void setUserName(String userName) {
            this.userName = userName;
        }

        public final void setCreatedDate(Date createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * Only stores the number; nothing here checks that a Qlue with that id exists or adds this
         * reply to its response list.
         */
        public final void setQlueId(long qlueId) {
            this.qlueId = qlueId;
        }
    }
}
