// Stand-in backend (see StubServer): the time-share rental endpoints - cars and network points, renting, doors, returning, trip orders.
package stubserver;

final class TimeShareApi {
    private TimeShareApi() {}

    static void register(StubServer s) {
    }
}
