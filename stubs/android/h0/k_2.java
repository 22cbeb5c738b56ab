// Stand-in for a Google Play services API result (R8-renamed).
package h0;

public interface k_2 {
}
