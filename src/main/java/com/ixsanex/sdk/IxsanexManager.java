/*
 * Singleton entry point of the SDK. initialize builds the one instance for a deployment type,
 * picks the login and API base addresses, and starts a fetch of developer settings; later calls
 * fetch them again if DeveloperSettingsHelper has none. Login runs in a WebView dialog whose
 * redirect query carries a code, which is traded for an access token; the token is stored in
 * IxsanexPreferencesManager and sent with the later requests through APIManager. Most requests are
 * handled the same way: a network failure is passed on, status code 0 yields the payload, any
 * other code is mapped by GeneralUtils, and a null response yields the general error. Activity and
 * weight history may first sync the user's first tracker or scale over Bluetooth. The developer
 * settings then decide whether the device data is uploaded or filtered and returned, and whether a
 * failed sync falls back to the server's stored history.
 */
package com.ixsanex.sdk;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.ixsanex.sdk.ble.BandManager;
import com.ixsanex.sdk.callback.ActivityHistoryCallback;
import com.ixsanex.sdk.callback.AllDayHeartRateCallback;
import com.ixsanex.sdk.callback.BaseCallback;
import com.ixsanex.sdk.callback.CheckAuthorizeCallback;
import com.ixsanex.sdk.callback.DataCallback;
import com.ixsanex.sdk.callback.DeviceCallback;
import com.ixsanex.sdk.callback.LoginCallback;
import com.ixsanex.sdk.callback.LogoutCallback;
import com.ixsanex.sdk.callback.SleepDurationHistoryCallback;
import com.ixsanex.sdk.callback.WeightHistoryCallback;
import com.ixsanex.sdk.callback.WorkoutCallback;
import com.ixsanex.sdk.config.Config;
import com.ixsanex.sdk.exception.MissingAttributeException;
import com.ixsanex.sdk.exception.UnInitializedExeception;
import com.ixsanex.sdk.internalcallback.BluetoothCallback;
import com.ixsanex.sdk.internalcallback.GetDeveloperCallback;
import com.ixsanex.sdk.internalmodel.ActivityBandData;
import com.ixsanex.sdk.internalmodel.DeveloperSettings;
import com.ixsanex.sdk.internalmodel.UserWeightData;
import com.ixsanex.sdk.manager.APIManager;
import com.ixsanex.sdk.manager.IxsanexBluetoothConnectionManager;
import com.ixsanex.sdk.model.IxsanexDevice;
import com.ixsanex.sdk.model.IxsanexSetting;
import com.ixsanex.sdk.model.AuthData;
import com.ixsanex.sdk.model.DailyActivity;
import com.ixsanex.sdk.model.DeploymentType;
import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.GeneralResponse;
import com.ixsanex.sdk.model.RawHeartRateData;
import com.ixsanex.sdk.model.WeightData;
import com.ixsanex.sdk.utils.IxsanexPreferencesManager;
import com.ixsanex.sdk.utils.DeveloperSettingsHelper;
import com.ixsanex.sdk.utils.GeneralUtil;
import com.ixsanex.sdk.utils.GeneralUtils;
import com.ixsanex.sdk.utils.GsonHelper;
import com.ixsanex.sdk.utils.Logger;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds the deployment, credentials, application and dialogs for the whole SDK. Callers reach it
 * only through getInstance after initialize has run.
 */
public class IxsanexManager {

    private static final Logger logger = Logger.getInstance();
    /**
     * Replaced on each call to initialize, so the newest call's deployment type, credentials and
     * application are the ones used.
     */
    private static IxsanexManager instance;
    /**
     * MessageFormat pattern for the login page: {0} is filled with the client ID and {1} with the
     * language from getSettings. The sandbox value set here stays in place unless the
     * constructor's switch replaces it.
     */
    private String mServerUrl =  "https://sandbox.wearables.example/app/ExternalLogin?clientID={0}&locale={1}";
    private String serverUrlAPI = "https://sandbox.wearables.example/app/ext";

    /**
     * Holds the last result built by getSettings. That method rebuilds it on every call, so this
     * copy is never read back in this class.
     */
    private IxsanexSetting ixsanexSetting;

    /**
     * Deployment type
     */
    private DeploymentType deploymentType;

    /**
     * auth data
     */
    private AuthData authData;

    /**
     * Application
     */
    private Application application;

    /**
     * Alert Dialog
     */
    private AlertDialog alertDialog;
    /**
     * Reused across showProgressDialog calls until a call passes a different activity;
     * hideProgressDialog dismisses whichever one is current.
     */
    private ProgressDialog progressDialog;

    /**
     * Selects which devices doGetDevices should list. getDevices also tags each returned device as
     * Tracker or Scale from the fields it carries.
     */
    public enum IxsanexDeviceType {
        Tracker, Scale, All
    }
    /**
     * getInstance checks this flag as well as the instance, so the instance counts as usable only
     * once initialize has set it. It is volatile so that other threads see the write made by
     * initialize.
     */
    private volatile boolean initialized;
    /**
     * Private, so an instance exists only through initialize. The stored deployment type and
     * credentials are used later for the developer settings request and the token exchange.
     */
    private IxsanexManager(DeploymentType deploymentType, AuthData authData) {
        this.deploymentType = deploymentType;
        this.authData = authData;

        // PRODUCTION and DEVELOPMENT each set both addresses. Any other deployment value falls to
        // default and keeps the sandbox addresses from the field initializers.
        switch (deploymentType) {
            case PRODUCTION:
                mServerUrl = "https://live.wearables.example/ExternalLogin?clientID={0}&locale={1}";
                serverUrlAPI = "https://live.wearables.example/ext";
                break;
            case DEVELOPMENT:
                mServerUrl = "https://sandbox.wearables.example/app/ExternalLogin?clientID={0}&locale={1}";
                serverUrlAPI = "https://sandbox.wearables.example/app/ext";
                break;
            default:
                break;
        }
    }

