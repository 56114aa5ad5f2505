// Stand-in for Google Play Billing (shrunk name j_2): the product query: product type and ids.
package j.a.a.a;

import java.util.List;

public final class j_2 {
    public String a;
    public List<String> b;
}
