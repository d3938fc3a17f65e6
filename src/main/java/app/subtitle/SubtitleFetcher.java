package app.subtitle;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** SubStream: fetches a subtitle file, original or translated, from the URL its search result holds. */
public final class SubtitleFetcher {
    public final OkHttpClient client;

    public SubtitleFetcher(Context context) {
        client = new OkHttpClient.Builder()
                .addInterceptor(new SubtitleHostSetting())
                .followRedirects(true)
                .connectTimeout(5L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
    }

    /** The file's bytes; null without a URL or when the server refuses. */
    public byte[] downloadSubtitleFile(ExternalSubtitleResult result) throws IOException {
        String url = result.downloadUrl != null ? result.downloadUrl.trim() : "";
        if (url.isEmpty()) {
            return null;
        }
        try (Response response = client.newCall(new Request.Builder().url(url).get().build()).execute()) {
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.bytes() : null;
        }
    }
}
