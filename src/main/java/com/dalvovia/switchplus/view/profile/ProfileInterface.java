package com.dalvovia.switchplus.view.profile;

import android.view.View;

/**
 * Handler of fragment_profile (the layout's "handler" variable): the photo calls onUploadPhoto.
 */
public interface ProfileInterface {

    void onUploadPhoto(View view);
}
