package com.dalvovia.switchplus.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.R;
import com.dalvovia.switchplus.databinding.FragmentProfileBinding;
import com.dalvovia.switchplus.entity.PatientProfile;
import com.dalvovia.switchplus.event.ProfileEvent;
import com.dalvovia.switchplus.network.GetProfileNetwork;
import com.dalvovia.switchplus.network.PostUpdateProfileNetwork;
import com.dalvovia.switchplus.network.PostUploadProfilePhotoNetwork;
import com.dalvovia.switchplus.util.AnimationUtils;
import com.dalvovia.switchplus.util.DialogUtil;
import com.dalvovia.switchplus.util.PhotoPickerHelper;
import com.dalvovia.switchplus.util.Util;
import com.dalvovia.switchplus.util.uriUtil;
import com.dalvovia.switchplus.view.BaseFragment;
import com.dalvovia.switchplus.view.DobActivity;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * My Profile page: shows the user's details from the server, saves gender and contact number,
 * uploads a new photo (the layout's photo calls onUploadPhoto) and opens DobActivity for the date
 * of birth. The profile is read again each time the page starts.
 */
public class ProfileFragment extends BaseFragment implements ProfileInterface {

    private static final String[] GENDERS = {"M", "F"};
    private FragmentProfileBinding binding;
    private PatientProfile profile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        binding.setHandler(this);
        ArrayAdapter<String> genders = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_spinner_item, new String[]{"Male", "Female"});
        genders.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.dropdownGender.setAdapter(genders);
        binding.imageCamera.setOnClickListener(this::onUploadPhoto);
        binding.textDob.setOnClickListener(v -> DobActivity.start(requireActivity(), profile == null ? null : profile.dob));
        binding.btnSave.setOnClickListener(v -> save());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        load();
    }

    private void load() {
        if (!Util.hasInternet(requireContext())) {
            DialogUtil.showOffline(requireContext(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
            return;
        }
        AnimationUtils.showView(binding.scrollView, binding.progress, false, true);
        MyApplication.addJobInBackground(new GetProfileNetwork(1));
    }

    private void save() {
        String contact = binding.editContactNo.getText().toString();
        if (TextUtils.isEmpty(contact)) {
            Toast.makeText(requireContext(), "Contact No. cannot be empty!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Util.hasInternet(requireContext())) {
            DialogUtil.showOffline(requireContext(), getString(R.string.no_internet_connection), getString(R.string.no_internet_connection_msg));
            return;
        }
        AnimationUtils.showView(binding.scrollView, binding.progress, false, true);
        MyApplication.addJobInBackground(new PostUpdateProfileNetwork(1, GENDERS[binding.dropdownGender.getSelectedItemPosition()], contact));
    }

    /**
     * Takes a picture or picks one from the gallery; the result comes back to this fragment.
     */
    @Override
    public void onUploadPhoto(View view) {
        new AlertDialog.Builder(requireContext())
                .setItems(new CharSequence[]{"Take photo", "Choose from gallery"}, (dialog, which) -> {
                    if (which == 0)
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PhotoPickerHelper.REQUEST_CAMERA);
                    else
                        startActivityForResult(Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT)
                                .addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), "Choose from gallery"), PhotoPickerHelper.REQUEST_GALLERY);
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri[] uris = PhotoPickerHelper.onActivityResult(requireActivity(), requestCode, resultCode, data);
        if (uris.length == 0)
            return;
        String path = new uriUtil().getFileAbsolutePath(requireContext(), uris[0]);
        if (path != null) {
            AnimationUtils.showView(binding.scrollView, binding.progress, false, true);
            MyApplication.addJobInBackground(new PostUploadProfilePhotoNetwork(1, new File(path)));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnProfile event) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        if (event.getType() != 1 || event.getProfile() == null)
            return;
        profile = event.getProfile();
        binding.textName.setText(profile.patientName);
        binding.name2.setText(profile.userId);
        binding.textDob.setText(TextUtils.isEmpty(profile.dob) ? "Set your date of birth" : profile.dob);
        binding.dropdownGender.setSelection("F".equals(profile.gender) ? 1 : 0);
        binding.editContactNo.setText(profile.contactNo);
        if (profile.contactNumberTooltips != null)
            binding.textPhoneFormat.setText(Html.fromHtml(profile.contactNumberTooltips, Html.FROM_HTML_MODE_COMPACT));
        binding.textDisclaimer.setText(profile.disclaimer);
        Activity activity = getActivity();
        if (!TextUtils.isEmpty(profile.photo) && activity != null && !activity.isFinishing())
            Glide.with(this).load(profile.photo).circleCrop().placeholder(R.drawable.user_icon).into(binding.photo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnProfileFailed event) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        Toast.makeText(requireContext(), getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnUpdate event) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        Toast.makeText(requireContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
        if (event.getType() == 1)
            load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ProfileEvent.OnUpdateFailed event) {
        AnimationUtils.showView(binding.scrollView, binding.progress, true, true);
        Toast.makeText(requireContext(), getString(R.string.unexpected_error), Toast.LENGTH_SHORT).show();
    }
}