    /**
     * Reads activity history from the server with the stored access token and no device contact.
     * It is used directly and as the fallback when a tracker sync fails and the tracker settings
     * allow continuing.
     */
    private void doGetFitness(final String startDate, final String endDate, final ActivityHistoryCallback callback) {
        APIManager.getInstance().doGetFitness(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, new BaseCallback() {
            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                callback.onFailed(errorInfo);
            }

            @Override
            public void onRequestSuccess(GeneralResponse response) {
                // A null response means the request finished without a body to read. Status code 0
                // hands the fitness list to the caller as is, and any other code is turned into
                // ErrorInfo by GeneralUtils.
                if (response != null) {
                    //Request is success, but response might be error message
                    if (response.getStatus().getCode().equals(0)) {
                        callback.onSuccess(response.getFitnessDataSyncs());
                    } else {
                        callback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                    }
                } else {
                    //something error
                    callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }
        });
    }

    /**
     * Reads weight history from the server. It is used directly, and as the fallback when a scale
     * sync fails and the scale settings allow continuing.
     */
    private void doGetPhysicalHistory(final String startDate, final String endDate, final WeightHistoryCallback callback) {
        APIManager.getInstance().doGetPhysicalHistory(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, new BaseCallback() {
            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                callback.onFailed(errorInfo);
            }

            @Override
            public void onRequestSuccess(GeneralResponse response) {
                if (response != null) {
                    //Request is success, but response might be error message
                    if (response.getStatus().getCode().equals(0)) {
                        // Each returned record has its metabolism value moved into the bmi field
                        // and its metabolism then set to 0.0. For example, a record read with
                        // metabolism 22.5 reaches the caller with bmi 22.5 and metabolism 0.0. The
                        // list is edited in place before it is passed on.
                        if (response.getPhysicalHistories() != null) {
                            for (WeightData weightData : response.getPhysicalHistories()) {
                                weightData.setBmi(weightData.getMetabolism());
                                weightData.setMetabolism(0.0);
                            }
                            callback.onSuccess(response.getPhysicalHistories());
                        } else {
                            // A successful status with no history list reaches the caller as
                            // onSuccess(null), not as an empty list or a failure.
                            callback.onSuccess(null);
                        }
                    } else {
                        callback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                    }
                } else {
                    //something error
                    callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }
        });
    }

    /**
     * Fetches the developer settings with the client credentials rather than the user token. The
     * boolean argument is true only for the PRODUCTION deployment. The other public methods depend
     * on this to fill DeveloperSettingsHelper before they read tracker or scale settings.
     */
    private void getDeveloperSettings(final GetDeveloperCallback callback) {
        logger.info("getDeveloperSettings method called");
        APIManager.getInstance().doGetDeveloperSettings(authData, deploymentType.equals(DeploymentType.PRODUCTION), new BaseCallback() {
            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                callback.onFailed(errorInfo);
            }

            @Override
            public void onRequestSuccess(GeneralResponse response) {
                if (response != null) {
                    //Request is success, but response might be error message

                    if (response.getStatus().getCode().equals(0)) {

                        // On success the settings go into two places: DeveloperSettingsHelper,
                        // which the sync logic reads, and preferences as JSON. This happens before
                        // onSuccess, so a caller that reinvokes itself from onSuccess finds the
                        // settings already set.
                        DeveloperSettings developerSettings = response.getDeveloperSettings();
                        if (developerSettings != null) {
                            DeveloperSettingsHelper.getInstance().setDeveloperSettings(developerSettings);
                            //store developer settings
                            IxsanexPreferencesManager.getInstance().setDeveloperSettings(GsonHelper.getInstance().parseToJSONString(developerSettings));

                            // Seeds the user settings from the developer's general settings only
                            // when none are stored yet. Values already stored are kept, and
                            // getSettings then reads the stored JSON instead of the Config
                            // defaults.
                            if (IxsanexPreferencesManager.getInstance().getUserSettings() == null) {
                                //if user settings is null then store general settings from developer settings
                                IxsanexPreferencesManager.getInstance().setUserSettings(GsonHelper.getInstance().parseToJSONString(developerSettings.getGeneralSettings()));
                            }
                            callback.onSuccess();
                        } else {
                            callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                        }
                    } else {
                        callback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                    }
                } else {
                    //something error
                    callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }
        });
    }

    /**
     * Throws UnInitializedExeception both when initialize was never called and when the instance
     * exists but its flag is still false. No instance is ever created here.
     */
    public static IxsanexManager getInstance() {
        if (instance == null || !instance.initialized) {
            throw new UnInitializedExeception();
        }

        return instance;
    }

    /**
     * Must run before any other use of the class. It builds the instance, marks it initialized and
     * keeps the application. It then starts a developer settings request whose result is ignored
     * here, because the public methods fetch the settings again when they are missing.
     */
    public static void initialize(DeploymentType deploymentType, AuthData authData, Application application) {
        instance = new IxsanexManager(deploymentType, authData);
        instance.initialized = true;
        // initialized is set just before, so the getInstance call that starts the settings fetch
        // passes its check instead of throwing. The fetch's empty callbacks discard both success
        // and failure.
        instance.application = application;

        //fetch developer settings up front
            IxsanexManager.getInstance().getDeveloperSettings(new GetDeveloperCallback() {
                @Override
                public void onFailed(ErrorInfo errorInfo) {

                }

                @Override
                public void onSuccess() {

                }
            });
    }


    /**
     * Shows a plain alert with a single button labelled with the platform's cancel string. The
     * button's listener does nothing beyond the dialog's own dismissal. A null activity shows
     * nothing.
     */
    private void showAlertDialog(Activity activity, String title, String message) {
        if(activity == null){
            return;
        }
        // The builder is tied to the given activity, so the dialog belongs to that activity's
        // window.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            })
            .show();
    }

