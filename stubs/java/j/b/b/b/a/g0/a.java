// Stand-in for Google's mobile ads SDK: RewardItem (shrunk name), what a rewarded ad grants.
package j.b.b.b.a.g0;

public final class a {
    public final String type;
    public final int amount;

    a(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
