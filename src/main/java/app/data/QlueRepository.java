/*
 * Holds a QlueService in a final field for callers to make requests through.
 */
package app.data;

public final class QlueRepository {

    public final QlueService qlueService;

    public QlueRepository(QlueService qlueService) {
        this.qlueService = qlueService;
    }
}