    /**
     * Builds and shows the login dialog. The callback receives exactly one of onLoginSuccess,
     * onLoginFailed or onLoginCancelled per outcome the WebView reports. The dialog is kept in the
     * alertDialog field so the WebView client and the close button can dismiss it.
     */
    private void showDialogBuilder(final Activity activity, final LoginCallback callback) {

        // Checked once before posting and again inside the runnable, because the activity can
        // begin finishing between the post and the run.
        if(activity.isFinishing()) return;
        // All dialog and WebView work is posted to the UI thread, so authorize can be called from
        // any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(activity.isFinishing()) return;
                    // The layout and view IDs are looked up by name in the host application's
                    // package. The host app must therefore ship a layout named dialog_webview with
                    // views webviewDialog, closeButton and editTextWorkAround. If one is missing,
                    // getIdentifier yields 0 and the resulting exception lands in the outer catch.
                    String packageName = activity.getPackageName();

                    Resources resources = activity.getResources();
                    LayoutInflater inflater = activity.getLayoutInflater();
                    alertDialog = new AlertDialog.Builder(activity).create();
                    // A fully transparent background, so only the inflated layout is visible and
                    // not the default dialog frame.
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    View view = inflater.inflate(resources.getIdentifier("dialog_webview", "layout", packageName), null);
                    WebView wvLoginIxsanex = (WebView) view.findViewById(resources.getIdentifier("webviewDialog", "id", packageName));
                    TextView txtCancel = (TextView) view.findViewById(resources.getIdentifier("closeButton", "id", packageName));
                    EditText workaroundAndroidFocusEditText = (EditText) view.findViewById(resources.getIdentifier("editTextWorkAround", "id", packageName));

                    // JavaScript is enabled because the login page is loaded into this WebView and
                    // its redirects are inspected by the client below.
                    wvLoginIxsanex.getSettings().setJavaScriptEnabled(true);

                    wvLoginIxsanex.setWebChromeClient(new WebChromeClient());
                    wvLoginIxsanex.setWebViewClient(new WebViewClient() {

                        // Reports "998" only while the dialog is still showing, then dismisses it.
                        // A second error for the same load, or an error arriving after a result
                        // was already delivered, therefore reports nothing more.
                        private void handleCallbackInternetIssue() {
                            try {
                                if (!alertDialog.isShowing()) return;
                                alertDialog.dismiss();
                                callback.onLoginFailed(new ErrorInfo(String.valueOf(998), "No Internet Connection"));
                            } catch (Exception ex) {
                                if (ex.getMessage() != null) {
                                    ex.getMessage();
                                }
                            }
                        }

                        // Handles every navigation inside the login page by reading the target
                        // URL's query parameters: code, message, success and title. A later
                        // occurrence of the same key overwrites an earlier one. Returning true
                        // means the navigation was consumed here. Returning false after
                        // view.loadUrl lets the page carry on.
                        private boolean handlingOverideUrl(WebView view, String url) {

                            // Once the activity is finishing, navigation is neither handled nor
                            // reported, and the WebView's own default applies.
                            if(activity.isFinishing()) return false;
                            try {
                                String code = null;
                                String message = "";
                                boolean isSuccess = false;
                                String title = null;

                                if (url != null) {

                                    // For example, a URL ending in
                                    // ?code=abc&message=ok&success=true gives code "abc", message
                                    // "ok" and isSuccess true, which starts the token exchange.
                                    // Keys other than these four are ignored.
                                    Uri uri = Uri.parse(url);
                                    Set<String> queryNames = uri.getQueryParameterNames();
                                    Iterator<String> it = queryNames.iterator();
                                    while (it.hasNext()) {
                                        String key = it.next();
                                        String value = uri.getQueryParameter(key);
                                        if (key.equals("code")) {
                                            code = value;
                                        } else if (key.equals("message")) {
                                            message = value;
                                        } else if (key.equals("success")) {
                                            isSuccess = Boolean.parseBoolean(value);
                                        } else if (key.equals("title")) {
                                            title = value;
                                        }
                                    }

                                    // A result counts as final only when a code is present and the
                                    // message is non-empty. A code with no message falls through
                                    // to the title check and may load as an ordinary page.
                                    if (code != null && !message.equals("")) {
                                        // Dismiss Dialog.
                                        alertDialog.dismiss();

                                        // The progress dialog is posted to the UI thread because
                                        // this client method is not assumed to run there. The
                                        // token request then runs with the dialog shown, and both
                                        // of its callbacks hide it before reporting.
                                        if (isSuccess) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showProgressDialog(activity);
                                                }
                                            });
                                            //Now get access token by calling API
                                            APIManager.getInstance().doGetAccessToken(authData, code, new BaseCallback() {
                                                @Override
                                                public void onRequestFailed(ErrorInfo errorInfo) {
                                                    hideProgressDialog(activity);
                                                    callback.onLoginFailed(errorInfo);
                                                }

                                                @Override
                                                public void onRequestSuccess(GeneralResponse response) {
                                                    hideProgressDialog(activity);
                                                    // A missing response, or one without a status, is
                                                    // reported as code "990".
                                                    if (response != null && response.getStatus() != null) {
                                                        // Only status code 0 stores the access token, which
                                                        // the later data requests read from preferences. The
                                                        // token is stored before onLoginSuccess, so the
                                                        // caller can issue requests from within that
                                                        // callback.
                                                        if (response.getStatus().getCode().equals(0)) {
                                                            //store access token
                                                            IxsanexPreferencesManager.getInstance().setUserAccessToken(response.getAccessToken());
                                                            callback.onLoginSuccess();
                                                        } else {
                                                            //if error
                                                            callback.onLoginFailed(new ErrorInfo(String.valueOf(response.getStatus().getCode()), response.getStatus().getMessage()));
                                                        }
                                                    } else {
                                                        // some error message
                                                        callback.onLoginFailed(new ErrorInfo(String.valueOf(990), "Login Error"));
                                                    }
                                                }
                                            });
                                        } else {
                                            //if code is 999 then it means login cancelled by user
                                            if (code.equals(String.valueOf(999))) {
                                                // A non-success result whose code is exactly "999"
                                                // is reported as a cancellation. Any other code is
                                                // passed through with its own message, for example
                                                // code "105" with message "denied" becomes
                                                // ErrorInfo("105", "denied").
                                                callback.onLoginCancelled();
                                            } else {
                                                //otherwise report the returned error code
                                                callback.onLoginFailed(new ErrorInfo(code, message));
                                            }
                                        }

                                        // In case of above conditions are checked the, override URL Loading.
                                        return true;
                                    }

                                    //show alert dialog
                                    if (title != null) {
                                        // When there is no final result but a title is present,
                                        // the title and message are shown in a separate alert and
                                        // the navigation is consumed. The login dialog stays open.
                                        showAlertDialog(activity, title, message);
                                        return true;
                                    }

                                }
                                // Plain pages are loaded explicitly into the same WebView and
                                // false is returned. A URL without the result parameters therefore
                                // keeps the user inside the dialog. A null URL skips all parsing
                                // and is passed to loadUrl as it is.
                                view.loadUrl(url);
                            } catch (Exception ex) {
                                if (ex.getMessage() != null) {
                                    ex.getMessage();
                                }
                            }

