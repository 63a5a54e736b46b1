// Stand-in backend (see StubServer): the parking endpoints - parking home, lots, spaces and locks, bookings, parking orders.
package stubserver;

final class ParkingApi {
    private ParkingApi() {}

    static void register(StubServer s) {
    }
}
