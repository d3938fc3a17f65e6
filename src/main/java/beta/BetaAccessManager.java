/*
 * Keeps a signed local copy of the latest BetaAccessInfo in SharedPreferences and derives access
 * decisions from it. saveToCache writes the fields with an HMAC signature and publishes the info
 * through cacheRepository. loadAccessInfo re-verifies that signature, enforces the offline window,
 * estimates the current server time and passes the fields to buildAccessInfo, which picks the
 * AccessResult. appContext must be assigned first: without it saveToCache returns early,
 * loadAccessInfo falls back to NETWORK_ERROR, and prefs throws.
 */
package beta;

import app.catalog2.LogStringHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

import kotlin.text.Charsets;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


import okhttp3.OkHttpClient;

public final class BetaAccessManager {

    /**
     * Must be set before use, because every preferences read and the signing key depend on it.
     */
    public static Context appContext;
    public static final Set allowedEmails = SetsKt.setOf("beta.tester@mail.example");
    public static final OkHttpClient httpClient;
    /**
     * Holds the most recently saved BetaAccessInfo. It is null before any save and after a failed
     * integrity check.
     */
    public static final MutableStateFlow cacheRepository;

    static {
        OkHttpClient.Builder config = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect and read each time out after ten seconds.
        config.connectTimeout(10L, unit);
        config.readTimeout(10L, unit);
        httpClient = config.build();
        cacheRepository = StateFlowKt.MutableStateFlow(null);
    }

    /**
     * Persists the info and then publishes it. With appContext unset it neither writes nor
     * publishes. Null timestamps are stored as -1, the sentinel loadAccessInfo turns back into
     * null. The signature is computed over these substituted values, so a later reload recomputes
     * the identical payload.
     */
    public static final void saveToCache(BetaAccessInfo accessInfo, long serverTimestamp) {
        String signature;
        if (appContext == null) {
            return;
        }
        SharedPreferences prefs = prefs();
        Long expiresAt = accessInfo.accessExpiresAt;
        long missing = -1;
        long expiresAtMillis = expiresAt != null ? expiresAt.longValue() : missing;
        Long trialStart = accessInfo.trialStartDate;
        long trialStartMillis = trialStart != null ? trialStart.longValue() : missing;
        Long trialEnd = accessInfo.trialEndDate;
        long trialEndMillis = trialEnd != null ? trialEnd.longValue() : missing;
        signature = computeSignature(accessInfo.email, accessInfo.accountStatus, expiresAtMillis, trialStartMillis, trialEndMillis, accessInfo.feedbackSubmitted);
        // last_synced_at records the device clock at save time, and server_time records the
        // caller's server timestamp; together they let loadAccessInfo estimate server time later.
        // apply writes asynchronously.
        SharedPreferences.Editor editor = prefs.edit().putString("email", accessInfo.email).putString("account_status", accessInfo.accountStatus).putLong("access_expires_at", expiresAtMillis).putLong("trial_start_date", trialStartMillis).putLong("trial_end_date", trialEndMillis).putBoolean("feedback_submitted", accessInfo.feedbackSubmitted).putLong("last_synced_at", System.currentTimeMillis()).putLong("server_time", serverTimestamp).putString("signature", signature);
        editor.apply();
        BetaAccessManager.cacheRepository.setValue(accessInfo);
    }

