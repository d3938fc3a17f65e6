/*
 * Turns a JSONArray into a function from an Integer index to the JSONObject stored at that index.
 */
package app.metadata;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

public final class ArrayObjectMapper implements Function1 {
    public final int mode;
    public final JSONArray array;

    public ArrayObjectMapper(JSONArray jSONArray, int i) {
        this.mode = i;
        this.array = jSONArray;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = (Integer) obj;
        // Each mode makes the same optJSONObject call, which returns null instead of throwing for
        // an out-of-range index or a non-object element.
        switch (this.mode) {
            case 0:
                return this.array.optJSONObject(intValue);
            case 1:
                return this.array.optJSONObject(intValue);
            default:
                return this.array.optJSONObject(intValue);
        }
    }
}
