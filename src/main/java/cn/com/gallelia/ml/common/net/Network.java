/*
 * Builds and caches the HTTP stack used to talk to the server: two OkHttp clients that differ only
 * in timeout (35 s and 60 s), three Retrofit instances on top of them, and the RemoteService
 * proxies callers get from remote(), remoteSanCode() and remote_day(). Each getter builds its
 * object on first use and stores it in the single eager instance, so later calls, and later
 * changes to the gallelia.server properties, see that first result. Both clients run the same
 * interceptor, which adds the shared login token and a JSON Content-Type to every request, then
 * buffers readable, unencoded responses and logs method, sorted form parameters, URL, status and
 * body without consuming the body Retrofit later parses.
 */
package cn.com.gallelia.ml.common.net;

import android.text.TextUtils;

import cn.com.gallelia.ml.common.app.Application;
import cn.com.gallelia.ml.common.bean.PersonalCenterBean;
import cn.com.gallelia.ml.common.gson.GsonProvider;
import cn.com.gallelia.ml.common.utils.GsonUtil;
import cn.com.gallelia.ml.common.utils.LogUtil;
import cn.com.gallelia.ml.common.utils.SPUtil;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * retrofit2 + okhttp3 +gson
 */
public class Network {

    /**
     * Created at class load; the private constructor leaves every field null, and each static
     * getter fills its own field the first time it is called.
     */
    private static Network instance = new Network();

    /**
     * Backs getClient() and is shared by getRetrofit() and getRetrofit_Day(), so the main and day
     * services use the same 35-second timeouts and interceptor.
     */
    private OkHttpClient client;
    // 扫码相关请求使用的超时更长的客户端
    private OkHttpClient clientSanCode;

    /**
     * retrofit and retrofitSanCode resolve against the same fs-mapi/ base and differ only in
     * client; retrofit_day has its own base and path.
     */
    private Retrofit retrofit;
    private Retrofit retrofitSanCode;
    private Retrofit retrofit_day;

    private Network() {
    }

