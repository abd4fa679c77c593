package com.dalvovia.switchplus.controller;

import android.content.Context;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.dalvovia.switchplus.MyApplication;
import com.dalvovia.switchplus.entity.Login;
import com.dalvovia.switchplus.network.GetDashboardNetwork;
import com.dalvovia.switchplus.network.LoginNetwork;
import com.dalvovia.switchplus.network.LogoutNetwork;
import com.dalvovia.switchplus.network.PostAlarmIntakeNetwork;

/**
 * Maps a request code (module << 16 | n) and its arguments to a network job and queues it.
 */
public class MessageController {

    private static MessageController instance;
    private ApplicationInfo applicationInfo;

    public interface ApplicationInfo {
        JobManager getJobManager();

        Context getApplicationContext();
    }

    private MessageController() {
    }

    public static synchronized MessageController init() {
        if (instance == null)
            instance = new MessageController();
        return instance;
    }

    public void setApplicationInfo(ApplicationInfo applicationInfo) {
        this.applicationInfo = applicationInfo;
    }

    /**
     * args may be null (a call with a single null argument). Unknown codes queue nothing.
     */
    public void initNetwork(int code, Object... args) {
        Object[] a = args == null ? new Object[1] : args;
        Job job = null;
        switch (code) {
            // each area adds its cases here: case N: job = new XNetwork(...); break;
            case 1114116: // medication alarm answered: medicalId, alarmId, alarmDate, taken[, reason]
                job = new PostAlarmIntakeNetwork(str(a[0]), str(a[1]), str(a[2]), str(a[3]), a.length > 4 ? str(a[4]) : null);
                break;
            case 393217: // trackers: Fitbit steps {from, to, weeks}
                job = new com.dalvovia.switchplus.network.GetTrackerStepListNetwork(code, "Fitbit", str(a[0]), str(a[1]));
                break;
            case 393225: // trackers: Garmin steps {from, to, weeks}
                job = new com.dalvovia.switchplus.network.GetTrackerStepListNetwork(code, "Garmin", str(a[0]), str(a[1]));
                break;
            case 393232: // trackers: steps of the provider {provider, from, to, weeks}
                job = new com.dalvovia.switchplus.network.GetTrackerStepListNetwork(code, str(a[0]), str(a[1]), str(a[2]));
                break;
            case 393218: // trackers: post step counts (JSON array of Step)
                job = new com.dalvovia.switchplus.network.PostStepCountNetwork(code, str(a[0]));
                break;
            case 393219: // trackers: weight list {from, to, week}
                job = new com.dalvovia.switchplus.network.GetTrackerWeightListNetwork(code, str(a[0]), str(a[1]), ((Number) a[2]).intValue());
                break;
            case 393220: // trackers: post a weight
                job = new com.dalvovia.switchplus.network.PostWeightNetwork(code, (com.dalvovia.switchplus.entity.TrackerItem) a[0]);
                break;
            case 393221: // trackers: blood sugar of a day (millis)
                job = new com.dalvovia.switchplus.network.GetTrackerBloodSugarListNetwork(code, ((Number) a[0]).longValue());
                break;
            case 393222: // trackers: post a blood sugar reading
                job = new com.dalvovia.switchplus.network.PostBloodSugarNetwork(code, (com.dalvovia.switchplus.entity.TrackerItem) a[0]);
                break;
            case 393223: // trackers: blood pressure list from, to, week
                job = new com.dalvovia.switchplus.network.GetTrackerBloodPressureListNetwork(code, str(a[0]), str(a[1]), ((Number) a[2]).intValue());
                break;
            case 1114112: // trackers: the monitor's blood pressure readings in bulk (JSON array)
                job = new com.dalvovia.switchplus.network.PostIxdadexNetwork(code, str(a[0]));
                break;
            case 65537:
                job = new LoginNetwork(code, (Login) a[0]);
                break;
            case 65538:
                job = new LogoutNetwork(code);
                break;
            case 65539:
                job = new GetDashboardNetwork(code, str(a[0]));
                break;
            case 1179648: // iRemind: add a medicine
                job = new com.dalvovia.switchplus.network.PostAddMyMedicineNetwork(1, (com.dalvovia.switchplus.entity.MedicineReminder) a[0]);
                break;
            case 1179649: // iRemind: update a medicine
                job = new com.dalvovia.switchplus.network.PostUpdateMyMedicineNetwork(1, (com.dalvovia.switchplus.entity.MedicineReminder) a[0]);
                break;
            case 1179650: // iRemind: a due dose taken or skipped
                job = new com.dalvovia.switchplus.network.PostUpdateMedicineIntakeNetwork(1, (com.dalvovia.switchplus.entity.MedicineReminder) a[0]);
                break;
            case 1179651: // iRemind: an as-needed intake
                job = new com.dalvovia.switchplus.network.PostUpdatePRNIntakeNetwork(1, (com.dalvovia.switchplus.entity.MedicineReminder) a[0]);
                break;
            case 1179652: // iRemind: progress report PDF
                job = new com.dalvovia.switchplus.network.GetMyMedicineProgressPDFNetwork(1);
                break;
            case 65543: // appointment change request: appointmentId, changeDate
                job = new com.dalvovia.switchplus.network.PostAppointmentChangeRequestNetwork(code, str(a[0]), str(a[1]));
                break;
            case 196609: // health tips: null for the list, a tip id for its detail
                job = new com.dalvovia.switchplus.network.GetHealthTipsNetwork(a[0] == null ? null : ((Number) a[0]).intValue());
                break;
            case 196611: // health tips: the user's answer
                job = new com.dalvovia.switchplus.network.PostHealthTipsNetwork((com.dalvovia.switchplus.entity.ModuleItem) a[0]);
                break;
            case 327684: // food search: the query
                job = new com.dalvovia.switchplus.network.GetSearchFoodNetwork(str(a[0]));
                break;
            case 65540: // change password: {newPass, curPass}
                job = new com.dalvovia.switchplus.network.PostChangePasswordNetwork(code, str(a[0]), str(a[1]));
                break;
            case 65541: // change provider: the tracker name
                job = new com.dalvovia.switchplus.network.PostChangeProviderNetwork(code, str(a[0]));
                break;
            case 1114119: // sign-up challenge, step 1
                job = new com.dalvovia.switchplus.network.GetInitiateChallengeNetwork(code);
                break;
            case 1114120: // sign-up challenge, step 2: the hex SHA-256 answer
                job = new com.dalvovia.switchplus.network.GetAnswerChallengeNetwork(code, str(a[0]));
                break;
            default:
                break;
        }
        if (job != null)
            MyApplication.addJobInBackground(job);
    }

    static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }
}
