/*
 * Collects a patient's sign-up details and queues an enrolment job on the app's background job
 * queue. The details are name, NRIC, date of birth and contact number, plus a card type, validity
 * date and uploaded image when the program content asks for them. start() packs the program
 * content and an activation token into the intent, and onCreate reads them back and wires the date
 * pickers, upload button and submit button. Card types are requested in onStart and loaded into
 * the spinner when a ChasCardEvent arrives. ScanQrEvent handlers on the main thread dismiss the
 * shared progress dialog and report the enrolment outcome.
 */
package com.dalvovia.switchplus.view.signup;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.listeners.signup.PatientDetailsPhotoListener;
import app.listeners.signup.PatientDetailsPhotoClickListener;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityPatientDetailsBinding;
import com.dalvovia.switchplus.entity.ChasCard;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.entity.TermsConditionsContent;
import com.dalvovia.switchplus.event.ChasCardEvent;
import com.dalvovia.switchplus.network.GetChasCardTypeNetwork;
import com.dalvovia.switchplus.network.PostCreatePatientSelfEnrolmentNetwork;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.ImageUtils;
import com.dalvovia.switchplus.util.PhotoPickerHelper;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.util.uriUtil;
import com.dalvovia.switchplus.view.BaseActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

public class PatientDetailsActivity extends BaseActivity {
    /**
     * Intent extra keys shared by start(), which writes them, and onCreate, which reads them back.
     */
    private static final String PATIENT_DETAILS = "patient_details";
    private static final String DATA = "data";
    private ActivityPatientDetailsBinding binding;
    private TermsConditionsContent patientDetails;
    private String token;
    /**
     * Last date chosen in either picker; overwritten on every pick, including picks that are then
     * rejected by the range checks in setDate.
     */
    private Instant dateTime;
    /**
     * Stays null until an upload completes; the card branch of the submit handler refuses to
     * submit while it is null.
     */
    private File imageFile;
    /**
     * Created on the first submission and reused, so both callNetwork overloads and both
     * ScanQrEvent handlers work with one dialog instance.
     */
    private Dialog mDialog;
    /**
     * Backs chasCardAdapter directly, so changing this list and calling notifyDataSetChanged
     * refreshes the spinner. Index 0 holds the placeholder text.
     */
    private final ArrayList<String> chasCardTypeList = new ArrayList<>();
    private ArrayAdapter<String> chasCardAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_patient_details);

        // The placeholder takes position 0; the submit handler compares the selected item against
        // this exact string to detect that no type was chosen.
        chasCardTypeList.add("Select a CHAS card");

        chasCardAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, chasCardTypeList);
        chasCardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.chasType.setAdapter(chasCardAdapter);
        binding.chasType.setSelection(0);
        binding.chasType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 3 counts the placeholder, so it is the third loaded card type; choosing
                // it hides the validity field, and the submit check skips validity for the same
                // position.
                if(i == 3){
                    binding.chasValidityLayout.setVisibility(View.GONE);
                } else {
                    binding.chasValidityLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        setToolbar();

        // Both extras are written by start(); the content object drives the header labels, the
        // phone hint and whether the card section is shown.
        if (getIntent().hasExtra(PATIENT_DETAILS)) {
            patientDetails = (TermsConditionsContent) getIntent().getSerializableExtra(PATIENT_DETAILS);
            binding.textHospitalClinicName.setText(patientDetails.getClinicName());
            binding.textProgramName.setText(patientDetails.getProgramName());
            // The two-argument Html.fromHtml exists only from API 24, so older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.textPhoneFormat.setText(Html.fromHtml(patientDetails.getcontactNumberTooltips(),Html.FROM_HTML_MODE_COMPACT));

            }else {
                binding.textPhoneFormat.setText(Html.fromHtml(patientDetails.getcontactNumberTooltips()));
            }
            if(patientDetails.isShowCHASCard()){
                binding.chasLayout.setVisibility(View.VISIBLE);
            } else {
                binding.chasLayout.setVisibility(View.GONE);
            }
        }

        if (getIntent().hasExtra(DATA)) {
            token = getIntent().getStringExtra(DATA);
        }

        binding.textDob.setOnClickListener(view -> {
            setDate(binding.textDob, true);
        });

        binding.textChasValidity.setOnClickListener(view -> {
            setDate(binding.textChasValidity, false);
        });

        binding.chasUploadButton.setOnClickListener(new PatientDetailsPhotoClickListener(this));

        binding.btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Checks run in order and only the first failing field produces a toast, so nothing
               // is submitted until every required field has text.
               if (TextUtils.isEmpty(binding.textPatientName.getText().toString())){
                   Toast.makeText(PatientDetailsActivity.this, "Patient name cannot be empty!", Toast.LENGTH_SHORT).show();
               } else if (TextUtils.isEmpty(binding.textPatientNric.getText().toString())){
                   Toast.makeText(PatientDetailsActivity.this, "Patient NRIC cannot be empty!", Toast.LENGTH_SHORT).show();
               } else if (TextUtils.isEmpty(binding.textDob.getText().toString())){
                   Toast.makeText(PatientDetailsActivity.this, "Date of birth cannot be empty!", Toast.LENGTH_SHORT).show();
               } else if (TextUtils.isEmpty(binding.editContactNo.getText().toString())){
                   Toast.makeText(PatientDetailsActivity.this, "Contact No. cannot be empty!", Toast.LENGTH_SHORT).show();
               } else if(getPatientDetails(PatientDetailsActivity.this).isShowCHASCard()){
                   if(binding.chasType.getSelectedItem().equals("Select a CHAS card")){
                       Toast.makeText(PatientDetailsActivity.this, "Select your CHAS card type!", Toast.LENGTH_SHORT).show();
                   } else if(TextUtils.isEmpty(binding.textChasValidity.getText().toString()) && binding.chasType.getSelectedItemPosition() != 3){
                       Toast.makeText(PatientDetailsActivity.this, "CHAS Card validity cannot be empty!", Toast.LENGTH_SHORT).show();
                   } else if(getImageFile(PatientDetailsActivity.this) == null){
                       Toast.makeText(PatientDetailsActivity.this, "Please upload your CHAS card!", Toast.LENGTH_SHORT).show();
                   } else {
                       // The card type is sent as the spinner position converted to a string, not
                       // the label; for example, the second loaded type is sent as "2".
                       submitPatientWithChas(PatientDetailsActivity.this, getToken(PatientDetailsActivity.this), getPatientDetails(PatientDetailsActivity.this), binding.textPatientName.getText().toString(), binding.textPatientNric.getText().toString(), binding.textDob.getText().toString(), binding.editContactNo.getText().toString(), String.valueOf(binding.chasType.getSelectedItemPosition()), binding.textChasValidity.getText().toString(), getImageFile(PatientDetailsActivity.this));
                   }
               } else {
                   submitPatient(PatientDetailsActivity.this, getToken(PatientDetailsActivity.this), getPatientDetails(PatientDetailsActivity.this), binding.textPatientName.getText().toString(), binding.textPatientNric.getText().toString(), binding.textDob.getText().toString(), binding.editContactNo.getText().toString());
               }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible; the event handler clears and rebuilds the
        // list, so repeated fetches do not duplicate entries.
        MyApplication.addJobInBackground(new GetChasCardTypeNetwork(1));
    }

    /**
     * Opens a date picker on today's date. A date-of-birth pick after the current instant is
     * rejected, and so is a validity pick before it. A rejected pick shows a toast and leaves the
     * field's text unchanged.
     */
    private void setDate(final TextView date, boolean isDob) {
        final Calendar myCalendar = Calendar.getInstance();
        int mYear = myCalendar.get(Calendar.YEAR);
        int mMonth = myCalendar.get(Calendar.MONTH);
        int mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        // date picker dialog
        DatePickerDialog picker = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picked date is taken from the DatePicker view through DatetimeUtil
                        // rather than from the year, month and day arguments, then stored in
                        // dateTime for the checks below.
                        Date selectedDate = new Date(DatetimeUtil.getTimeInMillis(view));
                        setDateTime(PatientDetailsActivity.this, DateTimeUtils.toInstant(selectedDate));
                        if (isDob && getDateTime(PatientDetailsActivity.this).isAfter(Instant.now())) {
                            Toast.makeText(PatientDetailsActivity.this, "Date set cannot be future date", Toast.LENGTH_SHORT).show();
                        } else if (!isDob && getDateTime(PatientDetailsActivity.this).isBefore(Instant.now())) {
                            Toast.makeText(PatientDetailsActivity.this, "Date set cannot be past date", Toast.LENGTH_SHORT).show();
                        } else {
                            date.setText(DatetimeUtil.formatDateWithddMMMyyyy(getDateTime(PatientDetailsActivity.this), PatientDetailsActivity.this));
                        }
                    }
                }, mYear, mMonth, mDay);

        // Cancel clears the field, so a date chosen earlier is removed rather than kept.
        picker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == DialogInterface.BUTTON_NEGATIVE) {
                    date.setText(null);
                }
            }
        });
        picker.setTitle(getString(R.string.select_date));
        // Only the validity picker blocks earlier days; the date-of-birth picker relies on the
        // future-date check in onDateSet instead.
        if (!isDob) {
            picker.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        }
        picker.show();
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText("Patient Details");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Entry point for opening this screen; the activation token is later passed to the enrolment
     * job as the activation code.
     */
    public static void start(Context context, TermsConditionsContent termsConditionsContent, String activationToken) {
        Intent intent = new Intent(context, PatientDetailsActivity.class);
        intent.putExtra(PATIENT_DETAILS, termsConditionsContent);
        intent.putExtra(DATA, activationToken);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker and crop results are handled only on RESULT_OK; UCrop.RESULT_ERROR is routed to
        // handleCropError, and any other result code is ignored.
        if (resultCode == RESULT_OK) {
            // The helper is called for every successful result, and its returned array decides
            // whether this is a photo picker result that needs handling.
            Uri[] photoUris = PhotoPickerHelper.onActivityResult(this, requestCode, resultCode, data);
            if (PhotoPickerHelper.isPhotoPickerResult(requestCode) && photoUris.length > 0) {
                // Prefers the intent's data URI and falls back to the first URI the helper
                // returned; sourceUri is null only when both are missing.
                Uri sourceUri = data != null ? data.getData() : photoUris[0] != null ? photoUris[0] : null;
                // For request code 31337 the chosen file is used as is, without cropping: its URI
                // is resolved to an absolute path and shown by name.
                if (requestCode == 31337) {
                    File file;
                    uriUtil uriUtil = new uriUtil();
                    String attachment = uriUtil.getFileAbsolutePath(this, data.getData());
                    file = new File(attachment);
                    imageFile = file;
                    binding.fileContent.setText(file.getName());
                } else if (sourceUri != null) {
                    UCrop.Options options = new UCrop.Options();
                    options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    options.setToolbarTitle(getString(R.string.crop_img));
                    File cacheDir = ImageUtils.getIndividualCacheDirectory(this);
                    String fileName = System.currentTimeMillis() + ".jpg";
                    // imageFile is set only when handleCropResult receives the written output.
                    // The name is a millisecond timestamp in the per-app cache
                    // directory.
                    File cropFile = new File(cacheDir, fileName);
                    Uri destUri = Uri.fromFile(cropFile);
                    // Crops to a 4:3 aspect ratio into the cache file; UCrop returns with
                    // UCrop.REQUEST_CROP, which is handled in the branch below.
                    UCrop.of(sourceUri, destUri)
                            .withAspectRatio(4, 3)
                            .withOptions(options)
                            .start(this);
                }

            } else if (requestCode == UCrop.REQUEST_CROP) {
                handleCropResult(data);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data);
        }
    }

    /**
     * Takes the crop output path as the upload file, stores that path through UserUtil.setTeamImg
     * and shows the file name. If no output URI is returned, the user sees a toast and imageFile
     * keeps its previous value.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            imageFile = new File(resultUri.getPath());
            UserUtil.setTeamImg(this, imageFile.getAbsolutePath());
            binding.fileContent.setText(imageFile.getName());
        } else {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows UCrop's error message when it provides one, otherwise a generic error toast.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static wrapper that forwards to the private callNetwork overload without card fields.
     */
    public static void submitPatient(PatientDetailsActivity patientDetailsActivity, String activationCode, TermsConditionsContent entity, String patientName, String patientNric, String dob, String contactNo) {
        patientDetailsActivity.callNetwork(activationCode, entity, patientName, patientNric, dob, contactNo);
    }

    /**
     * Static wrapper that forwards to the callNetwork overload carrying card type, validity and
     * image file.
     */
    public static void submitPatientWithChas(PatientDetailsActivity patientDetailsActivity, String activationCode, TermsConditionsContent entity, String patientName, String patientNric, String dob, String contactNo, String chasType, String validity, File imageFile) {
        patientDetailsActivity.callNetwork(activationCode, entity, patientName, patientNric, dob, contactNo, chasType, validity, imageFile);
    }

    /**
     * Static accessors like this one give code that holds an instance access to the activity's
     * private state.
     */
    public static ActivityPatientDetailsBinding getBinding(PatientDetailsActivity patientDetailsActivity) {
        return patientDetailsActivity.binding;
    }

    public static void setDateFor(PatientDetailsActivity patientDetailsActivity, TextView dob, boolean isDob) {
        patientDetailsActivity.setDate(dob, isDob);
    }

    public static Instant getDateTime(PatientDetailsActivity patientDetailsActivity) {
        return patientDetailsActivity.dateTime;
    }

    /**
     * Stores the instant on the given activity and returns the same value unchanged.
     */
    public static Instant setDateTime(PatientDetailsActivity patientDetailsActivity, Instant image) {
        patientDetailsActivity.dateTime = image;
        return image;
    }

    /**
     * When offline, only the offline dialog is shown and no job is queued, so the user can press
     * submit again once connected.
     */
    private void callNetwork(String activationCode, TermsConditionsContent entity, String patientName, String patientNric, String dob, String contactNo) {

        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(
                    this,
                    getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg)
            );
        } else {
            // The progress dialog is created only on the first submission and is cancelable by the
            // user. Later calls show the same instance again.
            if (mDialog == null)
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            else if (!mDialog.isShowing())
                mDialog.show();

            // Both overloads queue the job with the same first argument, 1114121; the ScanQrEvent
            // handlers below dismiss the dialog when a result or failure event arrives.
            MyApplication.addJobInBackground(new PostCreatePatientSelfEnrolmentNetwork(1114121,
                    activationCode, entity, patientName, patientNric, dob, contactNo));
        }
    }

    /**
     * Same flow as the overload above, with the card type position, validity text and image file
     * passed on to the job.
     */
    private void callNetwork(String activationCode, TermsConditionsContent entity, String patientName, String patientNric, String dob, String contactNo, String chasType, String validity, File imageFile) {

        if (!Util.hasInternet(this)) {
            DialogUtil.showOffline(
                    this,
                    getString(R.string.no_internet_connection),
                    getString(R.string.no_internet_connection_msg)
            );
        } else {
            // Uses the shared mDialog, so a submission from either overload reopens the same
            // progress dialog.
            if (mDialog == null)
                mDialog = ProgressDialog.show(this, "", getString(R.string.loading), true, true);
            else if (!mDialog.isShowing())
                mDialog.show();

            MyApplication.addJobInBackground(new PostCreatePatientSelfEnrolmentNetwork(1114121,
                    activationCode, entity, patientName, patientNric, dob, contactNo, chasType, validity, imageFile));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetData event) {
        // The dialog is dismissed first so it never stays open behind the result dialog or toast.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Type 1 with data opens a non-cancelable success dialog whose OK button finishes the
        // activity. Type 1 without data shows a no-data toast. Any other type shows the event's
        // data as a toast.
        if (event.getType() == 1) {
            if (event.getData() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Success")
                        .setMessage(event.getData())
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            } else
                Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, event.getData(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetDataFailed event) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up sets RESULT_OK before finishing, so a caller waiting for a result gets the
                // same code as for a normal close.
                setResult(RESULT_OK);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so the adapter's list can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChasCardEvent.OnGetChasCardTypeEvent event) {
        // Only type 1 events rebuild the list. The placeholder is re-added first so that it stays
        // at position 0 and the position-3 rule keeps counting from it.
        if (event.getType() == 1) {
            chasCardTypeList.clear();
            chasCardTypeList.add("Select a CHAS card");
            for (ChasCard chasCard : event.getList()) {
                chasCardTypeList.add(chasCard.getChasCardType());
            }
            chasCardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. After any permission result, if the helper reports both
        // permissions granted, the upload button switches from PatientDetailsPhotoClickListener to
        // PatientDetailsPhotoListener.
        if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext()) &&
                PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {
            binding.chasUploadButton.setOnClickListener(new PatientDetailsPhotoListener(this));
        }
    }

    /**
     * If the helper reports both permissions, this also checks CAMERA and WRITE_EXTERNAL_STORAGE
     * directly and returns silently if either is missing. Otherwise it shows the helper's picker
     * dialog when one is available. When the helper reports a missing permission, both are
     * requested with code 23, and onRequestPermissionsResult handles the reply.
     */
    public void onUploadPhoto() {
        if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext()) &&
                PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(),
                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            if (PhotoPickerHelper.getPickerPDFDialog(this) != null) {
                PhotoPickerHelper.getPickerPDFDialog(this).show();
            }
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    23);
        }
    }

    /**
     * Returns the current upload file, or null when nothing has been picked or cropped yet.
     */
    public static File getImageFile(PatientDetailsActivity patientDetailsActivity) {
        return patientDetailsActivity.imageFile;
    }

    public static TermsConditionsContent getPatientDetails(PatientDetailsActivity patientDetailsActivity) {
        return patientDetailsActivity.patientDetails;
    }

    /**
     * Returns the activation token read from the launch intent, or null if the intent lacked it.
     */
    public static String getToken(PatientDetailsActivity patientDetailsActivity) {
        return patientDetailsActivity.token;
    }
}
