// Stand-in backend (see StubServer): the day-rental endpoints - stores, car types and models with prices, day orders and their payment.
package stubserver;

final class DayRentApi {
    private DayRentApi() {}

    static void register(StubServer s) {
    }
}
