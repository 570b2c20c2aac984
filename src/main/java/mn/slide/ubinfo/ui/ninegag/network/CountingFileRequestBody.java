/*
 * Streams a file as an OkHttp request body and reports progress to a ProgressListener as the bytes
 * are written.
 */
package mn.slide.ubinfo.ui.ninegag.network;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * File body for uploads that reports, while it is written, the percent sent (0 to 100).
 */
public class CountingFileRequestBody extends RequestBody {

    /**
     * Bytes per read; smaller reads mean more frequent progress calls.
     */
    private static final int SEGMENT_SIZE = 2048;

    private final File file;
    private final ProgressListener listener;
    private final String contentType;

    public CountingFileRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long length = contentLength();
        try (Source source = Okio.source(file)) {
            long total = 0;
            long read;
            // Each read moves up to 2048 bytes into the sink's buffer, and flush pushes them on,
            // so progress follows bytes handed down rather than bytes left waiting. For a
            // 10000-byte file whose first read returns 2048 bytes, the first call reports
            // 2048*100/10000 = 20 and the last reports 100. An empty file ends the loop at once,
            // so the listener is not called.
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                total += read;
                sink.flush();
                listener.transferred(length > 0 ? total * 100 / length : 100);
            }
        }
    }

    public interface ProgressListener {
        void transferred(long num);
    }
}
