/*
 * Collects the details for enrolling a patient in a program and submits them as a background job.
 * The screen is opened through start with the patient's program data. Flags in that data decide
 * whether the CHAS section (card type, validity date and an uploaded card image) is shown and
 * validated. Card types arrive through an event after onStart queues a fetch. The card image comes
 * from the photo picker, optionally through a crop step, and lands in imageFile. Submitting shows
 * a progress dialog that the enrolment result events dismiss, and a successful result offers to
 * return to the program or open purchases.
 */
package com.dalvovia.switchplus.view.program;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.FileUtils;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.listeners.program.AddProgramDetailsPhotoClickListener;
import app.listeners.program.AddProgramDetailsPhotoListener;

import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityAddProgramDetailsBinding;
import com.dalvovia.switchplus.entity.ChasCard;
import com.dalvovia.switchplus.entity.TermsConditionsContent;
import com.dalvovia.switchplus.event.ChasCardEvent;
import com.dalvovia.switchplus.network.GetChasCardTypeNetwork;
import com.dalvovia.switchplus.network.PostCreatePatientSelfEnrolmentForProgramNetwork;
import com.dalvovia.switchplus.util.DatetimeUtil;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.ImageUtils;
import com.dalvovia.switchplus.util.PhotoPickerHelper;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.util.uriUtil;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.PurchaseFragment;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;

