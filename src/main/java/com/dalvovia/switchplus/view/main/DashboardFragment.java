/*
 * Main dashboard screen. onCreateView inflates the binding, labels the version text by matching
 * the configured API host, and logs a screen view to Firebase Analytics. Each onResume picks a
 * push service from the installed store packages, obtains a notification token through FCM or HCM,
 * and then callNetwork requests the dashboard while the progress view shows; it also queues a
 * unit-measure fetch. Results come back on the main thread through EventBus, which is registered
 * only between onStart and onStop: the dashboard result fills the grid, profile, banner and
 * toolbar state, then opens the acknowledgement screen once or queues today's reminder fetch,
 * whose result shows a ReminderDialog.
 */
package com.dalvovia.switchplus.view.main;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import app.listeners.dashboard.CovidClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.databinding.FragmentDashboardBinding;
import com.dalvovia.switchplus.entity.DevicesBloodPressure;
import com.dalvovia.switchplus.entity.Menu;
import com.dalvovia.switchplus.entity.MyError;
import com.dalvovia.switchplus.entity.MyException;
import com.dalvovia.switchplus.entity.Profile;
import com.dalvovia.switchplus.entity.UnitMeasure;
import com.dalvovia.switchplus.event.ExceptionEvent;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.event.ReminderEvent;
import com.dalvovia.switchplus.event.UnitMeasureEvent;
import com.dalvovia.switchplus.hcm.hcmManager;
import com.dalvovia.switchplus.network.GetReminderTodayNowNetwork;
import com.dalvovia.switchplus.network.GetUnitMeasureNetwork;
import com.dalvovia.switchplus.network.NetworkURL;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.iremind.dialog.ReminderDialog;
import com.dalvovia.switchplus.view.notification.NotificationFragment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardFragment extends Fragment implements MainInterface {

    private FragmentDashboardBinding binding;

    /**
     * Set in onCreateView only when the host activity implements Handler.Callback, and null
     * otherwise. The dashboard handler uses both without a null check.
     */
    private Handler handlerMainActivity;
    private Handler.Callback callbackMainActivity;

    /**
     * Static, so one platform label is shared by every instance of this fragment. It is rewritten
     * on each onResume.
     */
    public static String mobile = null;
    private boolean hasInstalledGooglePlayStore;
    private boolean hasInstalledHuaweiAppGallery;
    /**
     * Holds the last token obtained. When an FCM request fails, this earlier value is sent
     * instead, and it is null if no token was obtained before.
     */
    private String notificationToken;

    private static boolean runOnce = false;

    private static final int TOTAL_WEEK = 4;

    public static int MEDICATION_ID = 0;
    private DashboardAdapter adapter;

    /**
     * Per instance, so the acknowledgement screen opens at most once for each fragment instance.
     * Later dashboard results with the acknowledgement flag go to the reminder fetch instead.
     */
    private boolean runOnce_1 = false;
    private boolean test = false;

    /**
     * Maps unit code to unit description. The unit-measure handler fills it and the reminder
     * handler reads it, so a code that is absent, or a lookup made before the map is filled,
     * yields a null description.
     */
    public HashMap<String, String> unitMap = new HashMap<>();

    /**
     * Each MainInterface callback casts getActivity() to MainActivity and passes its page constant
     * to initMainLayoutTransition. They need the fragment attached to that activity.
     */
    @Override
    public void onTracker(View v) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.TRACKER_PAGE);
    }

    @Override
    public void onIEnquiry(View v) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.IENQUIRY_PAGE);
    }

    @Override
    public void onProgram(View v) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.PROGRAM_PAGE);
    }

    @Override
    public void onIMessage(View v) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.IMESSAGE_PAGE);
    }

    @Override
    public void onIRemind(View v) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.IREMIND_PAGE);
    }

    @Override
    public void onAppointment(View v) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.APPOINTMENT_PAGE);
    }

    @Override
    public void onProfile(View v) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.MY_PROFILE_PAGE);
    }

    @Override
    public void onPurchase(View v) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.PURCHASE_PAGE);
    }

    @Override
    public void onRedemption(View v) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.REDEMPTION_PAGE);
    }

    @Override
    public void onHealthTips(View v) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.HEALTH_TIPS_PAGE);
    }

    @Override
    public void onFood(View v) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.FOODSNAP_PAGE);
    }

    @Override
    public void onNotification(View v) {
        ((MainActivity) getActivity()).initMainLayoutTransition(MainActivity.NOTIFICATION_PAGE);
    }

    public DashboardFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Both the callback and a Handler wrapping it are kept. The Handler is only used to build
        // Message objects, which are then passed straight to the callback.
        if (getActivity() instanceof Handler.Callback) {
            callbackMainActivity = (Handler.Callback) getActivity();
            handlerMainActivity = new Handler(callbackMainActivity);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false);

        // Exposes this fragment to the layout as its handler variable, which is how the layout
        // reaches the MainInterface callbacks above.
        binding.setHandler(this);

        View view = binding.getRoot();

        // Stays empty if the package lookup fails. In that case the catch block runs before any
        // label is set.
        String packageVersion = "";
        try {
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            packageVersion = pInfo.versionName;

            // The suffix depends on which known host the build points at. If no branch matches,
            // the version text keeps whatever the layout gave it.
            if(NetworkURL.SWITCHPLUS_HOST.equals("http://192.168.3.134:83/iSwitchPlusAPI")){
                binding.textVersion.setText("Ver : " + packageVersion + " (BETA)");
            }
            else if(NetworkURL.SWITCHPLUS_HOST.equals("https://api-one.example/iSwitchPlusAPI_Sandbox")){
                binding.textVersion.setText("Ver : " + packageVersion + " (SANDBOX)");
            }
            else if(NetworkURL.SWITCHPLUS_HOST.equals("https://api-two.example/iSwitchPlusAPI_Sandbox")){
                binding.textVersion.setText("Ver : " + packageVersion + " (SANDBOX PCB API)");
            }
            else if(NetworkURL.SWITCHPLUS_HOST.equals("https://api-one.example/iSwitchPlusAPI") || NetworkURL.SWITCHPLUS_HOST.equals("https://api-two.example/iSwitchPlusAPI")){
                binding.textVersion.setText("Ver : " + packageVersion);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runs once per view creation. It records the screen name and logs SELECT_CONTENT with the
        // class's simple name as the content type.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, DashboardFragment.class.getSimpleName());
        MyApplication.getFirebaseInstance().setCurrentScreen(getActivity(),
                DashboardFragment.class.getSimpleName(), null /* class override */);
        MyApplication.getFirebaseInstance().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        return view;
    }

    /**
     * Google Play takes priority. The Huawei branch is taken only when the Play package is absent,
     * and a device with neither falls back to FCM. For example, a device with both packages gets
     * "Android" and FCM. The label is saved after the token path has started, so with FCM it is
     * stored before the asynchronous callNetwork runs.
     */
    private void huaweiAppGalleryGooglePlayStoreChecking() {
        //checking
        hasInstalledGooglePlayStore = isPackageInstalled("com.android.vending", getActivity().getPackageManager());
        hasInstalledHuaweiAppGallery = isPackageInstalled("com.huawei.hwid", getActivity().getPackageManager());

        if (hasInstalledGooglePlayStore) {
            mobile = "Android";
            runFCM();
        } else if (hasInstalledHuaweiAppGallery) {
            mobile = "Huawei";
            runHCM();
        } else {
            mobile = "Android";
            runFCM();
        }

        UserUtil.setMobile(getContext(), mobile);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not installed, and that
     * exception is turned into false. Flags 0 asks for no extra package details.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void logUser(String username) {
        binding.username.setText("Hi, " + username + "!");
    }

    /**
     * Each dashboard result builds a new adapter with three columns and replaces the previous one
     * instead of updating it.
     */
    private void setupDashboard(ArrayList<Menu> menuList) {
        adapter = new DashboardAdapter(getActivity(), menuList);

        binding.rv.setLayoutManager(
                new GridLayoutManager(getActivity(), 3)
        );

        binding.rv.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this screen requests the token and the dashboard
        // again.
        huaweiAppGalleryGooglePlayStoreChecking();

        //Agar terus get UnitMeasure
        MyApplication.addJobInBackground(new GetUnitMeasureNetwork(1));
    }

    /**
     * The token request is asynchronous. callNetwork runs inside the completion listener on both
     * success and failure, so the dashboard request always waits for the token outcome.
     */
    private void runFCM() {
        // checking notification token
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure the dashboard is still requested with the last known token.
                        if (!task.isSuccessful()) {
                            Exception exception = task.getException();

                            callNetwork(notificationToken);
                            return;
                        }

                        // Get new FCM registration token
                        notificationToken = task.getResult().getToken();
                        UserUtil.setNotificationToken(getContext(), notificationToken);

                        callNetwork(notificationToken);
                    }
                });
    }

    /**
     * Unlike runFCM, this runs synchronously. The token is read right after it is requested and
     * goes out in the same call.
     */
    private void runHCM() {
        hcmManager.sharedInstance(getContext()).PushKit().requestToken();
        notificationToken = hcmManager.sharedInstance(getContext()).PushKit().getToken();
        UserUtil.setNotificationToken(getContext(), notificationToken);

        callNetwork(notificationToken);
    }

    private void callNetwork(String notificationToken) {
        // When offline, only the dialog is shown. No request is made and the progress view is not
        // switched on, so the dashboard stays as it was until the next resume.
        if (Util.hasInternet(getActivity())) {
            // Switches from the grid to the progress view. Both ProfileEvent handlers below switch
            // back with true before doing anything else.
            AnimationUtils.showView(binding.rv, binding.progress, false, true);
            MessageController.init().initNetwork(65539, notificationToken);
        } else {
            DialogUtil.showOffline(getActivity(), getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The isRegistered guard matters because EventBus throws when an already registered
        // subscriber registers again. Events posted while the fragment is stopped are not
        // delivered here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnDashboard event) {
        // Restores the grid first, so the progress view ends even for other event types or a null
        // payload.
        AnimationUtils.showView(binding.rv, binding.progress, true, true);

        // Only type 1 is handled. Any other type just restores the view.
        if (event.getType() == 1) {
            if (event.getDashboard() != null) {

                // The guide string must be non-null here. Only a non-empty guide replaces the
                // activity's user manual.
                if (!event.getDashboard().iSwitchPlusUserGuide.isEmpty()) {
                    ((MainActivity) getActivity()).userManual = event.getDashboard().iSwitchPlusUserGuide;
                }

                Profile profile = event.getDashboard();

                setupProfile(event.getDashboard().getPhoto());

                DevicesBloodPressure devicesBloodPressure = profile.devicesBloodPressure;

                // Calls the activity's callback directly rather than sending through the Handler.
                // It therefore runs synchronously, before the grid is set up.
                callbackMainActivity.handleMessage(handlerMainActivity.obtainMessage(16, devicesBloodPressure));

                // The menu list is handed to the adapter as is, so the adapter and the event
                // payload share it.
                setupDashboard(event.getDashboard().getMenu());

                UserUtil.setDashboard(getActivity(), profile.toJson());
                // get(0) requires at least one menu entry. The first entry's patient name is saved
                // and shown as the user's name.
                UserUtil.setUsername(getActivity(), event.getDashboard().getMenu().get(0).getPatientName());

                logUser(event.getDashboard().getMenu().get(0).getPatientName());
                ((MainActivity) getActivity()).updateDrawer(event.getDashboard().getMenu());

                // The banner's click listener is set only when it is shown. When hidden, the view
                // is GONE and takes no space.
                if (event.getDashboard().isShowCovid()) {
                    binding.imageBanner.setVisibility(View.VISIBLE);
                    binding.imageBanner.setImageDrawable(getResources().getDrawable(R.drawable.covid19_banner_with_text));
                    binding.imageBanner.setOnClickListener(new CovidClickListener(this));
                } else {
                    binding.imageBanner.setVisibility(View.GONE);
                }

                // The flags are integers, and only the value 1 counts as true.
                // invalidateOptionsMenu rebuilds the toolbar menu so the button state shows at
                // once.
                if (event.getDashboard().isShowNotificationButton == 1) {
                    ((MainActivity) getActivity()).setIsShowNotificationButton(true, event.getDashboard().isNewNotification == 1);
                    getActivity().invalidateOptionsMenu();
                } else {
                    ((MainActivity) getActivity()).setIsShowNotificationButton(false, false);
                }

                //check if is_ack is true
                if (event.getDashboard().isAcknowledge()) {

                    // Replaces the dashboard in mainFrame with NotificationFragment, passing
                    // IS_ACK and setting the title, back button and hidden notification button
                    // first. Because the transaction is added to the back stack, pressing back
                    // returns to the dashboard. The reminder fetch is skipped on this pass.
                    if (!runOnce_1) {
                        // run once when reopen app and callnetwork dashboard which will need to click the acknowledgement
                        FragmentTransaction fragmentTransaction = (FragmentTransaction) getFragmentManager().beginTransaction();
                        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);

                        NotificationFragment notificationFragment = new NotificationFragment();

                        Bundle args = new Bundle();
                        args.putBoolean("IS_ACK", event.getDashboard().isAcknowledge);
                        ((MainActivity) getActivity()).setTitlePage(getString(R.string.nav_purchase_acknowledgement));
                        ((MainActivity) getActivity()).setToolbarBackButton();
                        ((MainActivity) getActivity()).setIsShowNotificationButton(false, false);

                        getActivity().invalidateOptionsMenu();

                        notificationFragment.setArguments(args);
                        //go to Notification Fragment
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.replace(R.id.mainFrame, notificationFragment, null);
                        fragmentTransaction.commit();

                        runOnce_1 = true;
                    } else {
                        //call todaynow
                        MyApplication.addJobInBackground(new GetReminderTodayNowNetwork(1));
                    }

                } else {
                    //call todaynow
                    MyApplication.addJobInBackground(new GetReminderTodayNowNetwork(1));
                }

            } else {
                // A type-1 event without a payload leaves the grid as it was and only shows a
                // toast.
                Toast.makeText(getActivity(), getString(R.string.no_data), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * MAIN delivery runs this on the main thread, where the map is also read. The map is rebuilt
     * from scratch, and a duplicate unit code keeps the last description. A null payload leaves
     * the previous map in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnitMeasureEvent.OnUnitMeasure event) {

        if (event.getType() == 1) {
            if (event.getMedDose() != null) {

                unitMap.clear();

                List<UnitMeasure> unitMeasureList = event.getMedDose().getUnitMeasureList();

                for(UnitMeasure unitM : unitMeasureList){
                    unitMap.put(unitM.getUnitCode(), unitM.getUnitDesc());
                }

            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReminderEvent.OnGetReminderNow event) {

        // Only the first reminder in the list is shown; the rest are ignored. The dialog is not
        // cancelable, so it closes only through its own controls.
        if (event.getType() == 1) {

            if (event.getList().size() > 0) {

                DialogFragment customMessageDialog = new ReminderDialog(event.getList().get(0), unitMap.get(event.getList().get(0).getUnitCode()));
                customMessageDialog.setCancelable(false);
                customMessageDialog.show(getParentFragmentManager(), null);

            }

        }

    }

    /**
     * Restores the grid and shows a toast. It then posts the same message as an ExceptionEvent
     * with error code -1 for whichever subscriber handles exceptions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnDashboardFailed event) {
        AnimationUtils.showView(binding.rv, binding.progress, true, true);

        Toast.makeText(getActivity(), getString(R.string.dashboard_failed), Toast.LENGTH_SHORT)
                .show();

        MyError error = new MyError();
        error.setErrorMessage(getString(R.string.dashboard_failed));
        error.setErrorCode(-1);
        EventBus.getDefault().post(new ExceptionEvent(new MyException(error)));
    }

    /**
     * A two-stage load. Ion fetches and decodes the image, the bitmap is re-encoded as PNG bytes,
     * and Glide loads those bytes with a circle crop into userImg. A null or empty uri skips both
     * stages and leaves the current image.
     */
    public void setupProfile(String uri) {
        if (!TextUtils.isEmpty(uri)) {
            Ion.with(getActivity())
                    .load(uri)
                    .withBitmap()
                    .smartSize(true)
                    .placeholder(R.drawable.user_icon)
                    .error(R.drawable.user_icon)
                    .asBitmap()
                    .setCallback(new FutureCallback<Bitmap>() {
                        @Override
                        public void onCompleted(Exception e, Bitmap result) {
                            // The getActivity check covers a fragment that was detached while the
                            // download ran. A null result leaves the current image unchanged.
                            if (result != null && getActivity() != null) {
                                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality value of 100 has no effect on
                                // the bytes.
                                result.compress(Bitmap.CompressFormat.PNG, 100, bs);

                                RequestOptions requestOptions = new RequestOptions();
                                requestOptions.placeholder(R.drawable.user_icon);
                                requestOptions.error(R.drawable.user_icon);
                                requestOptions.circleCrop();

                                Glide.with(getActivity())
                                        .load(bs.toByteArray())
                                        .apply(requestOptions)
                                        .into(binding.userImg);
                            }
                        }
                    });
        }
    }

}
