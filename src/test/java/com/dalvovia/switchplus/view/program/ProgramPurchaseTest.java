/*
 * Robolectric tests that sign a seeded user in by storing backend tokens, open a screen by tapping
 * a dashboard tile on MainActivity or by building it directly, then click through it while
 * asserting on both the widgets and what the TestBackend rule recorded or holds. Screens the app
 * starts are not launched for the test. nextController drains the application's started-intent
 * queue until the wanted class appears, then builds that activity, adding the QR text as an extra
 * when one is given. Private bindings are read through field, list rows through row and dialogs
 * through dialogTitled. Every step that depends on backend data polls with Waits.until instead of
 * asserting at once.
 */
package com.dalvovia.switchplus.view.program;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvovia.switchplus.databinding.ActivityAddProgramDetailsBinding;
import com.dalvovia.switchplus.databinding.ActivityNewPurchaseBinding;
import com.dalvovia.switchplus.databinding.ActivityProgramDetailsBinding;
import com.dalvovia.switchplus.databinding.ActivityPurchaseHistorySortBinding;
import com.dalvovia.switchplus.databinding.ActivityTermsConditionsBinding;
import com.dalvovia.switchplus.databinding.FragmentProgramBinding;
import com.dalvovia.switchplus.databinding.FragmentPurchaseBinding;
import com.dalvovia.switchplus.databinding.FragmentRedemptionBinding;
import com.dalvovia.switchplus.databinding.ListChasCardBinding;
import com.dalvovia.switchplus.databinding.ListItemPurchaseHistorySortButtonBinding;
import com.dalvovia.switchplus.databinding.PurchaseHistoryNewListItemBinding;
import com.dalvovia.switchplus.databinding.PurchaseHistoryDetailsListItemBinding;
import com.dalvovia.switchplus.databinding.RedemptionListItemBinding;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.util.UserUtil;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.TnCWebViewActivity;
import com.dalvovia.switchplus.view.purchase.purchasehistory.NewPurchaseActivity;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.PurchaseFragment;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.redemption.RedemptionFragment;
import com.dalvovia.switchplus.view.purchase.purchasehistory.purchasehistorydetail.sort.PurchaseHistorySortActivity;
import com.dalvovia.switchplus.view.signup.ScanQrActivity;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Programmes, purchases and redemptions, driven from the dashboard tiles (or the screens directly)
 * against the in-process backend.
 * Seed: alice is in "Heart Care" (clinic 1) with 3 purchases (4 units, threshold 3) and one
 * redemption waiting; bob is in "Sugar Control" with an approved CHAS card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h1000dp")
public class ProgramPurchaseTest {

