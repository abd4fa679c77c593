/*
 * Updates a group challenge team by requesting a URL that NetworkURL builds from the language, OS,
 * token, team ID and member string. load is called without a method, so Ion sends a GET. onRun
 * blocks until the reply arrives and parses it through BaseObject. On type 1, Gson reads the data
 * into GroupChallengeTeams, which is posted with OnGetDetail along with the type and lbType. Other
 * types, a reply without data, and cancellation post OnGetDetailFailed.
 */
package com.dalvovia.switchplus.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.Response;
import com.dalvovia.switchplus.entity.BaseObject;
import com.dalvovia.switchplus.entity.GroupChallengeTeams;
import com.dalvovia.switchplus.event.GroupChallengeTeamsEvent;
import com.dalvovia.switchplus.util.LangUtils;
import com.dalvovia.switchplus.util.MyMobileInfo;
import com.dalvovia.switchplus.util.UserUtil;

import org.greenrobot.eventbus.EventBus;

public class UpdateGroupChallengeTeam2Network extends BaseNetwork{
    private static final String GC_TEAMS_ID = "id";

    private final int controllerId;
    /**
     * Never sent to the server; it is only passed on into the OnGetDetail event.
     */
    private final int lbType;
    private final int gcTeamsId;
    private final String gcMember;

    public UpdateGroupChallengeTeam2Network(int controllerId, int lbType, int gcTeamsId, String gcMember) {
        super(  new Params(1)
                .requireNetwork()
                .setDelayMs(1000)
        );
        this.controllerId = controllerId;
        this.lbType = lbType;
        this.gcTeamsId = gcTeamsId;
        this.gcMember = gcMember;
    }

    @Override
    public void onCancel(int cancelReason, @Nullable Throwable throwable) {
        super.onCancel(cancelReason, throwable);
        // This posts GroupChallengeTeamsEvent.OnGetDetailFailed, the same class that onRun posts
        // for a failed reply.
        EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());
    }

    @Override
    public void onRun() throws Throwable {
        String language = LangUtils.getLang(getApplicationContext());
        String mobile = MyMobileInfo.getOS();
        String token = UserUtil.getToken(getApplicationContext());

        // All parameters go in the URL, and MAX_TIMEOUT from BaseNetwork limits the wait.
        Future<Response<String>> getData = Ion.with(getApplicationContext())
                .load( NetworkURL.updateGroupChallengeTeam2(language, mobile, token, gcTeamsId, gcMember) )
                .setTimeout(MAX_TIMEOUT).addHeader("Content-Type", "application/json")
                .asString().withResponse();

        Response<String> response = getData.get();

        // A job that was cancelled during the wait posts nothing here and leaves the failure event
        // to onCancel.
        if(isCancelled()){
            return;
        }

        String json = response.getResult();
        BaseObject object = BaseObject.fromJson(json);

        boolean isShow = object.isShow();
        String data = object.getData();
        if(data != null){
            String message = object.getData();
            int type = object.getType();

            if(type == 1) {
                // Gson reads the data string into GroupChallengeTeams. If the text is not
                // well-formed JSON, Gson throws out of onRun, and the throwable then goes to
                // shouldReRunOnThrowable.
                GroupChallengeTeams teams = new Gson().fromJson(message, GroupChallengeTeams.class);
                EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetail(teams, type, lbType));
            } else {
                EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());
            }

            if(isShow) {
                // This runs after the event for any type whenever isShow is true.
                checkResponse(message,type);
            }
        } else {
            EventBus.getDefault().post(new GroupChallengeTeamsEvent.OnGetDetailFailed());
        }

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        if(isRetryable(throwable)){
            // isRetryable decides whether to retry; the wait starts at 1000 ms and doubles with
            // each run, so runCount 2 waits 2000 ms.
            return RetryConstraint.createExponentialBackoff(runCount, 1000);
        }
        return RetryConstraint.CANCEL;
    }

    @Override
    public int getRetryLimit() {
        // Once the job has run twice it is cancelled, and onCancel posts OnGetDetailFailed.
        return 2;
    }

    @Override
    public void onAdded() {
    }
}
