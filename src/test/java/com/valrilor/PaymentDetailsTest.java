/*
 * Starts PaymentDetails alone under Robolectric with a result string and a fixed amount extra,
 * then reads its three text views. A well-formed result fills id, state and an amount with "$" in
 * front; input that is not JSON, or a response without an id, leaves every field empty.
 */
package com.valrilor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentDetailsTest {

    /**
     * Builds the launch Intent with both extras and runs the activity through setup, so the
     * returned activity has already shown whatever its creation read from them.
     */
    private PaymentDetails start(String details) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentDetails.class)
                .putExtra("PaymentDetails", details)
                .putExtra("PaymentAmount", "1392");
        return Robolectric.buildActivity(PaymentDetails.class, intent).setup().get();
    }

    private static String text(PaymentDetails activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsIdStateAndAmount() {
        PaymentDetails activity = start("{\"response\":{\"id\":\"PAY-7\",\"state\":\"approved\"}}");
        assertEquals("PAY-7", text(activity, R.id.txtId));
        assertEquals("approved", text(activity, R.id.txtStatus));
        assertEquals("$1392", text(activity, R.id.txtAmount));
    }

    @Test
    public void malformedResultLeavesFieldsEmpty() {
        // The second input is valid JSON with a state but no id, and it must still blank all three
        // fields, the amount included.
        for (String details : new String[]{"not json", "{\"response\":{\"state\":\"approved\"}}"}) {
            PaymentDetails activity = start(details);
            assertEquals("", text(activity, R.id.txtId));
            assertEquals("", text(activity, R.id.txtStatus));
            assertEquals("", text(activity, R.id.txtAmount));
        }
    }
}