                            // Reached after a plain load or after an exception from parsing or
                            // loading, which the catch above discards.
                            return false;
                        }

                        // Errors passed to this overload end the login with "998" through
                        // handleCallbackInternetIssue, whatever the error code or URL.
                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            super.onReceivedError(view, errorCode, description, failingUrl);
                            handleCallbackInternetIssue();
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return handlingOverideUrl(view, url);
                        }

                        // Applies only on API 23 and later. The super call runs first so that the
                        // base class behaviour is kept.
                        @Override
                        @TargetApi(Build.VERSION_CODES.M)
                        public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
                            super.onReceivedError(view, req, rerr);
                            // On API 23 and later this overload is also called for failed
                            // subresources, not only the main page; only a main page failure
                            // takes the path to "998".
                            if (req.isForMainFrame()) handleCallbackInternetIssue();

                        }
                    });

                    // Fills the login URL pattern with the client ID from the credentials and the
                    // language from getSettings. getSettings reads preferences, so the language
                    // picked up is the one stored at the moment the dialog opens.
                    wvLoginIxsanex.loadUrl(MessageFormat.format(mServerUrl, authData.getClientID(), getSettings().getLanguage()));


                    //Workaround for Android
                    workaroundAndroidFocusEditText.setFocusable(true);
                    // Focus is given to the hidden EditText in the layout once, before the WebView
                    // is touched.
                    workaroundAndroidFocusEditText.requestFocus();
                    // On press and on release, the WebView asks for focus if it lacks it.
                    // Returning false leaves every event to the WebView's own handling, so taps
                    // and scrolling still work.
                    wvLoginIxsanex.setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_DOWN:
                                case MotionEvent.ACTION_UP:
                                    if (!v.hasFocus()) {
                                        v.requestFocus();
                                    }
                                    break;
                            }
                            return false;
                        }
                    });

                    // The close view dismisses the dialog and reports onLoginCancelled without
                    // contacting the server.
                    txtCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            callback.onLoginCancelled();
                        }
                    });

                    // The view must be set before create and show, or the dialog would open
                    // without the login layout.
                    alertDialog.setView(view);

                    // create is called explicitly only on API 21 and later. On older versions show
                    // creates the dialog itself.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        alertDialog.create();
                    }

                    alertDialog.show();
                } catch (Exception ex) {
                    // Any exception while building the dialog or starting the load, for example a
                    // missing layout resource, is reported as the general login error and no
                    // dialog is shown.
                    callback.onLoginFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                    if (ex.getMessage() != null) {
                        ex.getMessage();
                    }
                }

            }
        });
    }

    //sync scale
    private void syncScale(final String startDate, final String endDate, final GeneralResponse response, final WeightHistoryCallback callback) {
        // Only the first device and its first sense user are synced. getWeightHistory ensures the
        // device list is non-empty; without a sense user the general error is reported.
        if (response.getIxsanexDevices().get(0).getSenseUsers() == null || response.getIxsanexDevices().get(0).getSenseUsers().isEmpty()) {
            // Fails with the general error when the first device has no sense users, because the
            // sync needs that user's height and account ID.
            callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
            return;
        }
        // The scale is addressed by the first device's MAC address and password. The first sense
        // user's height, the product code and that user's account ID are passed along with them.
        IxsanexBluetoothConnectionManager.getInstance().syncScale(
            BandManager.BAND_TYPE.JSCALE,
            response.getIxsanexDevices().get(0).getMacAddress(),
            response.getIxsanexDevices().get(0).getPassword(),
            response.getIxsanexDevices().get(0).getSenseUsers().get(0).getHeight(),
            response.getIxsanexDevices().get(0).getProductCode(),
            response.getIxsanexDevices().get(0).getSenseUsers().get(0).getAccountID(),
            new BluetoothCallback() {
                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    // When the Bluetooth sync fails, the scale settings decide the outcome. With
                    // continueIfSyncFailed the server history for the same range is returned
                    // instead. Otherwise the Bluetooth error goes to the caller.
                    if (DeveloperSettingsHelper.getInstance().getDeveloperSettings().getScaleSettings().getContinueIfSyncFailed()) {
                        //get scale data from backend server
                        doGetPhysicalHistory(startDate, endDate, callback);
                    } else {
                        callback.onFailed(errorInfo);
                    }
                }

                @Override
                public void onSuccess(List<ActivityBandData> activityBandDatas, List<UserWeightData> userWeightDatas) {
                    // With needToSyncWithServer, all weight records read from the scale are
                    // uploaded unfiltered together with the date range, and the server's reply is
                    // returned. Otherwise the records are filtered and converted here without any
                    // server call.
                    if (DeveloperSettingsHelper.getInstance().getDeveloperSettings().getScaleSettings().getNeedToSyncWithServer()) {
                        //update to server first
                        updateWeightHistory(startDate, endDate, userWeightDatas, callback);
                    } else {
                        //clear weightHistoryData first
                        IxsanexPreferencesManager.getInstance().setWeightHistoryData(null);

                        //dont need to update to server
                        List<WeightData> weightDatas = new ArrayList<>();
                        // Only records for which isWithinRange accepts the date are kept. The
                        // scale path passes false as the last argument, where the tracker path
                        // passes true.
                        for (UserWeightData userWeightData : userWeightDatas) {
                            //only target data within range
                            if (GeneralUtil.getInstance().isWithinRange(userWeightData.getDate(), startDate, endDate, false)) {
                                WeightData weightData = new WeightData();
                                weightData.setMuscleMass(userWeightData.getMuscleMass());
                                // The metabolism value is placed in the bmi field, the same
                                // mapping applied to server records in doGetPhysicalHistory. The
                                // new WeightData's metabolism is never set here.
                                weightData.setBmi(userWeightData.getMetabolism());
                                weightData.setBodyFat(userWeightData.getBodyFat());
                                weightData.setBodyWater(userWeightData.getBodyWater());
                                weightData.setBoneMass(userWeightData.getBoneMass());
                                weightData.setDateTime(userWeightData.getDate());
                                weightData.setWeight(userWeightData.getWeight());
                                weightDatas.add(weightData);
                            }
                        }
                        // Returns an empty list, not null, when no scale record falls inside the
                        // range.
                        callback.onSuccess(weightDatas);
                    }
                }
            }
        );
    }

    //sync tracker
    private void syncTracker(final String startDate, final String endDate, final GeneralResponse response, final ActivityHistoryCallback callback) {
        // Only the first device is synced, identified by its device ID. getActivityHistory reaches
        // this only after confirming the list is non-empty and the product code is one of the
        // supported trackers.
        IxsanexBluetoothConnectionManager.getInstance().syncTracker(
            BandManager.BAND_TYPE.JStyle,
            response.getIxsanexDevices().get(0).getDeviceId(),
            new BluetoothCallback() {
                @Override
                public void onSuccess(List<ActivityBandData> activityBandDatas, List<UserWeightData> userWeightDatas) {

                    List<DailyActivity> dailyActivities = new ArrayList<>();
                    // With needToSyncWithServer, every tracker record is converted with no date
                    // filter and uploaded, and the server's reply is returned. Otherwise only
                    // records within the range are converted and returned directly.
                    if (DeveloperSettingsHelper.getInstance().getDeveloperSettings().getTrackerSettings().getNeedToSyncWithServer()) {
                        //parse to daily activity

                        for (ActivityBandData activityBandData : activityBandDatas) {
                            DailyActivity dailyActivity = new DailyActivity();
                            dailyActivity.setSteps(activityBandData.getSteps());
                            dailyActivity.setActiveTime(activityBandData.getActiveTime());
                            // The date string is year, month and day joined with hyphens. Month
                            // and day each pass through GeneralUtil.getStringFitnessDate first.
                            dailyActivity.setDate(activityBandData.getYear() + "-" + GeneralUtil.getStringFitnessDate(activityBandData.getMonth())
                                    + "-" + GeneralUtil.getStringFitnessDate(activityBandData.getDay()));
                            // Calories and distance from the tracker are both divided by 100.
                            // Distance uses 100f, so a raw distance of 1234 becomes 12.34.
                            dailyActivity.setCalories(activityBandData.getCalories() / 100);
                            dailyActivity.setDistance(activityBandData.getDistance() / 100f);
                            // Only records bound for the server are tagged with the device ID as
                            // their steps tracker token. Records returned locally in the other
                            // branch carry no token.
                            dailyActivity.setStepsTrackerToken(response.getIxsanexDevices().get(0).getDeviceId());
                            dailyActivities.add(dailyActivity);
                        }

                        //update to server first
                        updateActivityHistory(startDate, endDate, dailyActivities, callback);
                    } else {
                        for (ActivityBandData activityBandData : activityBandDatas) {
                            // Local filtering passes true as isWithinRange's last argument, unlike
                            // the scale path, and compares the record's own date rather than the
                            // hyphen-joined string built below.
                            if (GeneralUtil.getInstance().isWithinRange(activityBandData.getDate(), startDate, endDate, true)) {
                                DailyActivity dailyActivity = new DailyActivity();
                                dailyActivity.setSteps(activityBandData.getSteps());
                                dailyActivity.setActiveTime(activityBandData.getActiveTime());
                                dailyActivity.setDate(activityBandData.getYear() + "-" + GeneralUtil.getStringFitnessDate(activityBandData.getMonth())
                                        + "-" + GeneralUtil.getStringFitnessDate(activityBandData.getDay()));
                                dailyActivity.setCalories(activityBandData.getCalories() / 100);
                                dailyActivity.setDistance(activityBandData.getDistance() / 100f);
                                dailyActivities.add(dailyActivity);
                            }
                        }
                        //dont need to update to server
                        callback.onSuccess(dailyActivities);
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    // When the Bluetooth sync fails, the tracker settings decide the outcome. With
                    // continueIfSyncFailed the stored server activity for the range is returned.
                    // Otherwise the Bluetooth error is passed on.
                    if (DeveloperSettingsHelper.getInstance().getDeveloperSettings().getTrackerSettings().getContinueIfSyncFailed()) {
                        //get fitness
                        doGetFitness(startDate, endDate, callback);
                    } else {
                        callback.onFailed(errorInfo);
                    }
                }
            }
        );
    }

    //Update
    private void updateActivityHistory(final String startDate, final String endDate, List<DailyActivity> dailyActivities, final ActivityHistoryCallback callback) {
        // Uploads the converted daily activities together with the requested range. The reply's
        // fitness list, not the uploaded data, is what the caller receives.
        APIManager.getInstance().doUpdateActivityHistory(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, dailyActivities, new BaseCallback() {
            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                callback.onFailed(errorInfo);
            }

            @Override
            public void onRequestSuccess(GeneralResponse response) {
                if (response != null) {
                    //Request is success, but response might be error message
                    if (response.getStatus().getCode().equals(0)) {
                        //store last sync date
                        IxsanexPreferencesManager.getInstance().setLastSyncDate(new Date());
                        // The last sync date is stored only after status code 0, just before the
                        // caller is told. Failed uploads leave the previous date in place.
                        callback.onSuccess(response.getFitnessDataSyncs());
                    } else {
                        callback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                    }
                } else {
                    //something error
                    callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }
        });
    }

    /**
     * Uploads the raw scale records for the range and returns the server's history for it. The
     * same metabolism-to-bmi mapping as doGetPhysicalHistory is applied to the reply.
     */
    private void updateWeightHistory(final String startDate, final String endDate, List<UserWeightData> userWeightDatas, final WeightHistoryCallback callback) {
        //update to server first

        APIManager.getInstance().doUpdatePhysicalHistory(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, userWeightDatas, new BaseCallback() {
            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                callback.onFailed(errorInfo);
            }

            @Override
            public void onRequestSuccess(GeneralResponse response) {
                if (response != null) {
                    //Request is success, but response might be error message
                    if (response.getStatus().getCode().equals(0)) {
                        //clear weightHistoryData first
                        IxsanexPreferencesManager.getInstance().setWeightHistoryData(null);
                        // Stored weight history in preferences is cleared before the reply is
                        // checked. A successful status with no list still clears it and reaches
                        // the caller as onSuccess(null).
                        if (response.getPhysicalHistories() != null) {
                            for (WeightData weightData : response.getPhysicalHistories()) {
                                weightData.setBmi(weightData.getMetabolism());
                                weightData.setMetabolism(0.0);
                            }
                        }
                        callback.onSuccess(response.getPhysicalHistories());
                    } else {
                        callback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                    }
                } else {
                    //something error
                    callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }
        });
    }

    /**
     * Validates its arguments synchronously and throws, rather than calling back, when either is
     * null. The login outcome arrives later through the callback.
     */
    public void authorize(LoginCallback callback, Activity activity) throws MissingAttributeException {

        if (activity == null || callback == null) {
            throw new MissingAttributeException("parameter cannot be null");
        }

        // Returns at once; the dialog appears after the posted runnable runs on the UI thread.
        showDialogBuilder(activity, callback);
    }

    /**
     * Checking user has already authorized.
     */
    public void checkAuthorization(final CheckAuthorizeCallback callback) {
        logger.info("checkAuthorization method called");

        // Developer settings are loaded first if missing, and the method calls itself again from
        // onSuccess. getDeveloperSettings stores the settings before onSuccess, so the second pass
        // normally takes the else branch. A failed fetch is reported as onAuthorizationFailed.
        if (DeveloperSettingsHelper.getInstance().getDeveloperSettings() == null) {
            //get deloper settings first
            getDeveloperSettings(new GetDeveloperCallback() {
                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    callback.onAuthorizationFailed(errorInfo);
                }

                @Override
                public void onSuccess() {
                    //reinvoke
                    checkAuthorization(callback);
                }
            });
        } else {
            // Asks the server whether the stored access token is still accepted. A status of 0
            // means it is.
            APIManager.getInstance().doCheckAuthorized(IxsanexPreferencesManager.getInstance().getUserAccessToken(), new BaseCallback() {
                @Override
                public void onRequestFailed(ErrorInfo errorInfo) {
                    callback.onAuthorizationFailed(errorInfo);
                }

                @Override
                public void onRequestSuccess(GeneralResponse response) {
                    if (response != null) {
                        //Request is success, but response might be error message
                        if (response.getStatus().getCode().equals(0)) {
                            callback.onAuthorizationSuccess();
                        } else {
                            callback.onAuthorizationFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                        }
                    } else {
                        //something error
                        callback.onAuthorizationFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                    }
                }
            });
        }
    }

    /**
     * get activity history between startDate and endDate
     * developer settings are fetched first if missing
     * if the tracker settings ask for a device sync, the data is read from the tracker;
     * if they also ask for a server sync, the data from the device is sent to the server and the server result is returned,
     * otherwise the data fetched from the tracker is returned directly
     *
     * @param startDate start date
     * @param endDate   end date
     * @param callback  activity history callback
     */
    public void getActivityHistory(final String startDate, final String endDate, final ActivityHistoryCallback callback) {

        // Same lazy loading as checkAuthorization: fetch missing developer settings, then rerun
        // with the same arguments. Once settings exist, needToSyncWithDevice picks the Bluetooth
        // path; without it the server's stored fitness data is returned.
        if (DeveloperSettingsHelper.getInstance().getDeveloperSettings() == null) {
            //get developer settings first
            getDeveloperSettings(new GetDeveloperCallback() {
                @Override
                public void onSuccess() {
                    //reinvoke
                    getActivityHistory(startDate, endDate, callback);
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    callback.onFailed(errorInfo);
                }
            });
        } else if (DeveloperSettingsHelper.getInstance().getDeveloperSettings().getTrackerSettings().getNeedToSyncWithDevice()) {
            //synch until device
            //first we want to check its either tracker type

            APIManager.getInstance().doGetDevices(IxsanexPreferencesManager.getInstance().getUserAccessToken(), IxsanexDeviceType.Tracker, new BaseCallback() {
                @Override
                public void onRequestFailed(ErrorInfo errorInfo) {
                    callback.onFailed(errorInfo);
                }

                @Override
                public void onRequestSuccess(GeneralResponse response) {
                    // Only the first device in the tracker list is considered. It goes to
                    // syncTracker if its product code starts with the first tested prefix or
                    // equals the second tested code ignoring case; any other tracker is read from
                    // the server. An empty list fails with "993" and no server fallback.
                    if (response != null) {
                        //Request is success, but response might be error message
                        if (response.getStatus().getCode().equals(0) && response.getIxsanexDevices() != null) {
                            //if there are more than 1 devices then we just get 1 device only
                            if (response.getIxsanexDevices().size() > 0) {
                                //only these trackers are synced over bluetooth
                                if (response.getIxsanexDevices().get(0).getProductCode().startsWith("AX-A101") ||
                                        response.getIxsanexDevices().get(0).getProductCode().equalsIgnoreCase("Swift-1")) {
                                    // syncTracker reads the device list from this same response to
                                    // get the device ID, so the response is passed through whole.
                                    syncTracker(startDate, endDate, response, callback);

                                } else {
                                    //directly getfitness from api
                                    doGetFitness(startDate, endDate, callback);
                                }
                            } else {
                                //just return, do not backward to server
                                callback.onFailed(new ErrorInfo(String.valueOf(993), "You don't have any tracker right now!"));
                            }
                        } else {
                            // Reached for a non-zero status and also for status 0 with no device
                            // list; both go through getErrorInfoByStatus.
                            callback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                        }
                    } else {
                        //something error
                        callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                    }
                }
            });


        } else {
            //directly getfitness from api
            doGetFitness(startDate, endDate, callback);
        }
    }


    /**
     * get all day heart rate
     * getAllDayHeartRate interval are between startDate and endDate
     *
     * @param startDate start date
     * @param endDate   end date
     * @param callback  all day heart rate callback
     */
    public void getAllDayHeartRate(String startDate, String endDate, final AllDayHeartRateCallback callback) {
        // Reads straight from the server with no developer settings check, unlike the history
        // methods that sync devices.
        APIManager.getInstance().doGetAllDayHeartRate(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, new BaseCallback() {
            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                callback.onFailed(errorInfo);
            }

            @Override
            public void onRequestSuccess(GeneralResponse response) {
                if (response != null) {
                    //Request is success, but response might be error message
                    if (response.getStatus().getCode().equals(0)) {
                        // The null check keeps the same result as passing the value through: a
                        // missing list reaches the caller as onSuccess(null).
                        if (response.getAllDayHRDatas() != null) {
                            callback.onSuccess(response.getAllDayHRDatas());
                        } else {
                            callback.onSuccess(null);
                        }
                    } else {
                        callback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                    }
                } else {
                    //something error
                    callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }
        });
    }

    /**
     * @return Application
     */
    public Application getApplication() {
        // Returns the application given to initialize, or null if null was passed there.
        return application;
    }

    /**
     * get daily raw heart rate
     * get daily raw heart rate intervals are between startDate and endDate
     *
     * @param callback  data callback
     * @param startDate start date
     * @param endDate   end date
     */
    public void getDailyRawHeartRate(String startDate, String endDate, final DataCallback<RawHeartRateData> callback) {

        // Like getAllDayHeartRate, this goes straight to the server with the stored token and
        // returns the external heart rate list, which may be null on success.
        APIManager.getInstance().doGetDailyRawHeartRate(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, new BaseCallback() {
            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                callback.onFailed(errorInfo);
            }

            @Override
            public void onRequestSuccess(GeneralResponse response) {
                if (response != null) {
                    //Request is success, but response might be error message
                    if (response.getStatus().getCode().equals(0)) {
                        if (response.getExternalHeartRateDatas() != null) {
                            callback.onSuccess(response.getExternalHeartRateDatas());
                        } else {
                            callback.onSuccess(null);
                        }
                    } else {
                        callback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                    }
                } else {
                    //something error
                    callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }
        });
    }

    /**
     * get devices belong to user account
     *
     * @param ixsanexDeviceType device type enum
     * @param callback        device callback
     */
    public void getDevices(final IxsanexDeviceType ixsanexDeviceType, final DeviceCallback callback) {

        // Developer settings are fetched first if missing and the call is repeated, as in the
        // other device-aware methods.
        if (DeveloperSettingsHelper.getInstance().getDeveloperSettings() == null) {
            //get deloper settings first
            getDeveloperSettings(new GetDeveloperCallback() {
                @Override
                public void onSuccess() {
                    //reinvoke
                    getDevices(ixsanexDeviceType, callback);
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    callback.onFailed(errorInfo);
                }
            });


        } else {

            APIManager.getInstance().doGetDevices(IxsanexPreferencesManager.getInstance().getUserAccessToken(), ixsanexDeviceType, new BaseCallback() {
                @Override
                public void onRequestFailed(ErrorInfo errorInfo) {
                    callback.onFailed(errorInfo);
                }

                @Override
                public void onRequestSuccess(GeneralResponse response) {
                    if (response != null) {
                        //Request is success, but response might be error message
                        if (response.getStatus().getCode().equals(0)) {
                            // Each device is normalised before it is returned. A device with a MAC
                            // address is a scale: the MAC moves into deviceId, the version moves
                            // into firmwareVersion, and both old fields become null. A device with
                            // only a device ID is a tracker. A device with neither keeps whatever
                            // type it had.
                            for (IxsanexDevice ixsanexDevice : response.getIxsanexDevices()) {
                                //populate device type
                                if (ixsanexDevice.getMacAddress() != null) {
                                    //device scale
                                    ixsanexDevice.setDeviceId(ixsanexDevice.getMacAddress());
                                    // For example, a scale arriving with MAC "AA:BB" and version
                                    // "2.1" leaves with deviceId "AA:BB", type Scale,
                                    // firmwareVersion "2.1", and null MAC and version.
                                    ixsanexDevice.setIxsanexDeviceType(IxsanexDeviceType.Scale);
                                    ixsanexDevice.setMacAddress(null);
                                    ixsanexDevice.setFirmwareVersion(ixsanexDevice.getVersion());
                                    ixsanexDevice.setVersion(null);

                                } else if (ixsanexDevice.getDeviceId() != null) {
                                    //device tracker
                                    ixsanexDevice.setIxsanexDeviceType(IxsanexDeviceType.Tracker);
                                }
                            }
                            // The list is edited in place and the same list object is handed to
                            // the caller.
                            callback.onSuccess(response.getIxsanexDevices());
                        } else {
                            callback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                        }
                    } else {
                        //something error
                        callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                    }
                }
            });
        }
    }

    /**
     * @return Server Url of API
     */
    public String getServerUrlAPI() {
        // Set by the constructor from the deployment type; not used for the login page, which uses
        // the separate login pattern.
        return serverUrlAPI;
    }

    /**
     * @return Ixsanex Setting
     */
    public IxsanexSetting getSettings() {

        // Read from preferences on every call, so settings stored elsewhere take effect at once.
        // Without stored settings, defaults from Config are used. The result is also kept in
        // ixsanexSetting.
        if (IxsanexPreferencesManager.getInstance().getUserSettings() != null) {
            // Stored settings JSON, written either by the host or seeded from the developer
            // settings' general settings, is parsed into a new object on each call.
            ixsanexSetting = GsonHelper.getInstance().parseJSONString(IxsanexPreferencesManager.getInstance().getUserSettings(), IxsanexSetting.class);
        } else {
            // Without stored settings, a fresh object with the Config timeout and language is
            // built. It is not written back to preferences.
            ixsanexSetting = new IxsanexSetting(Config.SERVER_TIMEOUT, Config.DEFAULT_LANGGUAGE);
        }

        return ixsanexSetting;

    }

    /**
     * @param startDate start date
     * @param endDate   end date
     * @param callback  sleep duration callback
     */
    public void getSleepDuration(final String startDate, final String endDate, final SleepDurationHistoryCallback callback) {

        // Developer settings are fetched first if missing, even though the sleep request itself
        // does not read them.
        if (DeveloperSettingsHelper.getInstance().getDeveloperSettings() == null) {
            //get deloper settings first
            getDeveloperSettings(new GetDeveloperCallback() {
                @Override
                public void onSuccess() {
                    //reinvoke
                    getSleepDuration(startDate, endDate, callback);
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    callback.onFailed(errorInfo);
                }
            });


        } else {
            // The sleep list from a status-0 reply is passed on as is, including when it is null.
            APIManager.getInstance().doGetSleepDuration(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, new BaseCallback() {
                @Override
                public void onRequestFailed(ErrorInfo errorInfo) {
                    callback.onFailed(errorInfo);
                }

                @Override
                public void onRequestSuccess(GeneralResponse response) {
                    if (response != null) {
                        //Request is success, but response might be error message
                        if (response.getStatus().getCode().equals(0)) {
                            // Unlike the heart rate and workout methods there is no separate null
                            // branch, but a missing list still reaches the caller as null.
                            callback.onSuccess(response.getSleepDataSyncs());
                        } else {
                            callback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                        }
                    } else {
                        //something error
                        callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                    }
                }
            });
        }
    }

    /**
     * get weight history between startDate and endDate
     * developer settings are fetched first if missing
     * if the scale settings ask for a device sync, the data is read from the scale;
     * if they also ask for a server sync, the data from the device is sent to the server and the server result is returned,
     * otherwise the data fetched from the scale is returned directly
     *
     * @param startDate first date to fetch
     * @param endDate   end date to fetch
     * @param callback  weight history callback
     */
    public void getWeightHistory(final String startDate, final String endDate, final WeightHistoryCallback callback) {

        // Mirrors getActivityHistory for the scale. It fetches missing developer settings, and
        // when needToSyncWithDevice is set it lists scale devices and syncs the first. Otherwise,
        // by the final else, it returns the server's physical history.
        if (DeveloperSettingsHelper.getInstance().getDeveloperSettings() == null) {
            //get developer settings first
            getDeveloperSettings(new GetDeveloperCallback() {
                @Override
                public void onSuccess() {
                    //reinvoke
                    getWeightHistory(startDate, endDate, callback);
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    callback.onFailed(errorInfo);
                }
            });
        } else if (DeveloperSettingsHelper.getInstance().getDeveloperSettings().getScaleSettings().getNeedToSyncWithDevice()) {
            //synch until device
            //first we want to check its either scale type
            APIManager.getInstance().doGetDevices(IxsanexPreferencesManager.getInstance().getUserAccessToken(), IxsanexDeviceType.Scale, new BaseCallback() {
                @Override
                public void onRequestFailed(ErrorInfo errorInfo) {
                    callback.onFailed(errorInfo);
                }

                @Override
                public void onRequestSuccess(GeneralResponse response) {
                    // Any non-empty scale list goes to syncScale with no product code check,
                    // unlike the tracker path. An empty list fails with "993" without asking the
                    // server.
                    if (response != null) {
                        //Request is success, but response might be error message
                        if (response.getStatus().getCode().equals(0) && response.getIxsanexDevices() != null) {

                            //if there are more than 1 devices then we just get 1 device only
                            if (response.getIxsanexDevices().size() > 0) {
                                //sync with the scale over bluetooth
                                syncScale(startDate, endDate, response, callback);
                            } else {
                                //just return, do not backward to server
                                callback.onFailed(new ErrorInfo(String.valueOf(993), "You don't have any scale right now!"));
                            }
                        } else {
                            // Covers a non-zero status and also status 0 with no device list, both
                            // reported through getErrorInfoByStatus.
                            callback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                        }
                    } else {
                        //something error
                        callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                    }
                }
            });
        } else {
            //directly gephysical from api
            doGetPhysicalHistory(startDate, endDate, callback);
        }
    }

    /**
     * get workout
     *
     * @param startDate start date
     * @param endDate   end date
     * @param callback  workout callback
     */
    public void getWorkoutData(String startDate, String endDate, final WorkoutCallback callback) {

        // Workouts come only from the server, using the stored access token; developer settings
        // are not consulted.
        APIManager.getInstance().doGetWorkoutData(IxsanexPreferencesManager.getInstance().getUserAccessToken(), startDate, endDate, new BaseCallback() {
            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                callback.onFailed(errorInfo);
            }

            @Override
            public void onRequestSuccess(GeneralResponse response) {
                if (response != null) {
                    //Request is success, but response might be error message
                    if (response.getStatus().getCode().equals(0)) {
                        if (response.getWorkouts() != null) {
                            callback.onSuccess(response.getWorkouts());
                        } else {
                            callback.onSuccess(null);
                        }
                    } else {
                        callback.onFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                    }
                } else {
                    //something error
                    callback.onFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }
        });
    }

    /**
     * The activity argument only gates the call: nothing is dismissed when it is null. The dialog
     * dismissed is the current progressDialog, whichever activity owns it.
     */
    public void hideProgressDialog(Activity activity) {
        if (progressDialog != null && activity != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Logout current session
     */
    public void logout(final LogoutCallback callback) {
        // Sends the stored access token to the server's logout request and reports its status.
        // Only status code 0 counts as success.
        APIManager.getInstance().doLogout(IxsanexPreferencesManager.getInstance().getUserAccessToken(), new BaseCallback() {
            @Override
            public void onRequestFailed(ErrorInfo errorInfo) {
                callback.onLogoutFailed(errorInfo);
            }

            @Override
            public void onRequestSuccess(GeneralResponse response) {
                if (response != null) {
                    //Request is success, but response might be error message
                    if (response.getStatus().getCode().equals(0)) {
                        callback.onLogoutSuccess();
                    } else {
                        callback.onLogoutFailed(GeneralUtils.getInstance().getErrorInfoByStatus(response.getStatus()));
                    }
                } else {
                    //something error
                    callback.onLogoutFailed(GeneralUtils.getInstance().getErrorInfoGeneral());
                }
            }
        });
    }

    /**
     * Shows the "Authorizing..." dialog used during the token exchange. Nothing is shown for a
     * null or finishing activity. Any exception from creating or showing the dialog is caught and
     * discarded, so the login flow continues without it.
     */
    public void showProgressDialog(Activity activity) {
        try {
            if (activity != null && !activity.isFinishing()) {
                // The dialog is created with the activity passed and reused until a later call
                // passes another activity.
                if (progressDialog == null || progressDialog.getOwnerActivity() != activity) {
                    // Creating the dialog for the given activity and recording it as owner lets
                    // the next call detect an activity change and build a new one.
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setOwnerActivity(activity);
                    progressDialog.setMessage("Authorizing...");
                }

                // Called again on an existing dialog, show displays the same instance again; no
                // second dialog is stacked.
                progressDialog.show();
            }
        } catch (Exception ex) {
            if (ex.getMessage() != null) {
                ex.getMessage();
            }
        }
    }
}
