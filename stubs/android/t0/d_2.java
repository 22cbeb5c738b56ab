// Stand-in for Google Play services' attestation response types (R8-renamed).
package t0;

public class d_2 {
    /** The attestation response; c() is its signed-result text. */
    public static class a_2 {
        private final String result;

        a_2(String result) {
            this.result = result;
        }

        public String c() {
            return result;
        }
    }
}
