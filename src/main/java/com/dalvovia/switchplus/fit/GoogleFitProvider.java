/*
 * Connects to Google Fit through a GoogleApiClient and, once connected, makes sure the account has
 * height and weight history before starting step tracking. init builds and connects the client,
 * and onConnected calls getData, which either runs the height and weight check or, once that is
 * done, calls fetchFitApiData. fetchFitApiData subscribes to step recording, finds derived step
 * sources and registers a live listener for them, and reads four weeks of daily step totals once.
 * Live points and the history result go to the hooks given to setConnectionListener. A failed
 * status starts its resolution when the context is an Activity; otherwise stop is called.
 */
package com.dalvovia.switchplus.fit;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.ResultCallbacks;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessStatusCodes;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.DataSourcesRequest;
import com.google.android.gms.fitness.request.OnDataPointListener;
import com.google.android.gms.fitness.request.SensorRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.google.android.gms.fitness.result.DataSourcesResult;
import com.dalvovia.switchplus.util.TrackerUtil;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * The class is its own connection and status callback, so the GoogleApiClient reports straight to
 * this object.
 */
public class GoogleFitProvider implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<Status>{

    private GoogleApiClient mClient;
    private GooglePlayServiceListener playServiceListener;
    /**
     * Set by the first constructor call only; later instances do not replace it.
     */
    private static GoogleFitProvider instance;
    /**
     * Request code for resolutions started from onResult; the Activity receives it in
     * onActivityResult.
     */
    private static final int REQUEST_OAUTH = 3000;
    /**
     * Request code for resolutions started by handleErrorResolution and by the sensor source
     * lookup.
     */
    public static final int REQUEST_FIT_PERMISSION = 2000;
    private OnDataPointListener dataListener;
    private ResultCallbacks<DataReadResult> readHistoryResult;
    private Context mContext;
    /**
     * Set by getData and cleared by stop; while it is true, init keeps the existing client instead
     * of building a new one.
     */
    private boolean shouldStart = false;
    /**
     * Set by stop; the next getData on a disconnected client reconnects and clears it.
     */
    private boolean stopped = false;
    /**
     * Together with the in-progress flag below, this lets only one height and weight read be
     * pending at a time, and none after the check succeeds; stop clears it, so the check runs
     * again after a restart.
     */
    private boolean completedWeightHeightCheck = false;
    private boolean isWeightHeightCheckInProgress = false;
    /**
     * Set before the first history read and not cleared by stop, so the four-week read happens
     * once per provider object.
     */
    private boolean isReadHistory = false;
    private SensorRequest reqStep;
    /**
     * Counts getData calls made while the client is disconnected and not stopped.
     */
    public int retryCount = 0;

    /**
     * The first data set with no data points triggers one write of the stored profile height and
     * weight. If both sets have points, the check is complete and fetching starts. Otherwise the
     * weight write's success callback finishes the check.
     */
    private ResultCallbacks onHeightWeightCallback = new ResultCallbacks<DataReadResult>() {
        @Override
        public void onSuccess(@NonNull DataReadResult dataReadResult) {
            // Expect the height data set first and the weight data set second
            if (dataReadResult.getDataSets().size() > 0
                    && dataReadResult.getDataSets().get(0).getDataType().equals(DataType.TYPE_HEIGHT)
                    && dataReadResult.getDataSets().get(1).getDataType().equals(DataType.TYPE_WEIGHT)) {
                // Counting stops at the first empty set. Example: height has points and weight is
                // empty, so the count is 1, one write is made, and fetching waits for that write;
                // if both sets have points, the count is 2 and fetching starts here.
                int nonEmptySetCount = 0;

                for (int i = 0; i < dataReadResult.getDataSets().size(); i++) {
                    if (dataReadResult.getDataSets().get(i).getDataPoints().size() == 0) {
                        // Both stored values are written, not only the missing one.
                        setHeightWeightGoogleFit(TrackerUtil.getHeight(mContext),
                                TrackerUtil.getAddtWeight(mContext));
                        break;
                    } else {
                        nonEmptySetCount += 1;
                    }
                }

                if (nonEmptySetCount == 2) {
                    completedWeightHeightCheck = true;
                    isWeightHeightCheckInProgress = false;
                    fetchFitApiData();
                }

            }
        }

        @Override
        public void onFailure(@NonNull Status status) {
            // Clearing the in-progress flag lets a later getData start the read again.
            isWeightHeightCheckInProgress = false;
            handleErrorResolution(status);
        }
    };

