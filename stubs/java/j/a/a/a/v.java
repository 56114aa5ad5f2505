// Stand-in for Google Play Billing (shrunk name v): one product id of a product query.
package j.a.a.a;

public final class v {
    public final String a;

    public v(String sku) {
        this.a = sku;
    }
}
