// Stands in for ExoPlayer 2.9's Player and its nested EventListener (b_2).
package d.i.b.a;

import com.google.android.exoplayer2.source.TrackGroupArray;

import d.i.b.a.t0.f_2;

public interface z {
    interface b_2 {
        /** onSeekProcessed */
        void a();

        /** onLoadingChanged */
        void a(boolean isLoading);

        /** onPositionDiscontinuity */
        void a(int reason);

        /** onPlaybackParametersChanged */
        void a(x parameters);

        /** onPlayerStateChanged */
        void a(boolean playWhenReady, int playbackState);

        /** onTracksChanged */
        void a(TrackGroupArray trackGroups, f_2 trackSelections);

        /** onTimelineChanged */
        void a(h0 timeline, Object manifest, int reason);

        /** onPlayerError */
        void a(j error);

        /** onShuffleModeEnabledChanged */
        void b(boolean shuffleModeEnabled);

        /** onRepeatModeChanged */
        void b(int repeatMode);
    }
}
