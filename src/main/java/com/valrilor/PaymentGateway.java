/*
 * Has no layout of its own and does all its work in onCreate. It makes one provider call with the
 * caller's price string, builds a nested JSON reply from the returned payment, and hands that
 * reply and the same price string to PaymentDetails.
 */
package com.valrilor;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import payment.provider.PaymentProvider;

/**
 * Asks the payment provider to take the "price" extra, then opens PaymentDetails with the
 * provider's answer ({"response":{"id":..,"state":..}}) and the amount, and finishes.
 */
public class PaymentGateway extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String price = getIntent().getStringExtra("price");

        PaymentProvider.Payment payment = PaymentProvider.charge(price);
        try {
            JSONObject response = new JSONObject();
            response.put("id", payment.getId());
            response.put("state", payment.getState());
            JSONObject details = new JSONObject();
            details.put("response", response);

            Intent intent = new Intent(this, PaymentDetails.class);
            // Sent as a plain string extra, so PaymentDetails has to parse it back into a
            // JSONObject to read id and state.
            intent.putExtra("PaymentDetails", details.toString());
            intent.putExtra("PaymentAmount", price);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits after the try, so the activity finishes whether the JSON building succeeds or
        // throws; on an exception PaymentDetails is simply not started.
        finish();
    }
}
