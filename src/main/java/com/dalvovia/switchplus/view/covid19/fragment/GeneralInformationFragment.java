/*
 * Builds a seven-section accordion of fixed COVID-19 text from one data-bound layout. Each title
 * row gets its heading from TITLES and a click listener. On a click, that listener recomputes the
 * open state of all seven sections and their arrows, so at most one section is ever left expanded.
 */
package com.dalvovia.switchplus.view.covid19.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentGeneralInformationBinding;
import com.dalvovia.switchplus.databinding.LayoutTitleBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Static COVID-19 information in seven accordion sections. Opening one section closes the
 * others, and each header arrow's selected state follows its section.
 */
public class GeneralInformationFragment extends Fragment {

    /**
     * Headings by position: TITLES[i] goes to the i-th title row, so this array must keep at least
     * as many entries as the titles array built in onCreateView.
     */
    private static final String[] TITLES = {
            "What is COVID-19?",
            "How does it spread?",
            "Symptoms",
            "Who is at risk?",
            "How to protect yourself",
            "What to do if you feel unwell",
            "Travel advice",
    };

    private FragmentGeneralInformationBinding binding;

    public GeneralInformationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_general_information, container, false);

        // Titles and sections are paired by index: titles[i] controls sections[i], so both arrays
        // must list the bindings in the same order.
        final LayoutTitleBinding[] titles = {binding.layoutTitle1, binding.layoutTitle2, binding.layoutTitle3,
                binding.layoutTitle4, binding.layoutTitle5, binding.layoutTitle6, binding.layoutTitle7};
        final ExpandableLayout[] sections = {binding.expandableLayout1, binding.expandableLayout2, binding.expandableLayout3,
                binding.expandableLayout4, binding.expandableLayout5, binding.expandableLayout6, binding.expandableLayout7};

        for (int i = 0; i < titles.length; i++) {
            // Copied to an effectively final local so each lambda captures its own row index; the
            // loop variable itself cannot be captured.
            final int index = i;
            titles[i].textTitle.setText(TITLES[i]);
            titles[i].layout.setOnClickListener(v -> {
                // The tap toggles: if the tapped section is already open it closes, leaving all
                // seven closed; otherwise it opens and every other section collapses.
                boolean open = !sections[index].isExpanded();
                for (int j = 0; j < sections.length; j++) {
                    if (j == index && open) {
                        sections[j].expand();
                    } else {
                        sections[j].collapse();
                    }
                    // An arrow is selected only for the section left open. For example, tapping
                    // row 3 while it is closed selects arrow 3 and clears the other six; tapping
                    // it again clears all seven.
                    titles[j].imageArrow.setSelected(j == index && open);
                }
            });
        }
        return binding.getRoot();
    }
}
