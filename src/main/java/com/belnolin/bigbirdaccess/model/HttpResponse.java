package com.belnolin.bigbirdaccess.model;

/**
 * Pairs an HTTP status code with the raw response body text; both are set through the constructor,
 * and either public field can be changed afterward.
 */
public final class HttpResponse {

    public int ReponseCode;
    public String ReponseJson;

    public HttpResponse(final int reponseCode, final String reponseJson) {
        ReponseCode = reponseCode;
        ReponseJson = reponseJson;
    }

    public int getReponseCode() {
        return ReponseCode;
    }

    public void setReponseCode(final int reponseCode) {
        this.ReponseCode = reponseCode;
    }

    public String getReponseJson() {
        return ReponseJson;
    }

    public void setReponseJson(final String reponseJson) {
        this.ReponseJson = reponseJson;
    }
}
