/*
 * Runs a QR-scanning screen whose behaviour is chosen by the "type" extra. A decoded code goes to
 * callNetwork, which queues a background job for that type. The result events arrive on the main
 * thread, where the matching handler dismisses mDialog, clears isCalling, and then finishes, opens
 * a follow-up screen, or shows a dialog whose retry button re-enables scanning through
 * camera_toggle. The TWICE flag drops further reads while a code is being handled, and onResume
 * re-arms it. In the purchase flow, a positive eligible quantity leads to a brand lookup and then
 * a brand-picker dialog whose choice is posted back.
 */
package com.dalvovia.switchplus.view.signup;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.ActivityScanQrBinding;
import com.dalvovia.switchplus.entity.Purchase.AllBrands;
import com.dalvovia.switchplus.entity.SignUp.ScanQrEvent;
import com.dalvovia.switchplus.entity.TermsConditionsContent;
import com.dalvovia.switchplus.network.GetBrandByRedemptionIdNetwork;
import com.dalvovia.switchplus.network.GetTermsConditionsContentNetwork;
import com.dalvovia.switchplus.network.GetTermsConditionsContentbyAddProgramNetwork;
import com.dalvovia.switchplus.network.PostPurchaseRebateAfterSubmit;
import com.dalvovia.switchplus.network.PostScanPharmacyQRCodeForPurchaseNetwork;
import com.dalvovia.switchplus.network.PostUpdateRedemptionBrand;
import com.dalvovia.switchplus.network.postScanPharmacyQRCodeForRedemptionCollectionNetwork;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.view.BaseActivity;
import com.dalvovia.switchplus.view.ChangePasswordActivity;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.TnCWebViewActivity;
import com.dalvovia.switchplus.view.program.AddProgramDetailsActivity;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered as the decoder view's read listener in initQRScan, so each decoded frame arrives in
 * onQRCodeRead.
 */
public class ScanQrActivity extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener{

    /**
     * Intent extra keys shared by the start overloads and onCreate; each overload writes only a
     * subset, so fields whose key was not written stay null.
     */
    private static final String TYPE = "type", DATA = "data", ISCHANGEPASSWORD = "isChangePassword",PROGRAM_ID = "programId",
            BRAND_ID = "brandId",CLINIC_ID = "clinicId",DRUG_NAME = "drugName",SELLING_PRICE = "sellingPrice",
            INVOICE_NO = "invoiceNo",QUANTITY="quantity",PROGRAM_ENROLLED_ID="programEnrolledId",REDEMPTION_ID="redemptionId";
    private ActivityScanQrBinding binding;
    private CameraSource cameraSource;
    private BarcodeDetector qrDetector;
    private static final int REQUEST_CAMERA_PERMISSION = 201,PERMISSION_REQUEST_CODE = 202;
    /**
     * Filled from Intent extras in onCreate, except the two ForDialog fields, which the purchase
     * result dialog sets just before the brand lookup; type selects which request callNetwork
     * sends.
     */
    private String type,data,programId,brandId,clinicId,drugName,sellingPrice,invoiceNo,quantity,programEnrolledId,redemptionId,redemptionIdForDialog;
    private boolean isChangePassword;
    /**
     * Boxed and assigned only when the TYPE extra is present; onPrepareOptionsMenu unboxes it to
     * hide the settings menu during sign-up.
     */
    private Boolean isSignUp;
    private Instant dateTime;
    private int eligibleQtyForDialog;
    private ProgressDialog mDialog;
    /**
     * Set when a request is sent and cleared by every result handler and by every retry button.
     */
    private boolean isCalling=false;
    /**
     * The last scanned text: it is forwarded to TnCWebViewActivity by the sign-up and program
     * handlers, and reset to an empty string whenever a retry re-arms scanning.
     */
    private String prevCode = "";
    // Set once a code has been read, so that further reads are ignored until scanning is re-enabled
    private Boolean TWICE= false;


