/*
 * Base activity that runs a piece of work only once the runtime permissions it needs are granted,
 * and asks the system for any that are missing. A caller passes a Runnable with either one
 * RationaleText or a list of texts plus permission names. The Runnable and the texts stay in
 * fields until onRequestPermissionsResult arrives with the matching request code. On a grant the
 * Runnable goes to the UI thread; on a denial the stored texts are joined into a message, shown in
 * a dialog whose positive button opens this app's system settings page. Each new call overwrites
 * the stored Runnable, so a result runs the latest stored one.
 */
package no.zentevik.android.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import no.zentevik.android.R;

public abstract class AbstractPermissionsActivity extends AppCompatActivity
{
    /**
     * Passed to startActivityForResult when the app's settings page is opened from the rationale
     * dialog.
     */
    private static final int SETTINGS_ACTIVITY_RESULT = 501;
    /**
     * Request code of the single-permission overload; onRequestPermissionsResult branches on this
     * code and the next one, and hands any other code to super.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

    /**
     * Texts for the pending request, read only when a result reports a denial, and set to null
     * after every handled result of either request code.
     */
    private List<RationaleText> permissionsRationaleTexts;
    /**
     * Work to run once the pending request is granted; it is set to null after it has run.
     */
    private Runnable runnableToRun;

    public void showPermissionDialogIfNeeded(Runnable runnableToRun,
                                             List<RationaleText> permissionsRationaleTexts,
                                             @MarshmallowPermissions List<String> permissionsToCheckAgainst)
    {
        // Stored before any check so that the result callback can run it later.
        this.runnableToRun = runnableToRun;

        List<String> permissionsWaitingForResponse = new ArrayList<>();
        List<String> permissionsToShowRationaleAbout = new ArrayList<>();
        List<String> permissionsGranted = new ArrayList<>();

        // Each permission goes to the granted list or the waiting list according to its check
        // code.
        for (String permission : permissionsToCheckAgainst)
        {
            int checkCode = android.support.v4.app.ActivityCompat.checkSelfPermission(this, permission);
            if (checkCode == PackageManager.PERMISSION_GRANTED)
            {
                permissionsGranted.add(permission);
            }
            else if (checkCode == PackageManager.PERMISSION_DENIED)
            {
                permissionsWaitingForResponse.add(permission);
            }
        }

        // Runs at once when every listed permission is already granted; an empty list passes too,
        // since 0 equals 0, and the work runs without asking.
        if (permissionsGranted.size() == permissionsToCheckAgainst.size())
        {
            runRunnable(runnableToRun);
            return;
        }

        for (String waitingPermission : permissionsWaitingForResponse)
        {
            if (android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(this, waitingPermission))
            {
                //we DO need to show rationale. Add it to permissions to show rationale to!
                permissionsToShowRationaleAbout.add(waitingPermission);
            }
        }

        // Stored only on this path, so when everything was already granted the texts of an earlier
        // call stay in the field.
        this.permissionsRationaleTexts = permissionsRationaleTexts;
        // All denied permissions are requested together, whether or not the system reports that a
        // rationale should be shown.
        askAndroidAboutPermissions((
                permissionsWaitingForResponse));
    }


