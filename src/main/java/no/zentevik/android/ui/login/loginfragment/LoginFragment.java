/*
 * Shows the login form, hands the entered credentials to LoginFragmentController, and renders the
 * controller's callbacks as a progress dialog, a site name or error dialogs. In onViewCreated the
 * fragment has the hosting LoginActivity's component inject its fields, attaches itself together
 * with the activity's controller, and then looks up its views. onResume requests the chosen site
 * name every time the fragment returns to the screen, and onDestroy detaches from the controller.
 * A login can start from the button or from the keyboard's done action on the password field, and
 * the change-site button is forwarded to the controller.
 */
package no.zentevik.android.ui.login.loginfragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import no.zentevik.android.R;
import no.zentevik.android.dependencyinjection.PerActivity;
import no.zentevik.android.ui.login.LoginActivity;
import no.zentevik.android.ui.utils.DialogUtil;
import no.zentevik.android.ui.utils.ResourceUtil;

@PerActivity
public class LoginFragment extends Fragment implements TextView.OnEditorActionListener, LoginFragmentView {

    /**
     * Set by injection during onViewCreated and null before that, which is the case onDestroy
     * guards against.
     */
    LoginFragmentController mController;
    DialogUtil mDialogUtil;
    ResourceUtil mResourceUtil;

    EditText etLogin;
    EditText etPassword;
    Button buttonLogin;
    TextView tvSiteName;
    Button buttonChangeSite;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires the host to be a LoginActivity. Injection has to run before
        // attachView, because attachView is called on the injected mController.
        LoginActivity activity = (LoginActivity) getActivity();
        activity.getActivityComponent().inject(this);
        mController.attachView(this, activity.getController());
        initViews();

        String title = mResourceUtil.getString(getActivity().getResources(), R.string.login);
        getActivity().setTitle(title);
    }

    @Override
    public void onResume() {
        initBackground();
        super.onResume();
        // Asked on every resume rather than once, so the site label is refreshed whenever the
        // fragment comes back. The answer arrives later through showSiteName.
        mController.getChosenSiteName();
        // Looked up through the activity's views, not the fragment's, and set to the repeated
        // login background on each resume.
        ImageView imageView = (ImageView) getActivity().findViewById(R.id.background_image);
        imageView.setImageResource(R.drawable.login_background_repeated);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers destruction before injection ran, when there is no controller to detach from.
        if(mController == null) {
            return;
        }
        mController.detachView();
    }

    private void initViews() {
        etLogin = (EditText) getView().findViewById(R.id.login_input);
        etPassword = (EditText) getView().findViewById(R.id.password_input);
        etPassword.setTypeface(Typeface.DEFAULT_BOLD);
        etPassword.setTransformationMethod(new PasswordTransformationMethod());
        // Routes the keyboard's editor actions on the password field to onEditorAction, which
        // submits the form on done.
        etPassword.setOnEditorActionListener(this);
        tvSiteName = (TextView) getView().findViewById(R.id.site_name);
        buttonLogin = (Button) getView().findViewById(R.id.login_button);
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLoginButtonClick();
            }
        });
        buttonChangeSite = (Button) getView().findViewById(R.id.change_site_button);
        buttonChangeSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mController.serversButtonClick();
            }
        });
    }

    // Sizes the background to the screen, or to the scroll content if that is taller.
    private void initBackground() {
        // Without a fragment view there is nothing to look up or size, so this returns.
        if(getView() == null) {
            return;
        }
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size  = new Point();
        display.getSize(size);
        View backgroundImage = getView().findViewById(R.id.background_image);
        backgroundImage.getLayoutParams().height = size.y;
        backgroundImage.getLayoutParams().width = size.x;

        // Assumes the fragment's root view is a ScrollView whose first child holds the whole form.
        ScrollView scrollView = (ScrollView) getView();
        View childView = scrollView.getChildAt(0);
        // Measuring with UNSPECIFIED lets the child report its full natural height instead of
        // being clipped to the screen.
        childView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // For example, on a 1080x1920 display with content measuring 2300 px, the image becomes
        // 1080 wide and 2300 tall. With content measuring 1500 px it stays at 1920.
        if(childView.getMeasuredHeight() > size.y) {
            backgroundImage.getLayoutParams().height = childView.getMeasuredHeight();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action is consumed: it hides the keyboard, submits, and returns true so
        // the field skips its default handling. Any other action returns false and is left to the
        // system.
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();
            onLoginButtonClick();
            return true;
        }
        return false;
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if(imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
    }

    private void onLoginButtonClick() {
        // Sends the raw field text. The empty and null checks, and the resulting error dialogs,
        // are handled by the controller.
        mController.login(getLogin(), getPassword());
    }

    private String getLogin() {
        return etLogin.getText().toString();
    }

    private String getPassword() {
        return etPassword.getText().toString();
    }

    @Override
    public void showLoading() {
        mDialogUtil.showProgressDialog(getActivity(), getString(R.string.msg_logging));
    }

    @Override
    public void hideLoading() {
        mDialogUtil.dismissDialog();
    }

    @Override
    public void showSiteName(String name) {
        tvSiteName.setText(name);
    }

    @Override
    public void showLoginInputError() {
        // Shows a message-only dialog with a null title and a single OK button.
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.loginEr2),
                mResourceUtil.getString(getResources(), R.string.dialog_ok));
    }

    @Override
    public void showPasswordInputError() {
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.loginEr2),
                mResourceUtil.getString(getResources(), R.string.dialog_ok));
    }

    @Override
    public void showLoginError() {
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.loginEr2),
                mResourceUtil.getString(getResources(), R.string.dialog_ok));
    }

    @Override
    public void showNoInternetError() {
        // Reached when the controller's login fails with UnknownHostException.
        mDialogUtil.showSimpleDialog(getActivity(), null, getString(R.string.connection_error),
                mResourceUtil.getString(getResources(), R.string.dialog_ok));
    }
}
