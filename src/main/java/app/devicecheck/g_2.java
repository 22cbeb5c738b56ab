package app.devicecheck;

/**
 * The deprecated view of an HTTP stack that b_2 keeps; it declares no members.
 */
public interface g_2 {
}
