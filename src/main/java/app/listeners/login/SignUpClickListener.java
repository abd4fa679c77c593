package app.listeners.login;

import android.view.View;

import com.dalvovia.switchplus.view.login.LoginActivity;
import com.dalvovia.switchplus.view.signup.TermsConditionsActivity;

/**
 * The login screen's "sign up": opens the sign-up terms, which lead on to the QR scan.
 */
public class SignUpClickListener implements View.OnClickListener {

    private final LoginActivity loginActivity;

    public SignUpClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        TermsConditionsActivity.start(loginActivity);
    }
}
