/*
 * Implements many single-method callbacks from media, shape, remote config, messaging and
 * permission libraries in one class. The kind passed to the constructor picks the branch inside
 * the methods that switch on it. The methods do not call each other and share only kind, which is
 * final. Callers must pass the object type that the chosen method casts to, or a
 * ClassCastException is thrown.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;

import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.talrono.obcollaggrid.ui.activity.ObCollageGrid_CollageActivity;
import com.ui.activity.ShareImgActivity;

import java.util.List;
import java.util.Objects;

public final class ComponentFactory implements LibraryVersionComponent.VersionExtractor, SuccessContinuation, Bundleable.Creator, Id3Decoder.FramePredicate, ShapeAppearanceModel.CornerSizeUnaryOperator, ChunkExtractor.Factory, ProgressiveMediaExtractor.Factory, Transformer, PermissionRequestErrorListener, TextInputLayout.LengthCounter {
    /**
     * Selects the branch in evaluate, onError, fromBundle and then; the methods without a switch
     * ignore it.
     */
    public final int kind;

    public ComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public String extract(Object object) {
        // Reports the package that installed this app, or an empty string when the package manager
        // returns null.
        String installer = ((Context) object).getPackageManager().getInstallerPackageName(((Context) object).getPackageName());
        return installer != null ? installer : "";
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // Kind 6 breaks out to the library predicate that accepts no frames. Every other kind
        // accepts only COMM and MLLT frames, or, for version 2 tags with three-character ids, COM
        // and MLL whatever the fourth id is. E.g. ids C, O, M, M give true, while C, O, M, X give
        // false unless majorVersion is 2.
        switch (this.kind) {
            default: {
                return (id0 == 'C' && id1 == 'O' && id2 == 'M' && (id3 == 'M' || majorVersion == 2)) || (id0 == 'M' && id1 == 'L' && id2 == 'L' && (id3 == 'T' || majorVersion == 2));
            }
            case 6:
        }
        return Id3Decoder.NO_FRAMES_PREDICATE.evaluate(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public int countLength(Editable editable) {
        // A null field counts as zero characters instead of throwing.
        return editable != null ? editable.length() : 0;
    }

    @Override
    public CornerSize apply(CornerSize cornerSize) {
        // Only absolute sizes are wrapped for clamping; relative and other sizes pass through
        // unchanged.
        return cornerSize instanceof AbsoluteCornerSize ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor(PlayerId playerId) {
        // Creates a fresh adapter on each call, tied to the given player id.
        return new MediaParserExtractorAdapter(playerId);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int trackType, Format format, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput trackOutput, PlayerId playerId) {
        // Delegates unchanged to the MediaParser-based chunk factory, so this overload keeps no
        // state of its own.
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(trackType, format, enableEventMessageTrack, closedCaptionFormats, trackOutput, playerId);
    }

    @Override
    public void onError(DexterError dexterError) {
        // Kind 17 takes the collage activity's tag and all other kinds the share activity's; the
        // tag and the error's text are computed but not kept.
        switch (this.kind) {
            default: {
                String tag = ShareImgActivity.TAG;
                Objects.toString(dexterError);
                return;
            }
            case 17: 
        }
        String tag = ObCollageGrid_CollageActivity.TAG;
        Objects.toString(dexterError);
        return;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Maps kind to the matching library CREATOR; e.g. kind 8 restores a MediaItem, kind 4 a
        // Format, and any kind not listed, such as 0, a Timeline.Period.
        switch (this.kind) {
            default: {
                return Timeline.Period.CREATOR.fromBundle(bundle);
            }
            case 28: {
                return Timeline.CREATOR.fromBundle(bundle);
            }
            case 27: {
                return ThumbRating.CREATOR.fromBundle(bundle);
            }
            case 25: {
                return StarRating.CREATOR.fromBundle(bundle);
            }
            case 23: {
                return Rating.CREATOR.fromBundle(bundle);
            }
            case 22: {
                return Player.PositionInfo.CREATOR.fromBundle(bundle);
            }
            case 21: {
                return Player.Commands.CREATOR.fromBundle(bundle);
            }
            case 20: {
                return PlaybackParameters.CREATOR.fromBundle(bundle);
            }
            case 19: {
                return PlaybackException.CREATOR.fromBundle(bundle);
            }
            case 18: {
                return PercentageRating.CREATOR.fromBundle(bundle);
            }
            case 12: {
                return MediaMetadata.CREATOR.fromBundle(bundle);
            }
            case 11: {
                return MediaItem.RequestMetadata.CREATOR.fromBundle(bundle);
            }
            case 10: {
                return MediaItem.LiveConfiguration.CREATOR.fromBundle(bundle);
            }
            case 9: {
                return MediaItem.ClippingConfiguration.CREATOR.fromBundle(bundle);
            }
            case 8: {
                return MediaItem.CREATOR.fromBundle(bundle);
            }
            case 5: {
                return HeartRating.CREATOR.fromBundle(bundle);
            }
            case 4: 
        }
        return Format.CREATOR.fromBundle(bundle);
    }

    @Override
    public Object apply(Object object) {
        // Serializes the event extension to its protocol buffer bytes, so the input must be a
        // MessagingClientEventExtension.
        return ((MessagingClientEventExtension)object).toByteArray();
    }

    @Override
    public Task then(Object object) {
        // Kind 1 expects a ConfigContainer, while kind 2 and every other kind expect a fetch
        // response; each branch hands the value to a different FirebaseRemoteConfig helper and
        // returns its task.
        switch (this.kind) {
            default: {
                return FirebaseRemoteConfig.f((ConfigFetchHandler.FetchResponse)object);
            }
            case 2: {
                return FirebaseRemoteConfig.e((ConfigFetchHandler.FetchResponse)object);
            }
            case 1: 
        }
        return FirebaseRemoteConfig.c((ConfigContainer)object);
    }
}
