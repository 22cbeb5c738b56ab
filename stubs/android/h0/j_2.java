// Stand-in for a Google Play services response holder (R8-renamed): b(result) sets its result.
package h0;

public class j_2 {
    private k_2 result;

    public void b(k_2 result) {
        this.result = result;
    }
}
