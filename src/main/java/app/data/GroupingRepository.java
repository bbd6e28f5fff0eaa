package app.data;

public final class GroupingRepository {

    /**
     * Despite its name, this field holds the GroupingService instance.
     */
    public final GroupingService orderService;

    public GroupingRepository(GroupingService orderService) {
        this.orderService = orderService;
    }
}