    private void askAndroidAboutPermissions(List<String> waitingPermissions)
    {
        // requestPermissions takes an array, so the names are copied into one sized to the list.
        String[] permissions = new String[waitingPermissions.size()];
        waitingPermissions.toArray(permissions);

        // The answer comes back through onRequestPermissionsResult with the multiple-permissions
        // code.
        android.support.v4.app.ActivityCompat
                .requestPermissions(this, permissions, REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
    }

    /**
     * Single-permission variant: the permission to check comes from the RationaleText itself, and
     * that text alone becomes the stored list, so a denial can show its what and why.
     */
    public void showPermissionDialogIfNeeded(Runnable runnableToRun, RationaleText rationaleText)
    {
        this.runnableToRun = runnableToRun;

        String permission = rationaleText.getPermission();

        int checkCode = android.support.v4.app.ActivityCompat.checkSelfPermission(this, permission);
        if (checkCode == PackageManager.PERMISSION_GRANTED)
        {
            runRunnable(this.runnableToRun);
        }
        else
        {
            // A fresh one-element list replaces any earlier texts; the denial branch of the result
            // reads element 0.
            permissionsRationaleTexts = new ArrayList<>();
            permissionsRationaleTexts.add(rationaleText);
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{permission},
                    REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    /**
     * runOnUiThread runs the work at once when already on the UI thread and otherwise posts it;
     * any exception caught here is ignored.
     */
    private void runRunnable(Runnable runnableToRun)
    {
        try
        {
            runOnUiThread(runnableToRun);
        }
        catch (Exception exc)
        {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS)
        {
            // Only a result for one permission is handled. A larger result, or an empty one (the
            // request was cancelled), just clears the stored texts.
            if (permissions.length <= 1 && grantResults.length == 1)
            {
                // Any result other than DENIED counts as granted.
                if (grantResults[0] != PackageManager.PERMISSION_DENIED)
                {
                    permissionsRationaleTexts = null;

                    if(runnableToRun == null)
                    {
                        return;
                    }
                    // The Runnable is cleared after it runs, so a later result with this code does
                    // not run it again.
                    runRunnable(runnableToRun);
                    runnableToRun = null;
                }
                else
                {
                    if (permissionsRationaleTexts != null)
                    {
                        // Only the first stored text is used for the message.
                        showRationaleDialogForSinglePermission(permissionsRationaleTexts.get(0));
                    }
                    permissionsRationaleTexts = null;
                }
            }
            else
            {
                permissionsRationaleTexts = null;
            }
        }
        else if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS)
        {

            // permissions[i] and grantResults[i] describe the same permission, so the name of each
            // DENIED result is collected by index.
            List<String> permissionsNotGranted = new ArrayList<>();

            for (int i = 0; i < grantResults.length; i++)
            {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                {
                    permissionsNotGranted.add(permissions[i]);
                }
            }

            if (permissionsNotGranted.size() > 0)
            {
                if (permissionsRationaleTexts != null)
                {
                    showRationaleDialogForMultiplePermissions(permissionsRationaleTexts,
                            permissionsNotGranted);
                }
                // The work is not run when any permission was denied.
                permissionsRationaleTexts = null;
            }
            else
            {
                permissionsRationaleTexts = null;

                // An empty grantResults (a cancelled request) leaves nothing denied, so it lands
                // here, and this check keeps the work from running.
                if(runnableToRun == null || grantResults.length == 0)
                {
                    return;
                }
                runRunnable(runnableToRun);
                runnableToRun = null;
            }
        }
        else
        {
            // Results with request codes this class did not send are passed on unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The message is the app name, the rationale prefix, the what text and the why text, joined by
     * single spaces.
     */
    private void showRationaleDialogForSinglePermission(RationaleText rationaleText)
    {
        showRationaleDialog(
                getString(R.string.app_name) + " " + getString(R.string.permission_rationale_prefix) +
                        " " +
                        rationaleText.getWhat() + " " + rationaleText.getWhy());
    }

    /**
     * Joins all matching what texts first and then all matching why texts, each after a space.
     * Example: stored texts A, B, C, with A and C denied and C last in the list, give whatText "
     * whatA and whatC" and whyText " whyA and whyC".
     */
    private void showRationaleDialogForMultiplePermissions(List<RationaleText> rationaleTexts,
                                                           List<String> permissionsNotGranted)
    {
        String dialogText =
                getString(R.string.app_name) + " " + getString(R.string.permission_rationale_prefix);
        String whatText = "";
        String whyText = "";

        for (RationaleText rationaleText : rationaleTexts)
        {
            // A null entry ends the method without any dialog being shown.
            if (rationaleText == null)
            {
                //strange state
                return;
            }

            // A text is appended once for each denied name that equals its permission; texts for
            // granted permissions add nothing.
            for (String permissionNotGranted : permissionsNotGranted)
            {
                if (permissionNotGranted == null || !permissionNotGranted
                        .equals(rationaleText.getPermission()))
                {
                    //state - not this not granted permission
                    continue;
                }
                // The "and" goes before the text that is last in rationaleTexts, and only when
                // more than one permission was denied.
                if (permissionsNotGranted.size() > 1 &&
                        rationaleTexts.indexOf(rationaleText) == rationaleTexts.size() - 1)
                {
                    //last rationale is joined with "and"
                    if (rationaleText.getWhat() != null)
                    {
                        whatText += " " + getString(R.string.and2) + " " + rationaleText.getWhat();
                    }
                    if (rationaleText.getWhy() != null)
                    {
                        whyText += " " + getString(R.string.and2) + " " + rationaleText.getWhy();
                    }
                }
                else
                {
                    if (rationaleText.getWhat() != null)
                    {
                        whatText += " " + rationaleText.getWhat();
                    }
                    if (rationaleText.getWhy() != null)
                    {
                        whyText += " " + rationaleText.getWhy();
                    }
                }
            }
        }


        dialogText += whatText + whyText;

        showRationaleDialog(dialogText);
    }


    /**
     * The positive button opens the app's settings page; the negative button only dismisses the
     * dialog.
     */
    private void showRationaleDialog(String rationaleText)
    {
        showOkCancelDialog(this, getString(R.string.permissions), rationaleText,
                getString(R.string.go_to_settings), getString(R.string.cancel),
                new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        goToApplicationSettings(AbstractPermissionsActivity.this, getPackageName(),
                                SETTINGS_ACTIVITY_RESULT);
                    }
                });
    }

    /**
     * The message view is looked up after show(), when the dialog's content has been created, and
     * is centred only if it is found.
     */
    public AlertDialog showOkCancelDialog(Context context, String title, String message,
                                String positiveButtonText, String negativeButtonText,
                                DialogInterface.OnClickListener positiveButtonClickListener)
    {
        AlertDialog dialog = new AlertDialog.Builder(context).create();


        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, positiveButtonClickListener);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                if (dialogInterface != null)
                {
                    dialogInterface.dismiss();
                }
            }
        });
        dialog.show();

        TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
        if (messageView != null)
        {
            messageView.setGravity(Gravity.CENTER);
        }

        return dialog;
    }

    /**
     * Opens the system details page for the given package in a new task, under the given request
     * code.
     */
    private void goToApplicationSettings(Activity activity, String packageName, int requestCode)
    {
        Intent i = new Intent(android.provider.Settings.
                ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + packageName));
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        activity.startActivityForResult(i, requestCode);
    }

    /**
     * Source-only marker for values that hold runtime permission names; it has no effect at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarshmallowPermissions
    {
    }

    /**
     * Pairs a permission name with the what and why phrases that the rationale messages are built
     * from.
     */
    public static class RationaleText
    {

        private @MarshmallowPermissions
        String permission;
        private String humanReadableWhat;
        private String humanReadableWhy;

        /**
         * what becomes the "what" text and why the "why" text.
         */
        public RationaleText(@MarshmallowPermissions String permission,
                             String what, String why)
        {
            this.permission = permission;
            this.humanReadableWhat = what;
            this.humanReadableWhy = why;
        }

        public String getPermission()
        {
            return permission;
        }

        public String getWhat()
        {
            return humanReadableWhat;
        }

        public String getWhy()
        {
            return humanReadableWhy;
        }

        /**
         * False for anything that is not a RationaleText, or whose permission is null or
         * different; when the permissions are equal the result is Object.equals, which compares
         * identity.
         */
        @Override
        public boolean equals(Object o)
        {
            if (!(o instanceof RationaleText))
            {
                return false;
            }

            RationaleText compare = (RationaleText) o;

            if (compare.getPermission() == null || !this.permission.equals(compare.getPermission()))
            {
                return false;
            }
            else return super.equals(o);

        }
    }
}
