// Stands in for ExoPlayer 2.9's Player and its nested EventListener.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

/**
 * Only two constants and the listener callbacks are declared; ExoPlayer's Player also declares the
 * playback methods.
 */
public interface Player {
    int STATE_READY = 3;
    int REPEAT_MODE_ALL = 2;

    interface EventListener {
        void onSeekProcessed();

        void onLoadingChanged(boolean isLoading);

        void onPositionDiscontinuity(int reason);

        void onPlaybackParametersChanged(PlaybackParameters parameters);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onTimelineChanged(Timeline timeline, Object manifest, int reason);

        void onPlayerError(ExoPlaybackException error);

        void onShuffleModeEnabledChanged(boolean shuffleModeEnabled);

        void onRepeatModeChanged(int repeatMode);
    }
}
