// Stand-in backend (see StubServer): the service-car endpoints - send-car service, service orders and their payment.
package stubserver;

final class ServiceCarApi {
    private ServiceCarApi() {}

    static void register(StubServer s) {
    }
}
