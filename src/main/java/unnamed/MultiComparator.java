/*
 * One Comparator class whose rule is fixed at construction by kind. Each case casts both arguments
 * to its own type and either delegates to a static helper or compares inline. Kinds 0 to 10 each
 * select a type, and any other kind compares Doubles. Passing arguments of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class MultiComparator implements Comparator {
    public final int kind;

    public MultiComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Format lhs = (Format) obj;
                return BaseTrackSelection.a(lhs, (Format) obj2);
            case 1:
                File file = (File) obj;
                File file2 = (File) obj2;
                return CrashlyticsReportPersistence.d(file, file2);
            case 2:
                File file3 = (File) obj;
                File file4 = (File) obj2;
                return CrashlyticsReportPersistence.c(file3, file4);
            case 3:
                return DefaultTrackSelector.d((Integer) obj, (Integer) obj2);
            case 4:
                return DefaultTrackSelector.c((Integer) obj, (Integer) obj2);
            case 5:
                byte[] bytes = (byte[]) obj;
                byte[] otherBytes = (byte[]) obj2;
                // Byte arrays order by length first and then by the first differing signed byte.
                // For example, {1,2} against {1,2,0} gives -1, and {5} against {-3} gives 8.
                if (bytes.length != otherBytes.length) {
                    return bytes.length - otherBytes.length;
                }
                for (int i = 0; i < bytes.length; i++) {
                    byte first = bytes[i];
                    byte second = otherBytes[i];
                    if (first != second) {
                        return first - second;
                    }
                }
                return 0;
            case 6:
                CacheSpan cacheSpan = (CacheSpan) obj;
                CacheSpan cacheSpan2 = (CacheSpan) obj2;
                return LeastRecentlyUsedCacheEvictor.a(cacheSpan, cacheSpan2);
            case 7:
                DrawingPathData firstPath = (DrawingPathData) obj;
                DrawingPathData thisPath = (DrawingPathData) obj2;
                // Orders paths by ascending id.
                return firstPath.get_id().compareTo(thisPath.get_id());
            case 8:
                DrawingPathData thisPath2 = (DrawingPathData) obj;
                DrawingPathData secondPath = (DrawingPathData) obj2;
                // The arguments are swapped, so paths order by descending id.
                return secondPath.get_id().compareTo(thisPath2.get_id());
            case 9:
                CrashlyticsReport.CustomAttribute customAttribute = (CrashlyticsReport.CustomAttribute) obj;
                CrashlyticsReport.CustomAttribute customAttribute2 = (CrashlyticsReport.CustomAttribute) obj2;
                return SessionReportingCoordinator.a(customAttribute, customAttribute2);
            case 10:
                SlowMotionData.Segment segment = (SlowMotionData.Segment) obj;
                SlowMotionData.Segment segment2 = (SlowMotionData.Segment) obj2;
                return SlowMotionData.Segment.a(segment, segment2);
            // Every kind outside 0 to 10 lands here and uses Double.compareTo, which ranks NaN
            // highest and -0.0 below 0.0.
            default:
                Double firstTime = (Double) obj;
                Double secondTime = (Double) obj2;
                return firstTime.compareTo(secondTime);
        }
    }
}
