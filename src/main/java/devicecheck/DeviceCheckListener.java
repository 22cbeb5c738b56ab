package devicecheck;

/**
 * Told by DeviceVerifyCallback when the server has accepted the device.
 */
public interface DeviceCheckListener {
    void onComplete();
}
