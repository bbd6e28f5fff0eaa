package com.belnolin.bigbirdaccess.model;

import d.f.c.d0.b;

import java.util.Date;

public final class Info {

    @b(value = "Changelog")
    public String changelog;
    /**
     * releasedDate is a Date, while versionId and versionReleased stay Strings; ordering those as
     * text puts "10" before "9".
     */
    @b(value = "ReleasedDate")
    public Date releasedDate;
    @b(value = "VersionId")
    public String versionId;
    @b(value = "VersionReleased")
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
