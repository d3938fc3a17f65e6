package app.support;

import java.util.LinkedHashSet;

import kotlin.ResultKt;

/** Coroutine result checks and the portal endpoint candidates the Stalker loaders try. */
public abstract class RuntimeSupport {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * The API endpoints a Stalker portal may answer on, the given one first. A portal address
     * such as http://host/c/ or http://host/stalker_portal/c/ gives its portal.php and
     * server/load.php, then the host root's portal.php and stalker_portal/server/load.php.
     */
    public static Iterable<String> endpointCandidates(String url) {
        LinkedHashSet<String> candidates = new LinkedHashSet<>();
        String base = url.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        if (base.endsWith(".php")) {
            candidates.add(base);
        }
        for (String suffix : new String[]{"/server/load.php", "/portal.php", "/c"}) {
            if (base.endsWith(suffix)) {
                base = base.substring(0, base.length() - suffix.length());
                break;
            }
        }
        int hostStart = base.indexOf("://");
        int pathStart = base.indexOf('/', hostStart < 0 ? 0 : hostStart + 3);
        String root = pathStart < 0 ? base : base.substring(0, pathStart);
        candidates.add(base + "/portal.php");
        candidates.add(base + "/server/load.php");
        candidates.add(root + "/portal.php");
        candidates.add(root + "/stalker_portal/server/load.php");
        return candidates;
    }
}
