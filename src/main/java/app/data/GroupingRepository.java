/*
 * Holds a GroupingService in a final field for callers to make requests through.
 */
package app.data;

public final class GroupingRepository {

    public final GroupingService groupingService;

    public GroupingRepository(GroupingService groupingService) {
        this.groupingService = groupingService;
    }
}
