/*
 * get and post build an OkHttp request whose URL is the base address plus the given path, with
 * every request param added as a query parameter, and pass it to send. send returns a cold
 * Observable: each subscription runs the blocking call on an io thread and unwraps the envelope.
 * It then either emits the parsed data and completes, or fails with an ApiException. One
 * OkHttpClient serves all calls.
 */
package network.http.client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

import app.common.json.JsonUtil;
import app.config.RequestParams;
import common.net.exception.ApiException;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends requests to the app's server with OkHttp. A response is the envelope
 * {"code": 0, "msg": "...", "data": ...}: code 0 gives the data parsed into the ResponseType
 * (no item when data is absent), any other code an ApiException with msg.
 * The server's address is the system property {@value #BASE_URL_PROPERTY}.
 */
public final class HttpClient {

    public static final String BASE_URL_PROPERTY = "app.api.base_url";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final HttpClient INSTANCE = new HttpClient();

    private final OkHttpClient client = new OkHttpClient();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public <T> Observable<T> get(String url, RequestParams params, ResponseType<T> type) {
        return send(new Request.Builder().url(url(url, params)).get(), type);
    }

    public <T> Observable<T> post(String url, String jsonBody, RequestParams params, ResponseType<T> type) {
        return send(new Request.Builder().url(url(url, params)).post(RequestBody.create(jsonBody, JSON)), type);
    }

    private static HttpUrl url(String path, RequestParams params) {
        // The property is read on every call, so changing it redirects later requests. Example:
        // path /a with param k=v gives /a?k=v on the base. HttpUrl.get throws on a malformed
        // result, here on the caller's thread.
        HttpUrl.Builder builder = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL) + path).newBuilder();
        for (Map.Entry<String, String> param : params.getParams().entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build();
    }

    private <T> Observable<T> send(Request.Builder request, ResponseType<T> type) {
        return Observable.<T>create(emitter -> {
            // try-with-resources closes the response and its body on every path.
            try (Response response = client.newCall(request.build()).execute()) {
                if (!response.isSuccessful()) {
                    throw new ApiException("HTTP " + response.code());
                }
                JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
                // A missing code field throws here too and, through the catch below, ends as an
                // ApiException.
                if (envelope.get("code").getAsInt() != 0) {
                    JsonElement msg = envelope.get("msg");
                    throw new ApiException(msg == null || msg.isJsonNull() ? null : msg.getAsString());
                }
                JsonElement data = envelope.get("data");
                if (data != null && !data.isJsonNull()) {
                    emitter.onNext(JsonUtil.fromJson(data.toString(), type.getType()));
                }
                emitter.onComplete();
            } catch (IOException | RuntimeException e) {
                // A throw inside Observable.create reaches the subscriber's onError, so HTTP,
                // parse and envelope failures all arrive as an ApiException that carries the
                // failure's message.
                throw new ApiException(e.getMessage());
            }
        }).subscribeOn(Schedulers.io());
    }
}
