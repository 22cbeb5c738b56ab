/*
 * Sends one device verification request as soon as it is constructed, then reports the outcome
 * through OkHttp's Callback methods. The constructor builds a reusable broadcast intent, an HTTP
 * client and a VerifyRequest that calls back into this object, but it sends nothing when no
 * pinning keys are configured. onFailure and onResponse turn errors into a title and message for
 * showMessage. showMessage and the success path both read the ui device root check setting to
 * choose between a broadcast carrying "response_data" and an in-app dialog or listener call. The
 * intent, dialog and dialogHidden fields are shared by all these paths.
 */
package app.devicecheck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.zalrinix.digx.mobile.authenticator.dto.DeviceVerificationResponse;

import app.config.ConfigResources;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import devicecheck.DeviceCheckListener;
import network.HttpClientFactory;
import network.VerifyRequest;
import result.ResultCode;

import java.io.IOException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class DeviceVerifyCallback implements Callback {
    /**
     * Created lazily on the UI thread inside showMessage and then kept, so later messages reuse
     * it.
     */
    AlertDialog dialog;
    /**
     * Set to false once the dialog is first created and shown; while a dialog exists, true makes
     * showMessage dismiss it and false makes it show it again.
     */
    boolean dialogHidden = true;
    private DeviceCheckListener listener;
    private Activity activity;
    private Intent intent;

    public DeviceVerifyCallback(final Activity activity, DeviceCheckListener listener) {
        this.listener = listener;
        this.activity = activity;
        // One intent serves every broadcast; putExtra replaces the previous "response_data" value,
        // so each broadcast carries only the latest text.
        intent = new Intent();
        intent.setAction("com.zalrinix.digx.CallBackReceiver");

        final OkHttpClient okHttpClient = HttpClientFactory.createClient();
        // Passing this as the callback is what routes the request's result into onFailure and
        // onResponse below.
        final VerifyRequest verifyRequest = new VerifyRequest(activity, this, okHttpClient);

        //Check the SSL pinning is not blank or empty.
        String[] ssl_validation_string = ConfigResources.getCertificatePublicKeys(activity);
        // A null key array throws NullPointerException out of the constructor, while an empty
        // array reaches the error branch below.
        Objects.requireNonNull(ssl_validation_string);
        // With zero keys no request is sent, and the user only sees ssl_pin_error_msg.
        if (ssl_validation_string.length >= 1) {
            //Check whether the server type is OAM and invoke the matching verify request.
            String server_type = ConfigResources.getServerType(activity);
            // The trim lets values such as " OAM " match, but the comparison is case-sensitive, so
            // "oam" takes the plain request path.
            if (server_type.trim().equals("OAM")) {
                // Both branches post "{}" to the same verify path; the OAM variant also passes the
                // shared OAM URL.
                verifyRequest.sendOamRequest(ConfigResources.getSharedServerUrl(activity), "/digx/v1/mobileClient/verify", "{}", ConfigResources.getSharedOamUrl(activity));
            } else {
                verifyRequest.sendRequest(ConfigResources.getSharedServerUrl(activity), "/digx/v1/mobileClient/verify", "{}");
            }
        } else {
            showMessage(activity.getString(StringResources.error_title), activity.getString(StringResources.ssl_pin_error_msg));
        }
    }

    /**
     * The title is used only by the dialog; the broadcast carries just the message.
     */
    private void showMessage(String title, String message) {
        //Check whether the activity is launched as part of login or session validation.
        if (Boolean.parseBoolean(ConfigResources.getUiDeviceRootCheck(activity))) {
            intent.putExtra("response_data", message);
            activity.sendBroadcast(intent);
        } else {
            // Posting to the UI thread lets this be called from callback threads, since dialogs
            // must be created and shown on the main thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        if (dialogHidden) {
                            dialog.dismiss();
                        } else {
                            dialog.show();
                        }
                    } else {
                        // Only the first call builds a dialog with its title and message; later
                        // calls with a dialog present do not change its text.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleResources.MyDialogTheme);

                        builder.setTitle(title);
                        builder.setMessage(message).setCancelable(true);
                        dialog = builder.create();
                        // Combined with setCancelable(true), the back key can still close the
                        // dialog, but a touch outside it cannot.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        dialogHidden = false;
                    }
                }
            });
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Each of these is a distinct IOException subtype with its own message; any other
        // IOException falls to the generic error_msg.
        if (e instanceof SSLPeerUnverifiedException) {
            showMessage(activity.getString(StringResources.error_title), activity.getString(StringResources.ssl_failed_error_msg));
        } else if (e instanceof SocketTimeoutException) {
            showMessage(activity.getString(StringResources.error_title), activity.getString(StringResources.server_error_msg));
        } else if (e instanceof NoRouteToHostException) {
            showMessage(activity.getString(StringResources.error_title), activity.getString(StringResources.host_error_msg));
        } else {
            showMessage(activity.getString(StringResources.error_title), activity.getString(StringResources.error_msg));
        }
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        if (response != null) {
            //Device verification succeeded.
            if (response.code() == Integer.valueOf(ResultCode.SUCCESS.getCode())) {
                // the body is not read, so the response is closed to release the connection
                response.close();
                //Check whether the activity is launched as part of login or session validation.
                if (Boolean.parseBoolean(ConfigResources.getUiDeviceRootCheck(activity))) {
                    intent.putExtra("response_data", "SUCCESS");
                    activity.sendBroadcast(intent);
                } else {
                    listener.onComplete();
                }
            } else {
                Gson jsonMapper = new Gson();
                // string() consumes the whole body, which can be read only once. The first
                // validation error's text is what the user sees. A body without one, such as a
                // plain error page, shows the generic error_msg.
                DeviceVerificationResponse result;
                try {
                    // JsonParseException covers malformed JSON. Gson also returns null for an
                    // empty body, which the null check below handles.
                    result = jsonMapper.fromJson(response.body().string(), DeviceVerificationResponse.class);
                } catch (JsonParseException e) {
                    result = null;
                }
                // Each link in the chain is null-checked, so a missing object, message or error
                // list all end as null and show error_msg.
                List<DeviceVerificationResponse.MessageBean.ValidationErrorBean> validationErrorBeans = result == null || result.getMessage() == null ? null : result.getMessage().getValidationError();
                showMessage(activity.getString(StringResources.error_title), validationErrorBeans == null || validationErrorBeans.isEmpty()
                        ? activity.getString(StringResources.error_msg) : validationErrorBeans.get(0).getErrorMessage());
            }
        }
    }
}