    /**
     * Brand lookup result for the redemption step. Type 1 fills a dialog with the quantity saved
     * earlier and a spinner of brand names, preselecting the server's suggested brand; any other
     * type only dismisses the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetBrandByRedemptionId data) {
        isCalling=false;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        if (data.getType() == 1) {

            List<String> brandNames = new ArrayList<>();
            // Copied so the click listener can map the spinner's selected name back to a brand id
            // after this handler returns.
            List<AllBrands> brands = new ArrayList<>(data.getData().getBrandList());
            for(int i=0;i<data.getData().getBrandList().size();i++)
                brandNames.add(data.getData().getBrandList().get(i).getBrandName());

            AlertDialog.Builder builder = new AlertDialog.Builder(ScanQrActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_redeem, null);

            TextView quantity = dialogView.findViewById(R.id.text_quantity);
            quantity.setText(String.valueOf(eligibleQtyForDialog));

            Spinner drugNameSpinner = dialogView.findViewById(R.id.spinner_drug_name);
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                    ScanQrActivity.this, android.R.layout.simple_spinner_item, brandNames);
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            drugNameSpinner.setAdapter(spinnerArrayAdapter);
            // ArrayAdapter.getPosition returns -1 when the suggested name is not among the brand
            // names.
            int spinnerPreselect = spinnerArrayAdapter.getPosition(data.getData().getPreselectBrandName());
            drugNameSpinner.setSelection(spinnerPreselect);

            builder.setTitle("Redemption")
                    .setCancelable(false)
                    .setPositiveButton("SUBMIT", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Look up the id of the brand picked in the spinner
                            String brandId = null;
                            // Matches by name, so if two brands share a name the later one wins;
                            // if nothing matches, brandId stays null and null is sent.
                            for(int i = 0;i<brands.size();i++)
                                if(brands.get(i).getBrandName().equals(drugNameSpinner.getSelectedItem().toString()))
                                    brandId = brands.get(i).getBrandId();
                            callUpdateRedemptionBrandNetwork(redemptionIdForDialog,brandId);
                        }

                    });

            builder.setView(dialogView);
            builder.create().show();

        }

    }

    /**
     * Failure events only dismiss the progress dialog and clear isCalling. TWICE stays set, so
     * reads stay ignored until onResume or a later camera_toggle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetBrandByRedemptionIdFailed data) {
        isCalling=false;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * Checks connectivity first; when offline it shows the offline message and sends nothing, so
     * the brand dialog never appears.
     */
    private void callNetworkRedemption(String data){
        if(!Util.hasInternet(this)){
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
            return;
        }
        MyApplication.addJobInBackground(new GetBrandByRedemptionIdNetwork(data));
    }

    private void callUpdateRedemptionBrandNetwork(String redemptionId,String brandId){
        if(!Util.hasInternet(this)){
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
            return;
        }
        MyApplication.addJobInBackground(new PostUpdateRedemptionBrand(0,redemptionId,brandId));
    }

