// Stand-in for Google Play Billing (shrunk name a): the acknowledge request: the purchase token.
package j.a.a.a;

public final class a {
    public String a;
}
