// A stand-in for ExoPlayer's OkHttp extension (extension-okhttp is not served by any registry):
// an HttpDataSource that loads over HTTP through an OkHttp client, and its Factory.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

    /** Makes data sources that load through the given OkHttp client. */
    public static final class Factory extends HttpDataSource.BaseFactory {
        private final Call.Factory callFactory;

        public Factory(Call.Factory callFactory) {
            this.callFactory = callFactory;
        }

        @Override
        protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
            // Unlike the library's Factory, which sends no User-Agent header unless setUserAgent
            // is called, this stub always sends "ExoPlayer".
            return new OkHttpDataSource(callFactory, "ExoPlayer", defaultRequestProperties.getSnapshot());
        }
    }

    private final Call.Factory callFactory;
    private final String userAgent;
    private final Map<String, String> requestProperties;
    private DataSpec dataSpec;
    private Response response;
    private InputStream body;
    private long bytesRemaining;

    OkHttpDataSource(Call.Factory callFactory, String userAgent, Map<String, String> defaults) {
        super(true);
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        requestProperties = new HashMap<>(defaults);
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        this.dataSpec = dataSpec;
        transferInitializing(dataSpec);
        // The request is always a GET: the DataSpec's HTTP method and body are ignored, while the
        // library sends them. The stub also never adds the "Accept-Encoding: identity" header that
        // the library sets when gzip is not allowed.
        Request.Builder request = new Request.Builder().url(dataSpec.uri.toString()).header("User-Agent", userAgent);
        Map<String, String> headers = new HashMap<>(requestProperties);
        headers.putAll(dataSpec.httpRequestHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String end = dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
            request.header("Range", "bytes=" + dataSpec.position + "-" + end);
        }
        try {
            response = callFactory.newCall(request.build()).execute();
        } catch (IOException e) {
            throw new HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        if (!response.isSuccessful()) {
            int code = response.code();
            Map<String, List<String>> responseHeaders = response.headers().toMultimap();
            response.close();
            throw new InvalidResponseCodeException(code, response.message(), responseHeaders, dataSpec);
        }
        body = response.body().byteStream();
        long contentLength = response.body().contentLength();
        // a server that ignores the range sends the whole resource: skip to the position
        long skip = response.code() == 200 ? dataSpec.position : 0;
        try {
            while (skip > 0) skip -= body.skip(skip);
        } catch (IOException e) {
            throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }
        bytesRemaining = dataSpec.length != C.LENGTH_UNSET ? dataSpec.length
                : contentLength != -1 ? contentLength - (response.code() == 200 ? dataSpec.position : 0) : C.LENGTH_UNSET;
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        if (length == 0) return 0;
        if (bytesRemaining == 0) return C.RESULT_END_OF_INPUT;
        int toRead = bytesRemaining == C.LENGTH_UNSET ? length : (int) Math.min(length, bytesRemaining);
        try {
            int read = body.read(buffer, offset, toRead);
            if (read == -1) return C.RESULT_END_OF_INPUT;
            if (bytesRemaining != C.LENGTH_UNSET) bytesRemaining -= read;
            bytesTransferred(read);
            return read;
        } catch (IOException e) {
            throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_READ);
        }
    }

    @Override
    public void close() {
        if (response != null) {
            response.close();
            response = null;
            body = null;
            transferEnded();
        }
    }

    @Override
    public Uri getUri() {
        return response == null ? null : Uri.parse(response.request().url().toString());
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return response == null ? Collections.emptyMap() : response.headers().toMultimap();
    }

    @Override
    public int getResponseCode() {
        return response == null ? -1 : response.code();
    }

    @Override
    public void setRequestProperty(String name, String value) {
        requestProperties.put(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        requestProperties.remove(name);
    }

    @Override
    public void clearAllRequestProperties() {
        requestProperties.clear();
    }
}
