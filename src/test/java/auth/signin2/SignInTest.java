/*
 * Converts four pending results into tasks and records what each listener gets, then reads a
 * sign-in request from a parcel whose fields are out of id order and include an unknown id.
 */
package auth.signin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Pending results turned into tasks, and the sign-in request read from a parcel. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Success values and failure exceptions share one list; the assertions at the end pick them by
     * position.
     */
    private final List<Object> outcomes = new ArrayList<>();

    private void listen(Task<Object> task, Activity activity) {
        // Listeners are bound to the activity; idling the main looper delivers anything already
        // complete before the next case starts.
        task.addOnSuccessListener(activity, outcomes::add).addOnFailureListener(activity, outcomes::add);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pendingResultCompletesItsTask() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Status result = new Status(0);
        PendingResult<Status> converted = new PendingResult<>();
        // The converter maps only this exact Status to converted, so the first outcome shows the
        // result passed through it unchanged.
        listen(PendingResultUtil.toTask(converted, r -> r == result ? "converted" : "other"), activity);
        converted.setResult(result);

        PendingResult<Status> held = new PendingResult<>();
        Response<Status> holder = new Response<>();
        // Here the result is set before the task exists, and the task still completes, with the
        // holder itself as its value.
        held.setResult(result);
        listen(PendingResultUtil.toResponseTask(held, holder), activity);

        PendingResult<Status> failed = new PendingResult<>();
        listen(PendingResultUtil.toTask(failed, r -> "converted"), activity);
        // A non-zero status code fails the task with a plain ApiException carrying code 7, since
        // the status has no resolution.
        failed.setResult(new Status(7, "network"));

        PendingResult<Status> resolvable = new PendingResult<>();
        listen(PendingResultUtil.toTask(resolvable, r -> "converted"), activity);
        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // A status with a PendingIntent resolution fails the task with a ResolvableApiException
        // instead.
        resolvable.setResult(new Status(4, "sign in", resolution));
        // This result is set after listen's idle, so this extra idle is what delivers the last
        // outcome.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("converted", outcomes.get(0));
        assertSame(holder, outcomes.get(1));
        assertFalse(outcomes.get(2) instanceof ResolvableApiException);
        assertEquals(7, ((ApiException) outcomes.get(2)).getStatusCode());
        assertTrue(outcomes.get(3) instanceof ResolvableApiException);
    }

    @Test
    public void creatorReadsFieldsInAnyOrderAndSkipsUnknownOnes() throws Exception {
        Account account = new Account("user@localhost", "com.google");
        Parcel parcel = Parcel.obtain();
        // Fields are written as 4, 9, 3, 2, 1; the creator must match them by id and skip 9, which
        // SignInRequest has no place for.
        int object = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 4, GoogleSignInAccount.fromJsonString("{\"email\":\"user@localhost\"}"), 0, false);
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeInt(parcel, 3, 30);
        SafeParcelWriter.writeParcelable(parcel, 2, account, 0, false);
        SafeParcelWriter.writeInt(parcel, 1, 10);
        SafeParcelWriter.finishObjectHeader(parcel, object);
        // Rewinds to the start, since writing left the position at the end.
        parcel.setDataPosition(0);
        SignInResultCreator creator = new SignInResultCreator();
        SignInRequest request = (SignInRequest) creator.createFromParcel(parcel);
        assertEquals(10, request.field1);
        assertEquals(account, request.account);
        assertEquals(30, request.field3);
        assertTrue(request.googleSignInAccount != null);
        // newArray must give an array of the asked length.
        assertEquals(2, creator.newArray(2).length);
        parcel.recycle();
    }
}
