/*
 * Inflates the iMessage page and places a MessageFragment and an HCPFragment, each in its own
 * frame of the layout, through the child fragment manager.
 */
package com.dalvovia.switchplus.view.imessage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalvovia.switchplus.R;

/**
 * The iMessage page: the user's chat channels above the clinics they can message.
 */
public class IMessageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_imessage, container, false);
        // Done only on first creation. After a restore, the child fragment manager re-creates the
        // saved fragments itself, so adding them again would stack duplicates in each frame.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.messageFrame, new MessageFragment())
                    .add(R.id.hcpFrame, new HCPFragment())
                    .commit();
        }
        return view;
    }
}
