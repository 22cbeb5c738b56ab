/*
 * Android array resource id for the certificate public keys used for pinning.
 */
package app.devicecheck;

public final class CertificateResources {
    public static final int certificate_public_keys = R.array.certificate_public_keys;
}
