/*
 * Runs a background job that uploads one Food entry as a food snap in a multipart POST. It
 * optionally attaches a photo file made from the food's image path. onRun first prepares the
 * image, then builds the shared form parts, adds the "Photo" part only when a file exists, and
 * parses the reply into a BaseObject. The job posts FoodsnapEvent.OnUpload on a type 1 reply. It
 * posts OnUploadFailed on any other type, on null data, or from onCancel once the job is given up.
 */
package com.dalvovia.switchplus.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shared.network.job.helper.NetworkHelper;

import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.Food;
import com.dalvovia.switchplus.event.FoodsnapEvent;
import com.dalvovia.switchplus.util.ImageUtils;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PostFoodsnapNetwork extends BaseNetwork {

    private final int controllerId;
    /**
     * The entry being uploaded; its date, meal type, description, flags and image path fill the
     * form.
     */
    private final Food food;

    public PostFoodsnapNetwork(int controllerId, Food food) {
        super(NetworkHelper.timeoutParams(1000));
        this.controllerId = controllerId;
        this.food = food;
    }

    @Override
    public void onAdded() {

    }

    /**
     * The queue calls this when it gives up on the upload, so the UI waiting on it still gets
     * OnUploadFailed.
     */
    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        EventBus.getDefault().post(new FoodsnapEvent.OnUploadFailed());
    }

    @Override
    public void onRun() throws Throwable {
        Context context = getApplicationContext();
        String url = NetworkURL.postAddFoodsnap();
        File myImage = null;
        // An empty or null image path skips the photo; otherwise the path is handed to
        // ImageUtils.saveFoodImageToFile, and the File it returns is what gets attached.
        if(!TextUtils.isEmpty(food.getImageUrl())) {
            myImage = ImageUtils.saveFoodImageToFile(context, new File(food.getImageUrl()));
        }

        // The builder holds the parts common to both requests, so the photo can be added
        // conditionally without repeating them.
        Builders.Any.M builder = Ion.with(context)
                .load("POST", url)
                .setMultipartParameter("language", LangUtils.getLang(context))
                .setMultipartParameter("mobile", MyMobileInfo.getOS())
                .setMultipartParameter("token", UserUtil.getToken(context))
                .setMultipartParameter("dateSnapped", food.getDate())
                .setMultipartParameter("mealType", food.getMealType())
                .setMultipartParameter("foodDesc", toBase64(new Gson().toJson(food.getFoodDesc())))
                .setMultipartParameter("isVegetable", String.valueOf(food.isVegetable()))
                .setMultipartParameter("isFruit", String.valueOf(food.isFruit()))
                .setMultipartParameter("isFood", String.valueOf(food.isFood()));

        Response<String> response;
        // A null image, either because there was no path or because saving returned null, sends
        // the form with no Photo part.
        if(myImage == null) {
            response = NetworkHelper.execute(builder);
        } else {
            response = NetworkHelper.execute(builder.setMultipartFile("Photo", "image/*", myImage));
        }

        // A cancelled job stops before parsing; onCancel provides the failure event.
        if (isCancelled()) return;
        BaseObject object = BaseObject.fromJson(response.getResult());
        boolean isShow = object.isShow();
        String resData = object.getData();
        // A response with null data posts OnUploadFailed.
        if (resData != null) {
            String data = object.getData();
            int type = object.getType();

            // Only type 1 counts as a successful upload; any other type posts OnUploadFailed.
            if(type == 1) {
                EventBus.getDefault().post(new FoodsnapEvent.OnUpload(data, type));
            } else {
                EventBus.getDefault().post(new FoodsnapEvent.OnUploadFailed());
            }

            // checkResponse runs after the event whenever the server sets isShow.
            if(isShow) BaseNetwork.checkResponse(data, type);
        } else {
            EventBus.getDefault().post(new FoodsnapEvent.OnUploadFailed());
        }
    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Retryable errors back off exponentially from a 1000 ms base; each new run saves the
        // image to a file again before sending.
        if(isRetryable(throwable)) {
            return RetryConstraint.createExponentialBackoff(runCount, 1000L);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // The first run plus one retry, after which onCancel posts OnUploadFailed.
        return 2;
    }
}
