package util.common.network.helper;

import android.net.Uri;

import com.birbit.android.jobqueue.Params;
import com.koushikdutta.ion.Response;
import com.koushikdutta.ion.builder.Builders;

import java.util.concurrent.ExecutionException;

/**
 * Shared job helper: job params, URL building and the blocking Ion request. The other four helper
 * classes call into this one.
 */
public final class NetworkHelper {

    private NetworkHelper() {
    }

    /**
     * Priority 1, needs the network, first run after delayMs.
     */
    public static Params createJobParams(int delayMs) {
        return new Params(1).requireNetwork().setDelayMs(delayMs);
    }

    /**
     * host + path + name, e.g. HOST + "/Json/" + "Login", as a builder for query parameters.
     */
    public static Uri.Builder buildUri(StringBuilder sb, String host, String path, String name) {
        sb.append(host).append(path).append(name);
        return Uri.parse(sb.toString()).buildUpon();
    }

    /**
     * Appends alternating name/value pairs as query parameters and returns the URL.
     */
    public static String appendParamsAndBuild(Uri.Builder builder, String... nameValuePairs) {
        for (int i = 0; i + 1 < nameValuePairs.length; i += 2) {
            builder.appendQueryParameter(nameValuePairs[i], nameValuePairs[i + 1]);
        }
        return builder.build().toString();
    }

    /**
     * Blocks until Ion answers. The real cause of a failure is thrown (not Ion's
     * ExecutionException), so BaseNetwork.isRetryable can see an UnknownHostException or a
     * TimeoutException.
     */
    public static Response<String> getResponse(Builders.Any.F request) throws Exception {
        Response<String> response;
        try {
            response = request.asString().withResponse().get();
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception)
                throw (Exception) cause;
            throw e;
        }
        if (response.getException() != null)
            throw response.getException();
        return response;
    }
}
