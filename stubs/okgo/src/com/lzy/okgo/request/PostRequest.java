/*
 * Stand-in for OkGo's PostRequest: a form body, or a multipart body when isMultipart(true) was set
 * or files were added (params(key, File), addFileParams(key, List<File>)). Upload progress goes to
 * the callback.
 */
package com.lzy.okgo.request;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest extends com.lzy.okgo.request.base.Request<String, PostRequest> {

    private boolean isMultipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest isMultipart(boolean multipart) {
        isMultipart = multipart;
        return this;
    }

    public PostRequest params(String key, File file) {
        params.put(key, file);
        return this;
    }

    public PostRequest addFileParams(String key, List<File> files) {
        params.putFiles(key, files);
        return this;
    }

    @Override
    protected Request.Builder build() {
        RequestBody body;
        if (isMultipart || !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) builder.addFormDataPart(entry.getKey(), value);
            }
            for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
                for (File file : entry.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    builder.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) builder.add(entry.getKey(), value);
            }
            body = builder.build();
        }
        return new Request.Builder().url(url).post(new ProgressBody(body));
    }

    /** Reports the bytes written to the callback's uploadProgress, on the main thread. */
    private class ProgressBody extends RequestBody {
        private final RequestBody delegate;

        ProgressBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Every write is reported at once, where OkGo's progress body holds reports
                    // back to a refresh interval.
                    super.write(source, byteCount);
                    written += byteCount;
                    onProgress(written, total);
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
