/*
 * Wraps an AdministrationService in a final field, and callers send their requests through that
 * field.
 */
package app.data;

public final class AdministrationRepository {

    public final AdministrationService administrationService;

    public AdministrationRepository(AdministrationService administrationService) {
        this.administrationService = administrationService;
    }
}
