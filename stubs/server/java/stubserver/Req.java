// Stand-in backend (see StubServer): one parsed request of the app to the stand-in server.
package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** Form/query parameters, uploaded files, the "token" header and the address the client used. */
public class Req {
    /**
     * Thrown by {@link #member()} when the call needs login: code 0 without a token, -500 with an
     * unknown one.
     */
    static class TokenLost extends RuntimeException {
        private static final long serialVersionUID = 1L;

        TokenLost() { super(null, null, false, false); }
    }

    public final StubServer stub;
    public final String path;
    public final String token;
    /** e.g. "http://127.0.0.1:8781" */
    public final String server;
    public final Map<String, String> params = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();

    Req(StubServer stub, String path, String token, String server) {
        this.stub = stub;
        this.path = path;
        this.token = token;
        this.server = server;
    }

    /** The value, or null when absent or empty. */
    public String get(String key) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? null : v;
    }

    public String get(String key, String def) {
        String v = get(key);
        return v == null ? def : v;
    }

    public int getInt(String key, int def) {
        try {
            return Integer.parseInt(get(key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The logged-in member named by the token header; throws TokenLost when there is none. */
    public JsonObject member() {
        JsonObject m = stub.memberBy("token", token);
        if (m == null) throw new TokenLost();
        return m;
    }
}
