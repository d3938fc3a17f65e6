package app.subtitle;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the subtitle sites' fixed hosts elsewhere. When the system property
 * {@code qsai.subtitle.hosts} holds a base URL (such as http://127.0.0.1:8090), each request goes
 * to that base with the original host as the first path segment; unset, requests go out unchanged.
 */
public final class SubtitleHostSetting implements Interceptor {
    public static final String PROPERTY = "qsai.subtitle.hosts";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl base = HttpUrl.parse(System.getProperty(PROPERTY, ""));
        if (base == null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        HttpUrl target = base.newBuilder()
                .addPathSegment(url.host())
                .addEncodedPathSegments(url.encodedPath().substring(1))
                .encodedQuery(url.encodedQuery())
                .build();
        return chain.proceed(request.newBuilder().url(target).build());
    }
}