    private ResultCallback<DataSourcesResult> dataSourceSensorCallback = new ResultCallback<DataSourcesResult>() {
        @Override
        public void onResult(@NonNull DataSourcesResult dataSourcesResult) {
            Status status = dataSourcesResult.getStatus();
            if (status.isSuccess()) {
                for (DataSource dataSource : dataSourcesResult.getDataSources()) {
                    dataSource.toString();
                    dataSource.getDataType().getName();
                }

                // A listener is registered for every derived step-count source found, so several
                // sources give several registrations, each overwriting reqStep.
                for (DataSource dataSource : dataSourcesResult.getDataSources()) {
                    DataType type = dataSource.getDataType();
                    if (type.equals(DataType.TYPE_STEP_COUNT_DELTA)) {
                        registerDataListener(dataSource, DataType.TYPE_STEP_COUNT_DELTA);
                    }
                }
            } else {
                // Starting a resolution needs an Activity; with any other context the failure goes
                // no further.
                if (status.hasResolution() && mContext instanceof Activity) {
                    try {
                        status.startResolutionForResult((Activity) mContext, REQUEST_FIT_PERMISSION);
                    } catch (IntentSender.SendIntentException e) {
                    }
                }
            }
        }
    };

    /**
     * Builds a one-point data set attributed to this app's package, with the point spanning start
     * to end in the given unit. An Integer is stored as an int value; anything else is turned into
     * its string form and parsed as a float, so Float 72.5 becomes 72.5f, and a value whose text
     * is not a number throws NumberFormatException.
     */
    private DataSet createDataForRequest(DataType dataType, int dataSourceType, Object values, long start, long end, TimeUnit timeUnit) {
        DataSource dataSource = new DataSource.Builder()
                .setAppPackageName(mContext)
                .setDataType(dataType)
                .setType(dataSourceType)
                .build();

        // creating a data set
        DataSet dataSet = DataSet.create(dataSource);
        // the data point specifies a start time, end time, and the data value
        DataPoint dataPoint = dataSet.createDataPoint()
                .setTimeInterval(start, end, timeUnit);

        DataPoint dp;
        if (values instanceof Integer) {
            dp = dataPoint.setIntValues((Integer) values);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("0.0000");
            dp = dataPoint.setFloatValues(Float.parseFloat(values+""));
        }

        dataSet.add(dp);
        return dataSet;
    }

    /**
     * Only the first constructed object becomes the shared instance returned by getInstance.
     */
    public GoogleFitProvider() {
        if (instance == null) {
            instance = this;
        }
    }

