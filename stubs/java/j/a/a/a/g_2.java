// Stand-in for Google Play Billing (shrunk name g_2): a response code (0 is OK) with its debug message.
package j.a.a.a;

public final class g_2 {
    public int a;
    public String b;
}
