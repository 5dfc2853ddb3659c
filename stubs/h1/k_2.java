package h1;

/**
 * Stand-in for Glide's disk-cache strategy; the request only keeps it.
 */
public final class k_2 {
    public static final k_2 a = new k_2();
}
