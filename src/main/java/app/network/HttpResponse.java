package app.network;

/**
 * A completed HTTP GET: status code, body text and the URL that finally answered (after
 * redirects, or with the IP in place of the host for HttpClient.getViaIp over http).
 */
public final class HttpResponse {
    public final int code;
    public final String body;
    public final String finalUrl;

    public HttpResponse(int code, String body, String finalUrl) {
        this.code = code;
        this.body = body;
        this.finalUrl = finalUrl;
    }
}
