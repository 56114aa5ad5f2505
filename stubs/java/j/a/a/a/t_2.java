// Stand-in for Google Play Billing (shrunk name t_2): the results the client answers itself.
package j.a.a.a;

public final class t_2 {
    public static final g_2 b = of(-2, "Client does not support acknowledging purchases.");
    public static final g_2 c = of(3, "Billing service unavailable on device.");
    public static final g_2 d = of(5, "Client is already in the process of connecting to billing service.");
    public static final g_2 f = of(5, "SKU type can't be empty.");
    public static final g_2 g = of(-2, "Client does not support extra params.");
    public static final g_2 h = of(-2, "Client does not support offer id tokens.");
    public static final g_2 j = of(5, "Invalid purchase token.");
    public static final g_2 k = of(6, "An internal error occurred.");
    public static final g_2 l = of(0, "");
    public static final g_2 m = of(-1, "Service connection is disconnected.");
    public static final g_2 n = of(-3, "Timeout communicating with service.");
    public static final g_2 o = of(-2, "Client does not support subscriptions.");
    public static final g_2 p = of(-2, "Client does not support subscriptions update.");
    public static final g_2 q = of(-2, "Client does not support multi-item purchases.");

    private t_2() {
    }

    static g_2 of(int code, String message) {
        g_2 result = new g_2();
        result.a = code;
        result.b = message;
        return result;
    }
}
