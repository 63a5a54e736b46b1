// Stand-in backend (see StubServer): the reply envelope {code, msg, data} the app parses as RspModel.
package stubserver;

import java.util.Collection;

public class Reply {
    public final int code;
    public final String msg;
    public final Object data;

    public Reply(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public static Reply ok(Object data) { return new Reply(1, "成功", data); }

    /** Code 3: empty list or no more pages. */
    public static Reply empty() { return new Reply(3, "暂无数据", null); }

    public static Reply fail(int code, String msg) { return new Reply(code, msg, null); }

    /** ok with the list, or code 3 when it is empty. */
    public static Reply list(Collection<?> items) { return items.isEmpty() ? empty() : ok(items); }
}
