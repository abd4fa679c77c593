/*
 * Drives the health-tips page and the COVID-19 screens through Robolectric against the in-process
 * TestBackend rule, using the Screens helpers to sign in, open pages, lay out list rows and read
 * started activities. The health-tips test taps list rows and checks which activity each tap
 * starts. It then sends an answer through MessageController and reads it back from the backend.
 * The COVID-19 tests share covidFromTheBanner, which waits until the dashboard has wired its
 * banner before tapping it. They then look up fragments inside the resulting activity by type and
 * poll until each one is attached. firstText walks down the first-child chain of a view to read a
 * section's body text.
 */
package com.dalvovia.switchplus.features;

import static com.dalvovia.switchplus.features.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.controller.MessageController;
import com.dalvovia.switchplus.entity.ModuleItem;
import com.dalvovia.switchplus.testsupport.TestBackend;
import com.dalvovia.switchplus.testsupport.Waits;
import com.dalvovia.switchplus.view.MainActivity;
import com.dalvovia.switchplus.view.covid19.Covid19Activity;
import com.dalvovia.switchplus.view.covid19.fragment.GeneralInformationFragment;
import com.dalvovia.switchplus.view.covid19.fragment.MentalHealthFragment;
import com.dalvovia.switchplus.view.covid19.fragment.UsefulLinkFragment;
import com.dalvovia.switchplus.view.healthtips.ModuleDetailActivity;
import com.dalvovia.switchplus.view.healthtips.ModuleFragment;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.FeatureRoutes;

