// Stand-in for Firebase Remote Config's config container (shrunk name): key/value configs.
package j.b.f.a0.r;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class f {
    /** The fetch time of configs that were never fetched. */
    public static final Date f = new Date(0L);

    public final JSONObject b;

    public f(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization) throws JSONException {
        this.b = configs;
    }
}
