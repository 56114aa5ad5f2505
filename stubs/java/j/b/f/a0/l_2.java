// Stand-in for Firebase Remote Config's settings (shrunk name): the minimum fetch interval.
package j.b.f.a0;

public final class l_2 {
    final long minimumFetchIntervalSeconds;

    public l_2(b builder, Object unused) {
        this.minimumFetchIntervalSeconds = builder.minimumFetchIntervalSeconds;
    }

    public static final class b {
        long minimumFetchIntervalSeconds = 43200L;

        public b a(long seconds) {
            if (seconds < 0) throw new IllegalArgumentException("Minimum interval between fetches must be >= 0, was " + seconds);
            this.minimumFetchIntervalSeconds = seconds;
            return this;
        }
    }
}