@RunWith(RobolectricTestRunner.class)
public class HealthTipsCovidTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own
     * TestBackend object.
     */
    @Rule
    public final TestBackend backend = new TestBackend();

    @Test
    public void healthTipsListDetailAndAnswer() {
        MainActivity main = main(backend).get();
        // page taps the health-tips tile and waits until the main frame holds a ModuleFragment.
        // rows then blocks until the adapter reports exactly two items and lays them out, so both
        // row(list, 0) and row(list, 1) have view holders.
        ModuleFragment tips = page(main, MainActivity.HEALTH_TIPS_PAGE, ModuleFragment.class);
        RecyclerView list = rows(list(tips.getView(), R.id.rv), 2);
        assertEquals("Eating well", text(row(list, 0), R.id.moduleTitle));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.imagePlay).getVisibility());

        // the e-book opens in a viewer, the video tip in the detail screen
        click(row(list, 1).findViewById(R.id.moduleTitleLayout));
        // getNextStartedActivity removes the intent from Robolectric's queue, so the PDF intent
        // has to be read before the next click queues another one.
        Intent pdf = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertTrue(pdf.getDataString().endsWith("/File/tip2.pdf"));
        click(row(list, 0).findViewById(R.id.moduleTitleLayout));
        // next fails unless the started intent targets ModuleDetailActivity, then builds that
        // activity with the same intent.
        ModuleDetailActivity detail = next(main, ModuleDetailActivity.class);
        // The description is polled because it fills in after the activity is set up; the title
        // and web view checks below run only after this wait.
        Waits.until("detail shown", () -> text(detail.findViewById(android.R.id.content), R.id.moduleDesc).trim().equals("Fill half your plate with vegetables."));
        assertEquals("Eating well", text(detail.findViewById(android.R.id.content), R.id.moduleTitle));
        // Only the suffix is compared, because the base of the loaded URL comes from the backend's
        // address.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/File/tip1.html"));

        // the answer upload (code 196611): the screen shows the server's reply, the backend keeps the answer
        MessageController.init().initNetwork(196611, new ModuleItem(1, "Yes, I will try"));
        // showedToast matches any toast shown so far in the test, and the wait keeps polling until
        // the background job's reply has been shown.
        Waits.until("answer reply", () -> ShadowToast.showedToast("Thank you, your answer was sent"));
        // The first stored answer is read, which assumes this upload is the only answer the
        // backend holds.
        assertEquals("Yes, I will try", FeatureRoutes.healthTipAnswers(backend.get()).get(0).get("answer").getAsString());
    }

    /** The dashboard's COVID-19 banner opens the COVID-19 screen. */
    private Covid19Activity covidFromTheBanner() {
        MainActivity main = main(backend).get();
        View banner = main.findViewById(R.id.image_banner);
        // The banner gets its click listener only once the dashboard data has loaded. Tapping
        // earlier would start nothing, and next would then fail on a null intent.
        Waits.until("dashboard loaded", banner::hasOnClickListeners);
        click(banner);
        return next(main, Covid19Activity.class);
    }

    @Test
    public void covidPageFromTheBannerWithLinksAndMentalHealthSections() {
        Covid19Activity covid = covidFromTheBanner();

        ((ViewPager) covid.findViewById(R.id.viewpager)).setCurrentItem(2);
        Waits.until("useful links page", () -> find(covid.getSupportFragmentManager(), UsefulLinkFragment.class) != null);
        UsefulLinkFragment links = find(covid.getSupportFragmentManager(), UsefulLinkFragment.class);
        RecyclerView rv = rows(list(links.getView(), R.id.rv_covid19_useful_link), 2);
        assertEquals("Health ministry updates", text(row(rv, 0), R.id.textTitle));

        // MentalHealthFragment is looked up without a wait, so the test relies on it already being
        // attached by the time the links page is.
        View mental = find(covid.getSupportFragmentManager(), MentalHealthFragment.class).getView();
        ExpandableLayout first = mental.findViewById(R.id.expandableLayout1);
        ExpandableLayout second = mental.findViewById(R.id.expandableLayout2);
        assertFalse(first.isExpanded());
        click(mental.findViewById(R.id.layoutTitle1));
        assertTrue(first.isExpanded());
        assertEquals(View.VISIBLE, first.getVisibility());
        // The sections act as an accordion: opening the second one collapses the first.
        click(mental.findViewById(R.id.layoutTitle2));
        assertFalse(first.isExpanded());
        assertTrue(second.isExpanded());
    }

    @Test
    public void covidGeneralInformationTextsFitTheirHeadingsAndTheWhatsAppLinkHasDigitsOnly() {
        Covid19Activity covid = covidFromTheBanner();
        Waits.until("general information page", () -> find(covid.getSupportFragmentManager(), GeneralInformationFragment.class) != null);
        View info = find(covid.getSupportFragmentManager(), GeneralInformationFragment.class).getView();
        // The three arrays are parallel by index. titles[i] heads sections[i], and expected[i]
        // holds that heading plus a word its body text must contain.
        int[] titles = {R.id.layoutTitle1, R.id.layoutTitle2, R.id.layoutTitle3, R.id.layoutTitle4, R.id.layoutTitle5, R.id.layoutTitle6, R.id.layoutTitle7};
        int[] sections = {R.id.expandableLayout1, R.id.expandableLayout2, R.id.expandableLayout3, R.id.expandableLayout4,
                R.id.expandableLayout5, R.id.expandableLayout6, R.id.expandableLayout7};
        String[][] expected = {{"What is COVID-19?", "coronavirus"}, {"How does it spread?", "spreads"}, {"Symptoms", "Fever"},
                {"Who is at risk?", "seriously ill"}, {"How to protect yourself", "Wash your hands"},
                {"What to do if you feel unwell", "Stay home"}, {"Travel advice", "travel"}};
        for (int i = 0; i < 7; i++) {
            assertEquals(expected[i][0], text(info.findViewById(titles[i]), R.id.text_title));
            // The heading is passed as the assertion message, so a failure names the section whose
            // body lacks the word.
            assertTrue(expected[i][0], firstText(info.findViewById(sections[i])).contains(expected[i][1]));
        }

        // The tap on the second phone entry must start an intent whose data string holds the
        // number as digits only, with no spaces or plus sign.
        click(find(covid.getSupportFragmentManager(), MentalHealthFragment.class).getView().findViewById(R.id.textPhone2));
        assertEquals("https://wa.me/618000000002", shadowOf(covid).getNextStartedActivity().getDataString());
    }

    /**
     * Descends through child 0 only and returns the text of the first TextView reached. It returns
     * an empty string when a group has no children or when the view is neither a TextView nor a
     * ViewGroup.
     */
    private static String firstText(View view) {
        if (view instanceof TextView)
            return ((TextView) view).getText().toString();
        return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 ? firstText(((ViewGroup) view).getChildAt(0)) : "";
    }
}