    /**
     * 创建okhttp客户端
     */
    public static OkHttpClient getClient() {
        // Returns the cached client when present, so the builder below runs once; timeouts and
        // interceptor are fixed after the first call.
        if (instance.client != null) {
            return instance.client;
        }

        instance.client = new OkHttpClient.Builder()
                .connectTimeout(35, TimeUnit.SECONDS)
                .readTimeout(35, TimeUnit.SECONDS)
                .writeTimeout(35, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    // Fallback charset for responses whose Content-Type names none.
                    private final Charset UTF8 = Charset.forName("UTF-8");
                    private String msg;

                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // newBuilder copies the incoming request so headers can be added to the
                        // copy; only the copy is forwarded.
                        Request.Builder builder = chain.request().newBuilder();
                        // Application.token is static state shared with the rest of the app: while
                        // it is empty, the stored PersonalCenterBean is read on each request and
                        // its token copied in, after which later requests skip the lookup; while
                        // it is non-empty the stored bean is never consulted, so a new token must
                        // also be written to Application.token.
                        if (TextUtils.isEmpty(Application.token)) {
                            PersonalCenterBean personalCenterModel = SPUtil.getObject("PersonalCenterBean", PersonalCenterBean.class);
                            if (personalCenterModel != null && personalCenterModel.getToken() != null) {
                                Application.token = personalCenterModel.getToken();
                            }
                        }
                        // With no token anywhere, the request goes out with no token header at all
                        // rather than an empty one.
                        if (!TextUtils.isEmpty(Application.token)) {
                            builder.header("token", Application.token);
                        }

                        // header() replaces any Content-Type header already set on the request, so
                        // every request on this client claims JSON whatever the body type.
                        builder.header("Content-Type", "application/json");

                        Request request = builder.build();

                        String method = request.method();

                        // Everything before proceed decorates the outgoing request; everything
                        // after only inspects the response, which is returned as is.
                        Response response = chain.proceed(request);
                        ResponseBody responseBody = response.body();
                        // OkHttp reports -1 for an unknown length, so chunked bodies still pass
                        // the contentLength != 0 check below and only bodies declared empty skip
                        // logging.
                        long contentLength = responseBody.contentLength();

                        // Bodies with a Content-Encoding other than identity, such as gzip, are
                        // left unread because their bytes are not text.
                        if (!bodyEncoded(response.headers())) {
                            BufferedSource source = responseBody.source();
                            // Pulls the whole body into the source's buffer; Retrofit later reads
                            // the same buffered bytes, so a large body is held fully in memory
                            // here.
                            source.request(Long.MAX_VALUE); // Buffer the entire body.
                            Buffer buffer = source.buffer();

                            Charset charset = UTF8;
                            MediaType contentType = responseBody.contentType();
                            if (contentType != null) {
                                try {
                                    // Uses the charset named in Content-Type, for example GBK from
                                    // text/plain; charset=GBK, and UTF-8 when none is named.
                                    charset = contentType.charset(UTF8);
                                } catch (UnsupportedCharsetException e) {
                                    // An unrecognised charset name stops only the logging; the
                                    // response itself is still returned intact.
                                    return response;
                                }
                            }

                            if (isPlaintext(buffer) && contentLength != 0) {
                                // Only POST form bodies produce a parameter string; JSON bodies
                                // and GET requests give an empty string and log the no-parameter
                                // line.
                                String secretStr = getSecretParam(request,method);

                                // Reading a clone leaves the original buffer untouched, so the
                                // converter downstream still gets the full body; reading buffer
                                // itself would leave Retrofit an empty body.
                                String str = buffer.clone().readString(charset);
                                LogUtil.e("REQUEST/METHOD:  " + method);
                                if (secretStr.length() > 0) {
                                    LogUtil.e("RESPONSE/PARAM:   " + secretStr);
                                } else {
                                    LogUtil.e("RESPONSE/PARAM:   无参数");
                                }
                                LogUtil.e("RESPONSE/URL:    " + response.request().url());
                                LogUtil.e("RESPONSE/CODE:   " + response.code());
                                LogUtil.e("RESPONSE/BODY:   " + GsonUtil.format(str));

                            }
                        }

                        return response;
                    }
                })
                .build();

        return instance.client;
    }

    /**
     * Same construction and interceptor as getClient() but with 60-second timeouts, kept in its
     * own field so neither client replaces the other; any change to the interceptor logic has to
     * be made in both copies.
     */
    public static OkHttpClient getClientSanCode() {
        if (instance.clientSanCode != null) {
            return instance.clientSanCode;
        }

        instance.clientSanCode = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    private final Charset UTF8 = Charset.forName("UTF-8");
                    private String msg;

                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        if (TextUtils.isEmpty(Application.token)) {
                            PersonalCenterBean personalCenterModel = SPUtil.getObject("PersonalCenterBean", PersonalCenterBean.class);
                            if (personalCenterModel != null && personalCenterModel.getToken() != null) {
                                Application.token = personalCenterModel.getToken();
                            }
                        }
                        if (!TextUtils.isEmpty(Application.token)) {
                            builder.header("token", Application.token);
                        }

                        builder.header("Content-Type", "application/json");

                        Request request = builder.build();

                        String method = request.method();

                        Response response = chain.proceed(request);
                        ResponseBody responseBody = response.body();
                        long contentLength = responseBody.contentLength();

                        if (!bodyEncoded(response.headers())) {
                            BufferedSource source = responseBody.source();
                            source.request(Long.MAX_VALUE); // Buffer the entire body.
                            Buffer buffer = source.buffer();

                            Charset charset = UTF8;
                            MediaType contentType = responseBody.contentType();
                            if (contentType != null) {
                                try {
                                    charset = contentType.charset(UTF8);
                                } catch (UnsupportedCharsetException e) {
                                    return response;
                                }
                            }

                            if (isPlaintext(buffer) && contentLength != 0) {
                                String secretStr = getSecretParam(request,method);

                                String str = buffer.clone().readString(charset);
                                LogUtil.e("REQUEST/METHOD:  " + method);
                                if (secretStr.length() > 0) {
                                    LogUtil.e("RESPONSE/PARAM:   " + secretStr);
                                } else {
                                    LogUtil.e("RESPONSE/PARAM:   无参数");
                                }
                                LogUtil.e("RESPONSE/URL:    " + response.request().url());
                                LogUtil.e("RESPONSE/CODE:   " + response.code());
                                LogUtil.e("RESPONSE/BODY:   " + GsonUtil.format(str));

                            }
                        }

                        return response;
                    }
                })
                .build();

        return instance.clientSanCode;
    }

    /**
     * 获取按照规则排序后的参数
     * @return 字符串格式的参数
     */
    private static String getSecretParam(Request request,String method){
        // Each entry keeps its trailing &, so the result ends with & whenever there is at least
        // one field: for fields b=2 and a=1 the output is a=1&b=2&.
        List<String> list = new ArrayList<>();
        StringBuilder bodyParmas = new StringBuilder();

        if ("POST".equals(method)) {
            // 对 FormBody 特殊处理
            RequestBody requestBody = request.body();
            if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;
                for (int i = 0; i < formBody.size(); i++) {
                    list.add(formBody.name(i) + "=" + formBody.value(i) + "&");
                }
                // Sorts whole name=value& strings, not names alone: for a=1 and ab=2, '=' sorts
                // before 'b', so a=1& comes first; repeated names stay as separate entries ordered
                // by value.
                Collections.sort(list, new PinyinComparator());

                for (int i = 0; i < list.size(); i++) {
                    bodyParmas.append(list.get(i));
                }
            }
        }

        return bodyParmas.toString();
    }

    /**
     * Orders by String.compareTo, which compares UTF-16 code units, so 'B' sorts before 'a' and
     * Chinese characters follow code point order rather than pronunciation.
     */
    public static class PinyinComparator implements Comparator<String> {
        //按照字母的前后顺序排列
        @Override
        public int compare(String o1, String o2) {
            return o1.compareTo(o2);
        }
    }


    /**
     * 服务器地址，系统属性 gallelia.server 可改指其他服务器（以 / 结尾）
     */
    public static String baseUrl() {
        // The property value must end in / because fs-mapi/ is appended directly and Retrofit
        // rejects a base URL whose path does not end in /; it is read only when a Retrofit is
        // first built.
        return System.getProperty("gallelia.server", "http://203.0.113.10:8781/");
    }

    /**
     * Built once on first call; later property changes are ignored because the cached instance is
     * returned.
     */
    public static Retrofit getRetrofit() {
        if (instance.retrofit != null) {
            return instance.retrofit;
        }

        // Reuses the main 35-second client, creating it if needed, so the token handling applies
        // to every call made through remote().
        OkHttpClient client = getClient();

        Retrofit.Builder builder = new Retrofit.Builder();
        instance.retrofit = builder
                .baseUrl(baseUrl() + "fs-mapi/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return instance.retrofit;
    }

    /**
     * Same base URL and converters as getRetrofit(), differing only in the 60-second client.
     */
    public static Retrofit getRetrofitSanCode() {
        if (instance.retrofitSanCode != null) {
            return instance.retrofitSanCode;
        }

        OkHttpClient client = getClientSanCode();

        Retrofit.Builder builder = new Retrofit.Builder();
        instance.retrofitSanCode = builder
                .baseUrl(baseUrl() + "fs-mapi/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return instance.retrofitSanCode;
    }


    /**
     * Unlike the other two, skips baseUrl() and reads gallelia.server.day with its own default,
     * appending fs-day-mapi/, while still sharing the 35-second client; that property value also
     * needs the trailing /.
     */
    public static Retrofit getRetrofit_Day() {
        if (instance.retrofit_day != null) {
            return instance.retrofit_day;
        }

        OkHttpClient client = getClient();

        Retrofit.Builder builder = new Retrofit.Builder();
        instance.retrofit_day = builder
                .baseUrl(System.getProperty("gallelia.server.day", "http://203.0.113.10:8783/") + "fs-day-mapi/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return instance.retrofit_day;
    }

    /**
     * Each call asks the cached Retrofit for a RemoteService proxy; since the Retrofit and client
     * behind it never change after first use, a caller may keep the proxy it gets.
     */
    public static RemoteService remote() {
        return getRetrofit().create(RemoteService.class);
    }

    public static RemoteService remoteSanCode() {
        return getRetrofitSanCode().create(RemoteService.class);
    }

    public static RemoteService remote_day() {
        return getRetrofit_Day().create(RemoteService.class);
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlaintext(Buffer buffer) throws EOFException {
        // Samples at most 64 bytes and decodes at most 16 code points from them: a body starting
        // with {"code" passes, while one whose first byte is 0x00 fails because NUL is a control
        // character that is not whitespace; tab, newline and carriage return count as whitespace
        // and pass.
        try {
            Buffer prefix = new Buffer();
            // Copying into prefix leaves the body buffer untouched for the clone read and for
            // Retrofit.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }

                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // Raised when a multibyte sequence runs past the sampled bytes; the body is then
            // treated as not text and is not logged.
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * True for gzip or any other Content-Encoding except identity, compared case-insensitively; a
     * missing header counts as not encoded.
     */
    private static boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }
}
