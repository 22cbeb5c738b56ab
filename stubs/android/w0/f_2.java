// Stand-in for Google Play services' task completion source (R8-renamed).
package w0;

public class f_2<T> {
    private final e_2<T> task = new e_2<>();

    /** Its task. */
    public e_2<T> a() {
        return task;
    }

    /** Completes the task with a result. */
    public void c(T result) {
        task.complete(result, null);
    }

    /** Fails the task. */
    public void b(Exception exception) {
        task.complete(null, exception);
    }
}
