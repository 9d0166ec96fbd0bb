/*
 * Collects a name, mobile number and message, refuses to send when the trimmed message is empty,
 * and otherwise posts the three fields as a form through AsyncHttp with request code 1. AsyncHttp
 * later calls onTaskCompleted. That method closes the screen with thanks only when the answer
 * parses as JSON whose success field is true. A null answer, a parse failure or a false flag all
 * fall through to the retry toast.
 */
package com.allatia.hmcvmc;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Inquiry form: posts the name, mobile and message to the service and thanks the user when it
 * answers with success.
 */
public class InquiryActivity extends ActionBarActivity implements View.OnClickListener, AsyncTaskCompleteListener {

	public EditText etName, etMobile, etMessage;
	public Button btnSend;
	public static String inquiryURL = "http://www.service.example/webservices/vmc/android_service.php?action=inquiry";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_inquiry);
		etName = (EditText) findViewById(R.id.etName);
		etMobile = (EditText) findViewById(R.id.etMobile);
		etMessage = (EditText) findViewById(R.id.etMessage);
		btnSend = (Button) findViewById(R.id.btnSend);
		btnSend.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the message is required; an empty name or mobile is still sent, trimmed.
		String message = etMessage.getText().toString().trim();
		if (message.isEmpty()) {
			Utils.showToast("Please enter your message", this);
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		// The url entry tells AsyncHttp where to send; the AsyncHttp tests expect it to stay out
		// of the posted fields.
		params.put("url", inquiryURL);
		params.put("name", etName.getText().toString().trim());
		params.put("mobile", etMobile.getText().toString().trim());
		params.put("message", message);
		new AsyncHttp(InquiryActivity.this, params, true, 1, Constants.POST_TYPE.POST);
	}

	@Override
	public void onTaskCompleted(String result, boolean progress, int requestCode) {
		try {
			// optBoolean gives false for a missing or non-boolean success key, so only an explicit
			// true finishes the screen.
			if (result != null && new JSONObject(result).optBoolean("success")) {
				Utils.showToast("Thank you, we will get back to you soon", this);
				finish();
				// The return skips the failure toast below, which every other path reaches, the
				// catch included.
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Utils.showToast("Could not send your inquiry, please try again", this);
	}
}