    /**
     * Purchase QR result. For type 1 with data, the dialog is chosen in this order: acknowledge
     * flag equal to 1, then an eligible quantity of 0, then any other quantity. Example: flag 0
     * and quantity 3 gives a Success dialog whose Next button stores 3 and the redemption id, then
     * starts the brand lookup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetNewPurchaseQR data) {

        isCalling=false;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        if (data.getType() == 1) {
            if (data.getData() != null) {

                if(data.getData().getShowAcknowledge()==1)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ScanQrActivity.this);
                    builder.setTitle("Acknowledgement")
                            .setMessage(data.getData().getMessage())
                            .setCancelable(false)
                            .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Each answer queues a job with the URL the server returned
                                    // for that answer and finishes at once, without waiting for
                                    // the job.
                                    MyApplication.addJobInBackground(new PostPurchaseRebateAfterSubmit(65554,data.getData().getYesURL()));
                                    finish();
                                }

                            })
                            .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    MyApplication.addJobInBackground(new PostPurchaseRebateAfterSubmit(65554,data.getData().getNoURL()));
                                    finish();
                                }

                            });
                    builder.create().show();
                }
                else if(data.getData().getEligibleQty()==0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ScanQrActivity.this);
                    builder.setTitle("Success")
                            .setMessage(data.getData().getMessage())
                            .setCancelable(false)
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }

                            });
                    builder.create().show();

                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(ScanQrActivity.this);
                    builder.setTitle("Success")
                            .setMessage(data.getData().getMessage())
                            .setCancelable(false)
                            .setPositiveButton("Next", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Stored before callNetworkRedemption because the brand lookup
                                    // handler reads these fields to fill the quantity and to
                                    // submit the chosen brand.
                                    eligibleQtyForDialog = data.getData().getEligibleQty();
                                    redemptionIdForDialog = data.getData().getRedemptionId();
                                    dialog.dismiss();
                                    callNetworkRedemption(data.getData().getRedemptionId());
                                }

                            });
                    builder.create().show();
                }

            } else
                {
                    // The no-data case shows a popup and a toast but does not call camera_toggle,
                    // so scanning stays paused.
                    baseRef(getString(R.string.no_data));
                    Toast.makeText(ScanQrActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
                }

        } else {
            // A non-success result shows a dialog only when it carries data. BACK leaves the
            // screen, and SCAN clears prevCode and TWICE so the next read goes through. With null
            // data, nothing is shown.
            if (data.getData() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ScanQrActivity.this);
                builder.setTitle("Failed")
                        .setMessage(data.getData().getMessage())
                        .setCancelable(false)
                        .setNegativeButton("BACK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                finish();
                            }

                        })
                        .setPositiveButton("SCAN", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                isCalling=false;
                                prevCode="";
                                camera_toggle();
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetNewPurchaseQRFailed data) {
        isCalling=false;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }


    /**
     * Sign-up T&C result. Java binds the first else to the inner isShowTnC test and the second to
     * the index test. The last entry either opens T&C with flags (true,false) or leaves for the
     * next screen, while each earlier entry that shows T&C opens with (false,true). Example with
     * three entries where index 2 hides T&C and index 0 shows it: index 2 goes to MainActivity, or
     * to ChangePasswordActivity when isChangePassword is set; index 1 is skipped; index 0 opens
     * TnCWebViewActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetTermsConditionsContent data) {
        isCalling=false;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();

        if (data.getType() == 1) {
            if (data.getData() != null) {

                // Walk the list from the end; only the last entry decides where to go when no T&C has to be shown
                for(int i=data.getData().size()-1;i>=0;i--)
                {
                    if(i==(data.getData().size()-1))
                        if(data.getData().get(i).isShowTnC)
                            TnCWebViewActivity.start(ScanQrActivity.this,type,prevCode,data.getData().get(i),isChangePassword,true,false);
                    else {
                            if(isChangePassword) {
                                finish();
                                ChangePasswordActivity.start(ScanQrActivity.this, 0);
                            } else {
                                finish();
                                MainActivity.start(getApplicationContext());
                            }
                    }
                    else
                    if(data.getData().get(i).isShowTnC)
                        TnCWebViewActivity.start(ScanQrActivity.this,type,prevCode,data.getData().get(i),isChangePassword,false,true);
                }
                // Runs after the loop for any non-null list. An empty list skips the loop and the
                // screen just closes.
                finish();
            } else {
                baseRef(getString(R.string.no_data));
                Toast.makeText(ScanQrActivity.this, getString(R.string.no_data), Toast.LENGTH_SHORT).show();
            }

        } else {

            // Any non-success type shows only the error popup; TWICE stays set.
            baseRef("Error!");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetTermsConditionsContentFailed data) {
        isCalling=false;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * Same walk as the sign-up handler, but when the last entry needs no T&C it opens
     * AddProgramDetailsActivity with that entry; the else clauses bind the same way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetTermsConditionsContentbyAddProgram data) {
        isCalling=false;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();

        if (data.getType() == 1) {
            if (data.getData() != null) {


                for(int i=data.getData().size()-1;i>=0;i--)
                {
                    if(i==(data.getData().size()-1))
                        if(data.getData().get(i).isShowTnC)
                            TnCWebViewActivity.start(ScanQrActivity.this,type,prevCode,data.getData().get(i),isChangePassword,true,false);
                        else
                            AddProgramDetailsActivity.start(ScanQrActivity.this, data.getData().get(i));
                    else
                    if(data.getData().get(i).isShowTnC)
                        TnCWebViewActivity.start(ScanQrActivity.this,type,prevCode,data.getData().get(i),isChangePassword,false,true);
                }

                finish();
            } else {
                baseRef(getString(R.string.no_data));
            }

        } else {
            baseRef("Error!");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetTermsConditionsContentbyAddProgramFailed data) {
        isCalling=false;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * Result that carries only a message string. On success, OK closes the screen; on error, OK
     * clears prevCode and TWICE so a new code can be scanned.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetData data) {
        isCalling=false;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        if (data.getType() == 1) {


            AlertDialog.Builder builder = new AlertDialog.Builder(ScanQrActivity.this);
            builder.setTitle("Success")
            .setMessage(data.getData())
            .setCancelable(false)
            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    finish();
                }

            });
            builder.create().show();

        }
        else {


            AlertDialog.Builder builder = new AlertDialog.Builder(ScanQrActivity.this);
            builder.setTitle("Error")
            .setMessage(data.getData())
            .setCancelable(false)
            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    isCalling=false;
                    prevCode="";
                    camera_toggle();
                    dialog.dismiss();
                }

            });
            builder.create().show();

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetDataFailed data) {
        isCalling=false;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * Patient details result: type 1 with data toasts and closes the screen; the other cases show
     * a popup and leave scanning paused.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetPatientDetails data) {
        isCalling=false;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();

        if (data.getType() == 1) {

            if (data.getData() != null) {
                Toast.makeText(ScanQrActivity.this, "Scan successful", Toast.LENGTH_LONG).show();
                finish();
            }
            else {
                baseRef(getString(R.string.no_data));
            }

        } else {
            baseRef("Error!");
        }
    }
    /**
     * Shows the failure message. OK clears isCalling and prevCode but not TWICE, so reads stay
     * ignored until onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScanQrEvent.OnGetPatientDetailsFailed data) {
        isCalling=false;
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(ScanQrActivity.this);
        builder.setTitle("Error")
                .setMessage(data.getData())
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        isCalling=false;
                        prevCode="";
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Launch with a type and a data string; callNetwork later passes that string as its third
     * argument.
     */
    public static void start(Context context, String type, String data) {
        Intent i = new Intent(context, ScanQrActivity.class);
        i.putExtra(TYPE, type);
        i.putExtra(DATA, data);
        context.startActivity(i);
    }

