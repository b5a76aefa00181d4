/*
 * Builds Android alert and progress dialogs and a message WebView from a Context. Every alert
 * starts from getAlertDialogBuilderDisableSearch, so each one made here swallows the search key.
 * The resource-id overloads resolve strings with context.getString and forward to the CharSequence
 * createDialog, which builds the dialog. Most methods return the dialog unshown; alert and the
 * void createOkDialog show it at once.
 */
package util.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

public class DialogUtil {

	/**
	 * Shows a message with one neutral OK button; its null listener means a tap just dismisses the
	 * dialog.
	 */
	public static final void alert(Context ctx, CharSequence msg) {
		DialogUtil.getAlertDialogBuilderDisableSearch(ctx).setNeutralButton(
				android.R.string.ok, null).setMessage(msg).show();
	}

	public static AlertDialog.Builder getAlertDialogBuilderDisableSearch(
			Context context) {
		return new AlertDialog.Builder(context)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						// Returning true consumes the search key so it never reaches the default
						// handler while the dialog is up; every other key returns false and is
						// handled normally.
						if (keyCode == KeyEvent.KEYCODE_SEARCH) {
							return true;
						}
						return false;
					}
				});
	}

	public static AlertDialog createDialog(Context context,
			CharSequence title, CharSequence msg, CharSequence positiveBtnStr,
			CharSequence negativeBtnStr,
			DialogInterface.OnClickListener okListener,
			DialogInterface.OnClickListener cancelListener) {
		AlertDialog.Builder builder = getAlertDialogBuilderDisableSearch(context);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setPositiveButton(positiveBtnStr, okListener);
		// The negative button is added only when a listener is given, so a negative label with a
		// null listener still yields a dialog with just the positive button.
		if (cancelListener != null) {
			builder.setNegativeButton(negativeBtnStr, cancelListener);
		}
		// create() builds but does not show the dialog; the caller must call show().
		return builder.create();
	}

	public static ProgressDialog createProgressDialog(Context context,
			String title, String msg, boolean cancelable) {
		// Returned unshown; passing false for cancelable stops the back key from cancelling it.
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setTitle(title);
		dialog.setMessage(msg);
		dialog.setCancelable(cancelable);
		return dialog;
	}

	public static View createWebView(Context context, CharSequence msg) {
		WebView wv = new WebView(context);
		wv.getSettings().setDefaultTextEncodingName("utf-8");
		// A white background with black text keeps the message readable whatever the surrounding
		// theme.
		wv.setBackgroundColor(Color.WHITE);
		// msg is placed inside the div as HTML, so any markup it contains is rendered rather than
		// shown as text.
		wv.loadDataWithBaseURL(null, "<div style=\"color: #000000\">" + msg
				+ "</div>", "text/html", "utf-8", null);
		return wv;
	}

	/**
	 * Accepts null, so callers can dismiss a dialog that may never have been created.
	 */
	public static void dismissDialog(Dialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public static AlertDialog createDialog(Context context, int titleId,
			int msgId, int positiveBtnStrId, int negativeBtnStrId,
			DialogInterface.OnClickListener okListener,
			DialogInterface.OnClickListener cancelListener) {
		// a negative id of 0 means there is no negative button
		return createDialog(context, context.getString(titleId),
				context.getString(msgId), context.getString(positiveBtnStrId),
				negativeBtnStrId == 0 ? null : context.getString(negativeBtnStrId),
				okListener, cancelListener);
	}

	public static AlertDialog createDialog(Context context, int titleId,
			String msg, int positiveBtnStrId, int negativeBtnStrId,
			DialogInterface.OnClickListener okListener,
			DialogInterface.OnClickListener cancelListener) {
		// Same as the all-id overload, except the message text is passed directly and only the
		// title and button labels are looked up.
		return createDialog(context, context.getString(titleId), msg,
				context.getString(positiveBtnStrId),
				negativeBtnStrId == 0 ? null : context.getString(negativeBtnStrId),
				okListener, cancelListener);
	}

	public static void createOkDialog(Context context, int titleId, int msgId,
			int okId) {
		// Passes 0 for the negative id and null listeners, giving a single button that only
		// dismisses, and shows the dialog immediately.
		createDialog(context, titleId, msgId, okId, 0, null, null).show();
	}

	public static AlertDialog createOkDialog(Context context, int titleId,
			int msgId, int okId, DialogInterface.OnClickListener okListener) {
		return createDialog(context, titleId, msgId, okId, 0, okListener, null);
	}

	public static AlertDialog createOkDialog(Context context, String title,
			String msg, String ok, DialogInterface.OnClickListener okListener) {
		return createDialog(context, title, msg, ok, null, okListener, null);
	}
}
