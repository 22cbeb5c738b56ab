// Stand-in for Google Play services' task failure listener (R8-renamed).
package w0;

public interface b_2 {
    void a(Exception exception);
}
