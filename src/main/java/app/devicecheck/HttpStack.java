package app.devicecheck;

/**
 * The deprecated view of an HTTP stack that BasicNetwork keeps; it declares no members.
 */
public interface HttpStack {
}
