package com.tortavio.network;

import android.util.Log;

import com.tortavio.interfaces.LMCProgressUpdate;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class LMCProgressRequestBody extends RequestBody {

    private static final int DEFAULT_BUFFER_SIZE = 2048;
    private File mFile;
    private String mPath;
    
    /**
     * Keeps only the file; the listener argument is not stored.
     */
    public LMCProgressRequestBody(final File file, final  UploadCallbacks listener){
        mFile = file;
    }

    private LMCProgressRequestBody() {

    }

    private interface UploadCallbacks {
        void onProgressUpdate(int percentage);
        void onError();
        void onFinish();
    }
    
    @Override
    public MediaType contentType() {
        return MediaType.parse("image/*");
    }

    @Override
    public long contentLength() throws IOException {
        return mFile.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        // Each call opens a fresh stream, and the finally block closes it even if a write throws.
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {

                Log.e(">>>>>>>>>", " uploaded "+ uploaded + " file length " + fileLength);
                sink.write(buffer, 0, read);
                uploaded += read;


            }
        } finally {
            in.close();
        }
    }

    // Request body for uploads that reports the percentage written so far
    public static LMCProgressRequestBody create(final MediaType contentType, final File file, final LMCProgressUpdate progressUpdate) {
        // A null file fails here, before any body is built.
        if (file == null) throw new NullPointerException("content == null");

        return new LMCProgressRequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long fileLength = file.length();
                byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
                FileInputStream in = new FileInputStream(file);
                long uploaded = 0;
                try {
                    int read;
                    while ((read = in.read(buffer)) != -1) {

                        // The percentage is taken before the chunk is counted: a 5000-byte file
                        // reports 0, then 40 (2048*100/5000), then 81 (4096*100/5000). An empty
                        // file never enters the loop, so fileLength is never used as a zero
                        // divisor.
                        progressUpdate.showProgress((int)(100 * uploaded / fileLength));
                        sink.write(buffer, 0, read);
                        uploaded += read;


                    }
                } finally {
                    in.close();
                }
            }
        };
    }

}
