/*
 * Static helpers that each set one field on an Android media-metrics builder, so a
 * TrackChangeEvent.Builder or PlaybackMetrics.Builder can be filled through single calls. Every
 * helper but applyPlayerName returns void and changes the passed builder in place. applyPlayerName
 * returns the builder from setPlayerName so further calls can be chained. None of them check their
 * arguments.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class PlaybackMetricsSetters {

    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }

    public static void applyHeight(TrackChangeEvent.Builder builder, int videoHeight) {
        builder.setHeight(videoHeight);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void applyChannelCount(TrackChangeEvent.Builder builder, int audioChannelCount) {
        builder.setChannelCount(audioChannelCount);
    }

    public static PlaybackMetrics.Builder applyPlayerName(PlaybackMetrics.Builder builder) {
        // Always writes the same fixed player name; nothing from the caller affects it.
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static void applyTrackStateNone(TrackChangeEvent.Builder builder) {
        // TRACK_STATE_OFF marks the track as not playing; applyTrackStateActive sets the opposite
        // state, TRACK_STATE_ON.
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
    }

    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float videoFps) {
        builder.setVideoFrameRate(videoFps);
    }

    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int audioSamplingRate) {
        builder.setAudioSampleRate(audioSamplingRate);
    }

    public static void applyLanguage(TrackChangeEvent.Builder builder, String audioLanguage) {
        builder.setLanguage(audioLanguage);
    }

    public static void applyTrackStateActive(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }

    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int trackChangeReason) {
        // The int goes through unchecked and is expected to be one of the TrackChangeEvent
        // TRACK_CHANGE_REASON constants.
        builder.setTrackChangeReason(trackChangeReason);
    }

    public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String audioLangRegion) {
        builder.setLanguageRegion(audioLangRegion);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int videoBit) {
        // The value is passed as given, so the caller supplies it in the unit the builder expects.
        builder.setBitrate(videoBit);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }

    public static void applyWidth(TrackChangeEvent.Builder builder, int videoWidth) {
        builder.setWidth(videoWidth);
    }
}
