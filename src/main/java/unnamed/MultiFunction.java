/*
 * Guava Function whose apply picks one of nine conversions by the kind given at construction. Each
 * kind needs its own argument type, so a mismatched object causes a ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Range;
import com.google.common.collect.TreeBasedTable;
import com.google.common.net.MediaType;
import com.google.common.util.concurrent.ClosingFuture;

import java.util.Collection;
import java.util.Map;

public final class MultiFunction implements Function {
  public final int kind;

  public MultiFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object obj) {
    // Kinds 4 and 5 do the same thing; every value outside 0 to 8 falls to the TreeBasedTable
    // branch.
    switch (kind) {
      case 0:
        return ClosingFuture.Combiner.a((ClosingFuture) obj);
      case 1:
        return new DefaultAnalyticsCollector((Clock) obj);
      case 2:
        // Returns a fresh iterator each time; nothing is copied.
        return ((Iterable) obj).iterator();
      case 3:
        return ((Range) obj).upperBound();
      case 4:
        return ((Range) obj).lowerBound();
      case 5:
        return ((Range) obj).lowerBound();
      case 6:
        return MediaType.a((String) obj);
      case 7:
        return ImmutableMultiset.copyOf((Collection) obj);
      case 8:
        return Mp4Extractor.a((Track) obj);
      default:
        return TreeBasedTable.a((Map) obj);
    }
  }
}
