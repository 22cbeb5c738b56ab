package auth.signin2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 10 and 11. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final List<Object> outcomes = new ArrayList<>();

    private void listen(w0.e_2<Object> task, Activity activity) {
        task.c(activity, outcomes::add).b(activity, outcomes::add);
    }

    @Test
    public void pendingResultCompletesItsTask() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        h0.k_2 result = new h0.k_2() { };
        h0.g_2 converted = new h0.g_2();
        listen(q_2.a(converted, r -> r == result ? "converted" : "other"), activity);
        converted.c(result, new Status(0, null, null));

        h0.g_2 held = new h0.g_2();
        h0.j_2 holder = new h0.j_2();
        held.c(result, new Status(0, null, null));
        listen(q_2.b(held, holder), activity);

        h0.g_2 failed = new h0.g_2();
        listen(q_2.a(failed, r -> "converted"), activity);
        failed.c(null, new Status(7, "network", null));

        h0.g_2 resolvable = new h0.g_2();
        listen(q_2.a(resolvable, r -> "converted"), activity);
        PendingIntent resolution = PendingIntent.getActivity(activity, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        resolvable.c(null, new Status(4, "sign in", resolution));

        assertEquals("converted", outcomes.get(0));
        assertSame(holder, outcomes.get(1));
        assertFalse(outcomes.get(2) instanceof h0.i_2);
        assertEquals(7, ((h0.b_2) outcomes.get(2)).a());
        assertTrue(outcomes.get(3) instanceof h0.i_2);
    }

    // Writes a field in the safe-parcel layout of k0.b_2: id in the low 16 bits, size in the high.
    private static void field(Parcel parcel, int id, java.util.function.Consumer<Parcel> value) {
        int header = parcel.dataPosition();
        parcel.writeInt(0);
        value.accept(parcel);
        int end = parcel.dataPosition();
        parcel.setDataPosition(header);
        parcel.writeInt((end - header - 4) << 16 | id);
        parcel.setDataPosition(end);
    }

    @Test
    public void creatorReadsFieldsInAnyOrderAndSkipsUnknownOnes() {
        Account account = new Account("user@localhost", "com.google");
        Parcel parcel = Parcel.obtain();
        field(parcel, 0xFFFF, object -> {
            field(object, 4, p -> p.writeString("{\"email\":\"user@localhost\"}"));
            field(object, 9, p -> p.writeString("unknown"));
            field(object, 3, p -> p.writeInt(30));
            field(object, 2, p -> account.writeToParcel(p, 0));
            field(object, 1, p -> p.writeInt(10));
        });
        parcel.setDataPosition(0);
        SignInResultCreator creator = new SignInResultCreator();
        s_2 request = (s_2) creator.createFromParcel(parcel);
        assertEquals(10, request.field1);
        assertEquals(account, request.account);
        assertEquals(30, request.field3);
        assertTrue(request.googleSignInAccount != null);
        assertEquals(2, creator.newArray(2).length);
        parcel.recycle();
    }
}
