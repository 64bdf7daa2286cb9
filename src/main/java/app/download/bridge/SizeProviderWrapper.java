/*
 * Adapts an f_2 to SizeProvider: calculate forwards the file length to delegate.a, and if that
 * call throws RemoteException it prints the trace and returns 0.
 */
package app.download.bridge;

import android.os.RemoteException;

import base.core.api.download.sdk.engine.SizeProvider;

import com.ss.android.socialbase.downloader.d.f_2;

public final class SizeProviderWrapper implements SizeProvider {
    public final f_2 delegate;

    public SizeProviderWrapper(f_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public int calculate(long fileLength) {
        try {
            return delegate.a(fileLength);
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

}
