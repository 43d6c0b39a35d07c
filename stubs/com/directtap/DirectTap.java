/*
 * A plain stand-in for the DirectTap ad SDK, which this project cannot have. It loads and shows
 * no ads and uses no network: a plain dialog stands where each of the SDK's screens would show.
 */
package com.directtap;

import android.app.Activity;
import android.app.AlertDialog;

public class DirectTap {

	/** Told when the user chooses to leave the app from the finish screen. */
	public interface DirectTapListener {
		void onLeaveApp();
	}

	/** A full-screen ad; the stand-in is a dialog that the user closes. */
	public static class FullScreen {
		private final Activity activity;

		public FullScreen(Activity activity) {
			this.activity = activity;
		}

		public FullScreen setDirectTapListener(DirectTapListener listener) {
			return this;
		}

		public void show() {
			new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null).show();
		}
	}

	/** The screen shown on leaving: leave tells the listener, stay closes it. */
	public static class FinishScreen {
		private final Activity activity;
		private DirectTapListener listener;

		public FinishScreen(Activity activity) {
			this.activity = activity;
		}

		public FinishScreen setDirectTapListener(DirectTapListener listener) {
			this.listener = listener;
			return this;
		}

		public void show() {
			new AlertDialog.Builder(activity).setMessage("Leave the app?")
					.setPositiveButton("Leave", (dialog, which) -> listener.onLeaveApp())
					.setNegativeButton("Stay", null).show();
		}
	}
}
