/*
 * Holds an InfoService in a final field for callers to query app version data through.
 */
package app.data;

public final class InfoRepository {

    public final InfoService infoService;

    public InfoRepository(InfoService infoService) {
        this.infoService = infoService;
    }
}
