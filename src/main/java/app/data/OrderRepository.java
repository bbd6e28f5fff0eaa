/*
 * Holds an OrderService in a final field for callers to make order requests through.
 */
package app.data;

public final class OrderRepository {

    public final OrderService orderService;

    public OrderRepository(OrderService orderService) {
        this.orderService = orderService;
    }
}
