// Stand-in backend (see StubServer): the member services' endpoints - wallet, packages, deposit, coupons, certification, violations, invite, invoices.
package stubserver;

final class MemberServiceApi {
    private MemberServiceApi() {}

    static void register(StubServer s) {
    }
}
