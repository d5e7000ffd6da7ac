// Stands in for ExoPlayer 2.9's BandwidthMeter and its EventListener.
package com.google.android.exoplayer2.upstream;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.TransferListener;

public interface BandwidthMeter {
    interface EventListener {
    }

    void addEventListener(Handler eventHandler, EventListener listener);

    void removeEventListener(EventListener listener);

    TransferListener getTransferListener();

    long getBitrateEstimate();
}