    /**
     * Subscribes the client to background step-count recording so Fit keeps collecting steps. An
     * existing subscription reports SUCCESS_ALREADY_SUBSCRIBED, which still counts as success.
     * Nothing happens while the client is null.
     */
    private void checkIsFirstTimeRecording() {
        if (mClient != null) {
            Fitness.RecordingApi.subscribe(mClient, DataType.TYPE_STEP_COUNT_DELTA)
                    .setResultCallback(new ResultCallback<Status>() {
                        @Override
                        public void onResult(@NonNull Status status) {
                            if (status.isSuccess()) {
                                if (status.getStatusCode()
                                        == FitnessStatusCodes.SUCCESS_ALREADY_SUBSCRIBED) {
                                    // Existing subscription for activity detected.
                                    DateTime.now().getMillis();
                                } else {
                                    // Successfully subscribed
                                    DateTime.now().getMillis();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Adds mListener for live points from the given source, asking for a 2 ms sampling interval,
     * and keeps the request in reqStep.
     */
    private void registerDataListener(final DataSource dataSource, DataType dataType) {
        reqStep = new SensorRequest.Builder()
                .setDataSource(dataSource)
                .setDataType(dataType)
                .setSamplingRate(2, TimeUnit.MILLISECONDS)
                .build();

        Fitness.SensorsApi.add(mClient, reqStep,
                mListener)
                .setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        if (status.isSuccess()) {
                            new StringBuilder("SensorsApi ").append(dataType).append(" step: ")
                                    .append(status.getStatus().isSuccess()).toString();
                        } else {
                            status.getStatus().isSuccess();
                        }
                    }
                });
    }

    /**
     * setConnectionListener must have supplied dataListener before the first live point arrives,
     * since each point is handed straight to it.
     */
    private OnDataPointListener mListener = new OnDataPointListener() {
        @Override
        public void onDataPoint(DataPoint dataPoint) {
            dataListener.onDataPoint(dataPoint);
        }
    };


    /**
     * Reads at most 2 height and weight points; the two flags stop a second read while one is
     * pending or after the check has succeeded.
     */
    private void checkHeightWeightExistedInGoogleFit() {
        if (!completedWeightHeightCheck && !isWeightHeightCheckInProgress) {
            isWeightHeightCheckInProgress = true;

            // The window runs from one year ago to now, so entries older than a year count as
            // missing and lead to a write.
            DateTime w = DateTime.now().minusYears(1);
            DateTime end = DateTime.now();

            DataReadRequest readRequest = new DataReadRequest.Builder()
                    .read(DataType.TYPE_HEIGHT)
                    .read(DataType.TYPE_WEIGHT)
                    .setLimit(2)
                    .setTimeRange(w.getMillis(), end.getMillis(), TimeUnit.MILLISECONDS)
                    .build();

            Fitness.HistoryApi.readData(mClient, readRequest).setResultCallback(onHeightWeightCallback);
        }
    }

    /**
     * Asks only for derived step-count sources; dataSourceSensorCallback registers a live listener
     * for each one returned.
     */
    private void requestSensorData() {
        if (mClient != null) {
            Fitness.SensorsApi.findDataSources(mClient,
                    new DataSourcesRequest.Builder()
                            .setDataTypes(DataType.TYPE_STEP_COUNT_DELTA)
                            .setDataSourceTypes(DataSource.TYPE_DERIVED)
                            .build())
                    .setResultCallback(dataSourceSensorCallback);
        }
    }

    /**
     * The three requests are sent in this order but complete asynchronously, so their results can
     * arrive in any order.
     */
    private void fetchFitApiData() {
        checkIsFirstTimeRecording();
        requestSensorData();
        if (!isReadHistory) {
            readHistoryData();
        }
    }

    /**
     * Only the weight insert's success marks the check complete and starts fetching; a failed
     * height insert goes to handleErrorResolution but leaves the check flags unchanged.
     */
    private void setHeightWeightGoogleFit(float height, float weight) {
        // Both points are instantaneous, with start and end set to the current time.
        DataSet weightSet = createDataForRequest(DataType.TYPE_WEIGHT, DataSource.TYPE_RAW, Float.valueOf(weight), DateTime.now().getMillis(), DateTime.now().getMillis(), TimeUnit.MILLISECONDS);

        Fitness.HistoryApi.insertData(mClient, weightSet).setResultCallback(new ResultCallbacks<Status>() {
            @Override
            public void onSuccess(@NonNull Status status) {
                completedWeightHeightCheck = true;
                isWeightHeightCheckInProgress = false;
                fetchFitApiData();
            }

            @Override
            public void onFailure(@NonNull Status status) {
                isWeightHeightCheckInProgress = false;
                handleErrorResolution(status);
            }
        });

        // Divides the stored height by 100, so a stored 175 is written as 1.75; Fit height points
        // hold metres.
        float heightInCm = (float) height / 100;
        DataSet heightSet = createDataForRequest(DataType.TYPE_HEIGHT, DataSource.TYPE_RAW, Float.valueOf(heightInCm), DateTime.now().getMillis(), DateTime.now().getMillis(), TimeUnit.MILLISECONDS);

        Fitness.HistoryApi.insertData(mClient, heightSet).setResultCallback(new ResultCallbacks<Status>() {
            @Override
            public void onSuccess(@NonNull Status status) {
                // height added
            }

            @Override
            public void onFailure(@NonNull Status status) {
                handleErrorResolution(status);
            }
        });
    }

    /**
     * Aggregates step deltas into 24-hour buckets and includes data held on the Fit server, not
     * only on the device. The result goes to the callback from setConnectionListener.
     */
    private void readHistoryData() {
        // Example: called on a Wednesday afternoon, the range starts at local midnight 28 days
        // earlier, giving 28 full days plus a partial bucket for today.
        DateTime w = new DateTime().minusWeeks(4).withTimeAtStartOfDay();
        DateTime end = DateTime.now();

        // Steps
        DataReadRequest oldStepReadRequest =
                new DataReadRequest.Builder()
                        .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                        .bucketByTime(24, TimeUnit.HOURS)
                        .setTimeRange(w.getMillis(), end.getMillis(), TimeUnit.MILLISECONDS)
                        .enableServerQueries()
                        .build();

        // Set before the request is sent, so a later fetchFitApiData does not start another read
        // even if this one fails.
        isReadHistory = true;
        Fitness.HistoryApi.readData(mClient, oldStepReadRequest).setResultCallback(readHistoryResult);
    }

    /**
     * Starts the status's resolution, such as a sign-in or permission screen, when there is one
     * and the context is an Activity; otherwise stop disconnects and resets the check.
     */
    private void handleErrorResolution(Status error) {
        if (error.hasResolution() && mContext instanceof Activity) {
            try {
                error.startResolutionForResult((Activity) mContext, REQUEST_FIT_PERMISSION);
            } catch (IntentSender.SendIntentException e) {
            }
        } else {
            // Unable to connect
            stop();
        }
    }

    /**
     * init must have run first, since mClient is used without a null check. When connected, this
     * fetches at once if the check is done and starts the check if not. When disconnected, it
     * reconnects only after stop; otherwise it counts a retry and waits for onConnected to call it
     * again.
     */
    public void getData() {
        if (mClient.isConnected() && completedWeightHeightCheck) {
            fetchFitApiData();
        } else if (mClient.isConnected() && !completedWeightHeightCheck) {
            shouldStart = true;
            checkHeightWeightExistedInGoogleFit();
        } else {
            if (stopped) {
                shouldStart = true;
                // connect is asynchronous; onConnected calls getData again once the connection is
                // up.
                mClient.connect();
                stopped = false;
            } else {
                // retry
                retryCount += 1;
                shouldStart = true;
            }
        }
    }

    /**
     * The context is always replaced, since resolutions and data sources use it. A new client is
     * built and connected only while shouldStart is false, so after getData has run, a repeated
     * init keeps the existing client.
     */
    public void init(Context context) {
        this.mContext = context;
        Scope scopeActivity = new Scope("https://www.googleapis.com/auth/fitness.activity.write");
        Scope scopeBody = new Scope("https://www.googleapis.com/auth/fitness.body.write");
        Scope scopeLocation = new Scope("https://www.googleapis.com/auth/fitness.location.write");

        if (!shouldStart) {
            mClient = new GoogleApiClient.Builder(context)
                    .addApi(Fitness.SENSORS_API)
                    .addApi(Fitness.HISTORY_API)
                    .addApi(Fitness.SESSIONS_API)
                    .addApi(Fitness.RECORDING_API)
                    .addScope(scopeActivity)
                    .addScope(scopeBody)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();

            mClient.connect();
        }
    }

    /**
     * Returns the first constructed provider, or null if none has been constructed.
     */
    public static GoogleFitProvider getInstance() {
        return instance != null ? instance : null;
    }

    /**
     * The caller's listener is told first, and then data flow starts through getData.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (playServiceListener != null) {
            playServiceListener.onConnected(bundle);
        }

        if (mClient.isConnected()) {
            getData();
        }
    }



    /**
     * Failures are only passed on to the caller's listener; no resolution is started here.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        connectionResult.toString();

        if (playServiceListener != null) {
            playServiceListener.onConnectionFailed(connectionResult);
        }
    }

    @Override
    public void onConnectionSuspended(int result) {
        if (playServiceListener != null) {
            playServiceListener.onConnectionSuspended(result);
        }
    }

    /**
     * Live points and the history read go to the values set here, so call this before data starts
     * flowing.
     */
    public void setConnectionListener(GooglePlayServiceListener listener, OnDataPointListener dataPointListener,
                                      ResultCallbacks<DataReadResult> readHistory) {
        this.playServiceListener = listener;
        this.dataListener = dataPointListener;
        this.readHistoryResult = readHistory;
    }

    /**
     * mClient must already exist. Clearing these flags makes the next getData reconnect and run
     * the height and weight check again; isReadHistory is kept, so history is not read again.
     */
    public void stop() {
        if (mClient.isConnected()) {
            mClient.disconnect();
        }


        completedWeightHeightCheck = false;
        shouldStart = false;
        stopped = true;
    }

    /**
     * Status callback for the ResultCallback interface: a failure with a resolution starts it
     * under REQUEST_OAUTH when the context is an Activity.
     */
    @Override
    public void onResult(@NonNull Status status) {
        if (status.isSuccess()) {
            // Fit permissions were granted by the user.
        } else {
            if (status.hasResolution() && mContext instanceof Activity) {
                try {
                    // Request whatever permission failed, using REQUEST_OAUTH for the request code
                    status.startResolutionForResult((Activity) mContext, REQUEST_OAUTH);
                } catch (IntentSender.SendIntentException e) {
                }
            } else {
                status.getStatusMessage();
            }
        }
    }
}
