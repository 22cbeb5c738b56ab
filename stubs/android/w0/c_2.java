// Stand-in for Google Play services' task success listener (R8-renamed).
package w0;

public interface c_2<T> {
    void a(T result);
}
