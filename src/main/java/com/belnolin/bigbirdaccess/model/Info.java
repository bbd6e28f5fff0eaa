package com.belnolin.bigbirdaccess.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public final class Info {

    @SerializedName(value = "Changelog")
    public String changelog;
    /**
     * ReleasedDate becomes a Date only if its text matches a date format the parsing Gson instance
     * accepts; otherwise deserialization fails.
     */
    @SerializedName(value = "ReleasedDate")
    public Date releasedDate;
    /**
     * Both version values stay strings, so ordering versions by them is text ordering, where "10"
     * sorts before "9".
     */
    @SerializedName(value = "VersionId")
    public String versionId;
    @SerializedName(value = "VersionReleased")
    public String versionReleased;

    public String getChangelog() {
        return changelog;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public Date getReleasedDate() {
        return releasedDate;
    }

    public void setReleasedDate(Date releasedDate) {
        this.releasedDate = releasedDate;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getVersionReleased() {
        return versionReleased;
    }

    public void setVersionReleased(String versionReleased) {
        this.versionReleased = versionReleased;
    }
}