    /**
     * Launch with a change-password flag. After sign-up, when the last entry needs no T&C, the
     * flag picks ChangePasswordActivity over MainActivity.
     */
    public static void start(Context context, String type, Boolean isChangePassword) {
        Intent i = new Intent(context, ScanQrActivity.class);
        i.putExtra(TYPE, type);
        i.putExtra(ISCHANGEPASSWORD, isChangePassword);
        context.startActivity(i);
    }

    /**
     * Launch for NewPurchase; these extras become the purchase fields that callNetwork sends with
     * the scanned text.
     */
    public static void start(Context context, String type, String programId,String brandId,String clinicId,String sellingPrice,String invoiceNo,String quantity) {
        Intent i = new Intent(context, ScanQrActivity.class);
        i.putExtra(TYPE, type);
        i.putExtra(PROGRAM_ID, programId);
        i.putExtra(BRAND_ID, brandId);
        i.putExtra(CLINIC_ID, clinicId);
        i.putExtra(SELLING_PRICE, sellingPrice);
        i.putExtra(INVOICE_NO, invoiceNo);
        i.putExtra(QUANTITY, quantity);
        context.startActivity(i);
    }
    /**
     * Launch for Redemption; the enrolment id and redemption id are sent with the scanned text.
     */
    public static void  start(Context context, String type, String programEnrollId,String redemptionId) {
        Intent i = new Intent(context, ScanQrActivity.class);
        i.putExtra(TYPE, type);
        i.putExtra(PROGRAM_ENROLLED_ID, programEnrollId);
        i.putExtra(REDEMPTION_ID, redemptionId);
        context.startActivity(i);
    }



