/*
 * Wraps a reply made of a message, a status flag and a nested Obj that carries start and finish
 * dates and times as separate strings. Gson reads every field from its annotated key, and the
 * class only stores the values.
 */
package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

public class StartSo {

    @SerializedName("Msg")
    public String msg;

    @SerializedName("Obj")
    public Obj obj;

    /**
     * A primitive, so a reply without the Sts key leaves it false.
     */
    @SerializedName("Sts")
    public boolean status;

    /**
     * Static, so Gson can create it without an enclosing StartSo. The field holding it stays null
     * whenever the reply has no Obj key.
     */
    public static final class Obj {

        /**
         * The keys mix lowercase finish names with capitalised Start names, and Gson matches them
         * case-sensitively, so the JSON must use exactly these spellings.
         */
        @SerializedName("finishDate")
        public String finishDate;

        @SerializedName("finishTime")
        public String finishTime;

        @SerializedName("StartDate")
        public String startDate;

        @SerializedName("StartTime")
        public String startTime;

        public final String getFinishDate() {
            return this.finishDate;
        }

        public final String getFinishTime() {
            return this.finishTime;
        }

        public final String getStartDate() {
            return this.startDate;
        }

        public final String getStartTime() {
            return this.startTime;
        }

        public final void setFinishDate(String str) {
            this.finishDate = str;
        }

        public final void setFinishTime(String str) {
            this.finishTime = str;
        }

        public final void setStartDate(String str) {
            this.startDate = str;
        }

        public final void setStartTime(String str) {
            this.startTime = str;
        }
    }

    public final String getMsg() {
        return this.msg;
    }

    public final Obj getObj() {
        return this.obj;
    }

    public final boolean getStatus() {
        return this.status;
    }

    public final void setMsg(String str) {
        this.msg = str;
    }

    /**
     * Replaces the nested object as a whole. Passing null leaves the start and finish values
     * unreachable through getObj.
     */
    public final void setObj(Obj obj) {
        this.obj = obj;
    }

    public final void setStatus(boolean z) {
        this.status = z;
    }
}