    /**
     * JUnit creates a new test-class instance per test, so each test gets a fresh backend.
     * tokenFor, get().requests and get().user below all read this same instance.
     */
    @Rule
    public final TestBackend backend = new TestBackend();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, so screens that check camera or storage access go
        // ahead instead of asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void signIn(String user) {
        // Both tokens the app keeps get the same backend token, so requests sent with either one
        // identify the same seeded user.
        UserUtil.setToken(app, backend.tokenFor(user));
        UserUtil.setStoreToken(app, backend.tokenFor(user));
    }

    /** The main screen of the signed-in user, with the dashboard tile at index tapped. */
    private ActivityController<MainActivity> tile(int index) {
        // setup() runs create, start and resume, so the dashboard fragment in mainFrame and its
        // list exist before they are looked up.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView tiles = main.get().getSupportFragmentManager().findFragmentById(R.id.mainFrame).getView().findViewById(R.id.rv);
        // The list fills after the screen loads, so the test waits until position index exists;
        // otherwise no view holder could be found for it.
        Waits.until("tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() > index);
        // The list is measured and laid out by hand at 1080 wide and up to 5000 tall, so that
        // holders are bound for the tiles. Without a holder at index, the click below would fail
        // with a null pointer.
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        tiles.layout(0, 0, 1080, 5000);
        tiles.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.container).performClick();
        return main;
    }

    private static <T extends Fragment> T page(ActivityController<MainActivity> main, Class<T> type) {
        // The tile click swaps the fragment in mainFrame, so the test waits until that slot holds
        // the requested type before casting.
        Waits.until("page " + type.getSimpleName(), () -> type.isInstance(main.get().getSupportFragmentManager().findFragmentById(R.id.mainFrame)));
        return type.cast(main.get().getSupportFragmentManager().findFragmentById(R.id.mainFrame));
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) {
        // getDeclaredField only sees fields declared on one class, so the search walks up the
        // superclasses to find private fields inherited from a base class. If no class declares
        // the name, the test fails with the message below. A wrong T only fails later, when the
        // caller assigns the result.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /**
     * Keeps the controller of the last activity built by host(Fragment); each call replaces it.
     */
    private ActivityController<AppCompatActivity> host;

    private <T extends Fragment> T host(T fragment) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment at once, so its view and binding exist when it is
        // returned.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Waits for the app to ask for this screen, then starts it (optionally with the text its QR code carries). */
    private <T extends Activity> T next(Class<T> type, String qrText) {
        return nextController(type, qrText).get();
    }

    private <T extends Activity> ActivityController<T> nextController(Class<T> type, String qrText) {
        // A one-element array lets the polling lambda store the match, and the match survives
        // between polls.
        Intent[] found = new Intent[1];
        Waits.until("start of " + type.getSimpleName(), () -> {
            // Each poll takes intents off the queue until one names the wanted class; intents for
            // other screens are consumed and dropped. Once found[0] is set, the loop no longer
            // takes intents.
            for (Intent i; found[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()))
                    found[0] = i;
            return found[0] != null;
        });
        // The text is stored under the reader library's extra key, so the started scan screen gets
        // it as the text its QR code carries.
        if (qrText != null)
            found[0].putExtra(QRCodeReaderView.EXTRA_QR_TEXT, qrText);
        return Robolectric.buildActivity(type, found[0]).setup();
    }

    private static <B extends ViewDataBinding> B row(RecyclerView list, int position) {
        // Rows are bound after layout, so the test waits for the holder. getBinding then returns
        // the data binding attached to the row's root view, cast to whatever the caller assigns it
        // to.
        Waits.until("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String text(Dialog d, int id) {
        TextView v = d.findViewById(id);
        // A missing view gives "" rather than failing, so dialogTitled can probe any shown dialog,
        // including ones without a title view.
        return v == null ? "" : v.getText().toString();
    }

    /** The newest showing dialog with that title (another screen's job may show its own dialog meanwhile). */
    private static Dialog dialogTitled(String title) {
        Dialog[] found = new Dialog[1];
        Waits.until("dialog " + title, () -> {
            java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Searches from newest to oldest and skips dismissed dialogs, reading the title from
            // the AppCompat alert title view. A "Success" shown earlier and already closed is
            // therefore not matched again.
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--)
                if (shown.get(i).isShowing() && title.equals(text(shown.get(i), androidx.appcompat.R.id.alertTitle)))
                    found[0] = shown.get(i);
            return found[0] != null;
        });
        return found[0];
    }

    private JsonObject enrolment(String user, String programId) {
        // Reads the user's stored record directly; gives null when there is no enrolment with that
        // programme ID.
        for (JsonElement e : backend.get().user(user).getAsJsonArray("enrolments"))
            if (e.getAsJsonObject().get("programId").getAsString().equals(programId))
                return e.getAsJsonObject();
        return null;
    }

    @Test
    public void programListAndDetailsShowTheChasCards() {
        signIn("bob");
        // For bob, tile 2 opens ProgramFragment; the wait below expects exactly his one programme.
        ProgramFragment fragment = page(tile(2), ProgramFragment.class);
        FragmentProgramBinding binding = field(fragment, "binding");
        Waits.until("programme listed", () -> binding.recyclerview.getAdapter().getItemCount() == 1);

        ((PurchaseHistoryNewListItemBinding) row(binding.recyclerview, 0)).layout.performClick();
        // Tapping the row makes the app start ProgramDetailsActivity, which next() picks off the
        // intent queue and builds.
        ProgramDetailsActivity details = next(ProgramDetailsActivity.class, null);
        ActivityProgramDetailsBinding db = field(details, "binding");
        // Name and card list arrive from the backend separately, so both are waited for together.
        Waits.until("details", () -> "Sugar Control".contentEquals(db.program.getText()) && db.chasRV.getAdapter().getItemCount() == 1);
        assertTrue(db.addCardBtn.isEnabled());
        assertEquals("01/03/2024 10:00:00", db.date.getText().toString());
        ListChasCardBinding card = row(db.chasRV, 0);
        assertEquals("CHAS-0001", card.chasReferenceNum.getText().toString());
        assertEquals("Approved", card.cardStatus.getText().toString());

        // The card picture opens as a ViewChasCardPopUpDialog fragment rather than a new activity,
        // hence the check of the fragment list.
        card.viewCardButton.performClick();
        Waits.until("card picture shown", () -> details.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ViewChasCardPopUpDialog));
    }

    /** alice's Program page, its + button, clinic 2's QR code and the terms accepted: the screen for the details. */
    private AddProgramDetailsActivity addDetailsAfterQr() {
        signIn("alice");
        // The fragment is hosted in a bare activity instead of being reached through a tile.
        ProgramFragment fragment = host(ProgramFragment.newInstance());
        FragmentProgramBinding binding = field(fragment, "binding");
        Waits.until("programme listed", () -> binding.recyclerview.getAdapter().getItemCount() == 1);
        binding.fabProgram.performClick();
        // The + button starts the scan screen, which is built here with clinic 2's QR text.
        next(ScanQrActivity.class, "QR-CLINIC-2");

        TnCWebViewActivity terms = next(TnCWebViewActivity.class, null);
        ActivityTermsConditionsBinding tb = field(terms, "binding");
        // The box is ticked before Agree is clicked; the wait below expects the terms screen to
        // finish afterwards.
        tb.checkBoxAcknowledge.setChecked(true);
        tb.agreeBtn.performClick();
        Waits.until("terms accepted", () -> terms.isFinishing());

        AddProgramDetailsActivity add = next(AddProgramDetailsActivity.class, null);
        ActivityAddProgramDetailsBinding ab = field(add, "binding");
        assertEquals("Sugar Control", ab.textProgramName.getText().toString());
        // The test waits until the type list has more than one entry before returning, because
        // callers pick entries by position right away.
        Waits.until("CHAS types", () -> ab.chasType.getAdapter().getCount() > 1);
        return add;
    }

    /** Picks the backend's picture from the gallery and gives the cropper's answer, or a cancelled crop. */
    private void attachPicture(AddProgramDetailsActivity add, boolean cropped) throws Exception {
        ActivityAddProgramDetailsBinding ab = field(add, "binding");
        // The picture is written under the app's cache directory, so its file URI can be returned
        // as the gallery result.
        File picture = new File(app.getCacheDir(), "chas.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(java.util.Base64.getDecoder().decode(backendPng()));
        }
        ab.chasUploadButton.performClick();
        // The upload button shows a chooser as an AppCompat AlertDialog, and the latest dialog is
        // taken to be that chooser.
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The item at position 1 is clicked, which makes the activity start the gallery intent
        // taken next.
        picker.getListView().performItemClick(null, 1, 1);
        Intent gallery = shadowOf(app).getNextStartedActivity();
        // Answering the gallery with the file's URI makes the activity start the crop screen,
        // whose intent is taken next.
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(app).getNextStartedActivity();
        if (!cropped) {
            // A cancelled crop returns no data, so no picture should be attached.
            shadowOf(add).receiveResult(crop, Activity.RESULT_CANCELED, null);
            return;
        }
        // UCropActivity actually runs on the crop intent, and its real result code and intent are
        // handed back. The attached file is therefore whatever the cropper produced.
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(add).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void enrolByQrThroughTheTermsThenAddDetailsWithAChasPicture() throws Exception {
        AddProgramDetailsActivity add = addDetailsAfterQr();
        ActivityAddProgramDetailsBinding ab = field(add, "binding");
        // Position 1 is expected to be stored as type "Blue", as asserted below.
        ab.chasType.setSelection(1);
        ab.textChasValidity.setText("31 Dec 2030");

        ab.buttonEnrollNewProgram.performClick();
        // An enrol click without a picture must not reach the backend at all; this is checked
        // through the recorded requests.
        assertTrue("nothing sent without a picture", backend.get().requests("CreatePatientSelfEnrolment").isEmpty());

        attachPicture(add, true);
        // The attached name ends in .jpg even though a .png was picked, because it is the
        // cropper's output.
        assertTrue(ab.fileContent.getText().toString().endsWith(".jpg"));

        ab.buttonEnrollNewProgram.performClick();
        // The test waits for the Success dialog before reading the record, so the enrolment has
        // been stored.
        dialogTitled("Success");
        JsonObject en = enrolment("alice", "2");
        assertTrue("enrolled", en != null);
        JsonObject card = en.getAsJsonArray("chasCards").get(0).getAsJsonObject();
        assertEquals("Blue", card.get("chasCardType").getAsString());
        assertEquals("31 Dec 2030", card.get("chasCardDateValidUntil").getAsString());
    }

    @Test
    public void aCancelledCropAttachesNothingAndTheThirdCardTypeNeedsNoValidity() throws Exception {
        AddProgramDetailsActivity add = addDetailsAfterQr();
        ActivityAddProgramDetailsBinding ab = field(add, "binding");
        // Position 3 hides the validity field; the saved validity is then expected to be empty.
        ab.chasType.setSelection(3);
        Waits.until("validity hidden", () -> ab.chasValidityLayout.getVisibility() == View.GONE);

        attachPicture(add, false);
        ab.buttonEnrollNewProgram.performClick();
        // After a cancelled crop, an enrol click still reports a missing card.
        assertEquals("Please upload your CHAS card!", ShadowToast.getTextOfLatestToast());

        attachPicture(add, true);
        ab.buttonEnrollNewProgram.performClick();
        dialogTitled("Success");
        JsonObject card = enrolment("alice", "2").getAsJsonArray("chasCards").get(0).getAsJsonObject();
        assertEquals("Green", card.get("chasCardType").getAsString());
        // The backend stores "" when no validity is sent or it is empty.
        assertEquals("", card.get("chasCardDateValidUntil").getAsString());
    }

    private static String backendPng() throws Exception {
        // Reads the Base64 text kept in ProgramRoutes' private static PNG field by reflection;
        // attachPicture decodes it into the file it picks.
        Field f = Class.forName("backend.ProgramRoutes").getDeclaredField("PNG");
        f.setAccessible(true);
        return (String) f.get(null);
    }

    @Test
    public void newPurchaseUpToTheBrandMaximumIsScannedAndListed() {
        signIn("alice");
        tile(2);
        // For alice, tile 2 starts PurchaseFragment as an activity. Its controller is kept so the
        // screen can be paused and resumed later to reload.
        ActivityController<PurchaseFragment> controller = nextController(PurchaseFragment.class, null);
        FragmentPurchaseBinding hb = field(controller.get(), "binding");
        Waits.until("history", () -> hb.rvPurchaseHistory.getAdapter().getItemCount() == 3);

        hb.fabNewPurchase.performClick();
        NewPurchaseActivity purchase = next(NewPurchaseActivity.class, null);
        ActivityNewPurchaseBinding nb = field(purchase, "binding");
        Waits.until("clinics", () -> nb.dropdownClinicName.getAdapter() != null && nb.dropdownClinicName.getAdapter().getCount() == 2);
        nb.dropdownClinicName.setSelection(0);
        // Brands load only after a clinic is picked, so the second dropdown is awaited after the
        // first selection.
        Waits.until("brands", () -> nb.dropdownDrugName.getAdapter() != null && nb.dropdownDrugName.getAdapter().getCount() == 2);
        nb.dropdownDrugName.setSelection(1);
        // maxQty is the screen's private limit; it reads 5 once brand 1 is chosen.
        Waits.until("brand picked", () -> (int) field(purchase, "maxQty") == 5);
        // Seven presses against a limit of 5 check the cap: the quantity stops at 5.
        for (int i = 0; i < 7; i++)
            nb.increase.performClick();
        assertEquals("5", nb.quantityNumber.getText().toString());
        nb.editSellingPrice.setText("99.00");
        nb.buttonNext.performClick();

        // Next starts the scan, answered with clinic 1's QR text.
        next(ScanQrActivity.class, "QR-CLINIC-1");
        Dialog done = dialogTitled("Success");
        // The success message offers to redeem 2, and the Redemption dialog that follows shows the
        // same 2.
        assertTrue(text(done, android.R.id.message).contains("redeem 2"));
        ((androidx.appcompat.app.AlertDialog) done).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog redeem = dialogTitled("Redemption");
        assertEquals("2", text(redeem, R.id.text_quantity));
        ((androidx.appcompat.app.AlertDialog) redeem).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(text(dialogTitled("Success"), android.R.id.message).contains("ready for collection"));
        // The redemption request is expected to carry the purchased brand 2.
        assertEquals("2", backend.get().requests("UpdateRedemptionBrand").get(0).param("brandId"));
        Backend.Req sent = backend.get().requests("ScanPharmacyQRCodeForPurchase").get(0);
        assertEquals("5", sent.param("purchaseQuantity"));
        assertEquals("2", sent.param("brandId"));

        // Pausing and resuming makes the screen fetch its history again, which now holds four
        // rows.
        controller.pause().resume();
        Waits.until("new purchase listed", () -> hb.rvPurchaseHistory.getAdapter().getItemCount() == 4);
        // The new purchase is expected at row 0, ahead of the three seeded ones.
        PurchaseHistoryDetailsListItemBinding first = row(hb.rvPurchaseHistory, 0);
        assertEquals("Cardiolex 20 mg", first.textBrandName.getText().toString());
        assertEquals("5", first.textPurchaseQuantity.getText().toString());
        assertEquals("99.00", first.textAmountRebate.getText().toString());
    }

    @Test
    public void historyIsSortedAndFilteredOnTheServer() {
        signIn("alice");
        // PurchaseFragment is built directly as an activity here, without the dashboard.
        PurchaseFragment history = Robolectric.buildActivity(PurchaseFragment.class).setup().get();
        FragmentPurchaseBinding hb = field(history, "binding");
        Waits.until("history", () -> hb.rvPurchaseHistory.getAdapter().getItemCount() == 3);
        assertEquals("Cardiolex 20 mg", ((PurchaseHistoryDetailsListItemBinding) row(hb.rvPurchaseHistory, 0)).textBrandName.getText().toString());

        hb.btnSort.performClick();
        PurchaseHistorySortActivity sort = next(PurchaseHistorySortActivity.class, null);
        ActivityPurchaseHistorySortBinding sb = field(sort, "binding");
        sb.btnClinicNameZa.performClick();
        sb.btnSave.performClick();
        // Sorting is done by the backend, so the test waits for the first
        // PurchaseHistorySortFilter request and for the new first row.
        Waits.until("sorted by clinic Z-A", () -> backend.get().requests("PurchaseHistorySortFilter").size() == 1
                && "Hillside Medical Centre".contentEquals(((PurchaseHistoryDetailsListItemBinding) row(hb.rvPurchaseHistory, 0)).textClinicName.getText()));
        // Sorting reorders the rows but keeps all three.
        assertEquals(3, hb.rvPurchaseHistory.getAdapter().getItemCount());

        hb.btnSort.performClick();
        sort = next(PurchaseHistorySortActivity.class, null);
        ActivityPurchaseHistorySortBinding sb2 = field(sort, "binding");
        Waits.until("brand filters", () -> sb2.rvBrand.getAdapter().getItemCount() == 2);
        Button brandButton = ((ListItemPurchaseHistorySortButtonBinding) row(sb2.rvBrand, 0)).btnFilter;
        // The button's text is read instead of assumed. The expected count follows from it: 2 rows
        // for "Cardiolex 20 mg", otherwise 1.
        String brand = brandButton.getText().toString();
        brandButton.performClick();
        // Lets pending work run after the filter click before saving.
        Waits.idle(10);
        sb2.btnSave.performClick();
        Waits.until("filtered by brand", () -> backend.get().requests("PurchaseHistorySortFilter").size() == 2
                && hb.rvPurchaseHistory.getAdapter().getItemCount() == (brand.equals("Cardiolex 20 mg") ? 2 : 1));
        assertEquals(brand, backend.get().requests("PurchaseHistorySortFilter").get(1).param("filterBrandName"));
        // The second request sends sortBy LATEST, not the clinic Z-A order chosen before.
        assertEquals("LATEST", backend.get().requests("PurchaseHistorySortFilter").get(1).param("sortBy"));
    }

    @Test
    public void redemptionIsListedAndCollectedByQr() {
        signIn("alice");
        // Tile 8 opens the redemption page.
        ActivityController<MainActivity> main = tile(8);
        RedemptionFragment fragment = page(main, RedemptionFragment.class);
        FragmentRedemptionBinding binding = field(fragment, "binding");
        Waits.until("redemption listed", () -> binding.rvRedemptionHistory.getAdapter().getItemCount() == 1);
        RedemptionListItemBinding item = row(binding.rvRedemptionHistory, 0);
        // The quantity view shows the status text for a waiting redemption.
        assertEquals("Ready for collection", item.textPurchaseQuantity.getText().toString());

        // a wrong QR code is refused and leaves the redemption waiting
        item.buttonCollect.performClick();
        next(ScanQrActivity.class, "QR-CLINIC-2");
        dialogTitled("Error");

        item.buttonCollect.performClick();
        next(ScanQrActivity.class, "QR-CLINIC-1");
        dialogTitled("Success");
        // Pausing and resuming reloads the list; once collected, the row's Collect button is no
        // longer visible.
        main.pause().resume();
        Waits.until("collected", () -> ((RedemptionListItemBinding) row(binding.rvRedemptionHistory, 0)).buttonCollect.getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void purchaseNeedingAcknowledgementIsAnsweredToTheBackend() {
        signIn("bob");
        // The scan for a new purchase is started directly with fixed arguments from a bare host
        // activity, instead of through the purchase screens.
        ScanQrActivity.start(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), "NewPurchase", "2", "3", "2", "12.00", "R-9", "2");
        next(ScanQrActivity.class, "QR-CLINIC-2");
        Dialog ask = dialogTitled("Acknowledgement");
        JsonObject bob = backend.get().user("bob");
        // Before answering, bob's stored record shows one pending acknowledgement.
        assertEquals(1, bob.get("pendingAcknowledgements").getAsInt());
        ((androidx.appcompat.app.AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test polls bob's record until the positive answer has cleared the pending count.
        Waits.until("acknowledged", () -> bob.get("pendingAcknowledgements").getAsInt() == 0);
        assertEquals(1, backend.get().requests("AcknowledgeYes").size());
    }

    @Test
    public void scanScreenSendsItsFixedAcknowledgementToTheBackendSetting() {
        signIn("alice");
        // The scan screen is opened with only the type extra and no QR text.
        Robolectric.buildActivity(ScanQrActivity.class, new Intent(app, ScanQrActivity.class).putExtra("type", "Redemption")).setup();
        // The screen sends AcknowledgeNo without any scan or click, so the test only waits for
        // that request to be recorded.
        Waits.until("acknowledgement answered", () -> !backend.get().requests("AcknowledgeNo").isEmpty());
        // The claim ID sent is the fixed value the screen always uses, not one taken from the
        // backend's data.
        assertEquals("14052", backend.get().requests("AcknowledgeNo").get(0).param("purchaseClaimId"));
    }
}