public class AddProgramDetailsActivity extends BaseActivity  {
    /**
     * Intent extra key under which start stores the program data and onCreate reads it back.
     */
    private static final String PATIENT_DETAILS = "patient_details";
    private ActivityAddProgramDetailsBinding binding;
    private TermsConditionsContent patientDetails;
    private String clinicName;
    private String programName;
    private ArrayAdapter<String> chasCardAdapter;
    /**
     * Progress dialog created on the first submission and reused afterwards; either enrolment
     * result event dismisses it.
     */
    private Dialog mDialog;
    /**
     * Backs the card-type spinner. Index 0 is always the placeholder, both at creation and after
     * each refresh, so a real card type has a position of 1 or more.
     */
    private final ArrayList<String> chasCardTypeList = new ArrayList<>();
    /**
     * The chosen card image or file. It is set by the uncropped file pick in onActivityResult or
     * by handleCropResult, and it must be present before a CHAS enrolment is sent.
     */
    private File imageFile;
    /**
     * Last date picked in setDate, kept even when it was rejected as a past date.
     */
    private Instant dateTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_program_details);

        // Seeded with the placeholder so the spinner has an entry before the card-type event fills
        // the list.
        chasCardTypeList.add("Select a CHAS card");
        chasCardAdapter = new ArrayAdapter<>(getApplicationContext(), android.R.layout.simple_spinner_item, chasCardTypeList);
        chasCardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        binding.chasType.setAdapter(chasCardAdapter);
        binding.chasType.setSelection(0);

        setToolbar();

        // start always puts this extra, and the enrol button handler below reads patientDetails,
        // so the screen expects to be opened that way.
        if (getIntent().hasExtra(PATIENT_DETAILS)) {
            patientDetails = (TermsConditionsContent) getIntent().getSerializableExtra(PATIENT_DETAILS);

                binding.textHospitalClinicName.setText(patientDetails.getClinicName());
                binding.textProgramName.setText(patientDetails.getProgramName());

                // The CHAS section is shown only when the card is requested and is not
                // display-only. The enrol handler repeats the same test to decide which request to
                // send.
                if (patientDetails.isShowCHASCard() && !patientDetails.isDisplayOnlyCHASCard()) {
                    binding.chasLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.chasLayout.setVisibility(View.GONE);

                }
        }

        binding.textChasValidity.setOnClickListener(view -> setDate(binding.textChasValidity));

        // The upload button uses this listener until both permissions are granted;
        // onRequestPermissionsResult then swaps in AddProgramDetailsPhotoListener.
        binding.chasUploadButton.setOnClickListener(new AddProgramDetailsPhotoClickListener(this));

        binding.chasType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 3 is the fourth spinner entry, that is the third card type after the
                // placeholder. For it the validity field is hidden, and because the submit check
                // tests that layout's visibility, no date is then required.
                if (i == 3) {
                    binding.chasValidityLayout.setVisibility(View.GONE);
                } else {
                    binding.chasValidityLayout.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.buttonEnrollNewProgram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure: a real card type, then a
                // validity date if its field is visible, then an uploaded file.
                if (patientDetails.isShowCHASCard() && !patientDetails.isDisplayOnlyCHASCard()) {
                    if (binding.chasType.getSelectedItem().equals("Select a CHAS card")) {
                        Toast.makeText(AddProgramDetailsActivity.this, "Select your CHAS card type!", Toast.LENGTH_SHORT).show();
                    }
                    else if (binding.chasValidityLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.textChasValidity.getText().toString())) {
                        Toast.makeText(AddProgramDetailsActivity.this, "CHAS Card validity cannot be empty!", Toast.LENGTH_SHORT).show();
                    }
                    else if (imageFile == null) {
                        Toast.makeText(AddProgramDetailsActivity.this, "Please upload your CHAS card!", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // The card type is sent as its spinner position, not its label. With the
                        // placeholder at 0, the first fetched type is sent as "1".
                        callNetwork(patientDetails, String.valueOf(binding.chasType.getSelectedItemPosition()), binding.textChasValidity.getText().toString(), imageFile);
                    }
                }
                else {
                    // Without the CHAS section nothing is validated and the plain request is sent.
                    callNetwork(patientDetails);
                }
            }
        });
    }


    /**
     * Sends the enrolment without CHAS data. When offline, only the offline dialog is shown and no
     * job is queued. Otherwise the progress dialog is shown and the job runs in the background,
     * and its outcome arrives through the ProgramEvent handlers.
     */
    private void callNetwork(TermsConditionsContent patientDetails) {

        if (!Util.hasInternet(AddProgramDetailsActivity.this)) {
            DialogUtil.showOffline(AddProgramDetailsActivity.this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            //Add dialog to show progress in acquiring responses
            if (mDialog == null) {
                // The last argument makes the dialog cancelable, so the user can dismiss it before
                // a result arrives.
                mDialog = ProgressDialog.show(AddProgramDetailsActivity.this,"", getString(R.string.loading), true, true);
            } else if (!mDialog.isShowing()) {
                mDialog.show();
            }

            MyApplication.addJobInBackground(new PostCreatePatientSelfEnrolmentForProgramNetwork(
                    0,
                    "",
                    patientDetails,
                    "",
                    "",
                    "",
                    ""));
        }
    }

    /**
     * Same flow as the other overload, but it also passes the card type position, the validity
     * text and the image file to the job.
     */
    private void callNetwork(TermsConditionsContent patientDetails, String chasType, String validity, File imageFile) {

        if (!Util.hasInternet(AddProgramDetailsActivity.this)) {
            DialogUtil.showOffline(AddProgramDetailsActivity.this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
        } else {
            //Add dialog to show progress in acquiring responses
            if (mDialog == null) {
                mDialog = ProgressDialog.show(AddProgramDetailsActivity.this,"", getString(R.string.loading), true, true);
            } else if (!mDialog.isShowing()) {
                mDialog.show();
            }

            MyApplication.addJobInBackground(new PostCreatePatientSelfEnrolmentForProgramNetwork(
                    0,
                    "",
                    patientDetails,
                    "",
                    "",
                    "",
                    "",
                    chasType,
                    validity,
                    imageFile));
        }
    }

    /**
     * Opens a date picker preset to today and writes the chosen date into textView.
     */
    private void setDate(TextView textView) {

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year,
                                  int month, int dayOfMonth) {

                final Instant now = Instant.now();
                // The instant is built from the picker view through DatetimeUtil rather than from
                // the callback's year, month and day arguments.
                final Date dateSet = new Date(DatetimeUtil.getTimeInMillis(view));

                dateTime = DateTimeUtils.toInstant(dateSet);

                // A rejected past date leaves textView with its previous text.
                if (dateTime.isBefore(now)) {
                    Toast.makeText(AddProgramDetailsActivity.this, "Date set "
                            + "cannot be past date", Toast.LENGTH_SHORT).show();

                } else {
                    textView.setText(DatetimeUtil.formatDateWithddMMMyyyy(dateTime, AddProgramDetailsActivity.this));
                }

            }
        }, year, month, day);

        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE,
                getString(R.string.cancel_btn),
                new DatePickerDialog.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel clears the field, so a validity date picked earlier is dropped
                        // and the submit check asks for one again.
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            textView.setText(null);
                        }
                    }
                });

        datePickerDialog.setTitle(getString(R.string.select_date));
        datePickerDialog.show();
    }

    /**
     * The title and back arrow are set only when an action bar was installed.
     */
    private void setToolbar() {
        setSupportActionBar(binding.toolbars.toolbar);
        if(getSupportActionBar() != null) {
            binding.toolbars.title.setText("Program Details");
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Launches the screen with the program data as a serializable extra under PATIENT_DETAILS.
     */
    public static void start(Context context, TermsConditionsContent patientDetails1) {
        Intent intent = new Intent(context, AddProgramDetailsActivity.class);
        intent.putExtra(PATIENT_DETAILS, patientDetails1);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results go to the picker and crop handling. A crop error comes back with
        // UCrop.RESULT_ERROR and is routed separately below.
        if (resultCode == RESULT_OK) {
            Uri imageUri = null;


            final Uri[] results = PhotoPickerHelper.onActivityResult(this, requestCode, resultCode, data);
            // For picker results, the intent's data URI is preferred, and the helper's first URI
            // is the fallback when no intent came back.
            if (PhotoPickerHelper.isPhotoPickerResult(requestCode) && results.length > 0) {

                if (data != null) {
                    imageUri = data.getData();
                } else {
                    if (results[0] != null) {
                        imageUri = results[0];
                    }
                }

                if (requestCode == 31337) {   // picked file (e.g. a PDF) is used without cropping
                    uriUtil uriUtil = new uriUtil();
                    // The file's path is resolved from the intent's URI through uriUtil and
                    // wrapped directly in imageFile; only its name is shown.
                    String filePath = uriUtil.getFileAbsolutePath(AddProgramDetailsActivity.this, data.getData());
                    imageFile = new File(filePath);
                    String mFilePath = imageFile.getAbsolutePath();
                    binding.fileContent.setText(imageFile.getName());
                } else if (imageUri != null) {
                    UCrop.Options options = new UCrop.Options();
                    options.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
                    options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    options.setToolbarTitle(getString(R.string.crop_img));

                    // imageFile is pointed at the cropped file only once handleCropResult
                    // receives the written output. The timestamped name keeps each crop from
                    // overwriting an earlier one.
                    final File parent = ImageUtils.getIndividualCacheDirectory(this);
                    final String filename = System.currentTimeMillis() + ".jpg";

                    final File cropFile = new File(parent, filename);

                    // The crop is fixed to a 4:3 aspect ratio, and its result returns to this
                    // method with UCrop.REQUEST_CROP.
                    UCrop.of(imageUri, Uri.fromFile(cropFile)).withAspectRatio(4f, 3f).withOptions(options).start(this);
                }

            } else if (requestCode == UCrop.REQUEST_CROP) {
                // Reached only when the request is not a photo-picker result or the helper
                // returned no URIs.
                handleCropResult(data);
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // UCrop.RESULT_ERROR is handled whatever the request code.
            handleCropError(data);
        }


    }

    /**
     * On success imageFile is pointed at the written crop, whose path is stored through UserUtil
     * and whose name is displayed.
     */
    private void handleCropResult(@NonNull Intent result) {
        if (UCrop.getOutput(result) != null) {
            imageFile = new File(UCrop.getOutput(result).getPath());
            UserUtil.setTeamImg(AddProgramDetailsActivity.this, imageFile.getAbsolutePath());
            binding.fileContent.setText(imageFile.getName());

        } else {
            Toast.makeText(AddProgramDetailsActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the crop error's message when UCrop supplied one, otherwise a generic error toast.
     */
    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Toast.makeText(AddProgramDetailsActivity.this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(AddProgramDetailsActivity.this, R.string.toast_unexpected_error, Toast.LENGTH_SHORT).show();
        }
    }

    //Toolbar back button closes this screen
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // RESULT_OK is reported to the caller even on a plain back press, just as the
                // "Back to Program" choice does.
                setResult(RESULT_OK);
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Runs after any permission response, whatever the request code. Once both camera and
            // gallery permissions are held, the upload button is rebound to
            // AddProgramDetailsPhotoListener.
            if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext())
                    && PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext()))
            {
                binding.chasUploadButton.setOnClickListener(new AddProgramDetailsPhotoListener(this));
            }
    }

    @Override
    public void onStart() {
        // Because this runs on every start, returning to the screen fetches the card types again,
        // and the list is replaced when the event arrives.
        super.onStart();

        //call GET chas card type api when activity is started
        MyApplication.addJobInBackground(new GetChasCardTypeNetwork(1));
    }

    //handle checking of permissions when camera button is clicked
    public void onUploadPhoto() {
        if (PhotoPickerHelper.hasRequiredCameraPermission(getApplicationContext()) && PhotoPickerHelper.hasRequiredGalleryPermission(getApplicationContext())) {

            // Besides the helper's checks, CAMERA and WRITE_EXTERNAL_STORAGE are tested directly.
            // If either is missing, nothing is shown and no request is made.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // The helper may return no dialog, in which case nothing happens.
            if (PhotoPickerHelper.getPickerPDFDialog(this) != null) {
                PhotoPickerHelper.getPickerPDFDialog(this).show();
            }
        } else {
            // onRequestPermissionsResult does not check request code 23; it reacts to any
            // response.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, 23);
        }
    }

    /**
     * The API 29 requirement comes from android.os.FileUtils.copy.
     */
    @RequiresApi(api = 29)
    public File uriToFile(Uri uri, Context context) {

        // Returns null for a null URI, for schemes other than file and content, or when opening or
        // copying the content fails before the copy completes.
        if(uri == null){
            return null;
        }

        File convertedFile = null;
        if(uri.getScheme().equals("file")) {
            // A file URI is wrapped as it is, without copying.
            convertedFile = new File(uri.getPath());
        } else if(uri.getScheme().equals("content")){
            InputStream in = null;
            FileOutputStream output = null;

            try {
                ContentResolver contentResolver = context.getContentResolver();
                // Content URIs are copied into the app cache under a millisecond timestamp name
                // with a .pdf suffix, whatever the content type.
                final String filename = System.currentTimeMillis() + ".pdf";
                in = contentResolver.openInputStream(uri);
                final File file = new File(context.getCacheDir().getAbsolutePath(), filename);
                output = new FileOutputStream(file);
                FileUtils.copy(in, output);
                convertedFile = file;
                output.close();
                in.close();
            } catch(FileNotFoundException e) {
                e.printStackTrace();
            } catch(IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return convertedFile;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgramEvent.OnEnrollNewProgram program) {
        // The progress dialog is dismissed first, whatever the outcome.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        if (program.getType() == 1) {
            if (program.getType() == 1) {
                // The success dialog cannot be cancelled, so the user must choose. Back returns
                // RESULT_OK and closes; purchase opens the purchase screen and closes this one.
                if (program.getMsg() != null) {
                    //***got message result
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Success")
                            .setMessage(program.getMsg())
                            .setCancelable(false)
                            .setNegativeButton("Back to Program", (dialogInterface, i) -> {
                                setResult(RESULT_OK);
                                this.finish();
                            }).setPositiveButton("Go to Purchase", (dialogInterface, i) -> {
                                PurchaseFragment.start(this);
                                this.finish();
                            });
                    builder.create().show();
                } else {
                    // A type 1 result without a message gets only a toast, and the screen stays
                    // open.
                    Toast.makeText(this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (program.getMsg() != null) {
                    //**Got Error Message
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Failed")
                            .setMessage(program.getMsg())
                            .setCancelable(false)
                            .setNegativeButton("BACK", (dialogInterface, i) -> {
                                this.finish();
                            }).setPositiveButton("SCAN", (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                            });
                    builder.create().show();
                }
            }
        } else {
            // Any other type ends with a generic error toast and leaves the screen open for
            // another try.
            Toast.makeText(this, getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProgramEvent.OnEnrollNewProgramFailed program) {
        // Failure only dismisses the progress dialog; no message is shown here.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Delivered on the main thread. Only type 1 replaces the list; otherwise the
     * previous entries stay. The placeholder is put back first so that index 0 stays the
     * placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChasCardEvent.OnGetChasCardTypeEvent onGetChasCardTypeEvent) {
        if (onGetChasCardTypeEvent.getType() == 1) {
            chasCardTypeList.clear();
            chasCardTypeList.add("Select a CHAS card");
            for (ChasCard chasCard : onGetChasCardTypeEvent.getList()) {
                // Each fetched type becomes one spinner entry, in the order received, starting at
                // position 1.
                chasCardTypeList.add(chasCard.getChasCardType());
            }
            chasCardAdapter.notifyDataSetChanged();
        }
    }
}
