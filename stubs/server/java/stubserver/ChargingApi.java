// Stand-in backend (see StubServer): the charging endpoints - stations, terminals and their locks, charging and lock orders, payment, evaluation, members' cars.
package stubserver;

final class ChargingApi {
    private ChargingApi() {}

    static void register(StubServer s) {
    }
}
