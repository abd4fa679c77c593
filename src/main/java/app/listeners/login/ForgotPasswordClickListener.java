package app.listeners.login;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalvovia.switchplus.view.ForgotPasswordActivity;
import com.dalvovia.switchplus.view.login.ForgotActivity;
import com.dalvovia.switchplus.view.login.LoginActivity;

/**
 * The login screen's "forgot": asks which is forgotten. The user ID is recovered by e-mail
 * (ForgotActivity true), the password by user ID (ForgotActivity false) or, without e-mail, by
 * contact number and date of birth (ForgotPasswordActivity).
 */
public class ForgotPasswordClickListener implements View.OnClickListener {

    private final LoginActivity loginActivity;

    public ForgotPasswordClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(loginActivity)
                .setItems(new CharSequence[]{"Forgot User ID", "Forgot Password", "Reset Password by Contact No. and Date of Birth"}, (dialog, which) -> {
                    if (which == 2)
                        ForgotPasswordActivity.start(loginActivity);
                    else
                        ForgotActivity.start(loginActivity, which == 0);
                })
                .show();
    }
}
