/*
 * Shows and tracks alert and progress dialogs for screens. The newest alert dialog and the newest
 * progress dialog are remembered in fields, so later calls can replace, update or dismiss them,
 * and isShowing and dismissDialog look at both. Every show method builds the dialog, shows it and
 * only then touches its message view.
 */
package no.zentevik.android.ui.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.TextView;

import no.zentevik.android.R;

public class DialogUtil {

	ProgressDialog mProgressDialog;
	/**
	 * Holds the newest alert dialog from either show method; only the simple dialog's default
	 * button clears it.
	 */
	AlertDialog mDialog;

	public DialogUtil()
	{

	}

	/**
	 * Show simple, ok button dialog with given arguments
	 *
	 */
	public AlertDialog showSimpleDialog(final Context context, final String title, final String message, final String okButtonText) {
		// The default OK button dismisses the dialog and clears mDialog, so isShowing reports
		// false afterwards.
		mDialog = showSimpleDialog(context, title, message, okButtonText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				if(dialog != null)
				{
					dialog.dismiss();
					mDialog = null;
				}
			}
		});

		TextView msgTxt = ((TextView)mDialog.findViewById(android.R.id.message));
		msgTxt.setGravity(Gravity.CENTER);

		mDialog.setCanceledOnTouchOutside(false);

		return mDialog;
	}

	/**
	 * Show simple, ok button dialog with given arguments
	 */
	public AlertDialog showSimpleDialog(final Context context, final String title, final String message, final String okButtonText,
										final DialogInterface.OnClickListener okClickListener)
	{
		// A still visible earlier dialog is dismissed first, so a new simple dialog replaces one
		// that is on screen.
		if(mDialog != null && mDialog.isShowing())
		{
			mDialog.dismiss();
			mDialog = null;
		}

		mDialog = new AlertDialog.Builder(context).create();
		mDialog.setTitle(title);
		mDialog.setMessage(message);
		mDialog.setButton(DialogInterface.BUTTON_POSITIVE, okButtonText, okClickListener);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();

		//set message text gravity to center
		TextView msgTxt = (TextView)mDialog.findViewById(android.R.id.message);
		msgTxt.setGravity(Gravity.CENTER);

		return mDialog;
	}

	/**
	 * Shows Ok and Cancel dialog with given parameters
	 */
	public AlertDialog showOkCancelDialog(final Context context, final String title, final String message,
										  final String okButtonText, final String cancelButtonText, final DialogInterface.OnClickListener okClickListener) {
		// The default Cancel button only dismisses; mDialog keeps pointing at the dismissed
		// dialog.
		return showOkCancelDialog(context, title, message, okButtonText, cancelButtonText, okClickListener, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				if(dialog != null)
				{
					dialog.dismiss();
				}
			}
		});

	}

	/**
	 * Shows Ok and Cancel dialog with given parameters
	 */
	public AlertDialog showOkCancelDialog(final Context context, final String title, final String message,
										  final String okButtonText, final String cancelButtonText,
										  final DialogInterface.OnClickListener okClickListener,
										  final DialogInterface.OnClickListener cancelClickListener) {
		// Unlike the simple dialog, an earlier mDialog is not dismissed here; the field is
		// overwritten, so dismissDialog reaches only the newest dialog.
		mDialog = new AlertDialog.Builder(context).create();
		mDialog.setTitle(title);
		mDialog.setMessage(message);
		mDialog.setButton(DialogInterface.BUTTON_POSITIVE, okButtonText, okClickListener);
		mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, cancelButtonText, cancelClickListener);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.show();

		//set message text gravity to center
		TextView msgTxt = (TextView)mDialog.findViewById(android.R.id.message);
		msgTxt.setGravity(Gravity.CENTER);

		return mDialog;
	}

	/**
	 * Shows progress dialog with default parameters
	 */
	public ProgressDialog showProgressDialog(final Context context, final String message) {
		// Defaults to a cancelable dialog with no title and no dismiss listener.
		return showProgressDialog(context, message, true);
	}

	/**
	 * Shows progress dialog with Cancelable flag
	 */
	public ProgressDialog showProgressDialog(final Context context, final String message, final boolean isCancelable) {
		return showProgressDialog(context, null, message, isCancelable, null);
	}

	/**
	 * Show special progress dialog with listener
	 */
	public ProgressDialog showProgressDialog(final Context context, final String title, final String message, final boolean isCancelable,
											   final DialogInterface.OnDismissListener listener) {
		// A progress dialog still on screen is dismissed before the field is replaced, so only one
		// is shown through this object.
		if(mProgressDialog != null && mProgressDialog.isShowing())
		{
			mProgressDialog.dismiss();
		}

		mProgressDialog = new ProgressDialog(context, R.style.AppTheme_Dialog);

		// Below Lollipop the window background is set transparent before the dialog is shown.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			mProgressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setTitle(title);
		mProgressDialog.setMessage(message);
		mProgressDialog.setCancelable(isCancelable);
		mProgressDialog.setOnDismissListener(listener);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.show();

		return mProgressDialog;
	}

	/**
	 * Change text of already shown progress dialog.
	 */
	public ProgressDialog changeProgressDialogText(String title, String message)
	{
		// Requires an earlier showProgressDialog call, since mProgressDialog is used without a
		// null check; null arguments keep the current text.
		if(title != null)
			mProgressDialog.setTitle(title);
		if(message != null)
			mProgressDialog.setMessage(message);

		return mProgressDialog;
	}

	/**
	 * Updates dialog's progress
	 */
	public ProgressDialog setProgress(int progress, int max)
	{
		if(mProgressDialog == null)
		{
			return null;
		}
		if(!mProgressDialog.isShowing())
			return null;
		// Returns null and changes nothing when no progress dialog is showing or progress exceeds
		// max, e.g. 120 of 100.
		if(progress > max)
			return null;

		mProgressDialog.setProgress(progress);
		mProgressDialog.setMax(max);

		return mProgressDialog;
	}

	public void dismissDialog()
	{
		// Dismisses both dialogs but keeps the references, so isShowing then relies on their own
		// isShowing.
		if(mDialog != null)
			mDialog.dismiss();
		if(mProgressDialog != null)
			mProgressDialog.dismiss();
	}

	public boolean isShowing()
	{
		return (mDialog != null && mDialog.isShowing())||(mProgressDialog != null && mProgressDialog.isShowing());
	}
}