    /**
     * Only delegates to the superclass; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Re-enables reading of the next QR code
    public void camera_toggle()
    {
        TWICE=false;
    }

    /**
     * The camera permission is checked before the extras are read. When permission is already
     * granted, both checks call initQRScan. When it is missing, two requests go out with different
     * codes, and onRequestPermissionsResult acts only on PERMISSION_REQUEST_CODE.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_qr);

        MyApplication.addJobInBackground(new PostPurchaseRebateAfterSubmit(65554,"https://api.example/RebateAPI_Sandbox/Notification/AcknowledgeNo?purchaseClaimId=14052"));

        if (!checkPermission()) {
            requestPermission();

        } else {
            initQRScan();
        }

        if (getIntent().hasExtra(TYPE)) {

            String toolbarTitle = null;
            type = getIntent().getStringExtra(TYPE);

            // A type outside these four leaves the title null. type is dereferenced here, so this
            // block needs the TYPE extra to be a non-null string.
            if(type.equals("SignUp"))
                toolbarTitle = "Scan QR Code";
            else if(type.equals("NewPurchase"))
                toolbarTitle = "Scan Purchase QR Code";
            else if(type.equals("Program"))
                     toolbarTitle = "Scan QR Code";
            else if(type.equals("Redemption"))
                     toolbarTitle = "Scan Redemption QR Code";

            setToolbar(toolbarTitle);

            isSignUp = type.equals("SignUp")?true:false;
            // Rebuilds the menu so onPrepareOptionsMenu sees the isSignUp value just set.
            invalidateOptionsMenu();

        }

        // hasExtra guards keep absent values null, and the change-password flag defaults to false.
        if (getIntent().hasExtra(DATA))
            data = getIntent().getStringExtra(DATA);
        if (getIntent().hasExtra(PROGRAM_ID))
            programId = getIntent().getStringExtra(PROGRAM_ID);
        if (getIntent().hasExtra(BRAND_ID))
            brandId = getIntent().getStringExtra(BRAND_ID);
        if (getIntent().hasExtra(CLINIC_ID))
            clinicId = getIntent().getStringExtra(CLINIC_ID);
        if (getIntent().hasExtra(DRUG_NAME))
            drugName = getIntent().getStringExtra(DRUG_NAME);
        if (getIntent().hasExtra(SELLING_PRICE))
            sellingPrice = getIntent().getStringExtra(SELLING_PRICE);
        if (getIntent().hasExtra(INVOICE_NO))
            invoiceNo = getIntent().getStringExtra(INVOICE_NO);
        if (getIntent().hasExtra(QUANTITY))
            quantity = getIntent().getStringExtra(QUANTITY);
        if (getIntent().hasExtra(PROGRAM_ENROLLED_ID))
            programEnrolledId = getIntent().getStringExtra(PROGRAM_ENROLLED_ID);
        if (getIntent().hasExtra(REDEMPTION_ID))
            redemptionId = getIntent().getStringExtra(REDEMPTION_ID);
        if (getIntent().hasExtra(ISCHANGEPASSWORD))
            isChangePassword = getIntent().getBooleanExtra(ISCHANGEPASSWORD, false);


        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            initQRScan();
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION
            );
        }



    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Wires the decoder view to this listener, enables decoding, refocuses every 2000 ms and turns
     * the torch on; the back camera is the one selected last.
     */
    private void initQRScan() {


        binding.qrdecoderview.setOnQRCodeReadListener(this);

        binding.qrdecoderview.setQRDecodingEnabled(true);
        binding.qrdecoderview.setAutofocusInterval(2000L);
        binding.qrdecoderview.setTorchEnabled(true);
        binding.qrdecoderview.setFrontCamera();
        binding.qrdecoderview.setBackCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (cameraAccepted){
                        // Recreating re-runs onCreate, whose permission checks now pass, so
                        // initQRScan runs with the camera available.
                        recreate();

                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            // A denial the system may still ask about asks again straight away with
                            // the same request code, so this branch handles the next answer too.
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
                            return;
                        }
                    }
                }
                // Other denials end here with no further request.
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Releases the camera while the screen is not in front; onResume starts it again.
        binding.qrdecoderview.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting TWICE re-arms scanning each time the screen returns to the front, even if a
        // previous read's dialog left it set.
        TWICE = false;
        binding.qrdecoderview.startCamera();
    }

    private void setToolbar(String title) {
        // Uses the layout's own title view for the text, so only the up indicator is configured on
        // the action bar.
        setSupportActionBar(binding.toolbars.toolbar);

        if (getSupportActionBar() != null) {
            binding.toolbars.title.setText(title);
            binding.toolbars.title.setTextColor(ContextCompat.getColor(this, R.color.white));
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Reports RESULT_OK to any caller that started this screen for a result before
                // closing.
                setResult(RESULT_OK);
                finish();
                return true;
            case R.id.action_change_password:
                ChangePasswordActivity.start(this,1);
                return true;
            case R.id.action_logout:
                logout(this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first because invalidateOptionsMenu in onCreate can rebuild the menu.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_setting, menu);

        Menu newMenu = menu.findItem(R.id.action_setting).getSubMenu();
        newMenu.findItem(R.id.action_language_screen).setVisible(false);
        newMenu.findItem(R.id.action_help).setVisible(true);
        newMenu.findItem(R.id.action_change_password).setVisible(true);
        newMenu.findItem(R.id.action_change_tracker).setVisible(true);

        MenuItem consent = newMenu.findItem(R.id.action_consent);
        consent.setVisible(false);
        return true;
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // isSignUp is unboxed here, so it must have been set from the TYPE extra before the menu
        // is prepared.
        menu.findItem(R.id.action_tips2).setVisible(false);

        if (isSignUp) {
            menu.findItem(R.id.action_setting).setVisible(false);

        } else {
            menu.findItem(R.id.action_setting).setVisible(true);

        }

        return true;
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {

        // TWICE is set before the request goes out, so frames decoded while it is pending are
        // ignored. The toast appears on decode, before any server reply.
        if(!TWICE) {
            camera_toggle();
            TWICE = true;
            isCalling = true;
            prevCode = text;
            callNetwork(type, text, data);
            Toast.makeText(ScanQrActivity.this, "Scan successful", Toast.LENGTH_LONG).show();
        }

    }

    public void baseRef(String error) {

        scannerPopup(error);
    }

    /**
     * Dispatches the scanned text by type. Each request's result comes back as one of the events
     * handled above.
     */
    public void callNetwork(String type, String text, String data) {

        // When offline, TWICE stays set until the offline dialog is dismissed.
        if (!Util.hasInternet(this)) {
            // Closing the offline message lets the next read through.
            DialogUtil.showOffline(this, getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg))
                    .setOnDismissListener(dialog -> camera_toggle());
            return;
        }

        isCalling=true;
        prevCode=text;

        // Types other than the four below send no request.
        // For sign-up, data is the challenge token from TermsConditionsActivity.
        if(type.equals("SignUp"))
            MyApplication.addJobInBackground(new GetTermsConditionsContentNetwork(data, text));
        else if(type.equals("NewPurchase")){

            // The timestamp pattern uses a 24-hour clock in the device's default time zone. It is
            // printed and then sent with the purchase fields and the scanned text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date resultdate = new Date(System.currentTimeMillis());
            System.out.println(sdf.format(resultdate));

            MyApplication.addJobInBackground(new PostScanPharmacyQRCodeForPurchaseNetwork(1114128,programId,brandId,clinicId,sdf.format(resultdate),quantity,sellingPrice,invoiceNo,text));

        }
        else if(type.equals("Program")){
            // Program scans send the stored user token instead of the data extra.
            MyApplication.addJobInBackground(new GetTermsConditionsContentbyAddProgramNetwork(UserUtil.getToken(this),text));
        }
        else if(type.equals("Redemption")){

            // Built the same way as the purchase timestamp, and sent with the enrolment id,
            // redemption id and scanned text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date resultdate = new Date(System.currentTimeMillis());
            System.out.println(sdf.format(resultdate));

            MyApplication.addJobInBackground(new postScanPharmacyQRCodeForRedemptionCollectionNetwork(4,programEnrolledId,redemptionId,sdf.format(resultdate),text));

        }

    }
}