    /**
     * Returns cached info only when four conditions hold: a cache exists, its signature matches,
     * the last sync is within the offline window, and the cached email equals the requested one.
     * Every other path yields NETWORK_ERROR for the requested email, with isFromCache false.
     */
    public static final BetaAccessInfo loadAccessInfo(String email) {
        Context context = appContext;
        AccessResult networkError = AccessResult.NETWORK_ERROR;
        BetaAccessInfo accessInfo = null;
        if (context != null) {
            SharedPreferences prefs = prefs();
            String cachedEmail = prefs.getString("email", null);
            if (cachedEmail != null) {
                String accountStatus = "pending";
                String storedStatus = prefs.getString("account_status", "pending");
                if (storedStatus != null) {
                    accountStatus = storedStatus;
                }
                long expiresRaw = prefs.getLong("access_expires_at", -1L);
                Long accessExpiresAt = expiresRaw;
                if (expiresRaw == -1L) {
                    accessExpiresAt = null;
                }
                long trialStartRaw = prefs.getLong("trial_start_date", -1L);
                Long trialStartDate = trialStartRaw;
                if (trialStartRaw == -1L) {
                    trialStartDate = null;
                }
                long trialEndRaw = prefs.getLong("trial_end_date", -1L);
                Long trialEndDate = trialEndRaw;
                if (trialEndRaw == -1L) {
                    trialEndDate = null;
                }
                boolean feedbackSubmitted = prefs.getBoolean("feedback_submitted", false);
                long lastSyncedAt = prefs.getLong("last_synced_at", 0L);
                long serverTime = prefs.getLong("server_time", 0L);
                String storedSignature = prefs.getString("signature", null);
                // Recomputed from the values just read, with nulls mapped back to -1, so any
                // edited field makes it differ from the stored signature.
                String signature = computeSignature(cachedEmail, accountStatus, accessExpiresAt != null ? accessExpiresAt.longValue() : -1L, trialStartDate != null ? trialStartDate.longValue() : -1L, trialEndDate != null ? trialEndDate.longValue() : -1L, feedbackSubmitted);
                if (storedSignature != null && storedSignature.equals(signature)) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long sinceSync = currentTimeMillis - lastSyncedAt;
                    // Cached access stays usable offline for up to seven days.
                    if (sinceSync > 604800000L) {
                        Log.w("BetaAccessManager", "Offline grace period expired");
                        accessInfo = new BetaAccessInfo(networkError, null, 766);
                    } else {
                        long serverTimestamp;
                        // Advances the stored server time by the device time elapsed since the
                        // sync. For example, server_time 1,000,000 with sinceSync 3,600,000 gives
                        // 4,600,000. Without a stored server time, the device clock is used.
                        if (serverTime > 0L) {
                            serverTimestamp = serverTime + sinceSync;
                        } else {
                            serverTimestamp = currentTimeMillis;
                        }
                        // isAllowed is always true on this path, so a cached result is never
                        // PENDING_APPROVAL.
                        accessInfo = buildAccessInfo(cachedEmail, true, accountStatus, accessExpiresAt, trialStartDate, trialEndDate, feedbackSubmitted, true, serverTimestamp);
                    }
                } else {
                    Log.w("BetaAccessManager", "Cache integrity check failed");
                    if (appContext != null) {
                        // A failed check wipes every key in this preferences file, not just the
                        // signature, and clears the published state.
                        prefs().edit().clear().apply();
                        cacheRepository.setValue(null);
                    }
                }
            }
        }
        // The offline-expired result carries an empty email and NETWORK_ERROR, so it never passes
        // this test and the caller gets the fallback below.
        if (accessInfo != null && Intrinsics.areEqual(accessInfo.email, email) && accessInfo.result != networkError) {
            return accessInfo;
        }
        return new BetaAccessInfo(networkError, email, 1020);
    }

    // HMAC over the cached fields, keyed per app and device.
    public static String computeSignature(String email, String accountStatus, long accessExpiresAt, long trialStartDate, long trialEndDate, boolean feedbackSubmitted) {
        String encoded;
        StringBuilder sb;
        byte[] doFinal;
        // The payload takes the six fields in a fixed order, ending with the feedback flag. Both
        // callers pass -1 for absent timestamps, so null and -1 sign the same way.
        sb = new StringBuilder();
        sb.append(email);
        sb.append("|");
        sb.append(accountStatus);
        sb.append("|");
        sb.append(accessExpiresAt);
        LogStringHelper.appendWithLong(sb, "|", trialStartDate, "|");
        String payload = sb.append(trialEndDate).append("|").append(feedbackSubmitted).toString();
        try {
            Context context = appContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            String packageName = context.getPackageName();
            Context context2 = appContext;
            if (context2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("appContext");
                throw null;
            }
            // A device with no android_id uses a fixed name instead, so the key can still be
            // built.
            String androidId = Settings.Secure.getString(context2.getContentResolver(), "android_id");
            if (androidId == null) {
                androidId = "unknown_device";
            }
            Charset charset = Charsets.UTF_8;
            // The key mixes the package name and the device id, so a cache copied to another
            // install or device fails verification.
            byte[] bytes = ("HMAC_SECRET_PLACEHOLDER_" + packageName + "_" + androidId).getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "HmacSHA256");
            Mac instance = Mac.getInstance("HmacSHA256");
            instance.init(secretKeySpec);
            byte[] payloadBytes = payload.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(payloadBytes, "getBytes(...)");
            doFinal = instance.doFinal(payloadBytes);
            // Flag 2 is Base64.NO_WRAP, which keeps the signature on one line for storage and
            // string comparison.
            encoded = Base64.encodeToString(doFinal, 2);
            Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
            return encoded;
        } catch (Exception e) {
            Log.e("BetaAccessManager", "HMAC generation failed", e);
            return "";
        }
    }

    /**
     * daysRemaining is the time to expiry in days, rounded up, or 0 when the expiry is absent or
     * not after serverTime. For example, 36 hours left is 129,600,000 ms, or 1.5 days, so 2. The
     * result is checked in order: not allowed gives PENDING_APPROVAL, and status suspended gives
     * SUSPENDED. Status active with no expiry or an expiry after serverTime gives ACCESS_GRANTED.
     * Anything else, including pending or an expiry equal to serverTime, gives ACCESS_EXPIRED.
     * accountStatus must be non-null.
     */
    public static BetaAccessInfo buildAccessInfo(String email, boolean isAllowed, String accountStatus, Long accessExpiresAt, Long trialStartDate, Long trialEndDate, boolean feedbackSubmitted, boolean isFromCache, long serverTime) {
        AccessResult accessResult;
        long remaining;
        long l = 0;
        if (accessExpiresAt != null) {
            remaining = accessExpiresAt.longValue() - serverTime;
            if (remaining > l) {
                l = (int) Math.ceil(remaining / ((double) TimeUnit.DAYS.toMillis(1)));
            }
        } else {
            l = 0;
        }
        if (!isAllowed) {
            accessResult = AccessResult.PENDING_APPROVAL;
        } else if (accountStatus.equals("suspended")) {
            accessResult = AccessResult.SUSPENDED;
        } else if (accountStatus.equals("active") && (accessExpiresAt == null || accessExpiresAt.longValue() > serverTime)) {
            accessResult = AccessResult.ACCESS_GRANTED;
        } else {
            accessResult = AccessResult.ACCESS_EXPIRED;
        }
        return new BetaAccessInfo(accessResult, email, accountStatus, accessExpiresAt, trialStartDate, trialEndDate, feedbackSubmitted, (int) l, isFromCache, Long.valueOf(serverTime));
    }

    /**
     * Opens the private qsai_beta_access file. It throws when appContext is unset, which is why
     * the callers shown check appContext first.
     */
    public static SharedPreferences prefs() {
        Context context = appContext;
        if (context != null) {
            return context.getSharedPreferences("qsai_beta_access", 0);
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }

}
