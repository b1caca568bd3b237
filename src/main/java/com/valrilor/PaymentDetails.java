/*
 * Shows the result of a payment from the extras of the starting intent. onCreate parses the
 * "PaymentDetails" extra as JSON, takes its "response" object, and passes it with the
 * "PaymentAmount" extra to showDetails. showDetails fills the id, status and amount views. The
 * home button opens MainActivity.
 */
package com.valrilor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valrilor.activity.MainActivity;

import org.json.JSONObject;

public class PaymentDetails extends AppCompatActivity {

    TextView txtStatus, txtId, txtAmount;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    Button btnHome;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);


        txtStatus = (TextView) findViewById(R.id.txtStatus);
        btnHome = (Button) findViewById(R.id.btnHome);
        txtId = (TextView) findViewById(R.id.txtId);
        txtAmount = (TextView) findViewById(R.id.txtAmount);
        sharedPreferences = getApplication().getSharedPreferences("HELLOS", MODE_PRIVATE);
        sharedPreferences.getString("fare", "");
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            }
        });
        Intent intent = getIntent();
        // Malformed JSON or a missing "response" object is caught and only printed, so the three
        // text views keep whatever the layout gave them.
        try {
            JSONObject jsondetail = new JSONObject(
                    intent.getStringExtra("PaymentDetails"));
            showDetails(jsondetail.getJSONObject("response"), intent
                    .getStringExtra("PaymentAmount"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

        /**
         * The views are set one at a time, so a missing key stops partway. For example, with no
         * "state" key txtId is already set, but status and amount stay unchanged.
         */
        private void showDetails(JSONObject response, String paymentAmount) {
        try {
            txtId.setText(response.getString("id"));
            txtStatus.setText(response.getString("state"));
            // The amount is shown as given after a dollar sign. A missing extra appears as
            // "$null", because Java string concatenation turns null into "null".
            txtAmount.setText("$" + paymentAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
