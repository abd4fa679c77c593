/*
 * Declares five click callbacks, each taking the tapped View, for forgot, forgot-id, register,
 * login and privacy-policy actions.
 */
package com.dalvovia.switchplus.view.login;

import android.view.View;

public interface LoginInterface {
	 void onForgot(View view);
	 void onForgotId(View view);
	 void onRegister(View view);
	 void onLogin(View view);
	 void onPrivacyPolicy(View view);

}
