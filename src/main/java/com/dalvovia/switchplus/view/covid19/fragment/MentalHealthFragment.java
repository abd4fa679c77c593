/*
 * Shows a screen of three collapsible sections that act as an accordion, plus tappable contact
 * entries and web links in the third section. All wiring happens once in onCreateView, and every
 * listener reads views through the shared binding field. Clicking a collapsed title expands its
 * section and collapses the other two, and clicking an expanded title only collapses it, so at
 * most one section is open after any click. Each contact entry's own displayed text is the phone
 * number or web identifier handed to another app, so changing that text changes the target.
 */
package com.dalvovia.switchplus.view.covid19.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentMentalHealthBinding;

public class MentalHealthFragment extends Fragment {
    /**
     * Holds the inflated layout and is read by every click listener; it is reassigned each time
     * onCreateView runs.
     */
    private FragmentMentalHealthBinding binding;

    public MentalHealthFragment() {
    }

    /**
     * Attaches an empty argument Bundle, so getArguments() is non-null even though nothing is read
     * from it.
     */
    public static MentalHealthFragment newInstance() {
        MentalHealthFragment fragment = new MentalHealthFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mental_health, container, false);
        View view = binding.getRoot();
        binding.layoutTitle1.textTitle.setText("Coping with stress during the 2019-nCoV outbreak");
        binding.layoutTitle2.textTitle.setText("For Parents");
        binding.layoutTitle3.textTitle.setText("Careline");

        // Each title's arrow selected state is set alongside its section's expand or collapse so
        // the arrow mirrors whether that section is open; the three listeners differ only in which
        // section they target.
        binding.layoutTitle1.layout.setOnClickListener(v -> {
            if (binding.expandableLayout1.isExpanded()) {
                binding.expandableLayout1.collapse();
                binding.layoutTitle1.imageArrow.setSelected(false);
            } else {
                // Collapsing sections 2 and 3 here keeps just one section open; for example, with
                // section 2 open, tapping title 1 leaves only section 1 expanded.
                binding.expandableLayout1.expand();
                binding.expandableLayout2.collapse();
                binding.expandableLayout3.collapse();
                binding.layoutTitle1.imageArrow.setSelected(true);
                binding.layoutTitle2.imageArrow.setSelected(false);
                binding.layoutTitle3.imageArrow.setSelected(false);
            }
        });

        binding.layoutTitle2.layout.setOnClickListener(v -> {
            if (binding.expandableLayout2.isExpanded()) {
                binding.expandableLayout2.collapse();
                binding.layoutTitle2.imageArrow.setSelected(false);
            } else {
                binding.expandableLayout1.collapse();
                binding.expandableLayout2.expand();
                binding.expandableLayout3.collapse();
                binding.layoutTitle1.imageArrow.setSelected(false);
                binding.layoutTitle2.imageArrow.setSelected(true);
                binding.layoutTitle3.imageArrow.setSelected(false);
            }
        });

        binding.layoutTitle3.layout.setOnClickListener(v -> {
            if (binding.expandableLayout3.isExpanded()) {
                binding.expandableLayout3.collapse();
                binding.layoutTitle3.imageArrow.setSelected(false);
            } else {
                binding.expandableLayout1.collapse();
                binding.expandableLayout2.collapse();
                binding.expandableLayout3.expand();
                binding.layoutTitle1.imageArrow.setSelected(false);
                binding.layoutTitle2.imageArrow.setSelected(false);
                binding.layoutTitle3.imageArrow.setSelected(true);

            }
        });

        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is required; Uri.fromParts encodes the raw text as the tel value.
        binding.layoutContent3.textPhone1.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", binding.layoutContent3.textPhone1.getText().toString(), null));
            startActivity(intent);
        });

        binding.layoutContent3.textPhone2.setOnClickListener(v -> {
            // Unlike the dial entries, this builds a web URL by appending the displayed text to a
            // fixed prefix ending in "6", so the text must hold the rest of the identifier without
            // that leading digit.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/6" + binding.layoutContent3.textPhone2.getText().toString()));
            startActivity(intent);
        });

        // Entries 3, 4 and 7 to 11 follow the same dial pattern as entry 1, while entries 2, 5 and
        // 6 use the web URL pattern.
        binding.layoutContent3.textPhone3.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", binding.layoutContent3.textPhone3.getText().toString(), null));
            startActivity(intent);
        });

        binding.layoutContent3.textPhone4.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", binding.layoutContent3.textPhone4.getText().toString(), null));
            startActivity(intent);
        });

        binding.layoutContent3.textPhone5.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/6" + binding.layoutContent3.textPhone5.getText().toString()));
            startActivity(intent);
        });

        binding.layoutContent3.textPhone6.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/6" + binding.layoutContent3.textPhone6.getText().toString()));
            startActivity(intent);
        });

        binding.layoutContent3.textPhone7.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", binding.layoutContent3.textPhone7.getText().toString(), null));
            startActivity(intent);
        });

        binding.layoutContent3.textPhone8.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", binding.layoutContent3.textPhone8.getText().toString(), null));
            startActivity(intent);
        });

        binding.layoutContent3.textPhone9.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", binding.layoutContent3.textPhone9.getText().toString(), null));
            startActivity(intent);
        });

        binding.layoutContent3.textPhone10.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", binding.layoutContent3.textPhone10.getText().toString(), null));
            startActivity(intent);
        });

        binding.layoutContent3.textPhone11.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", binding.layoutContent3.textPhone11.getText().toString(), null));
            startActivity(intent);
        });

        // LinkMovementMethod makes link spans in these TextViews respond to taps; without it,
        // links in their text would display but could not be tapped.
        binding.layoutContent3.website1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.layoutContent3.website2.setMovementMethod(LinkMovementMethod.getInstance());
        binding.layoutContent3.website3.setMovementMethod(LinkMovementMethod.getInstance());
        binding.layoutContent3.website4.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }
}
