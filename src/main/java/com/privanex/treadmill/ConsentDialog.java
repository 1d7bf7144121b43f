/*
 * Builds and shows the consent dialog, an alert holding a scrolling column of text lines, two
 * tappable links and buttons. Each listener receives this object and reaches the activity and the
 * dialog through it. When consentMode is 0 the dialog can't be dismissed with back or an outside
 * tap and gets no Cancel button, so the user must accept or tap the decline line. show creates
 * views and a dialog, so it is called on the UI thread, as ReconsentRunnable does through
 * runOnUiThread.
 */
package com.privanex.treadmill;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

//consent modal window
public final class ConsentDialog {

	final MainActivity activity;
	/**
	 * Stays null until show assigns it. ConsentDeclineClickListener closes the dialog through this
	 * field, because a tapped TextView doesn't close the dialog.
	 */
	AlertDialog dialog;

	public ConsentDialog(MainActivity main) {
		activity = main;
		dialog = null;
	}

	public final void show() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(
				activity.activity);
		builder.setTitle(R.string.consent);
		
		// if first time opening the app
		if (activity.consentMode == 0) {
			builder.setCancelable(false); // a choice has to be made
		}

		// A ScrollView takes a single child, so every line goes into one vertical LinearLayout
		// inside it. Long consent text then scrolls instead of being cut off.
		final ScrollView sv = new ScrollView(activity.getApplicationContext());
		final LinearLayout ll = new LinearLayout(
				activity.getApplicationContext());
		ll.setOrientation(LinearLayout.VERTICAL);
		sv.addView(ll);

		final TextView defaultTextView = new TextView(activity.activity);
		defaultTextView.setText(R.string.consent_text);
		ll.addView(defaultTextView);

		final TextView decline = new TextView(activity.activity);
		decline.setText(R.string.if_you_dont_want);
		decline.setOnClickListener(new ConsentDeclineClickListener(this));
		ll.addView(decline);

		final TextView willStill = new TextView(activity.activity);
		willStill.setText(R.string.you_will_still);
		ll.addView(willStill);

		final TextView privacyPolicy = new TextView(activity.activity);
		// The leading newline leaves a blank line above the link. The span runs from 0 to the full
		// length, so the whole text is underlined.
		SpannableString spanString = new SpannableString("\nPrivacy Policy");
		spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
		privacyPolicy.setText(spanString);
		privacyPolicy.setOnClickListener(new PrivacyPolicyClickListener(this));
		ll.addView(privacyPolicy);

		final TextView eula = new TextView(activity.activity);
		spanString = new SpannableString("EULA");
		spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
		eula.setText(spanString);
		eula.setOnClickListener(new EulaClickListener(this));
		ll.addView(eula);

		builder.setView(sv);

		builder.setPositiveButton("I accept", new ConsentAcceptListener(this));
		// Cancel is offered only when consentMode is non-zero; on first run only accepting or the
		// decline line remain.
		if (activity.consentMode != 0) {
			builder.setNegativeButton("Cancel", new ConsentCancelListener(this));
		}

		// The field is assigned before the dialog is shown, so a tap on the decline line can
		// always dismiss it.
		dialog = builder.create();
		dialog.show();
	}
}
