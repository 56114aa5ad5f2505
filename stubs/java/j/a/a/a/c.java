// Stand-in for Google Play Billing (shrunk name c): the billing client type; d is its only implementation.
package j.a.a.a;

public abstract class c {
}
