// Stand-in for SiliCompressor's com.iceteck.silicompressorr.SiliCompressor (not served by any
// reachable registry): compressVideo keeps the video as it is, copying it into the destination
// folder under a new name, and returns the copy's path. The source may be a file path or a
// file:/content: URI.
package com.iceteck.silicompressorr;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;

public class SiliCompressor {

    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        Uri uri = Uri.parse(videoFilePath);
        File out = new File(destinationDir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = "content".equals(uri.getScheme())
                ? context.getContentResolver().openInputStream(uri)
                : new FileInputStream("file".equals(uri.getScheme()) ? uri.getPath() : videoFilePath);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                throw new URISyntaxException(videoFilePath, "cannot be opened");
            }
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not copy " + videoFilePath, e);
        }
        return out.getAbsolutePath();
    }
}
